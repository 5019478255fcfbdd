/*
 * Drives the travel agency's side of car rental through the real screens under Robolectric. It
 * opens the agency order list, waits for its two orders, opens the confirm form from the second
 * row and checks the school contact line. It then fills the form and submits twice: first with too
 * many passengers, which must be refused, then with a valid count. Finally it reads the stored
 * order back from the shared test server and reopens the list to see the row's new state.
 */
package com.belvalin.smartcampus.teacher.ui.activity.rentcar;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belvalin.smartcampus.teacher.AppTestSupport;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import campusserver.CampusServer;
import campusserver.RentCarApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TravelApplyCarActivityTest {

    /**
     * Server handle from AppTestSupport, used after the submit to read the order record the form
     * wrote.
     */
    private final CampusServer server = AppTestSupport.server();

    /**
     * Unwraps the RecyclerView inside the refresh wrapper and blocks until the adapter holds
     * exactly two orders, so callers never read rows of a list that is still loading.
     */
    private static RecyclerView orders(TravelCarOrderListActivity list) {
        RecyclerView orders = ((RefreshRecyclerView) list.findViewById(R.id.recycler_view)).getRecyclerView();
        AppTestSupport.waitFor(() -> orders.getAdapter().getItemCount() == 2);
        return orders;
    }

    @Test
    public void theAgencyConfirmsAnOrderAndArrangesItsCars() {
        TravelCarOrderListActivity list = RentCarFlow.openAgencyList();
        // Row index 1 is the second, older order, whose confirm button opens the form; the id is
        // used as spelled in R.
        TravelApplyCarActivity form = RentCarFlow.openFromRow(list, RentCarFlow.row(orders(list), 1), R.id.btn_confrim,
                TravelApplyCarActivity.class);
        assertEquals("示例中学  张老师 13800000001", ((TextView) form.findViewById(R.id.tv_school_contact)).getText().toString());
        NewApplyCarActivityTest.fillForm(form, 20, 17);
        // refused once (more passengers than seats), then corrected: the cars chosen are sent once
        LoginFlow.type(form, R.id.et_passenger_number, "50");
        // With 50 passengers the chosen cars have too few seats, so this submit must stop at the
        // seats toast without closing the form.
        LoginFlow.click(form, R.id.btn_apply);
        LoginFlow.waitForToast("所选车辆座位数少于乘车人数");
        // Lowering the count to 40 lets the same form pass; success both shows the toast and
        // finishes the activity.
        LoginFlow.type(form, R.id.et_passenger_number, "40");
        LoginFlow.click(form, R.id.btn_apply);
        LoginFlow.waitForToast("申请成功");
        assertTrue(form.isFinishing());

        JsonObject order = RentCarApi.record(server, "orders", "id", "co1004");
        // Status 3 is the value the order must hold once the agency has confirmed it.
        assertEquals(3, order.get("applicationStatus").getAsInt());
        assertEquals("春季研学", order.get("activityName").getAsString());
        assertEquals(1, order.getAsJsonArray("carInfoList").size());

        // A fresh list is opened so its rows reflect the server. The first row takes indices 0 to
        // 5, so the confirmed order now starts at index 6 with its activity name and shows its
        // status at index 7, and its last text is the detail button instead of the confirm button.
        List<String> texts = RentCarFlow.rowTexts(orders(RentCarFlow.openAgencyList()));
        assertEquals("春季研学", texts.get(6));
        assertEquals("待学校确认   未查阅", texts.get(7));
        assertEquals("查看详情", texts.get(texts.size() - 1));
    }
}
