/* Stand-in for the commonlibs log helper (outside code that no registry serves): android.util.Log. */
package com.johnson.commonlibs.common_utils.utils;

import android.util.Log;

public class LogUtil {
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
