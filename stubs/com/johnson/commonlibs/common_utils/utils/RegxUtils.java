/*
 * Stand-in for the commonlibs input checks (outside code that no registry serves). validatePwd
 * answers "is this password wrong?": true when it is null, shorter than 6 or longer than 20
 * characters, or holds whitespace. validatePhone is true for a mainland mobile number
 * (11 digits, 1 then 3-9).
 */
package com.johnson.commonlibs.common_utils.utils;

import java.util.regex.Pattern;

public class RegxUtils {
    private static final Pattern PASSWORD = Pattern.compile("^\\S{6,20}$");
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /** True when the password is INVALID. */
    public static boolean validatePwd(String pwd) {
        return pwd == null || !PASSWORD.matcher(pwd).matches();
    }

    /** True when the text is a valid mobile number. */
    public static boolean validatePhone(String phone) {
        return phone != null && MOBILE.matcher(phone.trim()).matches();
    }
}
