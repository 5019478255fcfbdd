/*
 * Helpers for the profile tests: log in as a user, build the home screen, and switch its bottom
 * bar to the "我的" tab. open() clicks a view inside that tab's fragment and builds the activity the
 * click started, after checking its class. imageAddress() reads, by reflection, the model field of
 * the request object held in an image view's tag.
 */
package com.belvalin.smartcampus.teacher.ui.activity.individual;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.belvalin.smartcampus.teacher.AppTestSupport;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.ui.activity.SmartHomeActivity;
import com.belvalin.smartcampus.teacher.ui.activity.weekwork.WeekWorkFlow;
import com.belvalin.smartcampus.teacher.ui.fragment.tab.IndividualFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static com.belvalin.smartcampus.teacher.ui.activity.weekwork.WeekWorkFlow.clickText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The way into the profile jobs: logged in, the home screen's bottom bar opens the tab "我的". */
public final class ProfileFlow {

    private ProfileFlow() {
    }

    public static SmartHomeActivity profileTab(String userName) {
        // Login must come first so the home screen is built for this user.
        WeekWorkFlow.loginAs(userName);
        SmartHomeActivity home = Robolectric.buildActivity(SmartHomeActivity.class,
                SmartHomeActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
        clickText(home.findViewById(R.id.layout_home_tabs), "我的");
        // open() needs the fragment's view, so the wait covers both the fragment being added and
        // its view being created.
        AppTestSupport.waitFor(() -> tab(home) != null && tab(home).getView() != null);
        return home;
    }

    public static IndividualFragment tab(SmartHomeActivity home) {
        // Returns the first IndividualFragment among the manager's fragments, or null while none
        // is added.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof IndividualFragment) {
                return (IndividualFragment) f;
            }
        }
        return null;
    }

    /** Clicks the tab's view and builds the screen that the click starts. */
    public static <T extends Activity> T open(SmartHomeActivity home, int viewId, Class<T> type) {
        tab(home).getView().findViewById(viewId).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so a second call will
        // not see the same one again.
        Intent next = shadowOf(home).getNextStartedActivity();
        // Fails fast when the click started a screen other than the expected type.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The address that the image view was last asked to show (the model of its image request). */
    public static Object imageAddress(ImageView view) {
        try {
            // The tag is taken to be the image request object; a view without a tag throws
            // NullPointerException at getClass().
            Object request = view.getTag();
            Field model = request.getClass().getDeclaredField("model");
            model.setAccessible(true);
            return model.get(request);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
