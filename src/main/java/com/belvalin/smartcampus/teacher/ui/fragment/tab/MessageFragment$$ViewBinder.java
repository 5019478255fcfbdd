/*
 * Binds MessageFragment's toolbar, pager and three tab labels to its fields, and sends clicks on
 * each label to the fragment's onViewClicked, which picks the page; unbind clears the fields.
 */
package com.belvalin.smartcampus.teacher.ui.fragment.tab;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvalin.smartcampus.teacher.R;

public class MessageFragment$$ViewBinder<T extends MessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The description names both the field and the handler method, so the error for a missing id
    // shows which binding failed.
    view = finder.findRequiredView(source, R.id.text_receive, "field 'textReceive' and method 'onViewClicked'");
    target.textReceive = finder.castView(view, R.id.text_receive, "field 'textReceive'");
    // ButterKnife's debouncing listener ignores further clicks until the main thread has run the
    // re-enable step posted after the first, so a quick double tap on a label switches the page
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text_send, "field 'textSend' and method 'onViewClicked'");
    target.textSend = finder.castView(view, R.id.text_send, "field 'textSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.text_group, "field 'textGroup' and method 'onViewClicked'");
    target.textGroup = finder.castView(view, R.id.text_group, "field 'textGroup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay on the views.
    target.toolbar = null;
    target.textReceive = null;
    target.textSend = null;
    target.viewpager = null;
    target.textGroup = null;
  }
}
