/*
 * Drives the student leave-notes screen as teacher t1001 of school s1 against the server that
 * AppTestSupport returns. Its calls list grows with each request, so the tests count requests to
 * know when a list has loaded. The tests cover three things: narrowing the record list by picking
 * a start and an end date, opening a record's detail and agreeing to it, and refusing an end date
 * that comes before the start.
 */
package com.belvalin.smartcampus.teacher.ui.activity.student.leave;

import com.belvalin.smartcampus.teacher.AppTestSupport;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.ScreenText;
import com.belvalin.smartcampus.teacher.base.SmartApplication;
import com.belvalin.smartcampus.teacher.ui.activity.educational.leave.LeaveFlow;
import com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import campusserver.CampusServer;
import campusserver.LeaveApi;

import static com.belvalin.smartcampus.teacher.ui.activity.educational.leave.LeaveFlow.click;
import static com.belvalin.smartcampus.teacher.ui.activity.educational.leave.LeaveFlow.clickText;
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
public class StudentLeaveNotesActivityTest {

    private final CampusServer server = AppTestSupport.server();

    /** The queue's "审批记录" starts the records of the last seven days. */
    @Test
    public void theRecordsOfARangeAndARecordsDetailWhereASickLeaveIsReportedOnce() {
        StudentLeaveNotesActivity notes = open();
        // The first request is the default range's load, and 王小刚's leave lies outside it.
        AppTestSupport.waitFor(() -> server.calls.size() == 1);
        assertFalse(ScreenText.of(notes).contains("王小刚"));

        click(notes, R.id.text_leave_date_value);
        // The start moves 45 days back, and that pick reloads the list on its own.
        pickDay(-45);
        waitForText(notes, "王小刚"); // a person sees the list before picking the end
        click(notes, R.id.text_leave_date_end_value);
        pickDay(-30);
        // Picking the end 30 days back still leaves 王小刚 in the range, and 赵小华 now shows beside
        // him.
        waitForText(notes, "王小刚");
        assertTrue(ScreenText.of(notes).contains("赵小华"));

        // a leave that the teacher entered opens nothing; one that the student asked for opens
        clickText(notes, "比赛集训");
        // No intent is queued, so the click on the teacher-entered leave opened nothing.
        assertNull(shadowOf(notes).getNextStartedActivity());
        // The same record is agreed twice: the first pass (null) should succeed and close the
        // detail, while the second finds the sick leave already reported and expects the failure
        // toast.
        for (String expected : new String[]{null, "提交审批意见失败"}) {
            clickText(notes, "肠胃炎");
            // LoginFlow.started returns the intent that the notes screen queued for the detail
            // class, so the detail opens with the record the click chose.
            StudentApproveDetailActivity detail = Robolectric.buildActivity(StudentApproveDetailActivity.class,
                    LoginFlow.started(notes, StudentApproveDetailActivity.class)).setup().get();
            assertTrue(ScreenText.of(detail).contains("上报"));
            click(detail, R.id.button_agree2);
            if (expected == null) {
                AppTestSupport.waitFor(detail::isFinishing);
                // After a successful agree, the third seeded student leave carries review code "4"
                // on the server.
                assertEquals("4", LeaveApi.records(server).getAsJsonArray("studentLeaves").get(2)
                        .getAsJsonObject().get("reviewResultCode").getAsString());
            } else {
                LoginFlow.waitForToast(expected);
                // A failed submission leaves the detail open so it can be tried again.
                assertFalse(detail.isFinishing());
            }
        }
    }

    /** The week's records are shown (the list has asked for more); a new range shows its own records. */
    @Test
    public void aNewRangeAfterAShownListShowsThatRangesRecords() {
        // These date the two reviews, today and 60 days back, so only one of them falls inside the
        // default week.
        LeaveFlow.reviewedOn(server, "肠胃炎", 0);
        LeaveFlow.reviewedOn(server, "比赛集训", -60);
        StudentLeaveNotesActivity notes = open();
        LeaveFlow.aNewRangeShowsItsRecords(notes, "王小刚", "赵小华");
    }

    @Test
    public void anEndBeforeTheStartIsRefused() {
        StudentLeaveNotesActivity notes = open();
        AppTestSupport.waitFor(() -> server.calls.size() == 1);
        click(notes, R.id.text_leave_date_value);
        pickDay(-3);
        // A start pick on its own sends the second request.
        AppTestSupport.waitFor(() -> server.calls.size() == 2);
        click(notes, R.id.text_leave_date_end_value);
        pickDay(-4);
        assertEquals("结束日期必须大于开始日期", ShadowToast.getTextOfLatestToast());
        // The count is still 2, so the refused end date sent nothing to the server.
        assertEquals(2, server.calls.size());
    }

    /**
     * Logs in as t1001 of school s1 before building the screen, because the screen reads the login
     * while it is created.
     */
    private static StudentLeaveNotesActivity open() {
        LeaveFlow.loggedIn("t1001", "张老师", "s1");
        return Robolectric.buildActivity(StudentLeaveNotesActivity.class,
                StudentLeaveNotesActivity.getStartIntent(SmartApplication.getInstance())).setup().get();
    }
}
