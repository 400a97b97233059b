package com.obmero.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {

    /**
     * The installed versionName of this app, or "" if it cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
