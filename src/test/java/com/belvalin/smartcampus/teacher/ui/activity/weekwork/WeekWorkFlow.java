package com.belvalin.smartcampus.teacher.ui.activity.weekwork;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvalin.smartcampus.teacher.AppTestSupport;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.ScreenText;
import com.belvalin.smartcampus.teacher.ui.activity.SmartHomeActivity;
import com.belvalin.smartcampus.teacher.ui.activity.login.LoginActivity;
import com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow.click;
import static com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow.type;
import static org.robolectric.Shadows.shadowOf;

/** The logged-in state the home screen's routes give, and finding what a screen shows. */
public final class WeekWorkFlow {

    private WeekWorkFlow() {
    }

    /** Logs in with the password login, as the login tests do (every seeded password is 123456). */
    public static void loginAs(String userName) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LoginActivity login = LoginFlow.checked(() -> Robolectric.buildActivity(LoginActivity.class).setup().get());
        type(login, R.id.login_input_num, userName);
        type(login, R.id.login_input_password, "123456");
        click(login, R.id.button_login);
        LoginFlow.started(login, SmartHomeActivity.class);
    }

    public static void waitForText(Activity screen, String text) {
        AppTestSupport.waitFor(() -> ScreenText.of(screen).contains(text));
    }

    /** Waits for the plan's list to show the text in one of its rows, scrolling to each as a person would. */
    public static void waitForRow(Activity plan, String text) {
        RecyclerView list = ((RefreshRecyclerView) plan.findViewById(R.id.recycler_view_refresh)).getRecyclerView();
        AppTestSupport.waitFor(() -> {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                if (ScreenText.of(plan).contains(text)) {
                    return true;
                }
            }
            return false;
        });
    }

    /** The visible view under root that shows exactly this text, or null. */
    public static TextView withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the text to show under root and clicks the view (or its row) that shows it. */
    public static void clickText(View root, String text) {
        AppTestSupport.waitFor(() -> withText(root, text) != null);
        View view = withText(root, text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
