/*
 * Binds MyFilesFragment's four view fields from a layout source through ButterKnife's Finder, and
 * clears them again on unbind. bind looks up each required view by id and casts it to the field's
 * type. The quoted field name goes into the error text if the view is missing or has the wrong
 * type.
 */
package com.belvalin.smartcampus.teacher.ui.activity.filesmanage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;

public class MyFilesFragment$$ViewBinder<T extends com.belvalin.smartcampus.teacher.ui.activity.filesmanage.MyFilesFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_space_size, "field 'textSpaceSize'");
    target.textSpaceSize = (TextView) finder.castView(view, R.id.text_space_size, "field 'textSpaceSize'");
    view = finder.findRequiredView(source, R.id.recycler_view_refresh, "field 'recyclerViewRefresh'");
    target.recyclerViewRefresh = (RefreshRecyclerView) finder.castView(view, R.id.recycler_view_refresh, "field 'recyclerViewRefresh'");
    view = finder.findRequiredView(source, R.id.btn_send_collect, "field 'btnSendCollect'");
    target.btnSendCollect = (TextView) finder.castView(view, R.id.btn_send_collect, "field 'btnSendCollect'");
    view = finder.findRequiredView(source, R.id.linear_btm, "field 'linearBtm'");
    target.linearBtm = (LinearLayout) finder.castView(view, R.id.linear_btm, "field 'linearBtm'");
  }

  @Override
  public void unbind(T target) {
    // These must be exactly the fields set in bind; the fragment checks recyclerViewRefresh for
    // null after this has run.
    target.textSpaceSize = null;
    target.recyclerViewRefresh = null;
    target.btnSendCollect = null;
    target.linearBtm = null;
  }
}
