/* Stand-in for the commonlibs density helper (outside code that no registry serves): screen width in px. */
package com.johnson.commonlibs.common_utils.utils;

import android.content.Context;

public class DensityUtil {
    public static int getScreenWidth(Context context) {
        return DeviceUtils.metrics(context).widthPixels;
    }
}
