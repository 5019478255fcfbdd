/* Stand-in for the commonlibs toast helper (outside code that no registry serves): a short toast. */
package com.johnson.commonlibs.common_utils.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
