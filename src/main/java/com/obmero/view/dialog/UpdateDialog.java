/*
 * Builder that stores a close listener and an update listener. Its create method makes a
 * title-less dialog from the update layout and wires the two views through DialogSecret.bind,
 * close as negative and update as positive.
 */
package com.obmero.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;

import com.obmero.R;

/**
 * New-version dialog with a close and an update button; the listeners dismiss it.
 */
public class UpdateDialog extends Dialog {

    public UpdateDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private DialogInterface.OnClickListener closeListener, updateListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCloseButton(DialogInterface.OnClickListener listener) {
            closeListener = listener;
            return this;
        }

        public Builder setUpdateButton(DialogInterface.OnClickListener listener) {
            updateListener = listener;
            return this;
        }

        public UpdateDialog create() {
            UpdateDialog dialog = new UpdateDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_update);
            // Neither view dismisses by itself, and setCancelable is left at its default, so back
            // still closes the dialog.
            DialogSecret.bind(dialog, R.id.dialog_update_close, closeListener, DialogInterface.BUTTON_NEGATIVE);
            DialogSecret.bind(dialog, R.id.dialog_update_btn, updateListener, DialogInterface.BUTTON_POSITIVE);
            return dialog;
        }
    }
}
