/*
 * Static string helpers: an emptiness check, a phone-number pattern check, and JSON conversion in
 * both directions through one shared Gson instance.
 */
package com.obmero.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class StringUtils {

    /**
     * Gson instances can be shared between threads, so one static instance serves both
     * conversions.
     */
    private static final Gson gson = new Gson();

    public static boolean isNull(String s) {
        // An empty string counts the same as null; a string of only spaces is not empty.
        return s == null || s.length() == 0;
    }

    public static boolean isNotNull(String s) {
        return !isNull(s);
    }

    /**
     * An 11-digit mainland mobile number starting with 1.
     */
    public static boolean isPhone(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    public static String obj2Json(Object o) {
        return gson.toJson(o);
    }

    /**
     * Null if json does not parse as c.
     */
    public static <T> T json2Obj(String json, Class<T> c) {
        try {
            return gson.fromJson(json, c);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
