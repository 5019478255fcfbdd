/* Stand-in for the commonlibs string helper (outside code that no registry serves): null-safe checks. */
package com.johnson.commonlibs.common_utils.utils;

public class StrUtils {
    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /** True for null or "". */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /** text from start to its end; a start below 0 counts as 0 and one past the end gives "". */
    public static String substring(String text, int start) {
        if (text == null) {
            return "";
        }
        int from = Math.min(Math.max(start, 0), text.length());
        return text.substring(from);
    }
}
