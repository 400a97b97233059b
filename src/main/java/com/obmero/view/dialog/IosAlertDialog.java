package com.obmero.view.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Alert dialog type held by BaseApplication (getIosAlertDialog / setIosAlertDialog).
 */
public class IosAlertDialog extends Dialog {

    public IosAlertDialog(Context context) {
        super(context);
    }
}
