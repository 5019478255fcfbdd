/*
 * Covers the weekly plan list for a logged-in teacher: browsing by week, narrowing with its four
 * header filters, the limit of two weeks each way, and revoking an item from its detail screen.
 * Each test opens the list after login and waits for a seeded item, so the first load is done
 * before anything is clicked. pick drives a header's popup, and listCalls counts list requests on
 * the fake server to show that a refused page turn made no request.
 */
package com.belvalin.smartcampus.teacher.ui.activity.weekwork;

import android.content.Intent;
import android.widget.PopupWindow;

import com.belvalin.smartcampus.teacher.AppTestSupport;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.ScreenText;
import com.johnson.commonlibs.common_utils.utils.TimeUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import campusserver.CampusServer;
import campusserver.WeekWorkApi;

import static com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow.click;
import static com.belvalin.smartcampus.teacher.ui.activity.weekwork.WeekWorkFlow.clickText;
import static com.belvalin.smartcampus.teacher.ui.activity.weekwork.WeekWorkFlow.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WorkListActivityTest {

    private final CampusServer server = AppTestSupport.server();
    private WorkListActivity plan;

    /** Opened as the tiles app_t_t_weekWork / app_t_q_weekWork open it, logged in as 张老师. */
    @Before
    public void openThePlan() {
        WeekWorkFlow.loginAs("zhanglaoshi");
        plan = Robolectric.buildActivity(WorkListActivity.class,
                WorkListActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
        waitForText(plan, "行政例会");
    }

    private void pick(int header, String item) {
        // The popup showing before the click is remembered, so the wait below ends only when a new
        // popup appears and never on one left over from an earlier pick.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(plan, header);
        // the departments' list opens when the server has answered
        AppTestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
        clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), item);
    }

    private long listCalls() {
        // Counts every request to the list endpoint so far, matched by suffix, including the
        // opening load. Tests compare it against a baseline rather than an absolute number.
        return server.calls.stream().filter(c -> c.endsWith("weekWork/weekWorkList_v2")).count();
    }

    private List<String> shown() {
        return ScreenText.of(plan);
    }

    @Test
    public void theWeekPlanIsBrowsedByWeekAndFiltered() {
        assertTrue(shown().contains("初二年级组教研活动"));
        // The week header shows that week's Monday and Sunday joined by "-". Offsets 0, -1, 2 and
        // -2 select the current week, the previous week, two weeks ahead and two weeks back.
        assertTrue(shown().contains(TimeUtil.getSpecifiedMonday(0) + "-" + TimeUtil.getSpecifiedSunday(0)));
        assertTrue(shown().contains("行政楼/第一会议室"));

        // Each filter is set and checked by an item that drops out, then reset to its all option,
        // so the next filter starts again from the full list.
        pick(R.id.layout_week, "星期三");
        AppTestSupport.waitFor(() -> !shown().contains("初二年级组教研活动"));
        assertTrue(shown().contains("行政例会"));
        pick(R.id.layout_week, "全部");
        waitForText(plan, "初二年级组教研活动");

        pick(R.id.layout_all_day, "上午");
        AppTestSupport.waitFor(() -> !shown().contains("行政例会"));
        pick(R.id.layout_all_day, "全天");
        waitForText(plan, "行政例会");

        pick(R.id.layout_all, "我的");
        AppTestSupport.waitFor(() -> !shown().contains("行政例会"));
        assertTrue(shown().contains("初二年级组教研活动"));
        pick(R.id.layout_all, "全部");
        waitForText(plan, "行政例会");

        pick(R.id.layout_departments, "行政办公室");
        AppTestSupport.waitFor(() -> !shown().contains("初二年级组教研活动"));
        assertTrue(shown().contains("行政例会"));
        pick(R.id.layout_departments, "所有");
        waitForText(plan, "初二年级组教研活动");

        click(plan, R.id.image_last_week_time);
        waitForText(plan, "期中考试质量分析");
        assertFalse(shown().contains("行政例会"));
        assertTrue(shown().contains(TimeUtil.getSpecifiedMonday(-1) + "-" + TimeUtil.getSpecifiedSunday(-1)));
        // Returning to the current week first means the next-week tap lands one week after today's
        // week.
        click(plan, R.id.text_view_current_time);
        click(plan, R.id.image_next_week_time);
        waitForText(plan, "初一新生家长会");
        assertFalse(shown().contains("期中考试质量分析"));
    }

    @Test
    public void onlyTwoWeeksEachWayAreShown() {
        // Baseline of list requests, taken after the opening load has finished.
        long lists = listCalls();
        click(plan, R.id.image_next_week_time);
        click(plan, R.id.image_next_week_time);
        AppTestSupport.waitFor(() -> shown().contains(TimeUtil.getSpecifiedMonday(2) + "-" + TimeUtil.getSpecifiedSunday(2)));
        // Two forward taps make exactly two list requests. The third tap is refused with a toast
        // and makes none, which the unchanged count shows.
        AppTestSupport.waitFor(() -> listCalls() == lists + 2);
        click(plan, R.id.image_next_week_time);
        assertEquals("您只能查看往后2周的计划", ShadowToast.getTextOfLatestToast());
        assertEquals(lists + 2, listCalls());

        click(plan, R.id.text_view_current_time);
        // From the current week, three back taps: the first two are allowed, the third is refused,
        // and the header is left at two weeks back.
        click(plan, R.id.image_last_week_time);
        click(plan, R.id.image_last_week_time);
        click(plan, R.id.image_last_week_time);
        assertEquals("您只能查看往前2周的计划", ShadowToast.getTextOfLatestToast());
        assertTrue(shown().contains(TimeUtil.getSpecifiedMonday(-2) + "-" + TimeUtil.getSpecifiedSunday(-2)));
    }

    @Test
    public void theOwnerRevokesAWorkItemAndItLeavesThePlan() {
        // An item owned by another account: its detail screen loads, but the delete button is not
        // shown.
        clickText(plan.findViewById(R.id.recycler_view_refresh), "行政例会");
        Intent other = shadowOf(plan).getNextStartedActivityForResult().intent;
        WorkDetailActivity notMine = Robolectric.buildActivity(WorkDetailActivity.class, other).setup().get();
        waitForText(notMine, "陈静");
        assertFalse(notMine.findViewById(R.id.button_delete_work).isShown());

        clickText(plan.findViewById(R.id.recycler_view_refresh), "初二年级组教研活动");
        Intent mine = shadowOf(plan).getNextStartedActivityForResult().intent;
        WorkDetailActivity detail = Robolectric.buildActivity(WorkDetailActivity.class, mine).setup().get();
        waitForText(detail, "王芳");
        List<String> texts = ScreenText.of(detail);
        assertTrue(texts.contains("张明"));
        assertTrue(texts.contains("初二年级组 "));
        assertTrue(texts.contains("讨论下周公开课安排"));
        assertTrue(texts.contains("行政楼/第一会议室"));

        click(detail, R.id.button_delete_work);
        AppTestSupport.waitFor(detail::isFinishing);
        assertEquals("撤销成功", ShadowToast.getTextOfLatestToast());
        // The detail screen finishes with result code 6. That code and its intent are passed to
        // the plan, after which the revoked item leaves the list.
        assertEquals(6, shadowOf(detail).getResultCode());
        shadowOf(plan).receiveResult(mine, 6, shadowOf(detail).getResultIntent());
        AppTestSupport.waitFor(() -> !shown().contains("初二年级组教研活动"));
        assertTrue(shown().contains("行政例会"));
        // The server's store for school s1 no longer holds the item's id w1.
        assertFalse(WeekWorkApi.works(server, "s1").toString().contains("\"w1\""));
    }
}
