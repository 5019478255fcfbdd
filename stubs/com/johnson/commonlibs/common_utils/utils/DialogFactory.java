/*
 * Stand-in for the commonlibs dialog factory (outside code that no registry serves). Callers show
 * the dialogs themselves; createConfirmDialog gives an android.app.AlertDialog, as they cast it.
 * All views are built in code (no app resources).
 */
package com.johnson.commonlibs.common_utils.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class DialogFactory {
    public static ProgressDialog createProgressDialog(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setIndeterminate(true);
        dialog.setMessage(message);
        return dialog;
    }

    /** A spinner on a transparent window; touching outside does not close it. */
    public static Dialog createLoadingDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout frame = new FrameLayout(context);
        int pad = DeviceUtils.getPx(context, 16);
        frame.setPadding(pad, pad, pad, pad);
        frame.addView(new ProgressBar(context), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        dialog.setContentView(frame);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public static Dialog createConfirmDialog(Context context, String title, String message,
                                             DialogInterface.OnClickListener positive, String positiveText,
                                             DialogInterface.OnClickListener negative, String negativeText) {
        return confirmBuilder(context, title, message, positive, positiveText, negative, negativeText).create();
    }

    /** createConfirmDialog with the system alert icon beside the title. */
    public static Dialog createConfirmDialogIcon(Context context, String title, String message,
                                                 DialogInterface.OnClickListener positive, String positiveText,
                                                 DialogInterface.OnClickListener negative, String negativeText) {
        return confirmBuilder(context, title, message, positive, positiveText, negative, negativeText)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .create();
    }

    /**
     * content as a full-width sheet at the bottom of the screen, at most windowHeight px tall
     * (callers pass the window height).
     */
    public static Dialog createButtomDialog(Context context, View content, int windowHeight) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setGravity(Gravity.BOTTOM);
            int width = DeviceUtils.getWindowWidth(context);
            content.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int height = windowHeight > 0 && content.getMeasuredHeight() > windowHeight
                    ? windowHeight : WindowManager.LayoutParams.WRAP_CONTENT;
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, height);
        }
        return dialog;
    }

    /** content in a centred dialog without a title. */
    public static Dialog showDialog(Context context, View content) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        return dialog;
    }

    private static AlertDialog.Builder confirmBuilder(Context context, String title, String message,
                                                      DialogInterface.OnClickListener positive, String positiveText,
                                                      DialogInterface.OnClickListener negative, String negativeText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message);
        if (title != null && !title.isEmpty()) {
            builder.setTitle(title);
        }
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, positive);
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, negative);
        }
        return builder;
    }
}
