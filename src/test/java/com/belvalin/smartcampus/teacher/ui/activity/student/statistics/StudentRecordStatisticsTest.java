/*
 * Seeds this year's awards, strong points and social activities for school s1, then opens each
 * statistics screen as teacher t1001. The screens group the records by level or kind, by person,
 * by department and by month, and the tests read both the texts and the twelve-point line. The
 * awards screen is then filtered by department and by month through popups. One more test checks
 * that the seed's own award of today shows.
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
import campusserver.StatisticsApi;

import static com.belvalin.smartcampus.teacher.ui.activity.educational.leave.LeaveFlow.click;
import static com.belvalin.smartcampus.teacher.ui.activity.educational.leave.LeaveFlow.pickInPopup;
import static com.belvalin.smartcampus.teacher.ui.activity.educational.leave.LeaveFlow.waitForText;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Awards, strong points and social activities of this year; a tall screen, so that all shows. */
@Config(qualifiers = "h1500dp")
@RunWith(RobolectricTestRunner.class)
public class StudentRecordStatisticsTest {

    private final CampusServer server = AppTestSupport.server();

    /** The tile "app_t_s_awards": by level, person, department and month; then by department and month. */
    @Test
    public void awardsByLevelPersonDepartmentAndMonth() {
        // 陈小明 (sec12) has a 市级 award in March and a 校级 award in April, and 王小刚 (sec11) has a 国家级
        // award in March.
        StatisticsFixtures.replace(StatisticsApi.records(server).getAsJsonArray("awards"),
                "{schoolId: 's1', sectionId: 'sec12', studentName: '陈小明', level: '市级', date: '%y-03-10'}",
                "{schoolId: 's1', sectionId: 'sec12', studentName: '陈小明', level: '校级', date: '%y-04-12'}",
                "{schoolId: 's1', sectionId: 'sec11', studentName: '王小刚', level: '国家级', date: '%y-03-20'}");
        LeaveFlow.loggedIn("t1001", "张老师", "s1");
        StudentAwardActivity screen = Robolectric.buildActivity(StudentAwardActivity.class,
                StudentAwardActivity.getStartIntent(SmartApplication.getInstance())).setup().get();
        // The person rows count awards, which gives 陈小明 2, and the level rows count people, one at
        // each level.
        waitForText(screen, "2次\n 陈小明");
        List<String> shown = ScreenText.of(screen);
        assertTrue(shown.contains("1人 国家级"));
        assertTrue(shown.contains("1人 市级"));
        assertTrue(shown.contains("1人 校级"));
        assertTrue(shown.contains("1次\n 王小刚"));
        assertTrue(shown.contains("2次\n 初二年级组"));
        // March holds 陈小明's and 王小刚's awards and April holds 陈小明's second award.
        assertMonths(screen, 2f, 1f);

        click(screen, R.id.linear_depart);
        pickInPopup("初一年级组");
        // 初一年级组 is sec11, so only 王小刚's March award is left.
        AppTestSupport.waitFor(() -> !ScreenText.of(screen).contains("2次\n 陈小明"));
        assertTrue(ScreenText.of(screen).contains("1次\n 初一年级组"));
        assertMonths(screen, 1f, 0f);

        click(screen, R.id.linear_time);
        pickInPopup("4月");
        // 王小刚's only award is in March, so choosing 4月 removes his row and the department's count
        // too.
        AppTestSupport.waitFor(() -> !ScreenText.of(screen).contains("1次\n 王小刚"));
        assertFalse(ScreenText.of(screen).contains("1次\n 初一年级组"));
    }

    /** The tile "app_t_s_strong". */
    @Test
    public void strongPointsByKindAndMonth() {
        StatisticsFixtures.replace(StatisticsApi.records(server).getAsJsonArray("strongPoints"),
                "{schoolId: 's1', sectionId: 'sec11', studentName: '王小刚', level: '体育', date: '%y-03-15'}",
                "{schoolId: 's1', sectionId: 'sec12', studentName: '林小红', level: '艺术', date: '%y-04-18'}");
        LeaveFlow.loggedIn("t1001", "张老师", "s1");
        StudentStrongActivity screen = Robolectric.buildActivity(StudentStrongActivity.class,
                StudentStrongActivity.getStartIntent(SmartApplication.getInstance())).setup().get();
        waitForText(screen, "1人 体育");
        assertTrue(ScreenText.of(screen).contains("1人 艺术"));
        // Each kind holds one person, one in March and one in April.
        assertMonths(screen, 1f, 1f);
    }

    /** The tile "app_t_s_activity". */
    @Test
    public void socialActivitiesByKindAndMonth() {
        StatisticsFixtures.replace(StatisticsApi.records(server).getAsJsonArray("activities"),
                "{schoolId: 's1', sectionId: 'sec12', studentName: '林小红', level: '志愿服务', date: '%y-03-09'}",
                "{schoolId: 's1', sectionId: 'sec12', studentName: '林小红', level: '志愿服务', date: '%y-03-19'}",
                "{schoolId: 's2', sectionId: 'sec21', studentName: '外校', level: '其他', date: '%y-03-19'}");
        LeaveFlow.loggedIn("t1001", "张老师", "s1");
        StudentActivityActivity screen = Robolectric.buildActivity(StudentActivityActivity.class,
                StudentActivityActivity.getStartIntent(SmartApplication.getInstance())).setup().get();
        waitForText(screen, "1人 志愿服务");
        // The s2 row is another school's, so its 其他 kind never shows for s1.
        assertFalse(ScreenText.of(screen).contains("1人 其他"));
        // 林小红 is shown as 1人 even with two activities, because the kind counts people while March
        // counts both records.
        assertMonths(screen, 2f, 0f);
    }

    /** The seed's awards are dated from today: today's is in this year's line and its levels. */
    @Test
    public void theSeedsAwardsOfThisYear() {
        LeaveFlow.loggedIn("t1001", "张老师", "s1");
        StudentAwardActivity screen = Robolectric.buildActivity(StudentAwardActivity.class,
                StudentAwardActivity.getStartIntent(SmartApplication.getInstance())).setup().get();
        waitForText(screen, "1人 校级");
        AppTestSupport.waitFor(() -> {
            float[] months = StatisticsFixtures.line((LineChart) screen.findViewById(R.id.line_chart));
            // As in the leave statistics, the current month's index is getMonthValue() − 1.
            return months.length == 12 && months[java.time.LocalDate.now().getMonthValue() - 1] >= 1f;
        });
    }

    /** The yearly line's March and April. */
    private static void assertMonths(Activity screen, float march, float april) {
        // The line is polled because it fills after the records load.
        AppTestSupport.waitFor(() -> {
            float[] months = StatisticsFixtures.line((LineChart) screen.findViewById(R.id.line_chart));
            return months.length == 12 && months[2] == march && months[3] == april;
        });
    }
}
