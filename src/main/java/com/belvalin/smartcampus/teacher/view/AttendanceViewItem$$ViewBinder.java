/*
 * Fills an AttendanceViewItem's label and checkbox fields with the views found by id under the
 * given source, and nulls both on unbind.
 */
package com.belvalin.smartcampus.teacher.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class AttendanceViewItem$$ViewBinder<T extends com.belvalin.smartcampus.teacher.view.AttendanceViewItem> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The label is looked up before the checkbox; a missing id stops binding with an error
        // naming the field.
        view = finder.findRequiredView(source, R.id.text_view_absent_type, "field 'absentTypeName'");
        target.absentTypeName = finder.castView(view, R.id.text_view_absent_type, "field 'absentTypeName'");
        view = finder.findRequiredView(source, R.id.checkbox_select_absent, "field 'absentCheckBox'");
        target.absentCheckBox = finder.castView(view, R.id.checkbox_select_absent, "field 'absentCheckBox'");
    }

    @Override
    public void unbind(T target) {
        // Both fields are cleared so the target keeps no references to the unbound views.
        target.absentTypeName = null;
        target.absentCheckBox = null;
    }
}
