/*
 * Connects MaintainPendingFragment to its layout: bind requires the refreshable list and the
 * reload layout by id and casts each to its field type, while unbind sets both fields back to
 * null.
 */
package com.belvalin.smartcampus.teacher.ui.fragment.educational.maintain;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;

public class MaintainPendingFragment$$ViewBinder<T extends MaintainPendingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view_refresh, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view_refresh, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.include_reload, "field 'reloadLay'");
    target.reloadLay = finder.castView(view, R.id.include_reload, "field 'reloadLay'");
  }

  /**
   * Dropping both references after unbinding keeps the fragment from holding the old views.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.reloadLay = null;
  }
}
