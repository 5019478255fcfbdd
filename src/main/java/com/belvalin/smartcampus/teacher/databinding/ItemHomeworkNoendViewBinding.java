/*
 * Gives public final access to the five views of the item_homework_noend_view layout: a circular
 * item image, a divider image and texts for a button, class name and name. inflate builds that
 * layout and returns its binding, while bind wraps a view that already holds it. Overloads lacking
 * a DataBindingComponent hand DataBindingUtil.getDefaultComponent() to the fuller overload, and
 * only those fuller forms name the layout id. The subclass passes in the views it locates.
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

public abstract class ItemHomeworkNoendViewBinding extends ViewDataBinding {
  // views
  @NonNull
  public final com.johnson.commonlibs.common_utils.views.CircleImageView imageItem;
  @NonNull
  public final android.widget.ImageView line;
  @NonNull
  public final android.widget.TextView textBtn;
  @NonNull
  public final android.widget.TextView textClassesName;
  @NonNull
  public final android.widget.TextView textName;

  /**
   * Stores each view once; textBtn, textClassesName and textName are all TextViews, so a swap in
   * argument order would compile silently. _localFieldCount goes straight to ViewDataBinding.
   */
  protected ItemHomeworkNoendViewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, com.johnson.commonlibs.common_utils.views.CircleImageView imageItem,
      android.widget.ImageView line, android.widget.TextView textBtn,
      android.widget.TextView textClassesName, android.widget.TextView textName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageItem = imageItem;
    this.line = line;
    this.textBtn = textBtn;
    this.textClassesName = textClassesName;
    this.textName = textName;
  }

  @NonNull
  public static ItemHomeworkNoendViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the view is returned detached but sized by root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemHomeworkNoendViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id is what ties this binding type to item_homework_noend_view.
    return android.databinding.DataBindingUtil.<ItemHomeworkNoendViewBinding>inflate(inflater, com.belvalin.smartcampus.teacher.R.layout.item_homework_noend_view, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemHomeworkNoendViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemHomeworkNoendViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent means no layout params until a container adds the view.
    return android.databinding.DataBindingUtil.<ItemHomeworkNoendViewBinding>inflate(inflater, com.belvalin.smartcampus.teacher.R.layout.item_homework_noend_view, null, false, bindingComponent);
  }
  public static ItemHomeworkNoendViewBinding bind(@NonNull View view) {
    // Default-component form for a view that was already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ItemHomeworkNoendViewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The superclass bind picks the class by layout id, so this cast holds only for views from
    // item_homework_noend_view.
    return (ItemHomeworkNoendViewBinding)bind(bindingComponent, view, com.belvalin.smartcampus.teacher.R.layout.item_homework_noend_view);
  }
}
