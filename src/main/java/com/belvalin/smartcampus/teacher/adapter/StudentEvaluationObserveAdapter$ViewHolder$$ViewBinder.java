/*
 * Connects the observation-dimension row holder to its name text, its LinearLayout for observation
 * points and its divider view, each found by id in the row layout. unbind sets all three back to
 * null. line is assigned without castView because its field is a plain View, while the other two
 * are cast to their declared types.
 */
package com.belvalin.smartcampus.teacher.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class StudentEvaluationObserveAdapter$ViewHolder$$ViewBinder<T extends StudentEvaluationObserveAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
        target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
        view = finder.findRequiredView(source, R.id.linear_content, "field 'linearContent'");
        target.linearContent = finder.castView(view, R.id.linear_content, "field 'linearContent'");
        view = finder.findRequiredView(source, R.id.line, "field 'line'");
        target.line = view;
    }

    @Override
    public void unbind(T target) {
        target.textName = null;
        target.linearContent = null;
        target.line = null;
    }
}
