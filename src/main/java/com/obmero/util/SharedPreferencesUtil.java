package com.obmero.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * All keys live in one preferences file. An Integer is stored as an int, anything else as a
 * String; getData reads by the type of its default.
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "obmero";

    public static void saveData(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        editor.apply();
    }

    public static Object getData(Context context, String key, Object defValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defValue instanceof Integer) {
            return sp.getInt(key, (Integer) defValue);
        }
        return sp.getString(key, (String) defValue);
    }
}
