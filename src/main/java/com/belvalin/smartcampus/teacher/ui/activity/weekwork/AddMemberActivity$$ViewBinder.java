/*
 * Looks up each of AddMemberActivity's eight view fields by layout id and assigns it, then clears
 * them again on unbind. ButterKnife.bind(this) in the activity reaches bind with the activity as
 * both target and source, so every id must exist in the inflated layout or binding fails before
 * onCreate goes on. unbind sets the same eight fields back to null so the activity stops holding
 * its views.
 */
package com.belvalin.smartcampus.teacher.ui.activity.weekwork;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class AddMemberActivity$$ViewBinder<T extends AddMemberActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // layout, and castView reports the same description when the view's class does not fit the
    // field type, so a layout change shows up as a named error here.
    view = finder.findRequiredView(source, R.id.recycler_view_line, "field 'lineRecyclerView'");
    target.lineRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view_line, "field 'lineRecyclerView'");
    view = finder.findRequiredView(source, R.id.recycler_view_grid, "field 'gridRecyclerView'");
    target.gridRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view_grid, "field 'gridRecyclerView'");
    view = finder.findRequiredView(source, R.id.button_add_member, "field 'addBtn'");
    target.addBtn = (Button) finder.castView(view, R.id.button_add_member, "field 'addBtn'");
    view = finder.findRequiredView(source, R.id.image_search, "field 'searchImg'");
    target.searchImg = (ImageView) finder.castView(view, R.id.image_search, "field 'searchImg'");
    view = finder.findRequiredView(source, R.id.edit_search, "field 'editText'");
    target.editText = (EditText) finder.castView(view, R.id.edit_search, "field 'editText'");
    view = finder.findRequiredView(source, R.id.add_member_toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.add_member_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.include_reload, "field 'reloadLay'");
    target.reloadLay = (LinearLayout) finder.castView(view, R.id.include_reload, "field 'reloadLay'");
    view = finder.findRequiredView(source, R.id.include_empty, "field 'emptyLay'");
    target.emptyLay = (LinearLayout) finder.castView(view, R.id.include_empty, "field 'emptyLay'");
  }

  @Override public void unbind(T target) {
    // The fields nulled here are exactly the ones bind assigns; a newly bound field needs a line
    // in both methods to keep them symmetric.
    target.lineRecyclerView = null;
    target.gridRecyclerView = null;
    target.addBtn = null;
    target.searchImg = null;
    target.editText = null;
    target.toolbar = null;
    target.reloadLay = null;
    target.emptyLay = null;
  }
}
