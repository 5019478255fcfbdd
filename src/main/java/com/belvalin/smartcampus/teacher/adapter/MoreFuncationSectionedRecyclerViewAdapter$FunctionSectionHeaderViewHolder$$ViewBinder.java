/*
 * Binds the title TextView of a function section header into a FunctionSectionHeaderViewHolder.
 * bind finds the view by id, casts it and names the field for error messages. unbind sets the
 * field back to null, so the holder no longer holds the view.
 */
package com.belvalin.smartcampus.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class MoreFuncationSectionedRecyclerViewAdapter$FunctionSectionHeaderViewHolder$$ViewBinder<T extends MoreFuncationSectionedRecyclerViewAdapter.FunctionSectionHeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textViewFunctionSectionHeaderTitle, "field 'textViewFunctionSectionHeaderTitle'");
    target.textViewFunctionSectionHeaderTitle = (TextView) finder.castView(view, R.id.textViewFunctionSectionHeaderTitle, "field 'textViewFunctionSectionHeaderTitle'");
  }

  @Override public void unbind(T target) {
    target.textViewFunctionSectionHeaderTitle = null;
  }
}
