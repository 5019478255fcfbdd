/*
 * Checks the lab access application list. It seeds the teacher's login, opens the screen and waits
 * until the server has filled it with three rows. It then checks each row's department, state and
 * apply time, and that the first row sits above the second. Each row is clicked in turn and the
 * intent it starts is read: the rejected and pending rows open GuardCardApplyingActivity with a
 * department id or code extra, and the granted row opens GuardCardUseActivity with the department
 * name.
 */
package com.belvalin.smartcampus.teacher.ui.activity.access;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.belvalin.smartcampus.teacher.AppTestSupport;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.ScreenText;
import com.belvalin.smartcampus.teacher.base.SmartApplication;
import com.belvalin.smartcampus.teacher.ui.activity.laboratory.GuardCardApplyingActivity;
import com.belvalin.smartcampus.teacher.ui.activity.laboratory.GuardCardUseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import campusserver.CampusServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AccessControlRecordActivityTest {

    private final CampusServer server = AppTestSupport.server();

    /** As 申请记录 on the lab list opens it: my applications, newest first, each opening its screen. */
    @Test
    public void myRecordsShowTheirStateAndOpenTheScreenOfThatState() {
        // The login preferences are seeded before the activity is built, so they are already in
        // place when setup() runs its lifecycle.
        LabTestSupport.loggedIn();
        AccessControlRecordActivity screen = Robolectric.buildActivity(AccessControlRecordActivity.class,
                AccessControlRecordActivity.getStartIntent(SmartApplication.getInstance())).setup().get();
        // rows waits until the adapter holds exactly 3 items and lays the window out, so that
        // every position has a view holder for clickRow.
        RecyclerView list = LabTestSupport.rows(screen, R.id.recycler_view_access_control_record, 3);
        List<String> texts = ScreenText.of(screen);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("病原生物学系", "已驳回", "申请时间：2026-11-02",
                "公共卫生学院", "审核中", "法医学系", "已开通")));
        // ScreenText lists texts in view order, so a smaller index means the row is shown higher
        // up.
        assertTrue(texts.indexOf("病原生物学系") < texts.indexOf("公共卫生学院"));

        // Each clickRow takes the next started intent, so the three reads match the three clicks
        // in order.
        Intent rejected = LabTestSupport.clickRow(screen, list, 0);
        assertEquals(GuardCardApplyingActivity.class.getName(), rejected.getComponent().getClassName());
        assertEquals("d6", rejected.getStringExtra("departmentId"));
        Intent applying = LabTestSupport.clickRow(screen, list, 1);
        assertEquals(GuardCardApplyingActivity.class.getName(), applying.getComponent().getClassName());
        assertEquals("ggwsxy", applying.getStringExtra("dcode"));
        Intent granted = LabTestSupport.clickRow(screen, list, 2);
        assertEquals(GuardCardUseActivity.class.getName(), granted.getComponent().getClassName());
        assertEquals("法医学系", granted.getStringExtra("departmentName"));
    }
}
