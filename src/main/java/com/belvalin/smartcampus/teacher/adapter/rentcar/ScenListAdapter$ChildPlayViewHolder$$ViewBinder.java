/*
 * Looks up the three required views of a scene list row by resource id, casts each one to its
 * field's type and stores it on the holder. unbind clears the same three fields so the holder no
 * longer references the row's views.
 */
package com.belvalin.smartcampus.teacher.adapter.rentcar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class ScenListAdapter$ChildPlayViewHolder$$ViewBinder<T extends ScenListAdapter.ChildPlayViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the inflated row has no view with this id, findRequiredView fails and names the quoted
    // field in its message.
    view = finder.findRequiredView(source, R.id.tv_sceneNo, "field 'tvSceneNo'");
    target.tvSceneNo = finder.castView(view, R.id.tv_sceneNo, "field 'tvSceneNo'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.iv_choose, "field 'ivChoose'");
    target.ivChoose = finder.castView(view, R.id.iv_choose, "field 'ivChoose'");
  }

  @Override
  public void unbind(T target) {
    target.tvSceneNo = null;
    target.tvTime = null;
    target.ivChoose = null;
  }
}
