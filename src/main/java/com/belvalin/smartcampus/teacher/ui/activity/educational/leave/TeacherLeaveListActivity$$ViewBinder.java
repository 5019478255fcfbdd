/*
 * Fills five view fields of a TeacherLeaveListActivity by id from the given source, and unbind
 * clears the same five. findRequiredView throws with the quoted field description when a layout
 * lacks one of these ids.
 */
package com.belvalin.smartcampus.teacher.ui.activity.educational.leave;

import android.view.View;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class TeacherLeaveListActivity$$ViewBinder<T extends TeacherLeaveListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair looks a view up by id and then casts it to the target field's type.
    view = finder.findRequiredView(source, R.id.recycler_view_refresh, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view_refresh, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.leave_view_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.leave_view_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.include_reload, "field 'reloadLay'");
    target.reloadLay = finder.castView(view, R.id.include_reload, "field 'reloadLay'");
    view = finder.findRequiredView(source, R.id.text_view_leave_describe, "field 'leaveDescView'");
    target.leaveDescView = finder.castView(view, R.id.text_view_leave_describe, "field 'leaveDescView'");
    view = finder.findRequiredView(source, R.id.text_view_leave_apply, "field 'applyView'");
    target.applyView = finder.castView(view, R.id.text_view_leave_apply, "field 'applyView'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the target's references to its views.
    target.recyclerView = null;
    target.toolbar = null;
    target.reloadLay = null;
    target.leaveDescView = null;
    target.applyView = null;
  }
}
