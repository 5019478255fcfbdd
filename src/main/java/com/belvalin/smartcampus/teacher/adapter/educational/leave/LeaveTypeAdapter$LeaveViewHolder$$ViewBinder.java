/*
 * Binds a LeaveTypeAdapter.LeaveViewHolder by finding the text_view_article_view text and the
 * layout_article_view layout inside the row and assigning them to its textView and layoutArticle
 * fields. unbind sets both back to null.
 */
package com.belvalin.smartcampus.teacher.adapter.educational.leave;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class LeaveTypeAdapter$LeaveViewHolder$$ViewBinder<T extends LeaveTypeAdapter.LeaveViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_view_article_view, "field 'textView'");
    target.textView = finder.castView(view, R.id.text_view_article_view, "field 'textView'");
    // Both lookups are required, so a row lacking either id fails here rather than later on a null
    // field.
    view = finder.findRequiredView(source, R.id.layout_article_view, "field 'layoutArticle'");
    target.layoutArticle = finder.castView(view, R.id.layout_article_view, "field 'layoutArticle'");
  }

  @Override
  public void unbind(T target) {
    target.textView = null;
    target.layoutArticle = null;
  }
}
