/* Stand-in for the qiniu SDK's string helper, which the app uses on its own. */
package com.qiniu.android.utils;

public final class StringUtils {
    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
