/*
 * Fills the five widget fields of a video list row holder by looking up each id in the row's views
 * and casting the result to the field's type. The holder's ButterKnife.bind call drives it. unbind
 * clears the same five fields. The quoted field names appear only in the error raised when an id
 * is missing or has the wrong widget type.
 */
package com.belvalin.smartcampus.teacher.adapter.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class VideoAdapter$DiscoverViewHolder$$ViewBinder<T extends VideoAdapter.DiscoverViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_learnedNum, "field 'tvLearnedNum'");
    target.tvLearnedNum = finder.castView(view, R.id.tv_learnedNum, "field 'tvLearnedNum'");
    view = finder.findRequiredView(source, R.id.tv_school, "field 'tvSchool'");
    target.tvSchool = finder.castView(view, R.id.tv_school, "field 'tvSchool'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
  }

  /**
   * Drops every widget reference so the holder no longer keeps the row's views reachable after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.ivPic = null;
    target.tvTitle = null;
    target.tvLearnedNum = null;
    target.tvSchool = null;
    target.tvContent = null;
  }
}
