/*
 * Stand-in for the commonlibs device helper (outside code that no registry serves): dp to px, the
 * window size in px and the app's versionName. getIntVersion keeps the digits of a version
 * ("1.2.3" gives 123), so two versions compare as numbers.
 */
package com.johnson.commonlibs.common_utils.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DeviceUtils {
    public static int getPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getWindowWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getWindowHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /** versionName of the installed app, "" if it cannot be read. */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The installed version, as getIntVersion reads it: the versionName. */
    public static String getConnectVersion(Context context) {
        return getVersionName(context);
    }

    /** The digits of a version as one number; 0 when there are none or too many. */
    public static int getIntVersion(String version) {
        if (version == null) {
            return 0;
        }
        String digits = version.replaceAll("\\D", "");
        if (digits.isEmpty()) {
            return 0;
        }
        try {
            return Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static DisplayMetrics metrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
            return metrics;
        }
        return context.getResources().getDisplayMetrics();
    }
}
