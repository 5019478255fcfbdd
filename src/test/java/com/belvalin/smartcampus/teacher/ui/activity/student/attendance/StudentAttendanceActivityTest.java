/*
 * Tests the class attendance screen for a teacher logged in through shared preferences. The screen
 * loads the first class's students and shows today's date. The first test switches between class
 * tabs, picks dates through the real DatePickerDialog, where only days of the current month are
 * accepted, and runs a name search that must filter both classes. The second test opens a
 * student's attendance dialog, marks the student absent, changes one meal and confirms. It then
 * checks both the row's new label and the record the test server stored, including each meal's
 * eating flag in stored order.
 */
package com.belvalin.smartcampus.teacher.ui.activity.student.attendance;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belvalin.smartcampus.teacher.AppTestSupport;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.ScreenText;
import com.belvalin.smartcampus.teacher.base.SmartApplication;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;

import campusserver.CampusServer;

import static com.belvalin.smartcampus.teacher.ui.activity.homework.HomeworkScreens.inRowOf;
import static com.belvalin.smartcampus.teacher.ui.activity.homework.HomeworkScreens.tap;
import static com.belvalin.smartcampus.teacher.ui.activity.homework.HomeworkScreens.waitForText;
import static com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow.click;
import static com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StudentAttendanceActivityTest {

    private final CampusServer server = AppTestSupport.server();

    @Before
    public void logIn() {
        SmartApplication app = SmartApplication.getInstance();
        // accountId, schId and isLogin together form the login state the screen reads before
        // loading classes.
        AbSharedUtil.putString(app, "accountId", "t1001");
        AbSharedUtil.putString(app, "schId", "s1");
        AbSharedUtil.putBoolean(app, "isLogin", true);
    }

    /**
     * Waits for a student of the first class to appear, so every test starts from a loaded list.
     */
    private StudentAttendanceActivity open() {
        StudentAttendanceActivity screen = Robolectric.buildActivity(StudentAttendanceActivity.class,
                StudentAttendanceActivity.getStartIntent(SmartApplication.getInstance())).setup().get();
        waitForText(screen, "王小明");
        return screen;
    }

    private static String dateText(StudentAttendanceActivity screen) {
        return ((TextView) screen.findViewById(R.id.text_view_time_value)).getText().toString();
    }

    /** The date picker answers with the day; only a day of this month is taken. */
    private static void pickDate(StudentAttendanceActivity screen, LocalDate day) {
        // Tapping the date text opens the picker, which is then taken as the latest dialog
        // Robolectric has seen.
        click(screen, R.id.text_view_time_value);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are 0-based, so for example March is passed as 2.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The OK click is handled asynchronously; waiting for dismissal ensures the date label or
        // toast has been updated.
        AppTestSupport.waitFor(() -> !picker.isShowing());
    }

    @Test
    public void aClassOnADayOfThisMonthWithTheSearchForAStudent() {
        StudentAttendanceActivity screen = open();
        LocalDate today = LocalDate.now();
        // The shown date has no zero padding, for example "2024-3-5", so it is built from the raw
        // numbers rather than LocalDate.toString().
        assertEquals(today.getYear() + "-" + today.getMonthValue() + "-" + today.getDayOfMonth(), dateText(screen));
        assertTrue(ScreenText.of(screen).containsAll(Arrays.asList("初二1班", "初二2班", "陈小芳", "出勤")));

        // Switching to the second class must replace the list rather than append to it, so the
        // first class's student is gone.
        tap(screen, "初二2班");
        waitForText(screen, "孙小丽");
        assertFalse(ScreenText.of(screen).contains("王小明"));
        LocalDate first = today.withDayOfMonth(1);
        pickDate(screen, first);
        assertEquals(first.getYear() + "-" + first.getMonthValue() + "-1", dateText(screen));
        // A day in the previous month is refused with a toast, and the label keeps the first of
        // the month picked just before.
        pickDate(screen, today.minusMonths(1));
        assertEquals("只能选择当前月份!", ShadowToast.getTextOfLatestToast());
        assertEquals(first.getYear() + "-" + first.getMonthValue() + "-1", dateText(screen));

        // The search keyword matches one student of the second class and hides the other.
        type(screen, R.id.edit_search, "小丽");
        click(screen, R.id.image_search);
        waitForText(screen, "孙小丽");
        assertFalse(ScreenText.of(screen).contains("周小军"));
        // the search filters the other class's list too
        tap(screen, "初二1班");
        // Waits until the second class's matched student disappears once the first class is shown
        // under the same search.
        AppTestSupport.waitFor(() -> !ScreenText.of(screen).contains("孙小丽"));
    }

    @Test
    public void markAStudentAbsentAndTheMealsNotTakenAndTheListShowsIt() {
        StudentAttendanceActivity screen = open();
        // Tapping a row's attendance cell opens the absence dialog asynchronously, hence the wait
        // for a showing dialog.
        inRowOf(screen, "王小明", R.id.text_attend).performClick();
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((CheckBox) dialog.findViewById(R.id.checkbox_select_absent)).performClick();
        assertTrue(ScreenText.dialogs().containsAll(Arrays.asList("早餐 (未食用)", "午餐 (未食用)", "晚餐 (未食用)")));
        // Each meal row reuses the checkbox id, so the lunch box is found inside child 1 of
        // layout_absent rather than in the whole dialog.
        CheckBox lunch = (CheckBox) ((android.view.ViewGroup) dialog.findViewById(R.id.layout_absent)).getChildAt(1)
                .findViewById(R.id.checkbox_select_absent);
        lunch.performClick();
        dialog.findViewById(R.id.text_view_certain).performClick();

        AppTestSupport.waitFor(() -> !dialog.isShowing());
        waitForText(screen, "缺勤");
        assertEquals("缺勤", ((TextView) inRowOf(screen, "王小明", R.id.text_attend)).getText().toString());
        // The stored record is found by student id and must be flagged absent for today.
        JsonObject record = server.find("attendance", "studentId", "st01");
        assertTrue(record.get("absenteeism").getAsBoolean());
        // The stored date uses ISO format with zero padding, unlike the label on screen.
        assertEquals(LocalDate.now().toString(), record.get("date").getAsString());
        // Builds a compact "name+" or "name-" string in stored order. Lunch is the only meal
        // changed, so it alone has eating false, and it is stored after dinner.
        StringBuilder eaten = new StringBuilder();
        for (JsonElement meal : record.getAsJsonArray("mealList")) {
            eaten.append(meal.getAsJsonObject().get("MealsName").getAsString())
                    .append(meal.getAsJsonObject().get("eating").getAsBoolean() ? "+" : "-");
        }
        assertEquals("早餐+晚餐+午餐-", eaten.toString());
    }
}
