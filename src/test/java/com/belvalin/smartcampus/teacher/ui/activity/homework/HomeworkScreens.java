package com.belvalin.smartcampus.teacher.ui.activity.homework;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvalin.smartcampus.teacher.AppTestSupport;
import com.belvalin.smartcampus.teacher.ScreenText;
import com.belvalin.smartcampus.teacher.base.SmartApplication;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;

/** What the homework tests share: the teacher's login state and finding a list row by its text. */
public final class HomeworkScreens {

    private HomeworkScreens() {
    }

    /** The state that the password login leaves for the ordinary school's teacher. */
    public static void loggedIn() {
        SmartApplication app = SmartApplication.getInstance();
        AbSharedUtil.putString(app, "accountId", "t1001");
        AbSharedUtil.putString(app, "schId", "s1");
        AbSharedUtil.putBoolean(app, "isLogin", true);
    }

    public static void waitForText(Activity screen, String text) {
        AppTestSupport.waitFor(() -> ScreenText.of(screen).contains(text));
    }

    /** The view of the id within the innermost ancestor of the visible text that holds one. */
    public static View inRowOf(Activity screen, String text, int id) {
        AppTestSupport.waitFor(() -> find(screen.getWindow().getDecorView(), text) != null);
        View label = find(screen.getWindow().getDecorView(), text);
        for (View v = label; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            View found = v.findViewById(id);
            if (found != null && found.isShown()) {
                return found;
            }
        }
        throw new AssertionError("no view " + id + " by " + text);
    }

    /** Clicks the visible text, or the innermost ancestor of it that takes clicks. */
    public static void tap(Activity screen, String text) {
        AppTestSupport.waitFor(() -> find(screen.getWindow().getDecorView(), text) != null);
        View v = find(screen.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
