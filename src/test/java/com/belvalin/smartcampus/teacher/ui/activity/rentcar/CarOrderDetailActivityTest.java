/*
 * Checks the order detail screens for a waiting, a confirmed and a finished order, and the
 * order-flow screen. Orders are reached either from a row of a day's list moved to through the
 * calendar, or from an explicit intent carrying the order id, activity name and order number.
 * Actions such as cancelling or asking for a change are judged by the toast shown, by whether the
 * screen finishes and by the applicationStatus stored on the server. finishedTrip and order are
 * also used by the evaluation tests in this package.
 */
package com.belvalin.smartcampus.teacher.ui.activity.rentcar;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belvalin.smartcampus.teacher.AppTestSupport;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.ScreenText;
import com.belvalin.smartcampus.teacher.base.SmartApplication;
import com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import campusserver.CampusServer;
import campusserver.RentCarApi;

import static com.belvalin.smartcampus.teacher.ui.activity.rentcar.RentCarFlow.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CarOrderDetailActivityTest {

    private final CampusServer server = AppTestSupport.server();

    /**
     * Fetches the stored order whose id matches from the server's orders table.
     */
    static JsonObject order(CampusServer server, String id) {
        return RentCarApi.record(server, "orders", "id", id);
    }

    /** The day's list, with the rows the server has sent. */
    private static RecyclerView dayList(CarOrderListActivity list, int rows) {
        RecyclerView recycler = ((RefreshRecyclerView) list.findViewById(R.id.recycler_view)).getRecyclerView();
        // Rows arrive asynchronously, so the test polls until the adapter holds exactly the number
        // of rows expected.
        AppTestSupport.waitFor(() -> recycler.getAdapter().getItemCount() == rows);
        return recycler;
    }

    /** Started as the day's list starts it for a trip done (state 6). */
    static CarOrderSuccessDetailActivity finishedTrip() {
        // Carries the same extras as the day's list passes; the status line that is waited for
        // shows the order once the screen has loaded it.
        Intent intent = new Intent(SmartApplication.getInstance(), CarOrderSuccessDetailActivity.class)
                .putExtra("id", "co1003").putExtra("activityName", "春季研学").putExtra("orderNo", "ZC202506010003");
        CarOrderSuccessDetailActivity detail = Robolectric.buildActivity(CarOrderSuccessDetailActivity.class, intent).setup().get();
        // Waiting for the status line means the order has loaded before callers click its buttons.
        waitForText(detail, "状态：已支付");
        return detail;
    }

    @Test
    public void aWaitingOrdersDetailAndCancellingIt() {
        RentCarFlow.loginTeacher();
        CarOrderListActivity list = RentCarFlow.openDay("2030-05-20");
        // Of the three orders on that day, the row at position 2 is the waiting order co1001.
        View row = RentCarFlow.row(dayList(list, 3), 2);
        // A viewId of 0 makes openFromRow click the whole row.
        CarOrderDetailActivity detail = RentCarFlow.openFromRow(list, row, 0, CarOrderDetailActivity.class);
        // The total line appears only once the order has loaded, so the text checks that follow
        // see the full detail.
        waitForText(detail, "共计：2400元");
        List<String> texts = ScreenText.of(detail);
        assertTrue(texts.contains("春季研学"));
        assertTrue(texts.contains("2030年05月20号出发"));
        assertTrue(texts.contains("上车时间:  2030年05月20号 08:00"));
        assertTrue(texts.contains("返程时间:  2030年05月20号 17:00"));
        assertTrue(texts.contains("上车地点:   市博物馆"));
        assertTrue(texts.contains("大巴(45座）"));
        assertTrue(texts.contains("总座数：90"));
        assertTrue(texts.contains("变更订单"));

        LoginFlow.click(detail, R.id.btn_cancel);
        LoginFlow.waitForToast("取消订单成功");
        assertTrue(detail.isFinishing());
        // Cancelling stores status 7 for the order.
        assertEquals(7, order(server, "co1001").get("applicationStatus").getAsInt());
    }

    @Test
    public void aConfirmedOrderAsksForAChangeButCallsOnlyInTheLastThreeDays() {
        RentCarFlow.loginTeacher();
        CarOrderListActivity list = RentCarFlow.openDay("2030-05-20");
        // The row at position 1 is the confirmed order co1002.
        View row = RentCarFlow.row(dayList(list, 3), 1);
        CarOrderPreSuccessDetailActivity detail = RentCarFlow.openFromRow(list, row, 0, CarOrderPreSuccessDetailActivity.class);
        waitForText(detail, "状态：已确认");
        assertTrue(ScreenText.of(detail).contains("刘师傅"));
        assertTrue(ScreenText.of(detail).contains("沪A12345"));

        // Departure lies in May 2030, so each contact button refuses with a toast instead of
        // dialing; there is no invoice to download yet either.
        LoginFlow.click(detail, R.id.tv_diaodu);
        LoginFlow.waitForToast("您只可以在出发前三天联系调度");
        LoginFlow.click(detail, R.id.tv_officer);
        LoginFlow.waitForToast("您只可以在出发前三天联系现场负责人");
        LoginFlow.click(detail, R.id.btn_download);
        LoginFlow.waitForToast("当前没有可下载的发票");

        LoginFlow.click(detail, R.id.btn_apply_change);
        LoginFlow.waitForToast("申请成功");
        assertTrue(detail.isFinishing());
        // Asking for a change moves the confirmed order to status 2.
        assertEquals(2, order(server, "co1002").get("applicationStatus").getAsInt());
    }

    @Test
    public void aFinishedTripsPeopleAreCalledButItIsNotChanged() {
        RentCarFlow.loginTeacher();
        CarOrderSuccessDetailActivity detail = finishedTrip();
        // For the finished trip the contact buttons do start dial intents, each carrying a tel:
        // URI.
        LoginFlow.click(detail, R.id.tv_officer);
        assertEquals("tel:13700000009", shadowOf(detail).getNextStartedActivity().getData().toString());
        LoginFlow.click(detail, R.id.tv_diaodu);
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:021-60000001", dial.getData().toString());
        RecyclerView cars = detail.findViewById(R.id.recycler_view_cars);
        // The call icon on the first car row dials the number belonging to that row.
        RentCarFlow.row(cars, 0).findViewById(R.id.iv_call).performClick();
        assertEquals("tel:13700000002", shadowOf(detail).getNextStartedActivity().getData().toString());

        LoginFlow.click(detail, R.id.btn_apply_change);
        // A change is refused for an order that is not confirmed, the screen stays open and status
        // 6 stays stored.
        LoginFlow.waitForToast("只有已确认的订单可以申请变更");
        assertFalse(detail.isFinishing());
        assertEquals(6, order(server, "co1003").get("applicationStatus").getAsInt());
    }

    @Test
    public void anOrdersFlow() {
        RentCarFlow.loginTeacher();
        // The right-hand title button of the finished trip's detail opens the flow screen.
        CarOrderFlowActivity flow = RentCarFlow.open(finishedTrip(), R.id.title_right, CarOrderFlowActivity.class);
        RecyclerView steps = flow.findViewById(R.id.recycler_view);
        // The adapter is set only once the flow has loaded, so its presence is the signal to read
        // the rows.
        AppTestSupport.waitFor(() -> steps.getAdapter() != null);
        List<String> texts = RentCarFlow.rowTexts(steps);
        // The first text is the date of the first step in month-day form; the last two are the
        // final step's title and the person named on it.
        assertEquals("06-01", texts.get(0));
        assertTrue(texts.contains("提交用车申请"));
        assertTrue(texts.contains("调度中心已确认订单"));
        assertEquals("行程结束", texts.get(texts.size() - 2));
        assertEquals("周师傅", texts.get(texts.size() - 1));
    }
}
