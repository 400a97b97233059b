/*
 * Builds a title-less consent dialog: each builder setter stores a listener, and create sets the
 * layout and wires three views to those listeners through the bind helper. The other dialog
 * builders in this package reuse that same helper. Each view reports its click as a
 * DialogInterface button constant: agree as positive, decline as negative, the protocol link as
 * neutral.
 */
package com.obmero.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;

import com.obmero.R;

/**
 * First-start privacy consent dialog. It cannot be cancelled and none of its buttons closes it; the
 * listeners decide.
 */
public class DialogSecret extends Dialog {

    public DialogSecret(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        /**
         * Any listener may stay null; bind then leaves its view clickable but silent.
         */
        private DialogInterface.OnClickListener positiveListener, xwActionListener, agreeListener;

        public Builder(Context context) {
            this.context = context;
        }

        /** The agree button. */
        public Builder setPositiveButton(DialogInterface.OnClickListener listener) {
            positiveListener = listener;
            return this;
        }

        /** The decline button. */
        public Builder setXwActionButton(DialogInterface.OnClickListener listener) {
            xwActionListener = listener;
            return this;
        }

        /** The protocol link. */
        public Builder setAgreeButton(DialogInterface.OnClickListener listener) {
            agreeListener = listener;
            return this;
        }

        public DialogSecret create() {
            final DialogSecret dialog = new DialogSecret(context);
            // requestWindowFeature has to run before setContentView, otherwise the platform
            // throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_secret);
            // The back key and outside taps do nothing, so only the listeners can close it.
            dialog.setCancelable(false);
            bind(dialog, R.id.dialog_secret_agree, positiveListener, DialogInterface.BUTTON_POSITIVE);
            bind(dialog, R.id.dialog_secret_decline, xwActionListener, DialogInterface.BUTTON_NEGATIVE);
            bind(dialog, R.id.dialog_secret_protocol, agreeListener, DialogInterface.BUTTON_NEUTRAL);
            return dialog;
        }
    }

    /**
     * Makes view id of the dialog report clicks to listener as button which.
     */
    static void bind(final Dialog dialog, int id, final DialogInterface.OnClickListener listener, final int which) {
        // The view must exist in the dialog's content, so bind is only called after
        // setContentView.
        dialog.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog itself is passed as the DialogInterface, so the listener can dismiss
                // it.
                if (listener != null) listener.onClick(dialog, which);
            }
        });
    }
}
