/*
 * Exposes the seven views of the item_notice_history_view layout as public final fields: an arrow
 * image, an inner LinearLayout, a RelativeLayout and texts for a notice's title, description and
 * viewed state plus a time. inflate builds the layout and returns its binding, and bind wraps a
 * view that already contains it. Each overload without a DataBindingComponent delegates with
 * DataBindingUtil.getDefaultComponent(). A concrete subclass calls the protected constructor with
 * the views it has located.
 */
package com.belvalin.smartcampus.teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ItemNoticeHistoryViewBinding extends ViewDataBinding {
  // views
  @NonNull
  public final android.widget.ImageView arrow;
  @NonNull
  public final android.widget.LinearLayout linearItem;
  @NonNull
  public final android.widget.RelativeLayout relNotice;
  @NonNull
  public final android.widget.TextView textNoticeDes;
  @NonNull
  public final android.widget.TextView textNoticeSee;
  @NonNull
  public final android.widget.TextView textNoticeTitle;
  @NonNull
  public final android.widget.TextView textTime;

  /**
   * Assigns each view once; with four TextView parameters in a row, a wrong argument order would
   * compile and put, say, the title text into textNoticeDes. _localFieldCount is passed unchanged
   * to ViewDataBinding.
   */
  protected ItemNoticeHistoryViewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, android.widget.ImageView arrow,
      android.widget.LinearLayout linearItem, android.widget.RelativeLayout relNotice,
      android.widget.TextView textNoticeDes, android.widget.TextView textNoticeSee,
      android.widget.TextView textNoticeTitle, android.widget.TextView textTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.linearItem = linearItem;
    this.relNotice = relNotice;
    this.textNoticeDes = textNoticeDes;
    this.textNoticeSee = textNoticeSee;
    this.textNoticeTitle = textNoticeTitle;
    this.textTime = textTime;
  }

  @NonNull
  public static ItemNoticeHistoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false returns a detached view that still uses root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemNoticeHistoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // This layout id is what ties the binding type to item_notice_history_view.
    return android.databinding.DataBindingUtil.<ItemNoticeHistoryViewBinding>inflate(inflater, com.belvalin.smartcampus.teacher.R.layout.item_notice_history_view, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemNoticeHistoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemNoticeHistoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent the view has no layout params until it is added to a container.
    return android.databinding.DataBindingUtil.<ItemNoticeHistoryViewBinding>inflate(inflater, com.belvalin.smartcampus.teacher.R.layout.item_notice_history_view, null, false, bindingComponent);
  }
  public static ItemNoticeHistoryViewBinding bind(@NonNull View view) {
    // Default-component form for a view that was already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ItemNoticeHistoryViewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast is valid only for a view inflated from item_notice_history_view, since the
    // superclass bind selects the binding class by that layout id.
    return (ItemNoticeHistoryViewBinding)bind(bindingComponent, view, com.belvalin.smartcampus.teacher.R.layout.item_notice_history_view);
  }
}
