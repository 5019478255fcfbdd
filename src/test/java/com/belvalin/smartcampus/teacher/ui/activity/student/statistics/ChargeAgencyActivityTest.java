/*
 * Seeds this year's payments for two schools and opens the charge screen as teacher t1001 of s1.
 * The tests check the per-section amounts, the totals for the scopes "今天" and "本周", and the
 * twelve-point monthly line. A second test uses the seed data unchanged and checks the same screen
 * on any day.
 */
package com.belvalin.smartcampus.teacher.ui.activity.student.statistics;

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
import static com.belvalin.smartcampus.teacher.ui.activity.educational.leave.LeaveFlow.pick;
import static com.belvalin.smartcampus.teacher.ui.activity.educational.leave.LeaveFlow.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A tall screen, so that the chart, the pie and the sections all show. */
@Config(qualifiers = "h1500dp")
@RunWith(RobolectricTestRunner.class)
public class ChargeAgencyActivityTest {

    private final CampusServer server = AppTestSupport.server();

    /** The tile "app_t_l_charge" starts it: this year's sections, then the scope chosen; the months. */
    @Test
    public void chargesBySectionForTheScopeChosenAndByMonth() {
        long now = System.currentTimeMillis();
        // School s1's 初中部 has 500 paid today and a 100 refund today, and its 高中部 has 800 paid two
        // days ago (2 × 86,400,000 ms). School s2's 999 must never count for s1.
        StatisticsFixtures.replace(StatisticsApi.payments(server),
                "{schoolId: 's1', sectionName: '初中部', records: [{money: '500', payTime: " + now + ", refund: false},"
                        + " {money: '100', payTime: " + now + ", refund: true}]}",
                "{schoolId: 's1', sectionName: '高中部', records: [{money: '800', payTime: " + (now - 2 * 86_400_000L) + ", refund: false}]}",
                "{schoolId: 's2', sectionName: '初中部', records: [{money: '999', payTime: " + now + ", refund: false}]}");
        LeaveFlow.loggedIn("t1001", "张老师", "s1");
        ChargeAgencyActivity screen = Robolectric.buildActivity(ChargeAgencyActivity.class,
                ChargeAgencyActivity.getStartIntent(SmartApplication.getInstance())).setup().get();
        // The first load shows this year's sections, with the refund listed as its own 100.00.
        waitForText(screen, "500.00");
        List<String> shown = ScreenText.of(screen);
        assertTrue(shown.contains("初中部"));
        assertTrue(shown.contains("100.00"));

        click(screen, R.id.image_month_choose);
        pick("今天");
        // Today gives 500 − 100 = 400, because the refund is subtracted and s2's 999 is left out.
        waitForText(screen, "总消费： ¥400.00");
        click(screen, R.id.image_month_choose);
        pick("本周");
        // The week adds the 800 from two days ago, so 500 − 100 + 800 = 1200.
        waitForText(screen, "总消费： ¥1200.00");

        float[] months = StatisticsFixtures.line((LineChart) screen.findViewById(R.id.line_chart));
        assertEquals(12, months.length);
        float sum = 0;
        for (float m : months) {
            sum += m;
        }
        // The monthly points add up to 500 + 800 = 1300, so the line leaves out both the refund
        // and s2.
        assertEquals(1300f, sum, 0.01f);
        // The last point is checked with ≥ and not ==, because the 800 from two days ago may or
        // may not fall in the same month as today's 500.
        assertTrue(months[11] >= 500f);
    }

    /** The seed's payments are dated from today: 今天 has its two of today, the twelve months all that was paid. */
    @Test
    public void theSeedsPaymentsShowOnAnyDay() {
        LeaveFlow.loggedIn("t1001", "张老师", "s1");
        ChargeAgencyActivity screen = Robolectric.buildActivity(ChargeAgencyActivity.class,
                ChargeAgencyActivity.getStartIntent(SmartApplication.getInstance())).setup().get();
        click(screen, R.id.image_month_choose);
        pick("今天");
        // With the unchanged seed, today's payments total 600.
        waitForText(screen, "总消费： ¥600.00");
        AppTestSupport.waitFor(() -> {
            float[] months = StatisticsFixtures.line((LineChart) screen.findViewById(R.id.line_chart));
            // The line is polled until the seed's figures arrive: twelve points, the last holding
            // at least today's 600, and the last three summing to 1160.
            return months.length == 12 && months[11] >= 600f && months[11] + months[10] + months[9] == 1160f;
        });
    }
}
