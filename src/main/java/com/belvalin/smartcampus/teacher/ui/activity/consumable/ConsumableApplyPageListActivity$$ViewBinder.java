/*
 * Binds the list activity's seven view fields to their layout views by id. It also gives the
 * title-right text and the calendar icon a debounced click listener, and both listeners route to
 * onViewClicked. bind must run after the layout is inflated, because each required lookup fails
 * when its id is absent. unbind nulls the same seven fields, so the activity keeps no view
 * references afterwards.
 */
package com.belvalin.smartcampus.teacher.ui.activity.consumable;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvalin.smartcampus.teacher.R;

public class ConsumableApplyPageListActivity$$ViewBinder<T extends ConsumableApplyPageListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves two uses: it is cast into the field and it gets the click listener. The
    // description names both uses for the error message if the id is missing.
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open two
    // screens or two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.appBarLayout = finder.castView(finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'"), R.id.app_bar_layout, "field 'appBarLayout'");
    target.tvCount = finder.castView(finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'"), R.id.tv_count, "field 'tvCount'");
    target.tvPending = finder.castView(finder.findRequiredView(source, R.id.tv_pending, "field 'tvPending'"), R.id.tv_pending, "field 'tvPending'");
    // The calendar icon is wired the same way as the title-right text and reaches the same
    // onViewClicked, which tells the two apart by view id.
    view = finder.findRequiredView(source, R.id.iv_calendar, "field 'ivCalendar' and method 'onViewClicked'");
    target.ivCalendar = finder.castView(view, R.id.iv_calendar, "field 'ivCalendar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'"), R.id.recycler, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Each field set in bind is cleared here so the views can be released after unbinding.
    target.titleRight = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.tvCount = null;
    target.tvPending = null;
    target.ivCalendar = null;
    target.recyclerView = null;
  }
}
