/*
 * Stand-in for Android-PickerView's OptionsPickerView (outside code that no registry serves): a
 * plain dialog with one scroll column of options, or two where the second column lists the
 * sub-options of the first column's choice. Submit hands the chosen indexes to the app's listener.
 * Options show their IPickerViewData text, or else their toString().
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private List<T> options1Items = Collections.emptyList();
    private List<List<T>> options2Items;
    private int option1;
    private int option2;
    private NumberPicker column1;
    private NumberPicker column2;

    /** Built by OptionsPickerBuilder. */
    public OptionsPickerView(Context context, OnOptionsSelectListener listener,
                             String submitText, String cancelText, boolean dialogStyle) {
        super(context, submitText, cancelText, dialogStyle);
        this.listener = listener;
    }

    /** One column of options. */
    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null);
    }

    /** Two columns: options2Items.get(i) are the sub-options of option i. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options1Items = options1Items != null ? options1Items : Collections.<T>emptyList();
        this.options2Items = options2Items;
        this.option1 = 0;
        this.option2 = 0;
        invalidateContent();
    }

    @Override
    View createContent() {
        LinearLayout row = newRow();
        column1 = newColumn(row);
        column1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                option1 = newVal;
                option2 = 0;
                fill(column2, subOptions(option1), 0);
            }
        });
        fill(column1, options1Items, option1);
        if (options2Items != null) {
            column2 = newColumn(row);
            column2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    option2 = newVal;
                }
            });
            fill(column2, subOptions(option1), option2);
        } else {
            column2 = null;
        }
        return row;
    }

    @Override
    void onSubmit() {
        if (listener != null) {
            listener.onOptionsSelect(option1, option2, 0, null);
        }
    }

    private List<T> subOptions(int index) {
        if (options2Items == null || index >= options2Items.size() || options2Items.get(index) == null) {
            return Collections.emptyList();
        }
        return options2Items.get(index);
    }

    /** Shows the items in the column; an empty list shows one blank, disabled row (index 0). */
    private static void fill(NumberPicker column, List<?> items, int selected) {
        if (column == null) {
            return;
        }
        if (items.isEmpty()) {
            setColumn(column, 0, 0, new String[]{" "}, 0);
            column.setEnabled(false);
            return;
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            String text = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                    : String.valueOf(item);
            texts[i] = text != null ? text : "";
        }
        setColumn(column, 0, texts.length - 1, texts, selected);
        column.setEnabled(true);
    }
}
