/*
 * Gathers the non-empty texts of visible views, depth first, either from an activity's window or
 * from every dialog that is still showing, so tests can assert on what a user would read.
 */
package com.belvalin.smartcampus.teacher;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Reads what a screen shows a person: the texts of its visible views and of the dialogs shown. */
public final class ScreenText {

    private ScreenText() {
    }

    public static List<String> of(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    public static List<String> dialogs() {
        List<String> texts = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // A dialog that is listed but no longer showing is skipped, so a dismissed dialog adds
            // no text.
            if (dialog.isShowing()) {
                collect(dialog.getWindow().getDecorView(), texts);
            }
        }
        return texts;
    }

    private static void collect(View view, List<String> into) {
        // An INVISIBLE or GONE view is skipped together with its whole subtree, even when a child
        // is itself marked VISIBLE.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Null and empty texts are dropped, so a blank field adds no entry.
            if (text != null && text.length() > 0) {
                into.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), into);
            }
        }
    }
}
