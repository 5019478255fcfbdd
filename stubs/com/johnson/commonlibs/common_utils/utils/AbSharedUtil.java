/*
 * Stand-in for the commonlibs SharedPreferences helper (outside code that no registry serves).
 * One preferences file; a string that was never stored reads as "" (never null).
 */
package com.johnson.commonlibs.common_utils.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class AbSharedUtil {
    public static final String FILE = "smart_campus_shared";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }
}
