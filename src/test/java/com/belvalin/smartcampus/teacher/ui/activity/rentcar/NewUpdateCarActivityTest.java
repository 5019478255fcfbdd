/*
 * Changes a waiting order through the change form, reached from the day's list and the order's
 * detail, and checks the stored order afterwards. The tests cover a submit that is refused and
 * then corrected, the limit on adding buses when the order's own buses count as free, and a
 * refusal after the stored status changes while the form is open.
 */
package com.belvalin.smartcampus.teacher.ui.activity.rentcar;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belvalin.smartcampus.teacher.AppTestSupport;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import campusserver.CampusServer;
import campusserver.RentCarApi;

import static com.belvalin.smartcampus.teacher.ui.activity.rentcar.RentCarFlow.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NewUpdateCarActivityTest {

    private final CampusServer server = AppTestSupport.server();

    /** The change form of the waiting order co1001, opened from the day's list and its detail. */
    private static NewUpdateCarActivity openChange() {
        RentCarFlow.loginTeacher();
        CarOrderListActivity list = RentCarFlow.openDay("2030-05-20");
        RecyclerView rows = ((RefreshRecyclerView) list.findViewById(R.id.recycler_view)).getRecyclerView();
        // The 20th has three orders, and the row at position 2 is the waiting order co1001.
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 3);
        View row = RentCarFlow.row(rows, 2);
        CarOrderDetailActivity detail = RentCarFlow.openFromRow(list, row, 0, CarOrderDetailActivity.class);
        waitForText(detail, "共计：2400元");
        // Opening the change form finishes the detail screen.
        NewUpdateCarActivity form = RentCarFlow.open(detail, R.id.btn_change, NewUpdateCarActivity.class);
        assertTrue(detail.isFinishing());
        // The form opens with the order's own two buses and their 90 seats.
        waitForText(form, "共计  2  辆,座位数：  90");
        return form;
    }

    @Test
    public void aWaitingOrderIsChanged() {
        NewUpdateCarActivity form = openChange();
        assertEquals("2030-05-20 08:00", ((TextView) form.findViewById(R.id.tv_oncar_time)).getText().toString());
        assertEquals("2030-05-20 17:00", ((TextView) form.findViewById(R.id.tv_back_time)).getText().toString());
        assertEquals("春季研学", ((TextView) form.findViewById(R.id.tv_activity_type)).getText().toString());
        // Adds one car of the third type.
        RentCarFlow.row(form.findViewById(R.id.recycler_view), 2).findViewById(R.id.iv_add).performClick();
        // refused once (more passengers than seats), then corrected: the cars chosen are sent once
        LoginFlow.type(form, R.id.et_passenger_number, "100");
        LoginFlow.click(form, R.id.btn_apply);
        // A hundred passengers exceed the seats chosen, so the submit is refused.
        LoginFlow.waitForToast("所选车辆座位数少于乘车人数");
        LoginFlow.type(form, R.id.et_passenger_number, "50");
        LoginFlow.click(form, R.id.btn_apply);
        LoginFlow.waitForToast("申请成功");
        assertTrue(form.isFinishing());

        JsonObject order = RentCarApi.record(server, "orders", "id", "co1001");
        // busNum stores the passenger count typed, 50.
        assertEquals(50, order.get("busNum").getAsInt());
        assertEquals(3, order.getAsJsonArray("carInfoList").size());
        // 2900 is the 2400 of the two buses plus 500 for the added car.
        assertEquals(2900, order.get("moneyTotal").getAsInt());
        // changeNum counts the changes made, so a single successful submit gives 1.
        assertEquals(1, order.get("changeNum").getAsInt());
        assertEquals("2030-05-20 08:00", order.get("departureDate").getAsString());
        // A changed order is stored with status 0, waiting again.
        assertEquals(0, order.get("applicationStatus").getAsInt());
    }

    @Test
    public void theBusesTheOrderHoldsCountAsFreeButNoMore() {
        NewUpdateCarActivity form = openChange();
        // two of the three buses are the order's own, so one more can be added, not two
        RentCarFlow.row(form.findViewById(R.id.recycler_view), 0).findViewById(R.id.iv_add).performClick();
        // One more bus makes 3 cars and 3 × 45 = 135 seats.
        waitForText(form, "共计  3  辆,座位数：  135");
        RentCarFlow.row(form.findViewById(R.id.recycler_view), 0).findViewById(R.id.iv_add).performClick();
        // A second bus is refused and the totals stay at 3 cars and 135 seats.
        LoginFlow.waitForToast("暂时没有可用车辆了");
        waitForText(form, "共计  3  辆,座位数：  135");
    }

    @Test
    public void anOrderConfirmedMeanwhileIsNotChanged() {
        NewUpdateCarActivity form = openChange();
        // The record is edited while holding the server's monitor, so the edit does not interleave
        // with code that synchronizes on the server too.
        synchronized (server) {
            // Status 5 is stored while the form is still open.
            RentCarApi.record(server, "orders", "id", "co1001").addProperty("applicationStatus", 5);
        }
        LoginFlow.click(form, R.id.btn_apply);
        // The submit is refused on the new status, the form stays open and changeNum stays 0.
        LoginFlow.waitForToast("该订单当前状态不能变更");
        assertFalse(form.isFinishing());
        assertEquals(0, RentCarApi.record(server, "orders", "id", "co1001").get("changeNum").getAsInt());
    }
}
