/*
 * Gives LeaveTeacherAdapter's holder its text and container views from item_article_view by id,
 * and nulls both in unbind. findRequiredView fails, naming the field, when either id is missing,
 * so the layout must contain both.
 */
package com.belvalin.smartcampus.teacher.adapter.educational.leave;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class LeaveTeacherAdapter$LeaveViewHolder$$ViewBinder<T extends LeaveTeacherAdapter.LeaveViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.textView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_view_article_view, "field 'textView'"), R.id.text_view_article_view, "field 'textView'");
    target.layoutArticle = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_article_view, "field 'layoutArticle'"), R.id.layout_article_view, "field 'layoutArticle'");
  }

  /**
   * Clears the same two fields that bind set.
   */
  @Override public void unbind(T target) {
    target.textView = null;
    target.layoutArticle = null;
  }
}
