/*
 * Builder that stores a download listener and a cancel listener. Its create method builds a
 * title-less dialog from the download layout and wires the two views through DialogSecret.bind as
 * the positive and the negative button.
 */
package com.obmero.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;

import com.obmero.R;

/**
 * Dialog offering the download of the separate shop app; the listeners dismiss it.
 */
public class DownLoadDialog extends Dialog {

    public DownLoadDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private DialogInterface.OnClickListener downloadListener, cancelListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDownloadButton(DialogInterface.OnClickListener listener) {
            downloadListener = listener;
            return this;
        }

        public Builder setCancelButton(DialogInterface.OnClickListener listener) {
            cancelListener = listener;
            return this;
        }

        public DownLoadDialog create() {
            DownLoadDialog dialog = new DownLoadDialog(context);
            // Has to come before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_download);
            // bind looks the views up in the dialog, so the content must be set first; cancelable
            // keeps the Dialog default, so back also closes this dialog.
            DialogSecret.bind(dialog, R.id.dialog_download_btn, downloadListener, DialogInterface.BUTTON_POSITIVE);
            DialogSecret.bind(dialog, R.id.dialog_download_cancel, cancelListener, DialogInterface.BUTTON_NEGATIVE);
            return dialog;
        }
    }
}
