/*
 * Assigns GroupMemberActivity's three annotated view fields from its layout. bind finds each id in
 * the source, casts it to the field type and stores it, throwing if an id is missing. unbind sets
 * the same fields back to null.
 */
package com.belvalin.smartcampus.teacher.ui.activity.news;

import android.view.View;

import com.belvalin.smartcampus.teacher.R;

public class GroupMemberActivity$$ViewBinder<T extends com.belvalin.smartcampus.teacher.ui.activity.news.GroupMemberActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This id is the same one ChatNewsDetail uses for its list, but here the cast target is the
    // RefreshRecyclerView field type.
    view = finder.findRequiredView(source, R.id.recycler_view_chat, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view_chat, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.toolbar_payment, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar_payment, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.image_view_modify_icon, "field 'modifyImg'");
    target.modifyImg = finder.castView(view, R.id.image_view_modify_icon, "field 'modifyImg'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.toolbar = null;
    target.modifyImg = null;
  }
}
