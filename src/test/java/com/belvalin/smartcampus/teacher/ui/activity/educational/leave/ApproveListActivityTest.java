/*
 * Drives the leave approval screens of a teacher who reviews requests, in Robolectric against the
 * CampusServer that AppTestSupport hands out. Each test stores a login with LeaveFlow.loggedIn,
 * opens the queue, and reaches the approval screen through openApproval. That helper clicks a
 * row's button and builds the activity from the intent the queue started for a result. Outcomes
 * are checked on screen through ScreenText and in the server's own teacherLeaves records, which
 * leave() finds by id. The second test also edits one of those records in place, so that the
 * server sees the request as reviewed already.
 */
package com.belvalin.smartcampus.teacher.ui.activity.educational.leave;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belvalin.smartcampus.teacher.AppTestSupport;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.ScreenText;
import com.belvalin.smartcampus.teacher.base.SmartApplication;
import com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow;
import com.belvalin.smartcampus.teacher.ui.activity.weekwork.WeekWorkFlow;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import campusserver.CampusServer;
import campusserver.LeaveApi;

import static com.belvalin.smartcampus.teacher.ui.activity.educational.leave.LeaveFlow.click;
import static com.belvalin.smartcampus.teacher.ui.activity.educational.leave.LeaveFlow.clickText;
import static com.belvalin.smartcampus.teacher.ui.activity.educational.leave.LeaveFlow.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen, so that the lists show all their rows. */
@Config(qualifiers = "h1500dp")
@RunWith(RobolectricTestRunner.class)
public class ApproveListActivityTest {

    /**
     * Shared with leave(), which reads this server's stored teacherLeaves records through
     * LeaveApi.records.
     */
    private final CampusServer server = AppTestSupport.server();

    /** The tile "app_t_t_leaveApply" starts the queue. */
    @Test
    public void theApproverSeesTheQueueADetailAndRejectsOrPassesAndReports() {
        LeaveFlow.loggedIn("t1001", "张老师", "s1");
        ApproveListActivity queue = open();
        // Waiting on the totals line makes the later lookups of rows run against a loaded list.
        waitForText(queue, "共请假4.0天(病假2.5天/事假1.5天)");

        clickText(queue, "发烧就医");
        // The row click starts the detail with a plain start, so its intent comes from
        // getNextStartedActivity and the detail is built from it.
        LeaveDetailActivity detail = Robolectric.buildActivity(LeaveDetailActivity.class,
                shadowOf(queue).getNextStartedActivity()).setup().get();
        List<String> shown = ScreenText.of(detail);
        assertTrue(shown.contains("已通过"));
        assertTrue(shown.contains("审批意见: 注意休息"));
        assertTrue(shown.contains("2天"));

        LeaveApproveActivity approve = openApproval(queue, "参加亲属婚礼");
        click(approve, R.id.button_dis_agree);
        // With an empty opinion the reject button only toasts and leaves the screen open; the
        // opinion is typed next and the same button is pressed again.
        assertEquals("请输入审批意见", ShadowToast.getTextOfLatestToast());
        ((EditText) approve.findViewById(R.id.edit_text_approve_idea)).setText("请另行安排时间");
        click(approve, R.id.button_dis_agree);
        // Submission completes asynchronously, so the test polls until the screen finishes before
        // it reads the server record.
        AppTestSupport.waitFor(approve::isFinishing);
        assertEquals("3", leave("tl3").get("reviewResultCode").getAsString());

        // a sick leave: 同意并上报 passes it, then reports it
        approve = openApproval(queue, "牙科手术");
        ((EditText) approve.findViewById(R.id.edit_text_approve_idea)).setText("同意");
        click(approve, R.id.button_agree2);
        AppTestSupport.waitFor(approve::isFinishing);
        assertEquals("4", leave("tl4").get("reviewResultCode").getAsString());
        // The finished approval's intent is handed back to the queue with result code 10; only
        // after this does the test wait for the row to show 已上报.
        shadowOf(queue).receiveResult(approve.getIntent(), 10, new Intent());
        waitForText(queue, "已上报");
        assertTrue(ScreenText.of(queue).contains("未通过"));

        // the applicant's own list shows the outcome
        WeekWorkFlow.loginAs("yanglaoshi"); // 杨老师, who asked for them
        // Built after logging in as the applicant, so the list shows that teacher's own requests,
        // including the opinion typed during the reject.
        TeacherLeaveListActivity mine = Robolectric.buildActivity(TeacherLeaveListActivity.class,
                TeacherLeaveListActivity.getStartIntent(SmartApplication.getInstance())).setup().get();
        waitForText(mine, "审批意见: 请另行安排时间");
        assertTrue(ScreenText.of(mine).contains("已上报"));
    }

    /** A request that someone else reviewed meanwhile is refused, and the screen stays open. */
    @Test
    public void aRequestReviewedMeanwhileIsRefused() {
        LeaveFlow.loggedIn("t1001", "张老师", "s1");
        ApproveListActivity queue = open();
        LeaveApproveActivity approve = openApproval(queue, "参加亲属婚礼");
        // Editing the returned JsonObject changes the server's stored record, so when the opinion
        // is submitted the request already carries code "2".
        leave("tl3").addProperty("reviewResultCode", "2");
        ((EditText) approve.findViewById(R.id.edit_text_approve_idea)).setText("同意");
        click(approve, R.id.button_agree);
        LoginFlow.waitForToast("提交审批意见失败");
        // After the refusal the screen must stay open and the record must keep an empty
        // reviewDetail, proving the opinion was not stored.
        assertFalse(approve.isFinishing());
        assertEquals("", leave("tl3").get("reviewDetail").getAsString());
    }

    private static ApproveListActivity open() {
        // setup() takes the queue through create, start and resume, so its first load begins
        // before the caller waits for text.
        return Robolectric.buildActivity(ApproveListActivity.class,
                ApproveListActivity.getStartIntent(SmartApplication.getInstance())).setup().get();
    }

    /** Clicks the 待审批 button of the request with the reason. */
    private static LeaveApproveActivity openApproval(ApproveListActivity queue, String reason) {
        // The row must be rendered before its views are searched, and only rows laid out as
        // children of the RecyclerView are scanned, which is why the class asks for a tall screen.
        waitForText(queue, reason);
        RecyclerView list = ((RefreshRecyclerView) queue.findViewById(R.id.recycler_view_refresh)).getRecyclerView();
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            // Matches the row by its reason text exactly and clicks that row's 待审批 button; the
            // loop does not stop at the first match.
            if (reason.equals(((TextView) item.findViewById(R.id.text_view_describe_detail)).getText().toString())) {
                item.findViewById(R.id.text_view_treat_leave).performClick();
            }
        }
        // The button starts the approval for a result, and the test requires request code 9 before
        // building the approval screen from that intent.
        ShadowActivity.IntentForResult next = shadowOf(queue).getNextStartedActivityForResult();
        assertEquals(9, next.requestCode);
        return Robolectric.buildActivity(LeaveApproveActivity.class, next.intent).setup().get();
    }

    private JsonObject leave(String id) {
        // Linear search over the live records; an unknown id fails the test, with the id as the
        // message.
        for (JsonElement e : LeaveApi.records(server).getAsJsonArray("teacherLeaves")) {
            if (e.getAsJsonObject().get("leaveId").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(id);
    }
}
