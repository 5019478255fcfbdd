/*
 * Binds a function section item's icon ImageView and title TextView into a
 * FunctionSectionItemViewHolder. bind finds each view by id in source, casts it to the field's
 * type and passes the field name for error messages. unbind sets both fields to null. The holder's
 * section, position and view fields are left alone, since the adapter and the holder constructor
 * set them.
 */
package com.belvalin.smartcampus.teacher.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class MoreFuncationSectionedRecyclerViewAdapter$FunctionSectionItemViewHolder$$ViewBinder<T extends MoreFuncationSectionedRecyclerViewAdapter.FunctionSectionItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageViewServiceSectionItemIcon, "field 'imageViewServiceSectionItemIcon'");
    target.imageViewServiceSectionItemIcon = (ImageView) finder.castView(view, R.id.imageViewServiceSectionItemIcon, "field 'imageViewServiceSectionItemIcon'");
    view = finder.findRequiredView(source, R.id.textViewServiceSectionItemTitle, "field 'textViewServiceSectionItemTitle'");
    target.textViewServiceSectionItemTitle = (TextView) finder.castView(view, R.id.textViewServiceSectionItemTitle, "field 'textViewServiceSectionItemTitle'");
  }

  @Override public void unbind(T target) {
    target.imageViewServiceSectionItemIcon = null;
    target.textViewServiceSectionItemTitle = null;
  }
}
