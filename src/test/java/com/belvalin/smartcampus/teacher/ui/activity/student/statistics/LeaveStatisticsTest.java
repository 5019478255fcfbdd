/*
 * Checks the student and teacher leave statistics screens for the current year, using leave rows
 * that replace the server's own. Each screen shows counts per department, a twelve-point monthly
 * line and the people with their leave totals. The tests then narrow the figures by leave type
 * through a popup and, for students, by department. Rows with review result "3" never count: 赵小华
 * and 王校长 stay hidden.
 */
package com.belvalin.smartcampus.teacher.ui.activity.student.statistics;

import android.app.Activity;

import com.belvalin.smartcampus.teacher.AppTestSupport;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.ScreenText;
import com.belvalin.smartcampus.teacher.base.SmartApplication;
import com.belvalin.smartcampus.teacher.ui.activity.educational.leave.LeaveFlow;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import campusserver.CampusServer;
import campusserver.LeaveApi;

import static com.belvalin.smartcampus.teacher.ui.activity.educational.leave.LeaveFlow.click;
import static com.belvalin.smartcampus.teacher.ui.activity.educational.leave.LeaveFlow.pickInPopup;
import static com.belvalin.smartcampus.teacher.ui.activity.educational.leave.LeaveFlow.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A tall screen, so that the chart and the list of people show. */
@Config(qualifiers = "h1500dp")
@RunWith(RobolectricTestRunner.class)
public class LeaveStatisticsTest {

    private final CampusServer server = AppTestSupport.server();

    /** The tile "app_t_l_stu_leave_s": this year by department, the months and the people; then filtered. */
    @Test
    public void studentLeaveByDepartmentMonthAndPersonFilteredByTypeAndDepartment() {
        // Rows x1 and x2 are in sec12 and x3 and x4 in sec11. Only x1 and x3 share a type (ls1),
        // and x4 has result "3", so the counted leaves are March for x1 and x2 and April for x3.
        StatisticsFixtures.replace(LeaveApi.records(server).getAsJsonArray("studentLeaves"),
                student("x1", "陈小明", "sec12", "ls1", "%y-03-02", 1, "%y-03-02", 2, "2"),
                student("x2", "林小红", "sec12", "ls2", "%y-03-05", 1, "%y-03-05", 1, "1"),
                student("x3", "王小刚", "sec11", "ls1", "%y-04-01", 1, "%y-04-02", 2, "2"),
                student("x4", "赵小华", "sec11", "ls3", "%y-03-09", 1, "%y-03-09", 2, "3"));
        LeaveFlow.loggedIn("t1001", "张老师", "s1");
        LeaveStudentActivity screen = Robolectric.buildActivity(LeaveStudentActivity.class,
                LeaveStudentActivity.getStartIntent(SmartApplication.getInstance())).setup().get();
        // Three people count school-wide: sec12 (初二年级组) has 陈小明 and 林小红, and sec11 (初一年级组) has
        // 王小刚.
        for (String text : new String[]{"共计：1次请假 共2.0天", "3人\n全校", "1人\n初一年级组", "2人\n初二年级组", "0人\n行政办公室", "林小红"}) {
            waitForText(screen, text);
        }
        assertFalse(ScreenText.of(screen).contains("赵小华"));
        // The index is month − 1, so March (2) holds x1 and x2 and April (3) holds x3.
        assertMonths(screen, 2, 2f, 3, 1f);

        click(screen, R.id.linear_choose);
        pickInPopup("病假");
        // 病假 leaves two people, which matches only the ls1 pair, x1 and x3.
        waitForText(screen, "2人\n全校");
        // the type's yearly line has come (March loses its other leave) before the department is chosen
        AppTestSupport.waitFor(() -> {
            float[] months = StatisticsFixtures.line((LineChart) screen.findViewById(R.id.line_chart));
            return months.length == 12 && months[2] != 2f;
        });
        // Under both filters only sec12's ls1 row, 陈小明's, is left: March falls to 1 and April to
        // 0.
        click(screen, R.id.linear_depart);
        pickInPopup("初二年级组");
        AppTestSupport.waitFor(() -> !ScreenText.of(screen).contains("王小刚"));
        assertTrue(ScreenText.of(screen).contains("陈小明"));
        assertMonths(screen, 2, 1f, 3, 0f);
    }

    /** The tile "app_t_l_tea_leave_s": the same for teachers, with the teachers' leave types. */
    @Test
    public void teacherLeaveByDepartmentAndPersonFilteredByType() {
        // y3 has result "3" and drops out, which leaves two counted teachers, both in May.
        StatisticsFixtures.replace(LeaveApi.records(server).getAsJsonArray("teacherLeaves"),
                teacher("y1", "t1006", "lt2", "%y-05-06", 1, "%y-05-06", 2, "2"),
                teacher("y2", "t1001", "lt1", "%y-05-07", 2, "%y-05-07", 2, "1"),
                teacher("y3", "t1005", "lt1", "%y-05-08", 1, "%y-05-08", 2, "3"));
        LeaveFlow.loggedIn("t1001", "张老师", "s1");
        LeaveTeacherActivity screen = Robolectric.buildActivity(LeaveTeacherActivity.class,
                LeaveTeacherActivity.getStartIntent(SmartApplication.getInstance())).setup().get();
        waitForText(screen, "2人\n全校");
        waitForText(screen, "杨老师");
        // Each waitForText waits for a single text, so the later asserts read the screen only
        // after all three have shown.
        waitForText(screen, "共计：1次请假 共0.5天");
        List<String> shown = ScreenText.of(screen);
        assertTrue(shown.contains("1人\n初一年级组"));
        assertTrue(shown.contains("1人\n初二年级组"));
        assertTrue(shown.contains("共计：1次请假 共0.5天"));
        assertFalse(shown.contains("王校长"));
        // Both leaves fall in May, so the same index is passed twice.
        assertMonths(screen, 4, 2f, 4, 2f);

        click(screen, R.id.linear_choose);
        pickInPopup("病假");
        // The type filter keeps one of the two counted teachers, and 杨老师 is the one removed.
        waitForText(screen, "1人\n全校");
        AppTestSupport.waitFor(() -> !ScreenText.of(screen).contains("杨老师"));
    }

    /** The seed's leave is dated from today: today's sick leave is in this year's figures. */
    @Test
    public void theSeedsStudentLeaveOfThisYear() {
        LeaveFlow.loggedIn("t1001", "张老师", "s1");
        LeaveStudentActivity screen = Robolectric.buildActivity(LeaveStudentActivity.class,
                LeaveStudentActivity.getStartIntent(SmartApplication.getInstance())).setup().get();
        waitForText(screen, "陈小明");
        AppTestSupport.waitFor(() -> {
            float[] months = StatisticsFixtures.line((LineChart) screen.findViewById(R.id.line_chart));
            // getMonthValue is 1-based while the line's points are 0-based, hence the − 1.
            return months.length == 12 && months[java.time.LocalDate.now().getMonthValue() - 1] >= 1f;
        });
    }

    /** The yearly line: the value of two months (0 = January). */
    private static void assertMonths(Activity screen, int month, float value, int other, float otherValue) {
        // The chart fills after the data arrives, so the check polls until both points match and
        // does not read the chart only once.
        AppTestSupport.waitFor(() -> {
            float[] months = StatisticsFixtures.line((LineChart) screen.findViewById(R.id.line_chart));
            return months.length == 12 && months[month] == value && months[other] == otherValue;
        });
    }

    /**
     * Builds a student leave row for StatisticsFixtures.replace, with "%y" in the dates standing
     * for this year. The row's reviewer is t1001, the teacher these tests log in as.
     */
    private static String student(String id, String name, String section, String type, String start, int startFlag,
                                  String end, int endFlag, String result) {
        return "{leaveId: '" + id + "', sectionId: '" + section + "', studentName: '" + name + "', reviewTeacherAccountId: 't1001',"
                + " leaveTypeId: '" + type + "', startDate: '" + start + "', startFlag: " + startFlag + ", endDate: '" + end
                + "', endFlag: " + endFlag + ", detail: '', reviewResultCode: '" + result + "', reviewDate: '', appearStatus: 1}";
    }

    /**
     * Builds a teacher leave row in the same way, with t1005 as its reviewer and no section or
     * student fields.
     */
    private static String teacher(String id, String account, String type, String start, int startFlag,
                                  String end, int endFlag, String result) {
        return "{leaveId: '" + id + "', accountId: '" + account + "', reviewTeacherAccountId: 't1005', leaveTypeId: '" + type
                + "', startDate: '" + start + "', startFlag: " + startFlag + ", endDate: '" + end + "', endFlag: " + endFlag
                + ", detail: '', reviewResultCode: '" + result + "', reviewDate: ''}";
    }
}
