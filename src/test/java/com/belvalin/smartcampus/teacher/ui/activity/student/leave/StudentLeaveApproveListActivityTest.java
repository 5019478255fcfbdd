/*
 * Tests the teacher's student-leave approval queue under Robolectric. The queue shows pending
 * requests and a totals line of days by leave type. Tapping a reason opens the request's detail,
 * and the approve button opens the approval screen for a result with request code 9. The approval
 * test submits approve-and-report with a note, checks the stored review fields through LeaveApi,
 * and feeds a result back to the queue. After that the queue must drop the request and recompute
 * its totals, and the records screen must list the request.
 */
package com.belvalin.smartcampus.teacher.ui.activity.student.leave;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belvalin.smartcampus.teacher.AppTestSupport;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.ScreenText;
import com.belvalin.smartcampus.teacher.base.SmartApplication;
import com.belvalin.smartcampus.teacher.ui.activity.educational.leave.LeaveFlow;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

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
public class StudentLeaveApproveListActivityTest {

    /**
     * Used by leave() to read the stored student leave records.
     */
    private final CampusServer server = AppTestSupport.server();

    /** The tile "app_t_s_leave" starts the queue. */
    @Test
    public void theQueueWithItsCountsAndARequestsDetail() {
        StudentLeaveApproveListActivity queue = open();
        // The totals line sums the pending requests: 2.0 sick days plus 0.5 personal days plus 0.0
        // other days gives 2.5.
        waitForText(queue, "共请假2.5天(病假2.0天/事假0.5天/其他0.0天)");
        assertTrue(ScreenText.of(queue).contains("林小红"));

        clickText(queue, "感冒发烧");
        // The detail screen is built from the intent the tap recorded, since Robolectric does not
        // start it.
        StudentLeaveDetail detail = Robolectric.buildActivity(StudentLeaveDetail.class,
                shadowOf(queue).getNextStartedActivity()).setup().get();
        List<String> shown = ScreenText.of(detail);
        assertTrue(shown.contains("陈小明"));
        assertTrue(shown.contains("待审批"));
        assertTrue(shown.contains("2天"));
        // The detail lists a skipped meal for today, in LocalDate's ISO form followed by the meal
        // name.
        assertTrue(shown.contains("不需要" + java.time.LocalDate.now() + " 午餐"));
    }

    /** 同意并上报 passes the sick leave and reports it: it leaves the queue and shows in the records. */
    @Test
    public void anApprovedAndReportedRequestLeavesTheQueueForTheRecords() {
        StudentLeaveApproveListActivity queue = open();
        StudentApproveDetailActivity approve = openApproval(queue, "感冒发烧");
        ((EditText) approve.findViewById(R.id.edit_leave_approve)).setText("按时服药");
        click(approve, R.id.button_agree2);
        // The approval screen finishes only after the submit completes, so the stored record is
        // read after this wait.
        AppTestSupport.waitFor(approve::isFinishing);
        JsonObject stored = leave("sl1");
        // reviewResultCode is stored as the string "4" for approve-and-report, together with the
        // typed note.
        assertEquals("4", stored.get("reviewResultCode").getAsString());
        assertEquals("按时服药", stored.get("reviewDetail").getAsString());

        // Here 10 is the result code; Robolectric matches the pending request through the intent
        // the approval screen was started with, which triggers the queue's reload.
        shadowOf(queue).receiveResult(approve.getIntent(), 10, new Intent());
        // With the 2.0-day sick leave gone, the totals become 0.0 sick plus 0.5 personal plus 0.0
        // other, which is 0.5.
        waitForText(queue, "共请假0.5天(病假0.0天/事假0.5天/其他0.0天)");
        assertFalse(ScreenText.of(queue).contains("陈小明"));

        click(queue, R.id.text_view_notes);
        StudentLeaveNotesActivity notes = Robolectric.buildActivity(StudentLeaveNotesActivity.class,
                shadowOf(queue).getNextStartedActivity()).setup().get();
        waitForText(notes, "陈小明");
    }

    private static StudentLeaveApproveListActivity open() {
        // LeaveFlow.loggedIn stores the teacher's account, name and school before the queue is
        // built.
        LeaveFlow.loggedIn("t1001", "张老师", "s1");
        return Robolectric.buildActivity(StudentLeaveApproveListActivity.class,
                StudentLeaveApproveListActivity.getStartIntent(SmartApplication.getInstance())).setup().get();
    }

    /** Clicks the 待审批 button of the request with the reason. */
    private static StudentApproveDetailActivity openApproval(StudentLeaveApproveListActivity queue, String reason) {
        waitForText(queue, reason);
        RecyclerView list = ((RefreshRecyclerView) queue.findViewById(R.id.recycler_view_approve)).getRecyclerView();
        // Only rows that are laid out are children of the list; the tall-screen config keeps all
        // of them attached.
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            if (reason.equals(((TextView) item.findViewById(R.id.text_view_describe_detail)).getText().toString())) {
                item.findViewById(R.id.text_view_treat_leave).performClick();
            }
        }
        ShadowActivity.IntentForResult next = shadowOf(queue).getNextStartedActivityForResult();
        // The approval screen must be started for a result with request code 9, which the queue
        // uses to reload after approval.
        assertEquals(9, next.requestCode);
        return Robolectric.buildActivity(StudentApproveDetailActivity.class, next.intent).setup().get();
    }

    /**
     * Finds a stored leave by its leaveId and fails with that id as the message if no record
     * matches.
     */
    private JsonObject leave(String id) {
        for (JsonElement e : LeaveApi.records(server).getAsJsonArray("studentLeaves")) {
            if (e.getAsJsonObject().get("leaveId").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(id);
    }
}
