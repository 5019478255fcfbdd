/*
 * Applies for a car through a travel agency from the contacts screen, checking the refusal when no
 * agency is chosen and the order stored once one is. The new order must then appear in today's
 * list as entrusted to the agency.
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import campusserver.CampusServer;
import campusserver.RentCarApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ContactsActivityTest {

    private final CampusServer server = AppTestSupport.server();

    @Test
    public void aTravelAgencyIsEntrustedWithTheApplication() {
        RentCarFlow.loginTeacher();
        // Built with no intent, the list opens on today, which is where the new order is looked
        // for at the end.
        CarOrderListActivity list = Robolectric.buildActivity(CarOrderListActivity.class).setup().get();
        ContactsActivity contacts = RentCarFlow.open(list, R.id.btn_create, ContactsActivity.class);
        // Choosing the other option and committing without an agency is refused.
        LoginFlow.click(contacts, R.id.rb_other);
        LoginFlow.click(contacts, R.id.btn_commit);
        LoginFlow.waitForToast("请选择要委托的旅行社");
        // The agency picker needs the agency list, so the test waits until the server has logged
        // that call.
        AppTestSupport.waitFor(() -> server.calls.contains("/smartcampus/api/mobile/safetyCarRental/getTravelAgencyList"));
        NewApplyCarActivityTest.clickForPicker(contacts, R.id.rlyt_travel);
        RentCarFlow.pick();
        // Picking the agency fills in both its name and its contact person.
        assertEquals("示例旅行社", ((TextView) contacts.findViewById(R.id.tv_organization)).getText().toString());
        assertEquals("王经理", ((TextView) contacts.findViewById(R.id.et_other_contacts)).getText().toString());
        LoginFlow.type(contacts, R.id.et_field_contacts, "李老师");
        LoginFlow.click(contacts, R.id.btn_commit);
        LoginFlow.waitForToast("申请成功");
        assertTrue(contacts.isFinishing());

        // The new order is the seventh record after the six already stored; it is saved with
        // status 1, whereas the school's own application in the form test is saved with 0.
        JsonObject order = RentCarApi.records(server, "orders").get(6);
        assertEquals(1, order.get("applicationStatus").getAsInt());
        assertEquals("ta1", order.get("travelId").getAsString());
        assertEquals("李老师", order.get("fieldContact").getAsString());
        // contact comes from the logged-in account, while fieldContact is the name typed on this
        // screen.
        assertEquals("张老师", order.get("contact").getAsString());

        CarOrderListActivity today = Robolectric.buildActivity(CarOrderListActivity.class).setup().get();
        RecyclerView rows = ((RefreshRecyclerView) today.findViewById(R.id.recycler_view)).getRecyclerView();
        // Today's list holds exactly this one order.
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertTrue(RentCarFlow.rowTexts(rows).contains("委托示例旅行社"));
    }
}
