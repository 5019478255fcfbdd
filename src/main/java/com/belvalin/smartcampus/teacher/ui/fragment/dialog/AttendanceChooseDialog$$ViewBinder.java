/*
 * Connects the four view fields of AttendanceChooseDialog to its inflated layout for ButterKnife.
 * bind looks up each id in the source and requires it to exist. It then casts the view to the
 * field's widget type. unbind clears the same fields so the dialog keeps no views afterwards.
 */
package com.belvalin.smartcampus.teacher.ui.fragment.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class AttendanceChooseDialog$$ViewBinder<T extends AttendanceChooseDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.cancelView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_view_cancel, "field 'cancelView'"), R.id.text_view_cancel, "field 'cancelView'");
        target.certainView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_view_certain, "field 'certainView'"), R.id.text_view_certain, "field 'certainView'");
        target.absentLay = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_absent, "field 'absentLay'"), R.id.layout_absent, "field 'absentLay'");
        target.absentCheckBox = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.checkbox_select_absent, "field 'absentCheckBox'"), R.id.checkbox_select_absent, "field 'absentCheckBox'");
    }

    @Override
    public void unbind(T target) {
        target.cancelView = null;
        target.certainView = null;
        target.absentLay = null;
        target.absentCheckBox = null;
    }
}
