/*
 * Finds the three views a StudentViewHolder uses in its inflated row by resource id, casts each to
 * the type of its field and stores it in the holder, and sets all three fields back to null on
 * unbind.
 */
package com.belvalin.smartcampus.teacher.adapter.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class StudentChooseAdapter$StudentViewHolder$$ViewBinder<T extends StudentChooseAdapter.StudentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so the row layout must contain this id; if it does not, binding
    // fails and the quoted field name appears in the error.
    view = finder.findRequiredView(source, R.id.arrow, "field 'arrow'");
    target.arrow = finder.castView(view, R.id.arrow, "field 'arrow'");
    view = finder.findRequiredView(source, R.id.tv_group_name, "field 'tvGroupName'");
    target.tvGroupName = finder.castView(view, R.id.tv_group_name, "field 'tvGroupName'");
    view = finder.findRequiredView(source, R.id.checkbox_select, "field 'checkboxSelect'");
    target.checkboxSelect = finder.castView(view, R.id.checkbox_select, "field 'checkboxSelect'");
  }

  @Override
  public void unbind(T target) {
    target.arrow = null;
    target.tvGroupName = null;
    target.checkboxSelect = null;
  }
}
