/*
 * Connects ChatNewsDetail's annotated view fields to the views of its inflated layout. bind looks
 * up each id in the given source through the finder, casts the match to the field's declared type
 * and stores it on the target. unbind clears the same six fields. bind has to run after the layout
 * is set, as ChatNewsDetail does right after setContentView.
 */
package com.belvalin.smartcampus.teacher.ui.activity.news;

import android.view.View;

import com.belvalin.smartcampus.teacher.R;

public class ChatNewsDetail$$ViewBinder<T extends com.belvalin.smartcampus.teacher.ui.activity.news.ChatNewsDetail> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the source, and the quoted description
    // names the field in that error. The target fields are package-visible, so this class can
    // assign them directly.
    view = finder.findRequiredView(source, R.id.recycler_view_chat, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view_chat, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.toolbar_payment, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar_payment, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.emotion_button, "field 'emptionImg'");
    target.emptionImg = finder.castView(view, R.id.emotion_button, "field 'emptionImg'");
    view = finder.findRequiredView(source, R.id.emotion_layout, "field 'emotionLay'");
    target.emotionLay = finder.castView(view, R.id.emotion_layout, "field 'emotionLay'");
    view = finder.findRequiredView(source, R.id.edit_text_chat_input, "field 'chatInputEdit'");
    target.chatInputEdit = finder.castView(view, R.id.edit_text_chat_input, "field 'chatInputEdit'");
    view = finder.findRequiredView(source, R.id.image_view_mul_member, "field 'memberImg'");
    target.memberImg = finder.castView(view, R.id.image_view_mul_member, "field 'memberImg'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.toolbar = null;
    target.emptionImg = null;
    target.emotionLay = null;
    target.chatInputEdit = null;
    target.memberImg = null;
  }
}
