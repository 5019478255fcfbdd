/*
 * Binds tvGradeName of ObjSectionHeaderViewHolder to the tv_grade_name view and sets it back to
 * null on unbind. findRequiredView reports the quoted field name if the id is absent.
 */
package com.belvalin.smartcampus.teacher.adapter.enroll;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class ObjectSecondRecyclerViewAdapter$ObjSectionHeaderViewHolder$$ViewBinder<T extends ObjectSecondRecyclerViewAdapter.ObjSectionHeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_grade_name, "field 'tvGradeName'");
    target.tvGradeName = finder.castView(view, R.id.tv_grade_name, "field 'tvGradeName'");
  }

  @Override
  public void unbind(T target) {
    target.tvGradeName = null;
  }
}
