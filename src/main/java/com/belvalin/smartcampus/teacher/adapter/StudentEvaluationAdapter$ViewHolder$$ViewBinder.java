/*
 * Wires the evaluation row holder's five view fields to views found by id in the row layout, and
 * clears them again on unbind. bind looks up each id with findRequiredView, which stops with the
 * quoted field description if the id is missing. castView then turns the view into the field's
 * declared type. unbind sets every field back to null, so the holder keeps no view references.
 */
package com.belvalin.smartcampus.teacher.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class StudentEvaluationAdapter$ViewHolder$$ViewBinder<T extends StudentEvaluationAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted string only names the field in the error raised when the lookup or cast
        // fails.
        view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
        target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
        view = finder.findRequiredView(source, R.id.text_own, "field 'textOwn'");
        target.textOwn = finder.castView(view, R.id.text_own, "field 'textOwn'");
        view = finder.findRequiredView(source, R.id.text_parent, "field 'textParent'");
        target.textParent = finder.castView(view, R.id.text_parent, "field 'textParent'");
        view = finder.findRequiredView(source, R.id.text_teacher, "field 'textTeacher'");
        target.textTeacher = finder.castView(view, R.id.text_teacher, "field 'textTeacher'");
        view = finder.findRequiredView(source, R.id.linear, "field 'linear'");
        target.linear = finder.castView(view, R.id.linear, "field 'linear'");
    }

    @Override
    public void unbind(T target) {
        target.textName = null;
        target.textOwn = null;
        target.textParent = null;
        target.textTeacher = null;
        target.linear = null;
    }
}
