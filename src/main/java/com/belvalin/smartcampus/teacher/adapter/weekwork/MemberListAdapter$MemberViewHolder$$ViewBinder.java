/*
 * Finds a member row's checkbox and name text view by id, casts each to its field type and assigns
 * it to the holder, and unbind nulls both fields again. The quoted names serve only as labels in
 * the error raised on a missing or mistyped view.
 */
package com.belvalin.smartcampus.teacher.adapter.weekwork;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class MemberListAdapter$MemberViewHolder$$ViewBinder<T extends MemberListAdapter.MemberViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checkbox_select_member, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.checkbox_select_member, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.text_view_member_name, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.text_view_member_name, "field 'nameView'");
  }

  @Override public void unbind(T target) {
    target.checkBox = null;
    target.nameView = null;
  }
}
