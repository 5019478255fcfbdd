/*
 * Exposes the six views of the item_homework_list layout as public final fields: an arrow image,
 * an inner LinearLayout and four texts for class count, class name, class type and time. Static
 * inflate overloads build that layout and return its binding, and bind wraps a view that was
 * already inflated from it. Overloads without a DataBindingComponent forward
 * DataBindingUtil.getDefaultComponent() to their fuller form. The concrete subclass calls the
 * protected constructor with the views it has already located.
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

public abstract class ItemHomeworkListBinding extends ViewDataBinding {
  // views
  @NonNull
  public final android.widget.ImageView arrow;
  @NonNull
  public final android.widget.LinearLayout linearItem;
  @NonNull
  public final android.widget.TextView textClassesCount;
  @NonNull
  public final android.widget.TextView textClassesName;
  @NonNull
  public final android.widget.TextView textClassesType;
  @NonNull
  public final android.widget.TextView textTime;

  /**
   * Only assigns the given views; four parameters are TextViews, so swapping two of them would
   * compile and put, for example, the class name text into textClassesCount. _localFieldCount is
   * passed unchanged to ViewDataBinding.
   */
  protected ItemHomeworkListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, android.widget.ImageView arrow,
      android.widget.LinearLayout linearItem, android.widget.TextView textClassesCount,
      android.widget.TextView textClassesName, android.widget.TextView textClassesType,
      android.widget.TextView textTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.linearItem = linearItem;
    this.textClassesCount = textClassesCount;
    this.textClassesName = textClassesName;
    this.textClassesType = textClassesType;
    this.textTime = textTime;
  }

  @NonNull
  public static ItemHomeworkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false returns a detached view that still gets layout params from root; true
    // adds it to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemHomeworkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds item_homework_list through the given component, which may be null.
    return android.databinding.DataBindingUtil.<ItemHomeworkListBinding>inflate(inflater, com.belvalin.smartcampus.teacher.R.layout.item_homework_list, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemHomeworkListBinding inflate(@NonNull LayoutInflater inflater) {
    // Default-component shortcut for inflating with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemHomeworkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the view has no layout params until a container adds it.
    return android.databinding.DataBindingUtil.<ItemHomeworkListBinding>inflate(inflater, com.belvalin.smartcampus.teacher.R.layout.item_homework_list, null, false, bindingComponent);
  }
  public static ItemHomeworkListBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ItemHomeworkListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast is valid only when the view was inflated from item_homework_list, because the
    // superclass bind picks the binding class by that layout id.
    return (ItemHomeworkListBinding)bind(bindingComponent, view, com.belvalin.smartcampus.teacher.R.layout.item_homework_list);
  }
}
