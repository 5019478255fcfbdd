/*
 * Tests the manager's consumables screens: the pending and processed tabs of
 * ResourceManagementActivity, approving and refusing an application from its pending detail,
 * topping up, deleting and adding stock, and issue statistics by month and applicant.
 * openManagement seeds the login through Lists.loggedIn before the screen is built. Follow-up
 * screens are built from the intents their parent started. Each test checks both what the screens
 * show and what the server holds afterwards: application state, reason and stock counts.
 * openManagement and tab are package-visible so ConsumableApplyTest can reuse them.
 */
package com.belvalin.smartcampus.teacher.ui.activity.consumable;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.belvalin.smartcampus.teacher.AppTestSupport;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.ScreenText;
import com.belvalin.smartcampus.teacher.ui.activity.logistics.EditConsumablesActivity;
import com.belvalin.smartcampus.teacher.ui.activity.logistics.PendingIssueDetailActivity;
import com.belvalin.smartcampus.teacher.ui.fragment.resource.ExamineEndFragment;
import com.belvalin.smartcampus.teacher.ui.fragment.resource.ExamineNotFragment;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import campusserver.CampusServer;

import static com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow.click;
import static com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow.started;
import static com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow.type;
import static com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The manager's side, reached from the service app_t_consumbles_manage (no extras). */
@RunWith(RobolectricTestRunner.class)
public class ResourceManagementTest {

    private final CampusServer server = AppTestSupport.server();

    static ResourceManagementActivity openManagement() {
        Lists.loggedIn("t1001", "s1");
        return Robolectric.buildActivity(ResourceManagementActivity.class,
                ResourceManagementActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    /** The list of the tab's fragment (0 pending, 1 processed). */
    static RecyclerView tab(ResourceManagementActivity screen, Class<? extends Fragment> type) {
        // Finds the tab's fragment by class among the attached fragments and reads the list from
        // its view; an AssertionError is thrown if no fragment matches.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return ((RefreshRecyclerView) f.getView().findViewById(R.id.recycler_view)).getRecyclerView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Reads the current stock count straight from the server record with that id.
     */
    private static int stock(CampusServer server, String id) {
        return server.find("consumableStock", "id", id).get("consumblesNum").getAsInt();
    }

    private static PendingIssueDetailActivity openPending(ResourceManagementActivity screen, int row) {
        // Waits for the two seeded pending rows, then taps the row's button, which starts the
        // pending detail.
        Lists.rows(tab(screen, ExamineNotFragment.class), 2).get(row).findViewById(R.id.text_but).performClick();
        return Robolectric.buildActivity(PendingIssueDetailActivity.class, started(screen, PendingIssueDetailActivity.class)).setup().get();
    }

    @Test
    public void approvingAPendingApplicationIssuesItsItems() {
        ResourceManagementActivity screen = openManagement();
        List<View> pending = Lists.rows(tab(screen, ExamineNotFragment.class), 2);
        assertEquals(Arrays.asList("张老师", "申领总数：2", "2026-11-05"), Lists.texts(pending.get(0)).subList(0, 3));
        assertEquals("王老师", Lists.texts(pending.get(1)).get(0));
        // The processed tab's first item is a header, so 4 items are a header plus 3 records.
        // After the approval there are 5 items and the header counts 4.
        List<View> processed = Lists.rows(tab(screen, ExamineEndFragment.class), 4);
        assertEquals("已审核记录3条", Lists.texts(processed.get(0)).get(0));
        assertEquals(Arrays.asList("黄老师", "申领总数：4", "2026-11-19", "审核人：张老师", "2026-11-25", "查看"), Lists.texts(processed.get(1)));

        PendingIssueDetailActivity detail = openPending(screen, 0);
        assertTrue(ScreenText.of(detail).containsAll(Arrays.asList("张老师", "待审核", "A4打印纸", "订书钉", "装订作业")));
        type(detail, R.id.edit_text_article_content, "请到后勤处领取");
        click(detail, R.id.btn_ok);
        AppTestSupport.waitFor(detail::isFinishing);
        JsonObject a3 = server.find("consumableApplies", "id", "a3");
        // State 1 marks an approved application, and the manager's note is stored in repulseCause
        // even when approving.
        assertEquals(1, a3.get("state").getAsInt());
        assertEquals("请到后勤处领取", a3.get("repulseCause").getAsString());
        assertEquals(19, stock(server, "c1"));
        // c3 drops from the 5 in stock to 4, so this application issued one of them.
        assertEquals(4, stock(server, "c3"));
        // both tabs load again
        assertEquals("王老师", Lists.texts(Lists.rows(tab(screen, ExamineNotFragment.class), 1).get(0)).get(0));
        assertEquals("已审核记录4条", Lists.texts(Lists.rows(tab(screen, ExamineEndFragment.class), 5).get(0)).get(0));

        // the applicant sees it issued
        ConsumableDetailActivity mine = Robolectric.buildActivity(ConsumableDetailActivity.class,
                ConsumableDetailActivity.getStartIntent(screen, "a3")).setup().get();
        AppTestSupport.waitFor(() -> ScreenText.of(mine).contains("已发放"));
        assertTrue(ScreenText.of(mine).contains("张老师"));
    }

    @Test
    public void aRefusalKeepsTheStockAndAnApprovalBeyondTheStockIsRefused() {
        // Stock of c2 is cut to 4 before the screen opens, below the 5 requested, so the approval
        // must fail.
        server.find("consumableStock", "id", "c2").addProperty("consumblesNum", 4);
        ResourceManagementActivity screen = openManagement();
        PendingIssueDetailActivity detail = openPending(screen, 1); // 王老师: 5 白板笔
        click(detail, R.id.btn_ok);
        waitForToast("白板笔库存不足");
        // A failed approval leaves the detail open, so the same screen can still refuse.
        assertFalse(detail.isFinishing());
        type(detail, R.id.edit_text_article_content, "库存不足，下月再申请");
        // The refusal stores state 2 with the note and leaves the stock at 4.
        click(detail, R.id.btn_cancel);
        AppTestSupport.waitFor(detail::isFinishing);
        JsonObject a4 = server.find("consumableApplies", "id", "a4");
        assertEquals(2, a4.get("state").getAsInt());
        assertEquals("库存不足，下月再申请", a4.get("repulseCause").getAsString());
        assertEquals(4, stock(server, "c2"));
        List<View> processed = Lists.rows(tab(screen, ExamineEndFragment.class), 5);
        // Row 1, just under the header, is the refused application, with its state as the sixth
        // text.
        assertEquals(Arrays.asList("王老师", "已拒绝"), Arrays.asList(Lists.texts(processed.get(1)).get(0), Lists.texts(processed.get(1)).get(5)));
    }

    @Test
    public void theStockIsToppedUpDeletedAndAdded() {
        ResourceManagementActivity screen = openManagement();
        click(screen, R.id.text_view_manager);
        ResourceManagerActivity stock = Robolectric.buildActivity(ResourceManagerActivity.class,
                started(screen, ResourceManagerActivity.class)).setup().get();
        RecyclerView list = ((RefreshRecyclerView) stock.findViewById(R.id.recycler_view)).getRecyclerView();
        List<View> rows = Lists.rows(list, 3);
        // A stock row reads name, count and its two action labels.
        assertEquals(Arrays.asList("订书钉", "5", "补充", "删除"), Lists.texts(rows.get(2)));

        rows.get(2).findViewById(R.id.text_edit).performClick();
        Dialog dialog = Lists.latestDialog();
        // The top-up dialog shows the current stock, and an empty amount is refused with a toast.
        assertEquals("当前库存：5", ((android.widget.TextView) dialog.findViewById(R.id.text_view_apppend_count)).getText().toString());
        dialog.findViewById(R.id.btn_ok).performClick();
        assertEquals("内容不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.edit_text_article_content)).setText("10");
        dialog.findViewById(R.id.btn_ok).performClick();
        // 5 + 10 = 15 on the server; the list row is polled separately because it reloads
        // asynchronously.
        AppTestSupport.waitFor(() -> stock(server, "c3") == 15);
        AppTestSupport.waitFor(() -> Lists.texts(Lists.rows(list, 3).get(2)).get(1).equals("15"));

        // Deleting row 1 removes c2: the list drops to 2 rows and the staples move up to index 1.
        Lists.rows(list, 3).get(1).findViewById(R.id.tv_delete).performClick();
        rows = Lists.rows(list, 2);
        assertEquals("订书钉", Lists.texts(rows.get(1)).get(0));
        assertEquals(null, server.find("consumableStock", "id", "c2"));

        click(stock, R.id.text_view_add);
        Intent next = started(stock, EditConsumablesActivity.class);
        EditConsumablesActivity add = Robolectric.buildActivity(EditConsumablesActivity.class, next).setup().get();
        // The add form checks name, unit and quantity in that order, with one toast for each.
        click(add, R.id.button_work_submit);
        assertEquals("物品名称不能为空！", ShadowToast.getTextOfLatestToast());
        type(add, R.id.edit_text_article_content, "粉笔");
        click(add, R.id.button_work_submit);
        assertEquals("物品单位不能为空！", ShadowToast.getTextOfLatestToast());
        type(add, R.id.edit_unit, "盒");
        click(add, R.id.button_work_submit);
        assertEquals("物品数量不能为空！", ShadowToast.getTextOfLatestToast());
        // Two taps on the add button set the quantity to 2, the count stored below.
        click(add, R.id.image_add);
        click(add, R.id.image_add);
        click(add, R.id.button_work_submit);
        AppTestSupport.waitFor(add::isFinishing);
        JsonObject chalk = server.find("consumableStock", "consumblesName", "粉笔");
        assertEquals(2, chalk.get("consumblesNum").getAsInt());
        assertEquals("盒", chalk.get("measureUnit").getAsString());
        // Back on the stock list, the new item is the third row.
        assertEquals(Arrays.asList("粉笔", "2", "补充", "删除"), Lists.texts(Lists.rows(list, 3).get(2)));
    }

    @Test
    public void issueStatisticsByMonthAndPerson() {
        ResourceManagementActivity screen = openManagement();
        // Tapping the processed tab's header row opens the statistics screen.
        Lists.rows(tab(screen, ExamineEndFragment.class), 4).get(0).performClick();
        ResourceManagementCountActivity count = Robolectric.buildActivity(ResourceManagementCountActivity.class,
                started(screen, ResourceManagementCountActivity.class)).setup().get();
        RecyclerView list = ((RefreshRecyclerView) count.findViewById(R.id.recycler_view)).getRecyclerView();
        // Waits until the screen has requested its filter list, so its first load is done before
        // the filters change.
        AppTestSupport.waitFor(() -> server.calls.contains("/smartcampus/api/mobile/consumbles/manage/getAllSelectList"));

        click(count, R.id.linear_time);
        Lists.pickMonth(2026, 11);
        assertEquals(Arrays.asList("A4打印纸", "4包"), Lists.texts(Lists.rows(list, 1).get(0)));
        click(count, R.id.linear_time);
        Lists.pickMonth(2026, 10);
        // The October reload is asynchronous, so the row's amount is polled until it reads the
        // October total.
        AppTestSupport.waitFor(() -> Lists.texts(Lists.rows(list, 1).get(0)).get(1).equals("2包"));

        click(count, R.id.linear_name);
        // The applicant chooser lists the 全部 option first, then each applicant.
        RecyclerView people = Lists.latestDialog().findViewById(R.id.recycler_view_choose);
        List<View> choices = Lists.rows(people, 4);
        assertEquals(Arrays.asList("全部", "张老师", "王老师", "黄老师"), Arrays.asList(Lists.texts(choices.get(0)).get(0),
                Lists.texts(choices.get(1)).get(0), Lists.texts(choices.get(2)).get(0), Lists.texts(choices.get(3)).get(0)));
        choices.get(3).performClick();
        // With that applicant and October chosen, the list is empty, and the chosen name is shown
        // on the screen.
        Lists.rows(list, 0);
        assertTrue(ScreenText.of(count).contains("黄老师"));
        click(count, R.id.linear_time);
        Lists.pickMonth(2026, 11);
        // Switching back to November with the same applicant shows one row again.
        assertEquals(Arrays.asList("A4打印纸", "4包"), Lists.texts(Lists.rows(list, 1).get(0)));
    }
}
