/*
 * Holds the four views of the activity_notice_history layout as public final fields, including the
 * app's RefreshRecyclerView. The inflate overloads create the layout through
 * DataBindingUtil.inflate, and the bind overloads wrap an already inflated root. Overloads without
 * a component use DataBindingUtil.getDefaultComponent().
 */
package com.belvalin.smartcampus.teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;

public abstract class ActivityNoticeHistoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityNoticeHistory;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RefreshRecyclerView recyclerViewRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called by the concrete binding with views already located by mapBindings. _localFieldCount is
   * passed on so the base class can size its observer slots.
   */
  protected ActivityNoticeHistoryBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityNoticeHistory, AppBarLayout appBarLayout,
      RefreshRecyclerView recyclerViewRefresh, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityNoticeHistory = activityNoticeHistory;
    this.appBarLayout = appBarLayout;
    this.recyclerViewRefresh = recyclerViewRefresh;
    this.toolbar = toolbar;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the caller must add the
   * view.
   */
  @NonNull
  public static ActivityNoticeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNoticeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_notice_history, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityNoticeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout parameters apply.
   */
  @NonNull
  public static ActivityNoticeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_notice_history, null, false, bindingComponent);
  }

  public static ActivityNoticeHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an activity_notice_history layout, since the lookup uses that layout
   * id before the cast.
   */
  public static ActivityNoticeHistoryBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityNoticeHistoryBinding)bind(bindingComponent, view, R.layout.activity_notice_history);
  }
}
