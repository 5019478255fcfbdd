/*
 * Connects the views of the video resource screen to the fields of EduResourceActivity. bind looks
 * up each of five views by its id in the given source, casts it to the field's type and stores it.
 * unbind sets the same five fields back to null, so the activity stops holding them.
 */
package com.belvalin.smartcampus.teacher.ui.activity.video;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;
import com.youth.banner.Banner;

public class EduResourceActivity$$ViewBinder<T extends EduResourceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the source has no view
    // with this id, so every id here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.toolbar_setting, "field 'toolbarSetting'");
    target.toolbarSetting = finder.castView(view, R.id.toolbar_setting, "field 'toolbarSetting'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.llyt_binner, "field 'llytBinner'");
    target.llytBinner = finder.castView(view, R.id.llyt_binner, "field 'llytBinner'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.toolbarSetting = null;
    target.appBarLayout = null;
    target.banner = null;
    target.llytBinner = null;
    target.recyclerView = null;
  }
}
