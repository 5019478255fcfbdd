/*
 * Checks the agency's order list: two orders, newest first, whose visible texts are flattened in
 * row order and compared exactly, and the create button is hidden for the agency.
 */
package com.belvalin.smartcampus.teacher.ui.activity.rentcar;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belvalin.smartcampus.teacher.AppTestSupport;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TravelCarOrderListActivityTest {

    {
        // The returned server is not needed here; calling it in an instance initializer runs its
        // setup for each test, since JUnit builds a new instance per test method.
        AppTestSupport.server();
    }

    @Test
    public void theAgencysOrdersNewestFirst() {
        TravelCarOrderListActivity list = RentCarFlow.openAgencyList();
        RecyclerView orders = ((RefreshRecyclerView) list.findViewById(R.id.recycler_view)).getRecyclerView();
        AppTestSupport.waitFor(() -> orders.getAdapter().getItemCount() == 2);
        List<String> texts = RentCarFlow.rowTexts(orders);
        // The first order yields six texts, starting with its activity name and ending with
        // "查看详情". The second, unconfirmed order has no name, so it yields five and ends with
        // "确认接单". The order numbers run from 0006 down to 0004, which is the newest-first order.
        assertEquals(Arrays.asList("春季研学", "待学校确认   未查阅", "申请单位:示例中学", "订单编号：ZC203005050006", "联系学校", "查看详情",
                "待旅行社接单", "申请单位:示例中学", "订单编号：ZC203005030004", "联系学校", "确认接单"), texts);
        // The agency may not create orders, so the create button must be GONE rather than merely
        // disabled.
        assertEquals(View.GONE, list.findViewById(R.id.btn_create).getVisibility());
    }
}
