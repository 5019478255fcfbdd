/*
 * Fills the fragment's recyclerView and reloadLay fields from the recycler_view_refresh and
 * include_reload views found in the source, casting each to the field's type. The lookup is
 * required, so binding fails if the layout lacks either id.
 */
package com.belvalin.smartcampus.teacher.ui.fragment.educational.repairs;

import android.view.View;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

// Generated code from Butter Knife. Do not modify!
public class UnfinishedRepairsFragment$$ViewBinder<T extends com.belvalin.smartcampus.teacher.ui.fragment.educational.repairs.UnfinishedRepairsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view_refresh, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view_refresh, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.include_reload, "field 'reloadLay'");
    target.reloadLay = finder.castView(view, R.id.include_reload, "field 'reloadLay'");
  }

  /**
   * Nulls both fields so the fragment keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.reloadLay = null;
  }
}
