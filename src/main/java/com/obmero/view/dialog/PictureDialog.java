/*
 * Builder holding an image URL and a click listener. Its create method builds a dialog whose whole
 * content is one ImageView filled by Picasso, and wires that view through DialogSecret.bind as the
 * positive button.
 */
package com.obmero.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Pop-up advertisement showing one picture; tapping the picture calls the picture listener, back or
 * an outside tap closes it.
 */
public class PictureDialog extends Dialog {

    public PictureDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String picture;
        private DialogInterface.OnClickListener pictureListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPicture(String picture) {
            this.picture = picture;
            return this;
        }

        public Builder setPictureButton(DialogInterface.OnClickListener listener) {
            pictureListener = listener;
            return this;
        }

        public PictureDialog create() {
            PictureDialog dialog = new PictureDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A transparent window background leaves only the picture visible, without the dialog
            // frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ImageView image = new ImageView(context);
            // A fixed id lets bind find this view with findViewById once it is the content view.
            image.setId(android.R.id.icon);
            // Keeps the picture's aspect ratio when the view sizes itself to the image.
            image.setAdjustViewBounds(true);
            // Picasso loads asynchronously, so the dialog can show before the picture arrives; the
            // load starts in create, not in show.
            Picasso.with(context).load(picture).into(image);
            dialog.setContentView(image);
            DialogSecret.bind(dialog, android.R.id.icon, pictureListener, DialogInterface.BUTTON_POSITIVE);
            return dialog;
        }
    }
}
