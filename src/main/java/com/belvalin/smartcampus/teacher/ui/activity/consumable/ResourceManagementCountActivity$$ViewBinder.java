/*
 * Looks up nine views of ResourceManagementCountActivity by id, casts each into the matching
 * field, and sends clicks on the time row and the name row to onViewClicked. unbind sets the same
 * nine fields back to null, releasing the views.
 */
package com.belvalin.smartcampus.teacher.ui.activity.consumable;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvalin.smartcampus.teacher.R;

public class ResourceManagementCountActivity$$ViewBinder<T extends ResourceManagementCountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if the layout lacks the id, and castView converts the view to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.image_line, "field 'imageLine'");
    target.imageLine = finder.castView(view, R.id.image_line, "field 'imageLine'");
    view = finder.findRequiredView(source, R.id.text_top_time, "field 'textTopTime'");
    target.textTopTime = finder.castView(view, R.id.text_top_time, "field 'textTopTime'");
    view = finder.findRequiredView(source, R.id.image_top_time, "field 'imageTopTime'");
    target.imageTopTime = finder.castView(view, R.id.image_top_time, "field 'imageTopTime'");
    // The listener is attached to this same view before the variable is reused for the next
    // lookup.
    view = finder.findRequiredView(source, R.id.linear_time, "field 'linearTime' and method 'onViewClicked'");
    target.linearTime = finder.castView(view, R.id.linear_time, "field 'linearTime'");
    // Both rows share one handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_top_name, "field 'textTopName'");
    target.textTopName = finder.castView(view, R.id.text_top_name, "field 'textTopName'");
    view = finder.findRequiredView(source, R.id.image_top_name, "field 'imageTopName'");
    target.imageTopName = finder.castView(view, R.id.image_top_name, "field 'imageTopName'");
    view = finder.findRequiredView(source, R.id.linear_name, "field 'linearName' and method 'onViewClicked'");
    target.linearName = finder.castView(view, R.id.linear_name, "field 'linearName'");
    // The name row uses the same handler as the time row; the handler opens the account picker for
    // this id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field lets the old views be collected after unbinding.
    target.toolbar = null;
    target.imageLine = null;
    target.textTopTime = null;
    target.imageTopTime = null;
    target.linearTime = null;
    target.textTopName = null;
    target.imageTopName = null;
    target.linearName = null;
    target.recyclerView = null;
  }
}
