/*
 * Binds the six views of an examine-list row into an ExamineManagerAdapter.ViewHolder, and clears
 * them again. bind looks up each view by id in source through the Finder, then casts it to the
 * field's type. The quoted field name is passed along so that a missing or wrongly typed view can
 * be reported by name. unbind sets all six fields back to null, so the holder no longer refers to
 * the row's views.
 */
package com.belvalin.smartcampus.teacher.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.view.SwipeLayout;

public class ExamineManagerAdapter$ViewHolder$$ViewBinder<T extends ExamineManagerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
    target.tvDelete = (TextView) finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = (TextView) finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.text_count, "field 'textCount'");
    target.textCount = (TextView) finder.castView(view, R.id.text_count, "field 'textCount'");
    view = finder.findRequiredView(source, R.id.text_edit, "field 'textEdit'");
    target.textEdit = (TextView) finder.castView(view, R.id.text_edit, "field 'textEdit'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = (RelativeLayout) finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'swipeLayout'");
    // The view with the swipe_layout id must be the project's SwipeLayout class, or this cast
    // fails when the row is bound.
    target.swipeLayout = (SwipeLayout) finder.castView(view, R.id.swipe_layout, "field 'swipeLayout'");
  }

  @Override public void unbind(T target) {
    target.tvDelete = null;
    target.textName = null;
    target.textCount = null;
    target.textEdit = null;
    target.layoutContent = null;
    target.swipeLayout = null;
  }
}
