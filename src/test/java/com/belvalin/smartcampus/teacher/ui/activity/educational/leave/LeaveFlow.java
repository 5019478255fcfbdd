package com.belvalin.smartcampus.teacher.ui.activity.educational.leave;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvalin.smartcampus.teacher.AppTestSupport;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.ScreenText;
import com.belvalin.smartcampus.teacher.base.SmartApplication;
import com.belvalin.smartcampus.teacher.db.ISmileDBImpl;
import com.belvalin.smartcampus.teacher.model.AccountModel;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import campusserver.CampusServer;
import campusserver.LeaveApi;

import static org.robolectric.Shadows.shadowOf;

/** The way into the leave screens: the logged-in state that a login leaves, and picking in sheets. */
public final class LeaveFlow {

    private LeaveFlow() {
    }

    /** What a password login of the teacher stores (preferences and the local account row). */
    public static void loggedIn(String accountId, String nickName, String schoolId) {
        SmartApplication app = SmartApplication.getInstance();
        AbSharedUtil.putString(app, "accountId", accountId);
        AbSharedUtil.putString(app, "nickName", nickName);
        AbSharedUtil.putString(app, "schId", schoolId);
        AbSharedUtil.putBoolean(app, "isLogin", true);
        AccountModel account = new AccountModel();
        account.setId(accountId);
        account.setNickname(nickName);
        account.setSchoolId(schoolId);
        account.setType("教师");
        new ISmileDBImpl(app).insertMember(account);
    }

    /** Waits until the screen shows the text. */
    /** Marks the seed's student leave of the detail as reviewed so many days from today. */
    public static void reviewedOn(CampusServer server, String detail, int fromToday) {
        for (com.google.gson.JsonElement e : LeaveApi.records(server).getAsJsonArray("studentLeaves")) {
            if (detail.equals(e.getAsJsonObject().get("detail").getAsString())) {
                e.getAsJsonObject().addProperty("reviewDate", java.time.LocalDate.now().plusDays(fromToday).toString());
            }
        }
    }

    /**
     * On a records screen showing `shown` (reviewed today), picks a range 70 to 50 days back, where
     * only `ranged` (reviewed 60 days back) was reviewed: the range's record shows, today's does not.
     */
    public static void aNewRangeShowsItsRecords(Activity notes, String shown, String ranged) {
        waitForText(notes, shown);
        click(notes, R.id.text_leave_date_value);
        pickDay(-70);
        waitForText(notes, ranged); // a person sees the list before picking the end
        click(notes, R.id.text_leave_date_end_value);
        pickDay(-50);
        waitForText(notes, ranged);
        org.junit.Assert.assertFalse(ScreenText.of(notes).contains(shown));
    }

    public static void waitForText(Activity screen, String text) {
        AppTestSupport.waitFor(() -> ScreenText.of(screen).contains(text));
    }

    public static void click(Activity screen, int viewId) {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per looper turn
        screen.findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the row of the shown dialog (a bottom sheet's list) that shows the text. */
    public static void pick(String text) {
        AppTestSupport.waitFor(() -> ScreenText.dialogs().contains(text));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** Clicks the view of the screen that shows the text, or the clickable row holding it. */
    public static void clickText(Activity screen, String text) {
        waitForText(screen, text);
        clickText(screen.getWindow().getDecorView(), text);
    }

    private static void clickText(View root, String text) {
        View row = find(root, text);
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the row of the latest popup (a filter's list) that shows the text. */
    public static void pickInPopup(String text) {
        AppTestSupport.waitFor(() -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing() && find(popup.getContentView(), text) != null;
        });
        clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text);
    }

    /** Sets the date of the date picker that is shown and confirms it (month 1-12). */
    public static void pickDate(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the day so many days from today (before it when negative), as the seed's "{today-N}". */
    public static void pickDay(int fromToday) {
        java.time.LocalDate day = java.time.LocalDate.now().plusDays(fromToday);
        pickDate(day.getYear(), day.getMonthValue(), day.getDayOfMonth());
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
