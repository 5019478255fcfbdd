/*
 * Holds the views of the activity_notice_detail layout as public final fields, so callers reach
 * them directly instead of looking them up by id. Every inflate overload ends in
 * DataBindingUtil.inflate with that layout, and both bind overloads end in ViewDataBinding.bind.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.belvalin.smartcampus.teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalin.smartcampus.teacher.R;

public abstract class ActivityNoticeDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityNoticeDetail;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView imageNotice;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewSee;

  @NonNull
  public final TextView textDes;

  @NonNull
  public final TextView textNoticeSee;

  @NonNull
  public final TextView textNoticeTitle;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called by the concrete binding after mapBindings has located each view. _localFieldCount tells
   * the base class how many observed objects to track.
   */
  protected ActivityNoticeDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityNoticeDetail, AppBarLayout appBarLayout,
      Button btnSubmit, ImageView imageNotice, RecyclerView recyclerView,
      RecyclerView recyclerViewSee, TextView textDes, TextView textNoticeSee,
      TextView textNoticeTitle, TextView textTime, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityNoticeDetail = activityNoticeDetail;
    this.appBarLayout = appBarLayout;
    this.btnSubmit = btnSubmit;
    this.imageNotice = imageNotice;
    this.recyclerView = recyclerView;
    this.recyclerViewSee = recyclerViewSee;
    this.textDes = textDes;
    this.textNoticeSee = textNoticeSee;
    this.textNoticeTitle = textNoticeTitle;
    this.textTime = textTime;
    this.toolbar = toolbar;
  }

  /**
   * With attachToRoot false, root is used only for layout parameters and the caller adds the
   * returned root view itself.
   */
  @NonNull
  public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_notice_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and no attaching, so the root view gets no parent layout parameters.
   */
  @NonNull
  public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_notice_detail, null, false, bindingComponent);
  }

  public static ActivityNoticeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an activity_notice_detail layout, since the binding is looked up by
   * that layout id before the cast.
   */
  public static ActivityNoticeDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityNoticeDetailBinding)bind(bindingComponent, view, R.layout.activity_notice_detail);
  }
}
