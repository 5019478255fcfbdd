/*
 * Stand-in for Android-PickerView's OnOptionsSelectListener (outside code that no registry
 * serves): receives the indexes chosen in an options picker.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    /**
     * Indexes chosen in the first, second and third column (0 for a column not shown); v is the
     * view the picker was shown for, null in the stand-in.
     */
    void onOptionsSelect(int options1, int option2, int options3, View v);
}
