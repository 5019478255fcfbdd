/*
 * Looks up the recycler_view_refresh and include_reload views in the given source and stores them,
 * cast to each field's type, in the fragment's recyclerView and reloadLay fields. findRequiredView
 * fails when an id is absent, so the inflated layout must contain both views.
 */
package com.belvalin.smartcampus.teacher.ui.fragment.educational.repairs;

import android.view.View;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

// Generated code from Butter Knife. Do not modify!
public class RepairsFinishFragment$$ViewBinder<T extends com.belvalin.smartcampus.teacher.ui.fragment.educational.repairs.RepairsFinishFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view_refresh, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view_refresh, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.include_reload, "field 'reloadLay'");
    target.reloadLay = finder.castView(view, R.id.include_reload, "field 'reloadLay'");
  }

  /**
   * Drops both view references so the fragment holds no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.reloadLay = null;
  }
}
