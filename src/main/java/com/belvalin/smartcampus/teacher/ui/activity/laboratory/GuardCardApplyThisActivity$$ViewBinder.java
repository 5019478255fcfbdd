/*
 * Connects GuardCardApplyThisActivity's view fields to the views in its inflated layout, and
 * routes taps on four of them to the activity's onClick. bind runs once for each inflation. For
 * every id it calls findRequiredView, casts the result to the field's declared type with castView
 * and stores it on the target. Where the lookup message names method 'onClick', it also attaches a
 * click listener. unbind reverses this by clearing every field that bind filled. The ids and field
 * names here must stay in step with the @Bind annotations in the activity.
 */
package com.belvalin.smartcampus.teacher.ui.activity.laboratory;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvalin.smartcampus.teacher.R;

/**
 * The type parameter lets the binder fill the activity or a subclass of it. It only touches the
 * fields and the onClick method declared by GuardCardApplyThisActivity.
 */
public class GuardCardApplyThisActivity$$ViewBinder<T extends GuardCardApplyThisActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup and is overwritten each time. A listener must therefore
    // be attached right after its own lookup, before the next lookup replaces the view.
    View view;
    // findRequiredView throws an exception naming the field when source lacks the id. A layout
    // missing any of these ids stops binding at that point instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.image_status, "field 'imageStatus'");
    target.imageStatus = finder.castView(view, R.id.image_status, "field 'imageStatus'");
    view = finder.findRequiredView(source, R.id.text_status_msg, "field 'textStatusMsg'");
    target.textStatusMsg = finder.castView(view, R.id.text_status_msg, "field 'textStatusMsg'");
    view = finder.findRequiredView(source, R.id.linear_status, "field 'linearStatus'");
    target.linearStatus = finder.castView(view, R.id.linear_status, "field 'linearStatus'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.text_gender, "field 'textGender'");
    target.textGender = finder.castView(view, R.id.text_gender, "field 'textGender'");
    view = finder.findRequiredView(source, R.id.text_old_department, "field 'textOldDepartment'");
    target.textOldDepartment = finder.castView(view, R.id.text_old_department, "field 'textOldDepartment'");
    view = finder.findRequiredView(source, R.id.text_identity, "field 'textIdentity'");
    target.textIdentity = finder.castView(view, R.id.text_identity, "field 'textIdentity'");
    view = finder.findRequiredView(source, R.id.text_name_department, "field 'textNameDepartment'");
    target.textNameDepartment = finder.castView(view, R.id.text_name_department, "field 'textNameDepartment'");
    view = finder.findRequiredView(source, R.id.relative_undertaking, "field 'relativeUndertaking' and method 'onClick'");
    target.relativeUndertaking = finder.castView(view, R.id.relative_undertaking, "field 'relativeUndertaking'");
    // The debouncing listener drops a repeated click while an earlier one is still pending, so a
    // quick double tap on this row reaches onClick once. Each of the four listeners passes the
    // tapped view itself, which lets onClick switch on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.text_apply1, "field 'textApply1'");
    target.textApply1 = finder.castView(view, R.id.text_apply1, "field 'textApply1'");
    view = finder.findRequiredView(source, R.id.text_apply2, "field 'textApply2'");
    target.textApply2 = finder.castView(view, R.id.text_apply2, "field 'textApply2'");
    view = finder.findRequiredView(source, R.id.button_submit, "field 'buttonSubmit' and method 'onClick'");
    target.buttonSubmit = finder.castView(view, R.id.button_submit, "field 'buttonSubmit'");
    // Same debouncing as above, so a fast double tap on submit does not call onClick twice in
    // quick succession.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.text_undertaking, "field 'textUndertaking'");
    target.textUndertaking = finder.castView(view, R.id.text_undertaking, "field 'textUndertaking'");
    view = finder.findRequiredView(source, R.id.text_receive_tutor, "field 'textReceiveTutor' and method 'onClick'");
    target.textReceiveTutor = finder.castView(view, R.id.text_receive_tutor, "field 'textReceiveTutor'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.relative_receive_tutor, "field 'relativeReceiveTutor'");
    target.relativeReceiveTutor = finder.castView(view, R.id.relative_receive_tutor, "field 'relativeReceiveTutor'");
    view = finder.findRequiredView(source, R.id.edit_tutor, "field 'editTutor'");
    target.editTutor = finder.castView(view, R.id.edit_tutor, "field 'editTutor'");
    view = finder.findRequiredView(source, R.id.text_name_receive_t, "field 'textNameReceiveT'");
    target.textNameReceiveT = finder.castView(view, R.id.text_name_receive_t, "field 'textNameReceiveT'");
    view = finder.findRequiredView(source, R.id.v_tutor, "field 'vTutor'");
    // vTutor and vReceiveT are declared as plain View, so the found view is assigned directly
    // without castView.
    target.vTutor = view;
    view = finder.findRequiredView(source, R.id.rl_tutor, "field 'rlTutor'");
    target.rlTutor = finder.castView(view, R.id.rl_tutor, "field 'rlTutor'");
    view = finder.findRequiredView(source, R.id.v_receive_t, "field 'vReceiveT'");
    target.vReceiveT = view;
    view = finder.findRequiredView(source, R.id.rl_receive_t, "field 'rlReceiveT'");
    target.rlReceiveT = finder.castView(view, R.id.rl_receive_t, "field 'rlReceiveT'");
    view = finder.findRequiredView(source, R.id.rl_base_info, "field 'rlBaseInfo' and method 'onClick'");
    target.rlBaseInfo = finder.castView(view, R.id.rl_base_info, "field 'rlBaseInfo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llyt_collapse, "field 'llytCollapse'");
    target.llytCollapse = finder.castView(view, R.id.llyt_collapse, "field 'llytCollapse'");
    view = finder.findRequiredView(source, R.id.iv_col_statu, "field 'ivColStatu'");
    target.ivColStatu = finder.castView(view, R.id.iv_col_statu, "field 'ivColStatu'");
    view = finder.findRequiredView(source, R.id.text_apply0, "field 'textApply0'");
    target.textApply0 = finder.castView(view, R.id.text_apply0, "field 'textApply0'");
    view = finder.findRequiredView(source, R.id.text_apply, "field 'textApply'");
    target.textApply = finder.castView(view, R.id.text_apply, "field 'textApply'");
  }

  /**
   * Sets back to null every field that bind filled. The click listeners attached in bind stay on
   * the views; only the activity's references are cleared.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.imageStatus = null;
    target.textStatusMsg = null;
    target.linearStatus = null;
    target.textName = null;
    target.textGender = null;
    target.textOldDepartment = null;
    target.textIdentity = null;
    target.textNameDepartment = null;
    target.relativeUndertaking = null;
    target.textApply1 = null;
    target.textApply2 = null;
    target.buttonSubmit = null;
    target.textUndertaking = null;
    target.textReceiveTutor = null;
    target.relativeReceiveTutor = null;
    target.editTutor = null;
    target.textNameReceiveT = null;
    target.vTutor = null;
    target.rlTutor = null;
    target.vReceiveT = null;
    target.rlReceiveT = null;
    target.rlBaseInfo = null;
    target.llytCollapse = null;
    target.ivColStatu = null;
    target.textApply0 = null;
    target.textApply = null;
  }
}
