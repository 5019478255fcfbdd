/*
 * Binds the views of LeaveStudentActivity's layout to that activity's fields and later releases
 * them. bind looks up each of seventeen views by resource id in source through the ButterKnife
 * finder, casts it to the field's declared type and stores it on target. unbind sets the same
 * seventeen fields back to null. bind must run before the activity touches any of these fields,
 * and nothing may read them after unbind.
 */
package com.belvalin.smartcampus.teacher.ui.activity.student.statistics;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;

public class LeaveStudentActivity$$ViewBinder<T extends com.belvalin.smartcampus.teacher.ui.activity.student.statistics.LeaveStudentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds the view first and then casts it to the field's declared type. The
   * quoted field name is passed so the finder can name the field if the view is missing or has
   * another type. Because every lookup is a required one, a layout without one of these ids fails
   * here rather than leaving a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each result is stored on target straight away, so
    // overwriting it on the next step loses nothing.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.text_top_time, "field 'textTopTime'");
    target.textTopTime = (TextView) finder.castView(view, R.id.text_top_time, "field 'textTopTime'");
    view = finder.findRequiredView(source, R.id.image_top_time, "field 'imageTopTime'");
    target.imageTopTime = (ImageView) finder.castView(view, R.id.image_top_time, "field 'imageTopTime'");
    view = finder.findRequiredView(source, R.id.linear_time, "field 'linearTime'");
    target.linearTime = (LinearLayout) finder.castView(view, R.id.linear_time, "field 'linearTime'");
    view = finder.findRequiredView(source, R.id.text_top_depart, "field 'textTopDepart'");
    target.textTopDepart = (TextView) finder.castView(view, R.id.text_top_depart, "field 'textTopDepart'");
    view = finder.findRequiredView(source, R.id.image_top_depart, "field 'imageTopDepart'");
    target.imageTopDepart = (ImageView) finder.castView(view, R.id.image_top_depart, "field 'imageTopDepart'");
    view = finder.findRequiredView(source, R.id.linear_depart, "field 'linearDepart'");
    target.linearDepart = (LinearLayout) finder.castView(view, R.id.linear_depart, "field 'linearDepart'");
    view = finder.findRequiredView(source, R.id.text_time, "field 'textTime'");
    target.textTime = (TextView) finder.castView(view, R.id.text_time, "field 'textTime'");
    view = finder.findRequiredView(source, R.id.linear_depart_list, "field 'linear_depart_list'");
    target.linear_depart_list = (LinearLayout) finder.castView(view, R.id.linear_depart_list, "field 'linear_depart_list'");
    view = finder.findRequiredView(source, R.id.text_history, "field 'textHistory'");
    target.textHistory = (TextView) finder.castView(view, R.id.text_history, "field 'textHistory'");
    // The cast must match the LineChart type of the field, which the activity fills later with
    // trend data.
    view = finder.findRequiredView(source, R.id.line_chart, "field 'lineChart'");
    target.lineChart = (LineChart) finder.castView(view, R.id.line_chart, "field 'lineChart'");
    view = finder.findRequiredView(source, R.id.text_rank, "field 'textRank'");
    target.textRank = (TextView) finder.castView(view, R.id.text_rank, "field 'textRank'");
    // The list is bound as the project's own RefreshRecyclerView, not as a plain RecyclerView.
    // This gives the activity its refresh and load-more hooks.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RefreshRecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.activity_student_award, "field 'activityStudentAward'");
    target.activityStudentAward = (RelativeLayout) finder.castView(view, R.id.activity_student_award, "field 'activityStudentAward'");
    view = finder.findRequiredView(source, R.id.text_top_choose, "field 'textTopChoose'");
    target.textTopChoose = (TextView) finder.castView(view, R.id.text_top_choose, "field 'textTopChoose'");
    view = finder.findRequiredView(source, R.id.image_top_choose, "field 'imageTopChoose'");
    target.imageTopChoose = (ImageView) finder.castView(view, R.id.image_top_choose, "field 'imageTopChoose'");
    view = finder.findRequiredView(source, R.id.linear_choose, "field 'linearChoose'");
    target.linearChoose = (LinearLayout) finder.castView(view, R.id.linear_choose, "field 'linearChoose'");
  }

  /**
   * Nulls exactly the fields that bind filled, so the target no longer holds references to its
   * views.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.textTopTime = null;
    target.imageTopTime = null;
    target.linearTime = null;
    target.textTopDepart = null;
    target.imageTopDepart = null;
    target.linearDepart = null;
    target.textTime = null;
    target.linear_depart_list = null;
    target.textHistory = null;
    target.lineChart = null;
    target.textRank = null;
    target.recyclerView = null;
    target.activityStudentAward = null;
    target.textTopChoose = null;
    target.imageTopChoose = null;
    target.linearChoose = null;
  }
}
