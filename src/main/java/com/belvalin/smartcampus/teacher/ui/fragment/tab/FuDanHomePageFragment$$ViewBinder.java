/*
 * Binds the seven view fields of FuDanHomePageFragment from a layout source and clears them again.
 * bind looks up each id through the Finder and casts the view to the field's declared type; a
 * missing view or a wrong type fails with the quoted field description. unbind sets every one of
 * those fields back to null, so the fragment keeps no views after its view is destroyed.
 */
package com.belvalin.smartcampus.teacher.ui.fragment.tab;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.johnson.commonlibs.common_utils.views.CircleImageView;
import com.belvalin.smartcampus.teacher.R;

public class FuDanHomePageFragment$$ViewBinder<T extends FuDanHomePageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument only labels the field in the error raised when the id is missing or the
    // view has another type.
    view = finder.findRequiredView(source, R.id.iv_avator, "field 'ivAvator'");
    target.ivAvator = (CircleImageView) finder.castView(view, R.id.iv_avator, "field 'ivAvator'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'");
    target.tvUnit = (TextView) finder.castView(view, R.id.tv_unit, "field 'tvUnit'");
    view = finder.findRequiredView(source, R.id.tv_identity, "field 'tvIdentity'");
    target.tvIdentity = (TextView) finder.castView(view, R.id.tv_identity, "field 'tvIdentity'");
    view = finder.findRequiredView(source, R.id.recyclerview_service, "field 'recyclerviewService'");
    target.recyclerviewService = (RecyclerView) finder.castView(view, R.id.recyclerview_service, "field 'recyclerviewService'");
    view = finder.findRequiredView(source, R.id.recycler_view_todo, "field 'recyclerViewTodo'");
    target.recyclerViewTodo = (RecyclerView) finder.castView(view, R.id.recycler_view_todo, "field 'recyclerViewTodo'");
    view = finder.findRequiredView(source, R.id.tv_empty_todo, "field 'tvEmptyTodo'");
    target.tvEmptyTodo = (TextView) finder.castView(view, R.id.tv_empty_todo, "field 'tvEmptyTodo'");
  }

  @Override
  public void unbind(T target) {
    // Fragment callbacks that arrive after this runs would find these fields null, which is why
    // they check getView first.
    target.ivAvator = null;
    target.tvName = null;
    target.tvUnit = null;
    target.tvIdentity = null;
    target.recyclerviewService = null;
    target.recyclerViewTodo = null;
    target.tvEmptyTodo = null;
  }
}
