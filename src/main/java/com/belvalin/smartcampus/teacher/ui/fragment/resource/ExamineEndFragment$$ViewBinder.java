/*
 * Binds the recyclerView field of an ExamineEndFragment. bind finds the required view with id
 * recycler_view in the given source and casts it into the field. unbind sets the field back to
 * null.
 */
package com.belvalin.smartcampus.teacher.ui.fragment.resource;

import android.view.View;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;

public class ExamineEndFragment$$ViewBinder<T extends ExamineEndFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
