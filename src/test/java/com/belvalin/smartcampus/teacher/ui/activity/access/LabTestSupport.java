package com.belvalin.smartcampus.teacher.ui.activity.access;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belvalin.smartcampus.teacher.AppTestSupport;
import com.belvalin.smartcampus.teacher.base.SmartApplication;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;

import static org.robolectric.Shadows.shadowOf;

/** The lab access screens' shared steps: the medical school's teacher logged in, and list rows. */
public final class LabTestSupport {

    private LabTestSupport() {
    }

    /** What the password login keeps for the medical school's teacher (t2001, 基础医学院). */
    public static void loggedIn() {
        SmartApplication app = SmartApplication.getInstance();
        AbSharedUtil.putString(app, "accountId", "t2001");
        AbSharedUtil.putString(app, "userName", "lilaoshi");
        AbSharedUtil.putString(app, "nickName", "李老师");
        AbSharedUtil.putString(app, "department", "基础医学院");
        AbSharedUtil.putString(app, "portraitUrl", "");
    }

    /** The list's rows once the server has filled it with `count` rows, laid out. */
    public static RecyclerView rows(Activity screen, int listId, int count) {
        RecyclerView list = ((RefreshRecyclerView) screen.findViewById(listId)).getRecyclerView();
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return list;
    }

    /** Clicks row `position` and takes the screen it starts (null when it starts none). */
    public static Intent clickRow(Activity screen, RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(screen).getNextStartedActivity();
    }
}
