package com.belvalin.smartcampus.teacher.ui.activity.service;

import android.content.Context;
import android.content.Intent;

/**
 * 安全保障 (the service "app_t_s_ensure"): the teacher's assurance items, which is
 * SafeServiceListActivity's list under the name the service starts.
 */
public class SafeServiceTeacherActivity extends SafeServiceListActivity {

    public static Intent getStartIntent(Context context) {
        return new Intent(context, SafeServiceTeacherActivity.class);
    }
}
