/*
 * Covers a teacher's own leave requests: the list with its totals line, the request form it opens
 * for a result, and what the CampusServer stores for a request. The first test fills the form
 * through LeaveFlow's click and pick helpers, attaches a photo with addPhoto, and submits. It then
 * hands the result back to the list and checks the approver's queue after switching login. The
 * second test submits the form again and again to walk its checks in the order the form applies
 * them, ending with a request that the server refuses.
 */
package com.belvalin.smartcampus.teacher.ui.activity.educational.leave;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.belvalin.smartcampus.teacher.AppTestSupport;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.ScreenText;
import com.belvalin.smartcampus.teacher.base.SmartApplication;
import com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow;
import com.belvalin.smartcampus.teacher.ui.activity.weekwork.WeekWorkFlow;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import campusserver.CampusServer;
import campusserver.LeaveApi;

import static com.belvalin.smartcampus.teacher.ui.activity.educational.leave.LeaveFlow.click;
import static com.belvalin.smartcampus.teacher.ui.activity.educational.leave.LeaveFlow.pick;
import static com.belvalin.smartcampus.teacher.ui.activity.educational.leave.LeaveFlow.pickDate;
import static com.belvalin.smartcampus.teacher.ui.activity.educational.leave.LeaveFlow.pickDay;
import static com.belvalin.smartcampus.teacher.ui.activity.educational.leave.LeaveFlow.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen, so that the lists show all their rows. */
@Config(qualifiers = "h1500dp")
@RunWith(RobolectricTestRunner.class)
public class TeacherLeaveListActivityTest {

    /**
     * Read through LeaveApi.records, to check what a submission stored and that a refused one
     * stored nothing.
     */
    private final CampusServer server = AppTestSupport.server();

    /** The tile "app_t_t_leave" starts the list; its button the request, which comes back to it. */
    @Test
    public void anAppliedLeaveShowsInMyListAndInTheApproversQueue() throws Exception {
        LeaveFlow.loggedIn("t1001", "张老师", "s1");
        TeacherLeaveListActivity list = Robolectric.buildActivity(TeacherLeaveListActivity.class,
                TeacherLeaveListActivity.getStartIntent(SmartApplication.getInstance())).setup().get();
        // Before the new request the seeded total is one day of 事假; after it the line must read
        // 3.0 days, with 2.0 of 病假.
        waitForText(list, "共请假1.0天(事假1.0天)");
        assertTrue(ScreenText.of(list).contains("家中有事"));

        // The apply button starts the form for a result; its intent is kept so that the form's
        // result can later be delivered back to the list.
        click(list, R.id.text_view_leave_apply);
        ShadowActivity.IntentForResult apply = shadowOf(list).getNextStartedActivityForResult();
        TeacherLeaveActivity form = Robolectric.buildActivity(TeacherLeaveActivity.class, apply.intent).setup().get();
        assertTrue(ScreenText.of(form).contains("张老师"));
        click(form, R.id.text_leave_date_value);
        // pickDate takes the month as 1-12 and subtracts one for the picker, then confirms the
        // dialog.
        pickDate(2026, 4, 6);
        click(form, R.id.text_leave_date_end_value);
        pickDate(2026, 4, 7);
        click(form, R.id.text_leave_start_time_value);
        // Start and end half-days are chosen in bottom sheets; a morning start and an afternoon
        // end on the next day make the request span two whole days, which the later total 病假2.0天
        // reflects.
        pick("上午");
        click(form, R.id.text_leave_time_end_value);
        pick("下午");
        click(form, R.id.text_view_choose_leave_type);
        pick("病假");
        click(form, R.id.text_view_choose_approve);
        // Choosing 王校长 sets the approver, which the stored request carries as account t1005.
        pick("王校长");
        ((android.widget.EditText) form.findViewById(R.id.text_view_repairs_detail)).setText("腰伤复查");
        addPhoto(form);
        click(form, R.id.button_leave_submit);
        AppTestSupport.waitFor(form::isFinishing);
        // The form finishes with result code 8 on success, and that code is later given to the
        // list through receiveResult.
        assertEquals(8, shadowOf(form).getResultCode());

        // The new request is taken as the last entry of teacherLeaves, so this check depends on
        // the server appending it.
        JsonObject stored = last(LeaveApi.records(server).getAsJsonArray("teacherLeaves"));
        assertEquals("t1005", stored.get("reviewTeacherAccountId").getAsString());
        assertEquals("2026-04-06", stored.get("startDate").getAsString());
        // endFlag is 2 after the end half-day 下午 was picked, and the one attached photo gives one
        // entry in files.
        assertEquals(2, stored.get("endFlag").getAsInt());
        assertEquals(1, stored.getAsJsonArray("files").size());

        // Delivering code 8 back to the list makes it load again, so the new reason and the raised
        // total appear.
        shadowOf(list).receiveResult(apply.intent, 8, new Intent());
        waitForText(list, "腰伤复查");
        waitForText(list, "共请假3.0天(病假2.0天/事假1.0天)");

        // Switching the stored login to the approver before the queue is built makes it load that
        // teacher's pending requests, where the new one waits as 待审批.
        WeekWorkFlow.loginAs("wangxiaozhang"); // 王校长, the approver
        ApproveListActivity queue = Robolectric.buildActivity(ApproveListActivity.class,
                ApproveListActivity.getStartIntent(SmartApplication.getInstance())).setup().get();
        waitForText(queue, "腰伤复查");
        assertTrue(ScreenText.of(queue).contains("待审批"));
    }

    /** The form's own checks, in order, and the server's refusal of an overlapping leave. */
    @Test
    public void missingFieldsAndABackwardRangeAreRefused() {
        LeaveFlow.loggedIn("t1001", "张老师", "s1");
        TeacherLeaveActivity form = Robolectric.buildActivity(TeacherLeaveActivity.class,
                TeacherLeaveActivity.getStartIntent(SmartApplication.getInstance())).setup().get();
        // Each submit is checked against the latest toast, so the order of the asserts follows the
        // form's order of checks: date, range, approver, type, then description.
        click(form, R.id.button_leave_submit);
        assertEquals("请假日期不为空", ShadowToast.getTextOfLatestToast());
        click(form, R.id.text_leave_date_value);
        pickDay(-20);
        click(form, R.id.text_leave_date_end_value);
        // An end date one day before the start is refused.
        pickDay(-21);
        click(form, R.id.button_leave_submit);
        assertEquals("结束日期必须大于开始日期", ShadowToast.getTextOfLatestToast());
        click(form, R.id.text_leave_date_end_value);
        pickDay(-20);
        click(form, R.id.text_leave_start_time_value);
        pick("下午");
        click(form, R.id.text_leave_time_end_value);
        // The same day with an afternoon start and a morning end is refused with the same message,
        // so the range check compares half-days as well as dates.
        pick("上午");
        click(form, R.id.button_leave_submit);
        assertEquals("结束日期必须大于开始日期", ShadowToast.getTextOfLatestToast());
        click(form, R.id.text_leave_time_end_value);
        pick("下午");
        click(form, R.id.button_leave_submit);
        assertEquals("审批人不为空", ShadowToast.getTextOfLatestToast());
        click(form, R.id.text_view_choose_approve);
        pick("王校长");
        click(form, R.id.button_leave_submit);
        assertEquals("请假类型不为空", ShadowToast.getTextOfLatestToast());
        click(form, R.id.text_view_choose_leave_type);
        pick("事假");
        click(form, R.id.button_leave_submit);
        assertEquals("说明内容不为空", ShadowToast.getTextOfLatestToast());

        // the afternoon of 20 days ago (the seed's {today-20}) is already taken by a leave that was passed
        int before = LeaveApi.records(server).getAsJsonArray("teacherLeaves").size();
        ((android.widget.EditText) form.findViewById(R.id.text_view_repairs_detail)).setText("补假");
        click(form, R.id.button_leave_submit);
        // This time every field passes the form's checks; the refusal comes from the server,
        // because the seeded leave already covers that afternoon, and it shows as the 保存失败 toast.
        LoginFlow.waitForToast("保存失败");
        assertEquals(before, LeaveApi.records(server).getAsJsonArray("teacherLeaves").size());
    }

    private static void addPhoto(Activity form) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(form, R.id.image_add_leave);
        ShadowDialog.getLatestDialog().findViewById(R.id.text_view_photograph).performClick();
        // The dialog's photograph item starts another activity for a result; the test answers it
        // with RESULT_OK and data pointing at a freshly written 8x8 PNG in the cache directory, as
        // a picked picture would come back.
        ShadowActivity.IntentForResult album = shadowOf(form).getNextStartedActivityForResult();
        File png = new File(form.getCacheDir(), "leave.png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        shadowOf(form).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    private static JsonObject last(JsonArray array) {
        // An empty array makes get(-1) fail, so callers need at least one record.
        JsonElement e = array.get(array.size() - 1);
        return e.getAsJsonObject();
    }
}
