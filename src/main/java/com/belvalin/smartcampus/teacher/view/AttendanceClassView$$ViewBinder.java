/*
 * Connects an AttendanceClassView's text view field to the view with id text_view_attendance_class
 * found under the given source, and clears that field again on unbind.
 */
package com.belvalin.smartcampus.teacher.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class AttendanceClassView$$ViewBinder<T extends com.belvalin.smartcampus.teacher.view.AttendanceClassView> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView stops binding with an error naming the field if the id is absent.
        view = finder.findRequiredView(source, R.id.text_view_attendance_class, "field 'attendanceClassView'");
        target.attendanceClassView = finder.castView(view, R.id.text_view_attendance_class, "field 'attendanceClassView'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the field drops the target's reference to the old view after unbind.
        target.attendanceClassView = null;
    }
}
