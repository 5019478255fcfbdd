/*
 * Binds eight views from the ChargeAgencyActivity layout into the activity's fields by resource
 * id, and clears the same fields again on unbind. ButterKnife.bind(this) in the activity's
 * onCreate drives bind. Every lookup goes through findRequiredView, so the layout must contain
 * each of these ids. The quoted field name is passed so that a failed lookup or cast can name the
 * field.
 */
package com.belvalin.smartcampus.teacher.ui.activity.student.statistics;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.belvalin.smartcampus.teacher.R;

public class ChargeAgencyActivity$$ViewBinder<T extends ChargeAgencyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per ButterKnife.bind call. Each id is looked up and then cast to the field's
   * declared type, so an id whose view has a different class fails at the cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.image_month_choose, "field 'imageMonthChoose'");
    target.imageMonthChoose = finder.castView(view, R.id.image_month_choose, "field 'imageMonthChoose'");
    view = finder.findRequiredView(source, R.id.line_chart, "field 'lineChart'");
    target.lineChart = finder.castView(view, R.id.line_chart, "field 'lineChart'");
    view = finder.findRequiredView(source, R.id.pie_chart, "field 'pieChart'");
    target.pieChart = finder.castView(view, R.id.pie_chart, "field 'pieChart'");
    view = finder.findRequiredView(source, R.id.layout_pie_chart, "field 'layoutPieChart'");
    target.layoutPieChart = finder.castView(view, R.id.layout_pie_chart, "field 'layoutPieChart'");
    view = finder.findRequiredView(source, R.id.linear_depart_list, "field 'linearDepartList'");
    target.linearDepartList = finder.castView(view, R.id.linear_depart_list, "field 'linearDepartList'");
    view = finder.findRequiredView(source, R.id.activity_charge_agency, "field 'activityChargeAgency'");
    target.activityChargeAgency = finder.castView(view, R.id.activity_charge_agency, "field 'activityChargeAgency'");
    view = finder.findRequiredView(source, R.id.text_total_money, "field 'textTotalMoney'");
    target.textTotalMoney = finder.castView(view, R.id.text_total_money, "field 'textTotalMoney'");
  }

  /**
   * Nulls exactly the fields that bind set, so the activity keeps no references to its views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.imageMonthChoose = null;
    target.lineChart = null;
    target.pieChart = null;
    target.layoutPieChart = null;
    target.linearDepartList = null;
    target.activityChargeAgency = null;
    target.textTotalMoney = null;
  }
}
