/*
 * Fills the six view fields of SafeServiceNewListAdapter's row holder from an inflated row and
 * empties them again. ButterKnife.bind, called in the holder's constructor, reaches bind here,
 * which looks up each id in source and casts it to the field's type; unbind sets the same fields
 * back to null.
 */
package com.belvalin.smartcampus.teacher.adapter.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class SafeServiceNewListAdapter$SafeServiceViewHolder$$ViewBinder<T extends SafeServiceNewListAdapter.SafeServiceViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, and the quoted field name goes into the error message, so a row
    // layout missing any of these ids makes the bind fail instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.item_image, "field 'item_image'");
    target.item_image = (ImageView) finder.castView(view, R.id.item_image, "field 'item_image'");
    view = finder.findRequiredView(source, R.id.item_type, "field 'item_type'");
    target.item_type = (ImageView) finder.castView(view, R.id.item_type, "field 'item_type'");
    view = finder.findRequiredView(source, R.id.text_item_name, "field 'text_item_name'");
    target.text_item_name = (TextView) finder.castView(view, R.id.text_item_name, "field 'text_item_name'");
    view = finder.findRequiredView(source, R.id.text_item_money, "field 'text_item_money'");
    target.text_item_money = (TextView) finder.castView(view, R.id.text_item_money, "field 'text_item_money'");
    view = finder.findRequiredView(source, R.id.text_item_des, "field 'text_item_des'");
    target.text_item_des = (TextView) finder.castView(view, R.id.text_item_des, "field 'text_item_des'");
    view = finder.findRequiredView(source, R.id.text_item_time, "field 'text_item_time'");
    target.text_item_time = (TextView) finder.castView(view, R.id.text_item_time, "field 'text_item_time'");
  }

  @Override public void unbind(T target) {
    target.item_image = null;
    target.item_type = null;
    target.text_item_name = null;
    target.text_item_money = null;
    target.text_item_des = null;
    target.text_item_time = null;
  }
}
