/*
 * Gives typed, final access to the ten views of the item_homework_end_view layout: an image, name
 * and class texts, a button text, a content text, a divider image, a nested RecyclerView and a
 * video frame with its image and play icon. Callers get an instance either from inflate, which
 * builds the layout and returns its binding, or from bind, which wraps a view that already carries
 * this layout. Each overload without a DataBindingComponent passes
 * DataBindingUtil.getDefaultComponent() on to its fuller form. The concrete subclass supplies the
 * located views through the protected constructor.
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

public abstract class ItemHomeworkEndViewBinding extends ViewDataBinding {
  // views
  @NonNull
  public final android.widget.FrameLayout frameVideo;
  @NonNull
  public final com.johnson.commonlibs.common_utils.views.CircleImageView imageItem;
  @NonNull
  public final android.widget.ImageView imagePlay;
  @NonNull
  public final android.widget.ImageView imageViewVideo;
  @NonNull
  public final android.widget.ImageView line;
  @NonNull
  public final android.support.v7.widget.RecyclerView recyclerViewRefresh;
  @NonNull
  public final android.widget.TextView textBtn;
  @NonNull
  public final android.widget.TextView textClassesName;
  @NonNull
  public final android.widget.TextView textContent;
  @NonNull
  public final android.widget.TextView textName;

  /**
   * Only stores references, and the fields are final, so a binding's views never change after
   * construction. _localFieldCount goes straight to ViewDataBinding as the number of observable
   * fields the subclass tracks. Several parameters share a type, such as the four TextViews, so
   * passing them in the wrong order would compile but wire the wrong views.
   */
  protected ItemHomeworkEndViewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, android.widget.FrameLayout frameVideo,
      com.johnson.commonlibs.common_utils.views.CircleImageView imageItem,
      android.widget.ImageView imagePlay, android.widget.ImageView imageViewVideo,
      android.widget.ImageView line, android.support.v7.widget.RecyclerView recyclerViewRefresh,
      android.widget.TextView textBtn, android.widget.TextView textClassesName,
      android.widget.TextView textContent, android.widget.TextView textName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameVideo = frameVideo;
    this.imageItem = imageItem;
    this.imagePlay = imagePlay;
    this.imageViewVideo = imageViewVideo;
    this.line = line;
    this.recyclerViewRefresh = recyclerViewRefresh;
    this.textBtn = textBtn;
    this.textClassesName = textClassesName;
    this.textContent = textContent;
    this.textName = textName;
  }

  @NonNull
  public static ItemHomeworkEndViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component; attachToRoot false leaves the new
    // view unattached and uses root only for its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemHomeworkEndViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id here is what ties this binding type to item_homework_end_view; inflate returns
    // the binding for the new view, not the view itself.
    return android.databinding.DataBindingUtil.<ItemHomeworkEndViewBinding>inflate(inflater, com.belvalin.smartcampus.teacher.R.layout.item_homework_end_view, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemHomeworkEndViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument form, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemHomeworkEndViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent and false mean the inflated view has no parent layout params until a caller
    // adds it somewhere.
    return android.databinding.DataBindingUtil.<ItemHomeworkEndViewBinding>inflate(inflater, com.belvalin.smartcampus.teacher.R.layout.item_homework_end_view, null, false, bindingComponent);
  }
  public static ItemHomeworkEndViewBinding bind(@NonNull View view) {
    // Uses the default component; the view must already have been inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ItemHomeworkEndViewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The superclass bind chooses the binding class by layout id, so the cast holds only for a
    // view built from item_homework_end_view.
    return (ItemHomeworkEndViewBinding)bind(bindingComponent, view, com.belvalin.smartcampus.teacher.R.layout.item_homework_end_view);
  }
}
