/*
 * Tests the teacher's consumable applications: the month-filtered list with its count and pending
 * totals, the apply flow through choosing items and entering quantities, and one application's
 * detail. Lists.loggedIn seeds the account before each screen is built. The apply flow chains
 * three activities, building each from the intent the previous one started and handing its result
 * code back by hand. After submitting, it checks the stored application on the server, the list
 * reopened with one more row, and the manager's pending list via ResourceManagementTest.
 */
package com.belvalin.smartcampus.teacher.ui.activity.consumable;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.belvalin.smartcampus.teacher.AppTestSupport;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.ScreenText;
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
import java.util.Set;
import java.util.TreeSet;

import campusserver.CampusServer;

import static com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow.click;
import static com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow.started;
import static com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My consumable applications, reached from the service app_t_consumbles_apply (no extras). */
@RunWith(RobolectricTestRunner.class)
public class ConsumableApplyTest {

    private final CampusServer server = AppTestSupport.server();

    /**
     * The login is seeded again on each call, so a second openList in the same test starts from
     * the same account.
     */
    private ConsumableApplyPageListActivity openList() {
        Lists.loggedIn("t1001", "s1");
        return Robolectric.buildActivity(ConsumableApplyPageListActivity.class,
                ConsumableApplyPageListActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    private static List<View> rows(Activity screen, int id, int count) {
        return Lists.rows(((RefreshRecyclerView) screen.findViewById(id)).getRecyclerView(), count);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void myApplicationsByMonth() {
        ConsumableApplyPageListActivity list = openList();
        // The first load shows three applications; a row's texts read date, total quantity and
        // state.
        List<View> rows = rows(list, R.id.recycler, 3);
        assertEquals("共申领：3次", text(list, R.id.tv_count));
        assertEquals("待处理：1", text(list, R.id.tv_pending));
        assertEquals(Arrays.asList("2026-11-05", "2", "待处理"), Lists.texts(rows.get(0)));

        // The calendar opens the month picker. Because the reload is asynchronous, the count text
        // is polled, and the rows are taken again afterwards since the adapter's items change.
        click(list, R.id.iv_calendar);
        Lists.pickMonth(2026, 10);
        AppTestSupport.waitFor(() -> text(list, R.id.tv_count).equals("共申领：2次"));
        rows = rows(list, R.id.recycler, 2);
        assertEquals(Arrays.asList("2026-10-20", "3", "已拒绝"), Lists.texts(rows.get(0)));
        assertEquals(Arrays.asList("2026-10-12", "2", "已发放"), Lists.texts(rows.get(1)));
        assertEquals("待处理：0", text(list, R.id.tv_pending));
    }

    @Test
    public void applyForItemsWithQuantitiesAndANote() {
        ConsumableApplyPageListActivity list = openList();
        click(list, R.id.title_right);
        // Robolectric does not start activities by itself: started returns the intent, and the
        // next screen is built from it.
        ClaimConsumablesActivity choose = Robolectric.buildActivity(ClaimConsumablesActivity.class,
                started(list, ClaimConsumablesActivity.class)).setup().get();
        List<View> items = Lists.rows(choose.findViewById(R.id.recycler_view_consumable), 3);
        assertEquals(Arrays.asList("订书钉", "5盒"), Lists.texts(items.get(2)));
        click(choose, R.id.button_sure);
        // Confirming with nothing ticked gives a toast and starts nothing.
        assertEquals("请选择要申领的耗材", ShadowToast.getTextOfLatestToast());

        items.get(0).findViewById(R.id.checkbox_select_article).performClick();
        items.get(2).findViewById(R.id.checkbox_select_article).performClick();
        // a ticked row's holder bound to another item, as after a scroll, shows that item's tick
        RecyclerView chooseList = choose.findViewById(R.id.recycler_view_consumable);
        // Rebinding row 0's holder to the untouched position 1 must clear the tick, which shows
        // that the tick follows the item and not the view. Binding it back to position 0 restores
        // it before confirming.
        RecyclerView.ViewHolder first = chooseList.getChildViewHolder(items.get(0));
        chooseList.getAdapter().bindViewHolder(first, 1);
        assertFalse(((CheckBox) items.get(0).findViewById(R.id.checkbox_select_article)).isChecked());
        chooseList.getAdapter().bindViewHolder(first, 0);
        click(choose, R.id.button_sure);
        // The detail is started for result; its intent is kept so the same request can be answered
        // on the chooser later.
        Intent next = shadowOf(choose).getNextStartedActivityForResult().intent;
        ClaimDetailActivity detail = Robolectric.buildActivity(ClaimDetailActivity.class, next).setup().get();
        List<View> chosen = Lists.rows(detail.findViewById(R.id.recycler_view_claim), 2);
        EditText staples = chosen.get(1).findViewById(R.id.edit_text_article_count);
        staples.setText("7"); // more than the 5 in stock
        assertEquals("不能超过总数量请重新输入", ShadowToast.getTextOfLatestToast());
        // The rejected entry is reset to 1, which is why the staples end up with quantity 1 below.
        assertEquals("1", staples.getText().toString());
        // Each tap adds one, so the first item goes from 1 to 3, the A4打印纸×3 checked on the server
        // below.
        chosen.get(0).findViewById(R.id.image_view_add).performClick();
        chosen.get(0).findViewById(R.id.image_view_add).performClick();
        // rows bound again, as after a scroll, keep the chosen quantities
        ((RecyclerView) detail.findViewById(R.id.recycler_view_claim)).getAdapter().notifyDataSetChanged();
        // Waiting for and laying out the two rows again makes them bind anew before the quantities
        // are submitted.
        Lists.rows(detail.findViewById(R.id.recycler_view_claim), 2);
        click(detail, R.id.button_sure);
        // Submitting with no note is refused with a toast.
        assertEquals("申领失败,领用说明不得为空", ShadowToast.getTextOfLatestToast());

        type(detail, R.id.edit_text_article_content, "期末复习资料");
        click(detail, R.id.button_sure);
        AppTestSupport.waitFor(detail::isFinishing);
        // The detail finishes with result code 8; passing the same code to the chooser makes it
        // finish too.
        assertEquals(8, shadowOf(detail).getResultCode());
        shadowOf(choose).receiveResult(next, 8, new Intent());
        assertTrue(choose.isFinishing());

        JsonObject stored = server.find("consumableApplies", "applyDesc", "期末复习资料");
        assertEquals("t1001", stored.get("accountId").getAsString());
        assertEquals(0, stored.get("state").getAsInt());
        // The TreeSet sorts the "name×quantity" entries, so the order of items in the stored array
        // does not matter.
        Set<String> applied = new TreeSet<>();
        stored.getAsJsonArray("items").forEach(e -> applied.add(e.getAsJsonObject().get("consumblesName").getAsString()
                + "×" + e.getAsJsonObject().get("applyNum").getAsInt()));
        assertEquals("[A4打印纸×3, 订书钉×1]", applied.toString());
        // Reopening shows 4 rows, the 3 earlier ones plus the new one on top. Pending goes from 1
        // to 2, and the new row's total is 3 + 1 = 4.
        ConsumableApplyPageListActivity again = openList();
        List<View> rows = rows(again, R.id.recycler, 4);
        assertEquals("待处理：2", text(again, R.id.tv_pending));
        assertEquals("待处理", Lists.texts(rows.get(0)).get(2));
        assertEquals("4", Lists.texts(rows.get(0)).get(1));
        // and in the manager's pending list, after the two pending before it
        ResourceManagementActivity manager = ResourceManagementTest.openManagement();
        // The pending tab now has 3 rows, with the new application third and its total of 4 shown
        // second.
        List<View> pending = Lists.rows(ResourceManagementTest.tab(manager, ExamineNotFragment.class), 3);
        assertEquals(Arrays.asList("张老师", "申领总数：4"), Lists.texts(pending.get(2)).subList(0, 2));
    }

    @Test
    public void anApplicationsDetailShowsItsState() {
        ConsumableApplyPageListActivity list = openList();
        // Row 1 is application a2; its id travels in the applyRecordsId extra.
        rows(list, R.id.recycler, 3).get(1).performClick();
        Intent next = started(list, ConsumableDetailActivity.class);
        assertEquals("a2", next.getStringExtra("applyRecordsId"));
        ConsumableDetailActivity detail = Robolectric.buildActivity(ConsumableDetailActivity.class, next).setup().get();
        // The detail loads asynchronously, so the state view is polled before all its texts are
        // read.
        AppTestSupport.waitFor(() -> text(detail, R.id.image_view_use_value).equals("已拒绝"));
        List<String> texts = ScreenText.of(detail);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("张老师", "2026-10-20", "白板笔", "3支", "2026-10-21", "白板笔留作期末考试用")));
    }
}
