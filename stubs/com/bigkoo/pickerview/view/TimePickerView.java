/*
 * Stand-in for Android-PickerView's TimePickerView (outside code that no registry serves): a plain
 * dialog with one scroll column per field asked for (year, month, day, hour, minute, second).
 * Fields not shown keep their value from the moment the picker was built. The choice is kept
 * inside the allowed range, and submit hands the date to the app's listener.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Locale;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] SUFFIXES = {"年", "月", "日", "时", "分", "秒"};
    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;

    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final Calendar start;
    private final Calendar end;
    private final Calendar selected = Calendar.getInstance();
    private final NumberPicker[] columns = new NumberPicker[FIELDS.length];

    /** Built by TimePickerBuilder. */
    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type,
                          Calendar start, Calendar end) {
        super(context, "确定", "取消", false);
        this.listener = listener;
        this.type = type != null ? type.clone() : new boolean[]{true, true, true, false, false, false};
        this.start = start != null ? (Calendar) start.clone() : null;
        this.end = end != null ? (Calendar) end.clone() : null;
        clampToRange();
    }

    @Override
    View createContent() {
        LinearLayout row = newRow();
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                readColumns();
                clampToRange();
                updateColumns();
            }
        };
        for (int i = 0; i < FIELDS.length; i++) {
            if (i < type.length && type[i]) {
                columns[i] = newColumn(row);
                columns[i].setOnValueChangedListener(onChange);
            }
        }
        updateColumns();
        return row;
    }

    @Override
    void onSubmit() {
        readColumns();
        clampToRange();
        if (listener != null) {
            listener.onTimeSelect(selected.getTime(), null);
        }
    }

    /** Copies the shown columns into the selected date; a day past the month's end becomes its last day. */
    private void readColumns() {
        int day = columns[2] != null ? columns[2].getValue() : selected.get(Calendar.DAY_OF_MONTH);
        selected.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (columns[i] != null && i != 2) {
                selected.set(FIELDS[i], i == 1 ? columns[i].getValue() - 1 : columns[i].getValue());
            }
        }
        selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    private void clampToRange() {
        if (start != null && selected.before(start)) {
            selected.setTimeInMillis(start.getTimeInMillis());
        }
        if (end != null && selected.after(end)) {
            selected.setTimeInMillis(end.getTimeInMillis());
        }
    }

    private void updateColumns() {
        int firstYear = start != null ? start.get(Calendar.YEAR) : DEFAULT_START_YEAR;
        int lastYear = end != null ? end.get(Calendar.YEAR) : Math.max(DEFAULT_END_YEAR, firstYear);
        int[] mins = {firstYear, 1, 1, 0, 0, 0};
        int[] maxs = {lastYear, 12, selected.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        for (int i = 0; i < FIELDS.length; i++) {
            if (columns[i] == null) {
                continue;
            }
            String[] texts = new String[maxs[i] - mins[i] + 1];
            for (int v = mins[i]; v <= maxs[i]; v++) {
                texts[v - mins[i]] = (i == 0 ? String.valueOf(v) : String.format(Locale.US, "%02d", v)) + SUFFIXES[i];
            }
            int value = i == 1 ? selected.get(FIELDS[i]) + 1 : selected.get(FIELDS[i]);
            setColumn(columns[i], mins[i], maxs[i], texts, value);
        }
    }
}
