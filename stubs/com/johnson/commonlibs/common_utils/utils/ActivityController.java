/*
 * Stand-in for the commonlibs activity tracker (outside code that no registry serves): activities
 * register themselves (the app's base activity) and finishAllActivities closes every tracked one.
 */
package com.johnson.commonlibs.common_utils.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityController {
    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    public static void addActivity(Activity activity) {
        if (!ACTIVITIES.contains(activity)) {
            ACTIVITIES.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        ACTIVITIES.remove(activity);
    }

    public static void finishAllActivities() {
        List<Activity> tracked = new ArrayList<>(ACTIVITIES);
        ACTIVITIES.clear();
        for (Activity activity : tracked) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
