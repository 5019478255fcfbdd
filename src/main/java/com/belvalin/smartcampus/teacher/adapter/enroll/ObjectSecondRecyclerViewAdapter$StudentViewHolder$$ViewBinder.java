/*
 * Connects the avatar, name and class views of ObjectSecondRecyclerViewAdapter.StudentViewHolder
 * to their ids and clears them on unbind.
 */
package com.belvalin.smartcampus.teacher.adapter.enroll;

import android.view.View;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class ObjectSecondRecyclerViewAdapter$StudentViewHolder$$ViewBinder<T extends ObjectSecondRecyclerViewAdapter.StudentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    // castView casts the found view to the field's declared type, so ivHead receives the
    // CircleImageView declared in the holder. A view of another type fails at this step.
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_class, "field 'tvClass'");
    target.tvClass = finder.castView(view, R.id.tv_class, "field 'tvClass'");
  }

  @Override
  public void unbind(T target) {
    target.ivHead = null;
    target.tvName = null;
    target.tvClass = null;
  }
}
