/*
 * Stand-in for Android-PickerView's OnTimeSelectListener (outside code that no registry serves):
 * receives the date chosen in a time picker.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    /** v is the view the picker was shown for; the stand-in's pickers are shown for none, so it is null. */
    void onTimeSelect(Date date, View v);
}
