package com.obmero.util;

import android.content.Context;

/**
 * Holds the application context, set once by BaseApplication.
 */
public class ContextHolder {

    private static Context context;

    public static void initial(Context c) {
        context = c;
    }

    public static Context getContext() {
        return context;
    }
}
