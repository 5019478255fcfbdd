/*
 * Tests the approver's record of reviewed leaves, which opens on today's records and reloads when
 * the start or end date of its range is picked. One test reaches it from the queue, widens the
 * range to 45 to 30 days back and opens records. Another moves seeded review dates with
 * LeaveFlow.reviewedOn and lets LeaveFlow.aNewRangeShowsItsRecords check that a new range replaces
 * the shown list. The last checks, by counting server.calls, that an end date before the start is
 * refused without a request.
 */
package com.belvalin.smartcampus.teacher.ui.activity.educational.leave;

import android.content.Intent;

import com.belvalin.smartcampus.teacher.AppTestSupport;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.ScreenText;
import com.belvalin.smartcampus.teacher.base.SmartApplication;
import com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow;
import com.belvalin.smartcampus.teacher.ui.activity.student.leave.StudentApproveDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import campusserver.CampusServer;

import static com.belvalin.smartcampus.teacher.ui.activity.educational.leave.LeaveFlow.click;
import static com.belvalin.smartcampus.teacher.ui.activity.educational.leave.LeaveFlow.clickText;
import static com.belvalin.smartcampus.teacher.ui.activity.educational.leave.LeaveFlow.pickDate;
import static com.belvalin.smartcampus.teacher.ui.activity.educational.leave.LeaveFlow.pickDay;
import static com.belvalin.smartcampus.teacher.ui.activity.educational.leave.LeaveFlow.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen, so that the lists show all their rows. */
@Config(qualifiers = "h1500dp")
@RunWith(RobolectricTestRunner.class)
public class TeacherLeaveNotesActivityTest {

    /**
     * Its calls list records the request paths, which the tests use to know that a load happened
     * or did not.
     */
    private final CampusServer server = AppTestSupport.server();

    /** The queue's "审批记录" starts the records (of today first); a student's record opens its detail. */
    @Test
    public void theRecordsOfARangeAndAStudentRecordsDetail() {
        LeaveFlow.loggedIn("t1001", "张老师", "s1");
        ApproveListActivity queue = Robolectric.buildActivity(ApproveListActivity.class,
                ApproveListActivity.getStartIntent(SmartApplication.getInstance())).setup().get();
        click(queue, R.id.text_view_notes);
        TeacherLeaveNotesActivity notes = Robolectric.buildActivity(TeacherLeaveNotesActivity.class,
                shadowOf(queue).getNextStartedActivity()).setup().get();
        // The first load's request path is awaited, because today's list may show no text to wait
        // for; the older record must then be absent.
        AppTestSupport.waitFor(() -> server.calls.contains("/smartcampus/api/mobile/teacher/leave/leaveRecordListByReviewTeacher"));
        assertFalse(ScreenText.of(notes).contains("发烧就医"));

        click(notes, R.id.text_leave_date_value);
        // Picking the start reloads the list at once, before the end is picked.
        pickDay(-45);
        waitForText(notes, "发烧就医"); // a person sees the list before picking the end
        click(notes, R.id.text_leave_date_end_value);
        pickDay(-30);
        waitForText(notes, "发烧就医");
        List<String> shown = ScreenText.of(notes);
        assertTrue(shown.contains("王小刚"));
        assertTrue(shown.contains("赵小华"));
        assertTrue(shown.contains("2.0"));

        // a teacher's leave (started by a teacher) opens nothing; a student's opens its approval screen
        clickText(notes, "发烧就医");
        // The teacher's record starts nothing, so getNextStartedActivity is null.
        assertNull(shadowOf(notes).getNextStartedActivity());
        clickText(notes, "肠胃炎");
        // The student's record starts its approval detail, which is built from that intent and
        // must show the reason, 2天 and 上报.
        Intent next = LoginFlow.started(notes, StudentApproveDetailActivity.class);
        StudentApproveDetailActivity detail = Robolectric.buildActivity(StudentApproveDetailActivity.class, next).setup().get();
        shown = ScreenText.of(detail);
        assertTrue(shown.contains("肠胃炎"));
        assertTrue(shown.contains("2天"));
        assertTrue(shown.contains("上报"));
    }

    /** Today's records are shown (the list has asked for more); a new range shows its own records. */
    @Test
    public void aNewRangeAfterAShownListShowsThatRangesRecords() {
        LeaveFlow.loggedIn("t1001", "张老师", "s1");
        // 肠胃炎 is moved to today and 比赛集训 to 60 days back, so a range from 70 to 50 days back holds
        // only the second.
        LeaveFlow.reviewedOn(server, "肠胃炎", 0);
        LeaveFlow.reviewedOn(server, "比赛集训", -60);
        TeacherLeaveNotesActivity notes = Robolectric.buildActivity(TeacherLeaveNotesActivity.class,
                TeacherLeaveNotesActivity.getStartIntent(SmartApplication.getInstance())).setup().get();
        LeaveFlow.aNewRangeShowsItsRecords(notes, "肠胃炎", "比赛集训");
    }

    @Test
    public void anEndBeforeTheStartIsRefused() {
        LeaveFlow.loggedIn("t1001", "张老师", "s1");
        TeacherLeaveNotesActivity notes = Robolectric.buildActivity(TeacherLeaveNotesActivity.class,
                TeacherLeaveNotesActivity.getStartIntent(SmartApplication.getInstance())).setup().get();
        // Exactly one call, the opening load, is awaited, so that the count below can prove the
        // refused end date sent nothing.
        AppTestSupport.waitFor(() -> server.calls.size() == 1);
        click(notes, R.id.text_leave_date_end_value);
        // The test expects this end to lie before the screen's start date; it is refused by a
        // toast, and no second request follows.
        pickDate(2026, 1, 1);
        assertEquals("结束日期必须大于开始日期", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.calls.size());
    }
}
