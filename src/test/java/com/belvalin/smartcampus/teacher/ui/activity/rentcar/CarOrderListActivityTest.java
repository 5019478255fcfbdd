/*
 * Walks the day's order list through several dates and, for each day, checks the count of cars
 * still free and the rows the server returns. It then checks that the right-hand title button
 * opens the web screen with the customer-service address and title.
 */
package com.belvalin.smartcampus.teacher.ui.activity.rentcar;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belvalin.smartcampus.teacher.AppTestSupport;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.http.ConfigUtil;
import com.belvalin.smartcampus.teacher.ui.activity.WebActivity;
import com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.belvalin.smartcampus.teacher.ui.activity.rentcar.RentCarFlow.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CarOrderListActivityTest {

    {
        // The server is obtained for its effect only; no test here reads its records.
        AppTestSupport.server();
    }

    private static RecyclerView recycler(CarOrderListActivity list) {
        return ((RefreshRecyclerView) list.findViewById(R.id.recycler_view)).getRecyclerView();
    }

    private static int rows(CarOrderListActivity list) {
        // Reads the adapter's count directly, so callers poll it until the day's answer has
        // arrived.
        return recycler(list).getAdapter().getItemCount();
    }

    @Test
    public void aDaysOrdersAndTheCarsLeftTheDayBeforeAndAfter() {
        RentCarFlow.loginTeacher();
        // istravel answers false for the teacher's school, so the plain order list is the right
        // screen for this account.
        assertFalse(RentCarFlow.isTravel().isIsTravel());
        CarOrderListActivity list = RentCarFlow.openDay("2030-05-20");
        assertEquals("2030-05-20", ((TextView) list.findViewById(R.id.tv_date)).getText().toString());
        waitForText(list, "当天剩余4辆可用车辆");
        AppTestSupport.waitFor(() -> rows(list) == 3);
        List<String> texts = RentCarFlow.rowTexts(recycler(list));
        assertTrue(texts.contains("春季研学"));
        assertTrue(texts.contains("待审核   已查阅"));
        assertTrue(texts.contains("运动会"));
        assertTrue(texts.contains("已确认"));
        assertTrue(texts.contains("委托示例旅行社"));
        assertTrue(texts.contains("待旅行社接单   未查阅"));

        // Moving forward to the 21st gives six free cars and two rows, one of them cancelled and
        // none for the 20th's activity.
        LoginFlow.click(list, R.id.next_day);
        waitForText(list, "当天剩余6辆可用车辆");
        AppTestSupport.waitFor(() -> rows(list) == 2);
        assertTrue(RentCarFlow.rowTexts(recycler(list)).contains("已取消"));
        assertFalse(RentCarFlow.rowTexts(recycler(list)).contains("春季研学"));

        // Two steps back go from the 21st through the 20th to the 19th; waiting for the 20th's
        // count between the clicks lets that day's answer arrive before the date moves again.
        LoginFlow.click(list, R.id.last_day);
        waitForText(list, "当天剩余4辆可用车辆");
        LoginFlow.click(list, R.id.last_day);
        assertEquals("2030-05-19", ((TextView) list.findViewById(R.id.tv_date)).getText().toString());
        waitForText(list, "当天剩余7辆可用车辆");
        AppTestSupport.waitFor(() -> rows(list) == 0);

        LoginFlow.click(list, R.id.title_right);
        // started asserts that the click started the web screen and returns its intent, whose
        // extras carry the address and title.
        Intent service = LoginFlow.started(list, WebActivity.class);
        assertEquals("http://campus.example/smartcampus/carRental/mobile/showCustomerServiceView", service.getStringExtra(ConfigUtil.WEB_URL));
        assertEquals("客服", service.getStringExtra(ConfigUtil.WEB_TITLE));
    }
}
