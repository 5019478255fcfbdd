/*
 * Copies each view from the leave statistics layout into the matching field of
 * LeaveTeacherActivity, and clears those fields again. bind looks every view up by resource id
 * from the source and casts it to the field's declared type, and unbind sets the same fields to
 * null. Both methods cover the same seventeen fields, so a field added to one must also be added
 * to the other.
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

public class LeaveTeacherActivity$$ViewBinder<T extends LeaveTeacherActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: findRequiredView throws when the id is absent from the layout, and
   * the quoted field description is what the error names. A layout missing any of these ids
   * therefore fails at bind time rather than later through a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each pair of lines finds the view and then casts
    // it before assigning it.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // castView casts to the declared field type, so an id that points at a view of another class
    // fails here instead of at first use.
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.text_top_time, "field 'textTopTime'");
    target.textTopTime = finder.castView(view, R.id.text_top_time, "field 'textTopTime'");
    view = finder.findRequiredView(source, R.id.image_top_time, "field 'imageTopTime'");
    target.imageTopTime = finder.castView(view, R.id.image_top_time, "field 'imageTopTime'");
    view = finder.findRequiredView(source, R.id.linear_time, "field 'linearTime'");
    target.linearTime = finder.castView(view, R.id.linear_time, "field 'linearTime'");
    view = finder.findRequiredView(source, R.id.text_top_depart, "field 'textTopDepart'");
    target.textTopDepart = finder.castView(view, R.id.text_top_depart, "field 'textTopDepart'");
    view = finder.findRequiredView(source, R.id.image_top_depart, "field 'imageTopDepart'");
    target.imageTopDepart = finder.castView(view, R.id.image_top_depart, "field 'imageTopDepart'");
    view = finder.findRequiredView(source, R.id.linear_depart, "field 'linearDepart'");
    target.linearDepart = finder.castView(view, R.id.linear_depart, "field 'linearDepart'");
    view = finder.findRequiredView(source, R.id.text_time, "field 'textTime'");
    target.textTime = finder.castView(view, R.id.text_time, "field 'textTime'");
    view = finder.findRequiredView(source, R.id.linear_depart_list, "field 'linear_depart_list'");
    target.linear_depart_list = finder.castView(view, R.id.linear_depart_list, "field 'linear_depart_list'");
    view = finder.findRequiredView(source, R.id.text_history, "field 'textHistory'");
    target.textHistory = finder.castView(view, R.id.text_history, "field 'textHistory'");
    view = finder.findRequiredView(source, R.id.line_chart, "field 'lineChart'");
    target.lineChart = finder.castView(view, R.id.line_chart, "field 'lineChart'");
    view = finder.findRequiredView(source, R.id.text_rank, "field 'textRank'");
    target.textRank = finder.castView(view, R.id.text_rank, "field 'textRank'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.activity_student_award, "field 'activityStudentAward'");
    target.activityStudentAward = finder.castView(view, R.id.activity_student_award, "field 'activityStudentAward'");
    view = finder.findRequiredView(source, R.id.text_top_choose, "field 'textTopChoose'");
    target.textTopChoose = finder.castView(view, R.id.text_top_choose, "field 'textTopChoose'");
    view = finder.findRequiredView(source, R.id.image_top_choose, "field 'imageTopChoose'");
    target.imageTopChoose = finder.castView(view, R.id.image_top_choose, "field 'imageTopChoose'");
    view = finder.findRequiredView(source, R.id.linear_choose, "field 'linearChoose'");
    target.linearChoose = finder.castView(view, R.id.linear_choose, "field 'linearChoose'");
  }

  /**
   * Nulling every bound field drops the activity's references to its views. After this runs, any
   * code that still reads these fields, such as a late network callback, gets null.
   */
  @Override public void unbind(T target) {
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
