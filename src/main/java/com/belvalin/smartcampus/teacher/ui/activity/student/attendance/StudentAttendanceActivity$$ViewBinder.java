/*
 * Copies each view of the attendance screen's layout into the matching field of the activity, and
 * clears those fields again. bind looks up every id in the given source, so all eight views must
 * exist in the layout. unbind sets the same eight fields back to null, so the activity no longer
 * holds references to them.
 */
package com.belvalin.smartcampus.teacher.ui.activity.student.attendance;

import android.view.View;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class StudentAttendanceActivity$$ViewBinder<T extends StudentAttendanceActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when an id is missing, and the quoted field text names the field
        // in the error. castView then casts the found view to the field's declared type, so
        // recyclerView gets the view whose id is recycler_view_refresh.
        target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.imageLastWeekTime = finder.castView((View) finder.findRequiredView(source, R.id.image_last_week_time, "field 'imageLastWeekTime'"), R.id.image_last_week_time, "field 'imageLastWeekTime'");
        target.textViewTimeValue = finder.castView((View) finder.findRequiredView(source, R.id.text_view_time_value, "field 'textViewTimeValue'"), R.id.text_view_time_value, "field 'textViewTimeValue'");
        target.imageNextWeekTime = finder.castView((View) finder.findRequiredView(source, R.id.image_next_week_time, "field 'imageNextWeekTime'"), R.id.image_next_week_time, "field 'imageNextWeekTime'");
        target.imageSearch = finder.castView((View) finder.findRequiredView(source, R.id.image_search, "field 'imageSearch'"), R.id.image_search, "field 'imageSearch'");
        target.editSearch = finder.castView((View) finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'"), R.id.edit_search, "field 'editSearch'");
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view_refresh, "field 'recyclerView'"), R.id.recycler_view_refresh, "field 'recyclerView'");
        target.linear_classes = finder.castView((View) finder.findRequiredView(source, R.id.linear_classes, "field 'linear_classes'"), R.id.linear_classes, "field 'linear_classes'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the eight fields that bind set, in the same order.
        target.toolbar = null;
        target.imageLastWeekTime = null;
        target.textViewTimeValue = null;
        target.imageNextWeekTime = null;
        target.imageSearch = null;
        target.editSearch = null;
        target.recyclerView = null;
        target.linear_classes = null;
    }
}
