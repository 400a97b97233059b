/*
 * Sends error and debug messages to Logcat under the single tag obmero.
 */
package com.obmero.util;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "obmero";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
