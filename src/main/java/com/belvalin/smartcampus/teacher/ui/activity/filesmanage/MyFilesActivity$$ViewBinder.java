/*
 * Connects MyFilesActivity's six view fields to the views in its layout, and later clears them.
 * bind looks up each id in the source, casts the view to the field's type and stores it in the
 * target; unbind sets the same six fields back to null.
 */
package com.belvalin.smartcampus.teacher.ui.activity.filesmanage;

import android.view.View;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class MyFilesActivity$$ViewBinder<T extends com.belvalin.smartcampus.teacher.ui.activity.filesmanage.MyFilesActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgae_uploadfile, "field 'imgaeUploadfile'");
    target.imgaeUploadfile = finder.castView(view, R.id.imgae_uploadfile, "field 'imgaeUploadfile'");
    view = finder.findRequiredView(source, R.id.linear_file_setting, "field 'linearFileSetting'");
    target.linearFileSetting = finder.castView(view, R.id.linear_file_setting, "field 'linearFileSetting'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.recycler_view_refresh, "field 'recyclerViewRefresh'");
    target.recyclerViewRefresh = finder.castView(view, R.id.recycler_view_refresh, "field 'recyclerViewRefresh'");
    view = finder.findRequiredView(source, R.id.linear_btm, "field 'linearBtm'");
    target.linearBtm = finder.castView(view, R.id.linear_btm, "field 'linearBtm'");
    view = finder.findRequiredView(source, R.id.text_right, "field 'textRight'");
    target.textRight = finder.castView(view, R.id.text_right, "field 'textRight'");
  }

  @Override
  public void unbind(T target) {
    target.imgaeUploadfile = null;
    target.linearFileSetting = null;
    target.toolbar = null;
    target.recyclerViewRefresh = null;
    target.linearBtm = null;
    target.textRight = null;
  }
}
