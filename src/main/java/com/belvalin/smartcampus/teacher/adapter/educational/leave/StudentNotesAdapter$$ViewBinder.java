/*
 * Fills the linearItem field of a StudentNotesAdapter with the view whose id is linear_item inside
 * the given source, and clears it again on unbind.
 */
package com.belvalin.smartcampus.teacher.adapter.educational.leave;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class StudentNotesAdapter$$ViewBinder<T extends com.belvalin.smartcampus.teacher.adapter.educational.leave.StudentNotesAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the source has no linear_item view, the lookup fails, and the quoted description names
    // the field in the error.
    view = finder.findRequiredView(source, R.id.linear_item, "field 'linearItem'");
    target.linearItem = finder.castView(view, R.id.linear_item, "field 'linearItem'");
  }

  @Override
  public void unbind(T target) {
    target.linearItem = null;
  }
}
