/*
 * Binds the fragment's three layout views to its fields: bind looks up each required id in the
 * source, casts it to the field's type and stores it, and unbind clears the same three fields so
 * the fragment stops holding the views.
 */
package com.belvalin.smartcampus.teacher.ui.activity.filesmanage;

import android.view.View;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class FilesCollectFragment$$ViewBinder<T extends FilesCollectFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout without one of these ids fails here, and the quoted
    // text names the field in that error.
    view = finder.findRequiredView(source, R.id.recycler_view_refresh, "field 'recyclerViewRefresh'");
    target.recyclerViewRefresh = finder.castView(view, R.id.recycler_view_refresh, "field 'recyclerViewRefresh'");
    view = finder.findRequiredView(source, R.id.btn_send_collect, "field 'btnSendCollect'");
    target.btnSendCollect = finder.castView(view, R.id.btn_send_collect, "field 'btnSendCollect'");
    view = finder.findRequiredView(source, R.id.linear_btm, "field 'linearBtm'");
    target.linearBtm = finder.castView(view, R.id.linear_btm, "field 'linearBtm'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerViewRefresh = null;
    target.btnSendCollect = null;
    target.linearBtm = null;
  }
}
