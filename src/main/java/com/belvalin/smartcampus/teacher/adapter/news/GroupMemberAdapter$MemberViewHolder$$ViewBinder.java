/*
 * Finds the five views of a GroupMemberAdapter row by resource id: the icon, title, time, content
 * and count views. It casts each to the type of its field and assigns it, and on unbind sets all
 * five fields to null. Every lookup is required, so the row layout must contain all five ids, or
 * binding fails with that field's quoted name.
 */
package com.belvalin.smartcampus.teacher.adapter.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class GroupMemberAdapter$MemberViewHolder$$ViewBinder<T extends GroupMemberAdapter.MemberViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_view_news_icon, "field 'newsImg'");
    target.newsImg = finder.castView(view, R.id.image_view_news_icon, "field 'newsImg'");
    view = finder.findRequiredView(source, R.id.text_view_news_style_title, "field 'styleTitleView'");
    target.styleTitleView = finder.castView(view, R.id.text_view_news_style_title, "field 'styleTitleView'");
    view = finder.findRequiredView(source, R.id.text_view_news_time, "field 'timeVIew'");
    target.timeVIew = finder.castView(view, R.id.text_view_news_time, "field 'timeVIew'");
    view = finder.findRequiredView(source, R.id.text_view_news_content, "field 'newsContentView'");
    target.newsContentView = finder.castView(view, R.id.text_view_news_content, "field 'newsContentView'");
    view = finder.findRequiredView(source, R.id.text_view_news_count, "field 'newsCountView'");
    target.newsCountView = finder.castView(view, R.id.text_view_news_count, "field 'newsCountView'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same five fields that bind set, so the holder holds no view references
    // afterwards.
    target.newsImg = null;
    target.styleTitleView = null;
    target.timeVIew = null;
    target.newsContentView = null;
    target.newsCountView = null;
  }
}
