/*
 * Shared helpers for the consumables tests. One seeds the login, both in the preferences and in
 * the local member table. One waits until a RecyclerView holds a given number of items and lays it
 * out so every position has a bound view. Another reads a row's visible, non-editable texts in
 * view order, and another drives the month picker dialog. The dialog helpers act on the latest
 * dialog, so callers must open it first.
 */
package com.belvalin.smartcampus.teacher.ui.activity.consumable;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.belvalin.smartcampus.teacher.AppTestSupport;
import com.belvalin.smartcampus.teacher.ScreenText;
import com.belvalin.smartcampus.teacher.base.SmartApplication;
import com.belvalin.smartcampus.teacher.db.ISmileDBImpl;
import com.belvalin.smartcampus.teacher.model.AccountModel;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** What the consumables and documents tests share: the login they start from, list rows, the month picker. */
public final class Lists {

    private Lists() {
    }

    /** The state that a login of the account leaves (the preferences and the account row the screens read). */
    public static void loggedIn(String accountId, String schoolId) {
        SmartApplication app = SmartApplication.getInstance();
        AbSharedUtil.putBoolean(app, "isLogin", true);
        AbSharedUtil.putString(app, "accountId", accountId);
        AbSharedUtil.putString(app, "schId", schoolId);
        AccountModel account = new AccountModel();
        account.setId(accountId);
        account.setSchoolId(schoolId);
        // The member table is cleared before the insert, so only this account's row is left,
        // whatever an earlier call stored.
        ISmileDBImpl db = new ISmileDBImpl(app);
        db.deleteMemberTable();
        db.insertMember(account);
    }

    /** The row views that the list shows, once it shows count of them. */
    public static List<View> rows(RecyclerView list, int count) {
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        // Idling runs the posted adapter updates before the list is measured.
        shadowOf(Looper.getMainLooper()).idle();
        // Measuring and laying out at 480×4000 makes the list bind holders for the rows that fit.
        // findViewHolderForAdapterPosition returns null for a position with no laid-out holder, so
        // count rows must fit in that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            rows.add(list.findViewHolderForAdapterPosition(i).itemView);
        }
        return rows;
    }

    /** The texts a row shows. */
    public static List<String> texts(View row) {
        List<String> texts = new ArrayList<>();
        collect(row, texts);
        return texts;
    }

    /** Picks the year and month in the shown time picker and confirms. */
    public static void pickMonth(int year, int month) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> columns = new ArrayList<>();
        pickers(dialog.getWindow().getDecorView(), columns);
        // The pickers come in view-tree order: the first is taken as the year and the second as
        // the month. NumberPicker.setValue does not call the value-change listener; the choice is
        // confirmed with the positive button.
        columns.get(0).setValue(year);
        columns.get(1).setValue(month);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Depth-first walk that gathers every NumberPicker under the view.
     */
    private static void pickers(View view, List<NumberPicker> into) {
        if (view instanceof NumberPicker) {
            into.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                pickers(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    private static void collect(View view, List<String> into) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText is a TextView too, so it is excluded explicitly. Empty texts are also dropped,
        // so indexes into the result count only labels that show text.
        if (view instanceof android.widget.TextView && !(view instanceof android.widget.EditText)) {
            CharSequence text = ((android.widget.TextView) view).getText();
            if (text != null && text.length() > 0) {
                into.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }
}
