/*
 * Binds and releases the cover image, name and time views of StudyTourListAdapter's row holder.
 * bind looks each id up in the inflated row as a required view, so a layout missing one fails with
 * the quoted field name, and casts it to the field's type; unbind sets all three fields back to
 * null.
 */
package com.belvalin.smartcampus.teacher.adapter.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class StudyTourListAdapter$StudyTourViewHolder$$ViewBinder<T extends StudyTourListAdapter.StudyTourViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_study, "field 'imageStudy'");
    target.imageStudy = (ImageView) finder.castView(view, R.id.image_study, "field 'imageStudy'");
    view = finder.findRequiredView(source, R.id.text_view_name, "field 'textViewName'");
    target.textViewName = (TextView) finder.castView(view, R.id.text_view_name, "field 'textViewName'");
    view = finder.findRequiredView(source, R.id.text_view_time, "field 'textViewTime'");
    target.textViewTime = (TextView) finder.castView(view, R.id.text_view_time, "field 'textViewTime'");
  }

  @Override public void unbind(T target) {
    target.imageStudy = null;
    target.textViewName = null;
    target.textViewTime = null;
  }
}
