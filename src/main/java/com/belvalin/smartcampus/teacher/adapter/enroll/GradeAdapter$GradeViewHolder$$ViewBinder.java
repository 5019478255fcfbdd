/*
 * Connects ivChoose and tvGrade of GradeAdapter.GradeViewHolder to their views by id and clears
 * both on unbind. A missing id makes findRequiredView report the quoted field name.
 */
package com.belvalin.smartcampus.teacher.adapter.enroll;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class GradeAdapter$GradeViewHolder$$ViewBinder<T extends GradeAdapter.GradeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_choose, "field 'ivChoose'");
    target.ivChoose = finder.castView(view, R.id.iv_choose, "field 'ivChoose'");
    view = finder.findRequiredView(source, R.id.tv_grade, "field 'tvGrade'");
    target.tvGrade = finder.castView(view, R.id.tv_grade, "field 'tvGrade'");
  }

  @Override
  public void unbind(T target) {
    target.ivChoose = null;
    target.tvGrade = null;
  }
}
