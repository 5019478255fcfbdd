/*
 * Test helpers that read a RecyclerView by adapter position. Each row is scrolled to and the main
 * looper is run so that its holder gets laid out, then the texts of its TextViews are gathered
 * depth first. rowOf and rowTexts both go through row, so a row far down the list is read the same
 * way as one already on screen. pickDate finds the NumberPickers in the latest dialog, sets them
 * and confirms.
 */
package com.belvalin.smartcampus.teacher;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Reading and clicking a list's rows (each scrolled into view), and picking a date. */
public final class ListRows {

    private ListRows() {
    }

    /** The row that shows the text, scrolled into view. */
    public static View rowOf(RecyclerView list, String text) {
        // The loop runs to the adapter's count, not over the laid-out children, because a
        // RecyclerView keeps views only for rows near the screen. The first match wins, so if two
        // rows show the same text, the lower position is returned.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            List<String> texts = new ArrayList<>();
            collect(row, texts);
            if (texts.contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The texts of all the list's rows. */
    public static List<String> rowTexts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            collect(row(list, i), texts);
        }
        return texts;
    }

    public static View row(RecyclerView list, int position) {
        // Scrolling only requests a layout. Idling the main looper lets that layout run, and only
        // then can findViewHolderForAdapterPosition return the holder for this position.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void collect(View view, List<String> into) {
        if (view instanceof TextView) {
            // A view's own text is added before its children are visited, and children go in index
            // order, so texts come out in layout order. Unlike ScreenText, this keeps empty texts
            // and does not skip hidden views.
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /** Sets the open time picker's columns (year, month[, day]) and confirms. */
    public static void pickDate(int... values) {
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> columns = new ArrayList<>();
        findPickers(picker.getWindow().getDecorView(), columns);
        // Values go to the pickers in the order they were found, depth first, so values[0] sets
        // the first column (year) and values[1] the second. Passing two values leaves the day
        // column as it was. Passing more values than there are pickers throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < values.length; i++) {
            columns.get(i).setValue(values[i]);
        }
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void findPickers(View view, List<NumberPicker> into) {
        // The search does not descend into a NumberPicker, so the picker's own inner views are
        // never counted as extra columns.
        if (view instanceof NumberPicker) {
            into.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findPickers(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

}
