/*
 * Tests the class payment screens for a teacher logged in through shared preferences. The item
 * list shows each of the teacher's classes with its payment items. Tapping an item starts the
 * detail screen, which is built from the recorded intent and lists that class's students with
 * their payment state. Tests change the shared server's JSON directly to shape what the screens
 * load or what the server answers. They then check the screens and the records the server stored
 * for payment reminders.
 */
package com.belvalin.smartcampus.teacher.ui.activity.student.charge;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belvalin.smartcampus.teacher.AppTestSupport;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.ScreenText;
import com.belvalin.smartcampus.teacher.base.SmartApplication;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import campusserver.CampusServer;

import static com.belvalin.smartcampus.teacher.ui.activity.homework.HomeworkScreens.inRowOf;
import static com.belvalin.smartcampus.teacher.ui.activity.homework.HomeworkScreens.tap;
import static com.belvalin.smartcampus.teacher.ui.activity.homework.HomeworkScreens.waitForText;
import static com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StudentChargeActivityTest {

    private final CampusServer server = AppTestSupport.server();

    @Before
    public void logIn() {
        AbSharedUtil.putString(SmartApplication.getInstance(), "accountId", "t1001");
        // accountId and isLogin together form the login state these screens read.
        AbSharedUtil.putBoolean(SmartApplication.getInstance(), "isLogin", true);
    }

    /** The payment items of the teacher's classes, then a tap on 冬季校服费 (初二1班) opens its students. */
    private ChargeDetailActivity openUniformDetail() {
        StudentChargeActivity items = Robolectric.buildActivity(StudentChargeActivity.class,
                StudentChargeActivity.getStartIntent(SmartApplication.getInstance())).setup().get();
        waitForText(items, "冬季校服费");
        assertTrue(ScreenText.of(items).containsAll(Arrays.asList("初二1班", "初二2班", "12月午餐费", "校服-冬季校服费")));
        tap(items, "冬季校服费");
        // Robolectric does not launch the tapped item's screen; started returns the recorded
        // intent, which is then built and set up by hand.
        ChargeDetailActivity detail = Robolectric.buildActivity(ChargeDetailActivity.class,
                started(items, ChargeDetailActivity.class)).setup().get();
        waitForText(detail, "王小明");
        return detail;
    }

    /** The first class has no items: the other class's items still show. */
    @Test
    public void theOtherClassesItemsShowWhenTheFirstClassHasNone() {
        // Removing class "c701" from both payment items before the screen loads leaves the first
        // class with no items. Gson removes the array element that equals the given JsonPrimitive.
        for (String id : new String[]{"pay1", "pay2"}) {
            server.find("payments", "paymentItemId", id).getAsJsonArray("classesIds").remove(new JsonPrimitive("c701"));
        }
        StudentChargeActivity items = Robolectric.buildActivity(StudentChargeActivity.class,
                StudentChargeActivity.getStartIntent(SmartApplication.getInstance())).setup().get();
        waitForText(items, "12月午餐费");
        assertTrue(ScreenText.of(items).contains("初二2班"));
    }

    @Test
    public void anItemsStudentsWithWhoHasPaidAndAskOneWhoHasNot() {
        ChargeDetailActivity detail = openUniformDetail();
        // Checks the class header, the counts "4人" and "1人", and a paid student with the amount.
        assertTrue(ScreenText.of(detail).containsAll(Arrays.asList("初二 1班", "4人", "1人", "李小红", "已缴费", "¥260")));
        ((RecyclerView) detail.findViewById(R.id.recycler_view_refresh)).scrollToPosition(4);
        waitForText(detail, "刘小强");
        assertTrue(ScreenText.of(detail).contains("未开通"));
        // 陈小芳's payment was refunded: she owes it again
        TextView ask = (TextView) inRowOf(detail, "陈小芳", R.id.text_view_charge_state_event);
        assertEquals("催缴", ask.getText().toString());
        ask.performClick();
        // The reminder is sent asynchronously; the label changes to "已催缴" only after the server
        // accepts it.
        AppTestSupport.waitFor(() -> "已催缴".equals(ask.getText().toString()));
        // The stored reminder ties the student's person id to item "pay2", the uniform item, and
        // to the teacher's account.
        JsonObject stored = server.find("paymentAsks", "personId", "p04");
        assertEquals("pay2", stored.get("paymentItemId").getAsString());
        assertEquals("t1001", stored.get("accountId").getAsString());
    }

    @Test
    public void askingOneWhoHasPaidSinceIsRefusedWithTheServersReason() {
        ChargeDetailActivity detail = openUniformDetail();
        // Appends a non-refunded payment for this student to "pay2" after the detail screen has
        // loaded. The screen therefore still offers a reminder while the server already holds the
        // payment.
        JsonObject paid = new JsonObject();
        paid.addProperty("personId", "p01");
        paid.addProperty("classesId", "c701");
        paid.addProperty("money", "260");
        paid.addProperty("payTime", System.currentTimeMillis());
        paid.addProperty("refund", false);
        server.find("payments", "paymentItemId", "pay2").getAsJsonArray("records").add(paid);

        TextView ask = (TextView) inRowOf(detail, "王小明", R.id.text_view_charge_state_event);
        ask.performClick();
        // The server's refusal text is shown as the toast, and the label stays "催缴".
        AppTestSupport.waitFor(() -> "该学生已缴费".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("催缴", ask.getText().toString());
        // No reminder may be stored for the paid student, while the "pay1" item record is still
        // found.
        assertNull(server.find("paymentAsks", "personId", "p01"));
        assertNotNull(server.find("payments", "paymentItemId", "pay1"));
    }
}
