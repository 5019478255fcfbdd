/*
 * Fills and submits the car application form for the school, then checks the stored order and the
 * day's list. It also checks that the form refuses a missing field, a return before departure and
 * more cars than are free. clickForPicker clicks a row until the picker that the server's answer
 * opens is showing. fillForm uses it and the RentCarFlow pickers to fill every field in order. The
 * form is always reached from the contacts screen, which also finishes when an application
 * succeeds.
 */
package com.belvalin.smartcampus.teacher.ui.activity.rentcar;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.belvalin.smartcampus.teacher.AppTestSupport;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import campusserver.CampusServer;
import campusserver.RentCarApi;

import static com.belvalin.smartcampus.teacher.ui.activity.rentcar.RentCarFlow.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NewApplyCarActivityTest {

    private final CampusServer server = AppTestSupport.server();

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Clicks the row and waits for the picker that the server's answer opens. */
    static void clickForPicker(Activity screen, int id) {
        // Only a dialog other than the one showing before the click counts as the picker.
        Dialog before = ShadowDialog.getLatestDialog();
        // A one-element array lets the lambda record the time of the last click; starting at 0
        // makes the first poll click at once.
        long[] clicked = {0};
        // a row whose list is still on its way opens nothing yet: a person taps again
        AppTestSupport.waitFor(() -> {
            if (ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()) {
                return true;
            }
            // While no picker is showing, the row is clicked again at most once a second.
            if (System.currentTimeMillis() - clicked[0] > 1000) {
                LoginFlow.click(screen, id);
                clicked[0] = System.currentTimeMillis();
            }
            return false;
        });
    }

    /**
     * Fills the application form for a trip on a day of May 2030, leaving at 8:00 and back at the
     * hour given, with one bus (the first car type).
     */
    static void fillForm(Activity form, int day, int backHour) {
        // The activity type comes first, and its picker's first entry is taken.
        clickForPicker(form, R.id.rlyt_activity_type);
        RentCarFlow.pick();
        LoginFlow.click(form, R.id.rlyt_use_time);
        // Start and end date pickers take year, month and day, and both get the same day.
        RentCarFlow.pick(2030, 5, day);
        LoginFlow.click(form, R.id.rlyt_end_time);
        RentCarFlow.pick(2030, 5, day);
        RecyclerView cars = form.findViewById(R.id.recycler_view);
        // The form must have listed its three car types before one of them can be added.
        AppTestSupport.waitFor(() -> cars.getAdapter().getItemCount() == 3);
        LoginFlow.type(form, R.id.et_passenger_number, "40");
        LoginFlow.type(form, R.id.et_scene_contact, "张老师");
        LoginFlow.type(form, R.id.et_scene_contact_phone, "13800000001");
        LoginFlow.type(form, R.id.et_start_site, "学校东门");
        LoginFlow.click(form, R.id.rlyt_oncar_time);
        // Boarding is at 8:00 and the return takes backHour, so a backHour below 8, such as 7,
        // gives a return before departure.
        RentCarFlow.pick(2030, 5, day, 8, 0);
        LoginFlow.click(form, R.id.rlyt_back_time);
        RentCarFlow.pick(2030, 5, day, backHour, 0);
        LoginFlow.type(form, R.id.et_down_site, "市博物馆");
        RecyclerView destinations = form.findViewById(R.id.recycler_view_destination);
        ((EditText) RentCarFlow.row(destinations, 0).findViewById(R.id.et_up_site)).setText("市博物馆");
        ((EditText) RentCarFlow.row(destinations, 0).findViewById(R.id.et_down_site)).setText("科技馆");
        // The plus button of the first car type adds one bus.
        RentCarFlow.row(cars, 0).findViewById(R.id.iv_add).performClick();
    }

    @Test
    public void anApplicationForTheSchoolShowsInTheDaysList() {
        RentCarFlow.loginTeacher();
        CarOrderListActivity list = RentCarFlow.openDay("2030-05-22");
        // The 22nd starts with seven free cars; the application should bring this down to six.
        waitForText(list, "当天剩余7辆可用车辆");
        ContactsActivity contacts = RentCarFlow.open(list, R.id.btn_create, ContactsActivity.class);
        // The contacts screen is prefilled from the logged-in account's school and teacher.
        assertEquals("示例中学", text(contacts, R.id.tv_school));
        assertEquals("张老师", text(contacts, R.id.et_contacts));
        assertEquals("13800000001", text(contacts, R.id.et_phone));
        // rb_mine applies for the school itself, which opens the application form instead of the
        // agency choice.
        LoginFlow.click(contacts, R.id.rb_mine);
        NewApplyCarActivity form = RentCarFlow.open(contacts, R.id.btn_commit, NewApplyCarActivity.class);
        fillForm(form, 22, 17);
        // One bus gives one car and 45 seats.
        assertEquals("共计  1  辆,座位数：  45", text(form, R.id.tv_count));
        LoginFlow.click(form, R.id.btn_apply);
        LoginFlow.waitForToast("申请成功");
        assertTrue(form.isFinishing());
        assertTrue(contacts.isFinishing());

        // The new order is found by its start date.
        JsonObject order = RentCarApi.record(server, "orders", "usecarDateStart", "2030-05-22");
        assertEquals(0, order.get("applicationStatus").getAsInt());
        // The stored return time is the 17:00 given as backHour.
        assertEquals("2030-05-22 17:00", order.get("kickbackDate").getAsString());
        assertEquals("科技馆", order.getAsJsonArray("destinationInfoList").get(0).getAsJsonObject().get("dropOffPlace").getAsString());
        // One bus costs 1200, half of the 2400 shown for the two-bus order in the detail test.
        assertEquals(1200, order.get("moneyTotal").getAsInt());
        assertEquals("示例中学", order.get("contactUnit").getAsString());

        CarOrderListActivity again = RentCarFlow.openDay("2030-05-22");
        // The count that was seven before the application is six afterwards.
        waitForText(again, "当天剩余6辆可用车辆");
        RecyclerView rows = ((RefreshRecyclerView) again.findViewById(R.id.recycler_view)).getRecyclerView();
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        List<String> texts = RentCarFlow.rowTexts(rows);
        assertTrue(texts.contains("春季研学"));
        assertTrue(texts.contains("待审核   未查阅"));
    }

    @Test
    public void aMissingFieldAReturnBeforeDepartureOrTooManyCarsAreRefused() {
        RentCarFlow.loginTeacher();
        CarOrderListActivity list = Robolectric.buildActivity(CarOrderListActivity.class).setup().get();
        ContactsActivity contacts = RentCarFlow.open(list, R.id.btn_create, ContactsActivity.class);
        LoginFlow.click(contacts, R.id.btn_commit);
        // The commit is refused until the teacher either applies for the school or entrusts an
        // agency.
        LoginFlow.waitForToast("请先选择一个联系人");
        LoginFlow.click(contacts, R.id.rb_mine);
        NewApplyCarActivity form = RentCarFlow.open(contacts, R.id.btn_commit, NewApplyCarActivity.class);
        LoginFlow.click(form, R.id.btn_apply);
        // An empty form is refused first on the activity type.
        LoginFlow.waitForToast("请选择活动类型");

        // Day 20 with a return at 7:00, before the 8:00 boarding, is refused.
        fillForm(form, 20, 7);
        LoginFlow.click(form, R.id.btn_apply);
        LoginFlow.waitForToast("返程时间不能小于发车时间");
        LoginFlow.click(form, R.id.rlyt_back_time);
        RentCarFlow.pick(2030, 5, 20, 17, 0);
        // one bus is left on that day, and the form refuses a second
        RentCarFlow.row(form.findViewById(R.id.recycler_view), 0).findViewById(R.id.iv_add).performClick();
        LoginFlow.waitForToast("暂时没有可用车辆了");
        assertFalse(form.isFinishing());
        // The server held six orders before the test began and still holds six, so nothing was
        // stored.
        assertEquals(6, RentCarApi.records(server, "orders").size());
    }
}
