/*
 * Binds ApproveListActivity's six view fields. For each one it looks up the view by id in the
 * source, requires it to exist, and casts it into the field; the description string names the
 * field in any failure message. unbind nulls the same six fields. No listeners are attached here,
 * because the activity attaches its own in initListener.
 */
package com.belvalin.smartcampus.teacher.ui.activity.educational.leave;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;

public class ApproveListActivity$$ViewBinder<T extends ApproveListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view_refresh, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view_refresh, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.leave_view_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.leave_view_toolbar, "field 'toolbar'");
    // The view with id include_reload must be a LinearLayout, the type of the reloadLay field, or
    // the cast fails.
    view = finder.findRequiredView(source, R.id.include_reload, "field 'reloadLay'");
    target.reloadLay = finder.castView(view, R.id.include_reload, "field 'reloadLay'");
    view = finder.findRequiredView(source, R.id.text_view_leave_describe, "field 'leaveDescView'");
    target.leaveDescView = finder.castView(view, R.id.text_view_leave_describe, "field 'leaveDescView'");
    view = finder.findRequiredView(source, R.id.image_month_choose, "field 'monthImg'");
    target.monthImg = finder.castView(view, R.id.image_month_choose, "field 'monthImg'");
    view = finder.findRequiredView(source, R.id.text_view_notes, "field 'notesView'");
    target.notesView = finder.castView(view, R.id.text_view_notes, "field 'notesView'");
  }

  /**
   * Nulls every field bind assigned, in the same order, so the activity keeps no reference to the
   * views.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.toolbar = null;
    target.reloadLay = null;
    target.leaveDescView = null;
    target.monthImg = null;
    target.notesView = null;
  }
}
