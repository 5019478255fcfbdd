/*
 * Connects ComplaintActivity's views to its fields and its click handler. bind finds each required
 * view by id in source, casts it to the field's type and stores it on target. It also routes
 * clicks on the category row and the apply button to the activity's onViewClicked. unbind clears
 * the same eight fields. bind needs the content layout to be set already, so that every id can be
 * found.
 */
package com.belvalin.smartcampus.teacher.ui.activity.rentcar;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvalin.smartcampus.teacher.R;

public class ComplaintActivity$$ViewBinder<T extends ComplaintActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for the two views that need both a field and a click listener. The other views are
    // bound in a single expression.
    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not a
    // Toolbar. The quoted field name goes into that error message.
    target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_car,
        "field 'toolbar'"), R.id.toolbar_car, "field 'toolbar'");
    target.appBarLayout = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.app_bar_layout,
        "field 'appBarLayout'"), R.id.app_bar_layout, "field 'appBarLayout'");
    target.feedbackType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.feedback_type,
        "field 'feedbackType'"), R.id.feedback_type, "field 'feedbackType'");
    target.tvFeedbackType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_feedback_type,
        "field 'tvFeedbackType'"), R.id.tv_feedback_type, "field 'tvFeedbackType'");
    // The description names both the field and the method, so an error for a missing view points
    // at both of them.
    view = (View) finder.findRequiredView(source, R.id.rlyt_feedback_type, "field 'rlytFeedbackType' and method 'onViewClicked'");
    target.rlytFeedbackType = (RelativeLayout) finder.castView(view, R.id.rlyt_feedback_type, "field 'rlytFeedbackType'");
    // Rapid repeated taps are filtered out before they reach onViewClicked. Both listeners call
    // the same method, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0
        );
      }
    });
    target.tvContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content,
        "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
    target.etContent = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_content,
        "field 'etContent'"), R.id.et_content, "field 'etContent'");
    view = (View) finder.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onViewClicked'");
    target.btnApply = (Button) finder.castView(view, R.id.btn_apply, "field 'btnApply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0
        );
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Drops every view reference that bind set, so the activity holds none after unbind.
    target.toolbar = null;
    target.appBarLayout = null;
    target.feedbackType = null;
    target.tvFeedbackType = null;
    target.rlytFeedbackType = null;
    target.tvContent = null;
    target.etContent = null;
    target.btnApply = null;
  }
}
