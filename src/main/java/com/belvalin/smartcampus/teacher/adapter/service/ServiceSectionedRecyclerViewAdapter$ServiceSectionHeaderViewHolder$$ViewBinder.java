/*
 * Binds the single title view of a section header in ServiceSectionedRecyclerViewAdapter. bind
 * looks the id up in the inflated header as a required view, failing with the quoted field name if
 * the layout lacks it, and casts it to TextView; unbind sets the field back to null.
 */
package com.belvalin.smartcampus.teacher.adapter.service;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class ServiceSectionedRecyclerViewAdapter$ServiceSectionHeaderViewHolder$$ViewBinder<T extends ServiceSectionedRecyclerViewAdapter.ServiceSectionHeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textViewServiceSectionHeaderTitle, "field 'textViewServiceSectionHeaderTitle'");
    target.textViewServiceSectionHeaderTitle = (TextView) finder.castView(view, R.id.textViewServiceSectionHeaderTitle, "field 'textViewServiceSectionHeaderTitle'");
  }

  @Override public void unbind(T target) {
    target.textViewServiceSectionHeaderTitle = null;
  }
}
