/*
 * Resolves the three widgets of a selected-member chip, the close image, the surrounding layout
 * and the name text, by id. It casts each to its declared type and stores it on the holder, and
 * unbind clears all three afterwards. The quoted names are only part of the error message raised
 * when a view is missing or cannot be cast.
 */
package com.belvalin.smartcampus.teacher.adapter.weekwork;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class SelectMemberAdapter$SelectMemberViewHolder$$ViewBinder<T extends SelectMemberAdapter.SelectMemberViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_close, "field 'closeImg'");
    target.closeImg = finder.castView(view, R.id.image_close, "field 'closeImg'");
    view = finder.findRequiredView(source, R.id.layout_select_member, "field 'selectLay'");
    target.selectLay = finder.castView(view, R.id.layout_select_member, "field 'selectLay'");
    view = finder.findRequiredView(source, R.id.text_view_select_name, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.text_view_select_name, "field 'nameView'");
  }

  @Override public void unbind(T target) {
    target.closeImg = null;
    target.selectLay = null;
    target.nameView = null;
  }
}
