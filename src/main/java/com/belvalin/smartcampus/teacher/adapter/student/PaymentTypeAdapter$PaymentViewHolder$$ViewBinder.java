/*
 * Fills PaymentTypeAdapter.PaymentViewHolder's class-name TextView and nested RecyclerView from
 * the row view. It fails with the quoted field name if either id is missing or has another type.
 */
package com.belvalin.smartcampus.teacher.adapter.student;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class PaymentTypeAdapter$PaymentViewHolder$$ViewBinder<T extends PaymentTypeAdapter.PaymentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_view_class, "field 'classView'");
    target.classView = (TextView) finder.castView(view, R.id.text_view_class, "field 'classView'");
    view = finder.findRequiredView(source, R.id.recycler_view_pay_type, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view_pay_type, "field 'recyclerView'");
  }

  /**
   * Clears both references so the holder no longer points at the row's views.
   */
  @Override public void unbind(T target) {
    target.classView = null;
    target.recyclerView = null;
  }
}
