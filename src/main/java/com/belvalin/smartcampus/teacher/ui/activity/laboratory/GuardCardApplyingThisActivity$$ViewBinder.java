/*
 * Wires the views of GuardCardApplyingThisActivity to its fields in the form ButterKnife expects
 * of a binder. bind looks up each id in source through the Finder, casts the view to the field's
 * declared type and stores it on the target; unbind clears the same fields. The rl_base_info row
 * is the only view that also gets a click handler, which forwards to the activity's onViewClicked.
 * The ids here must stay in step with the @Bind and @OnClick annotations on the activity and with
 * the layout it inflates, or binding fails at runtime.
 */
package com.belvalin.smartcampus.teacher.ui.activity.laboratory;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvalin.smartcampus.teacher.R;

/**
 * The type parameter lets the binder serve the activity or a subclass of it. Every access goes
 * through target, so each field it touches must be visible from this package, as the activity's
 * package-private fields are.
 */
public class GuardCardApplyingThisActivity$$ViewBinder<T extends com.belvalin.smartcampus.teacher.ui.activity.laboratory.GuardCardApplyingThisActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per bind. The activity calls ButterKnife.bind(this) right after setContentView, so
   * source is the activity itself. Lookups follow field-declaration order, and the first missing
   * id stops the whole bind, leaving the later fields null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is used only in the error thrown when the id is absent from the
    // layout; it does not affect the lookup itself.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // castView returns the view as the type inferred from the assignment, here Toolbar. If the
    // layout uses another widget class for this id, the cast fails with an error that names the
    // field.
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.image_status, "field 'imageStatus'");
    target.imageStatus = finder.castView(view, R.id.image_status, "field 'imageStatus'");
    view = finder.findRequiredView(source, R.id.text_status, "field 'textStatus'");
    target.textStatus = finder.castView(view, R.id.text_status, "field 'textStatus'");
    view = finder.findRequiredView(source, R.id.text_status_msg, "field 'textStatusMsg'");
    target.textStatusMsg = finder.castView(view, R.id.text_status_msg, "field 'textStatusMsg'");
    view = finder.findRequiredView(source, R.id.linear_apply_status, "field 'linearApplyStatus'");
    target.linearApplyStatus = finder.castView(view, R.id.linear_apply_status, "field 'linearApplyStatus'");
    view = finder.findRequiredView(source, R.id.image_head, "field 'imageHead'");
    target.imageHead = finder.castView(view, R.id.image_head, "field 'imageHead'");
    view = finder.findRequiredView(source, R.id.relative_head, "field 'relativeHead'");
    target.relativeHead = finder.castView(view, R.id.relative_head, "field 'relativeHead'");
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    // line1 is declared as a plain View, so no cast is needed and the found view is stored as it
    // is. vTutor and vReceiveT below follow the same rule.
    target.line1 = view;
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
    view = finder.findRequiredView(source, R.id.relative_undertaking, "field 'relativeUndertaking'");
    target.relativeUndertaking = finder.castView(view, R.id.relative_undertaking, "field 'relativeUndertaking'");
    view = finder.findRequiredView(source, R.id.text_apply1, "field 'textApply1'");
    target.textApply1 = finder.castView(view, R.id.text_apply1, "field 'textApply1'");
    view = finder.findRequiredView(source, R.id.text_apply2, "field 'textApply2'");
    target.textApply2 = finder.castView(view, R.id.text_apply2, "field 'textApply2'");
    view = finder.findRequiredView(source, R.id.button_submit, "field 'buttonSubmit'");
    target.buttonSubmit = finder.castView(view, R.id.button_submit, "field 'buttonSubmit'");
    view = finder.findRequiredView(source, R.id.text_undertaking, "field 'textUndertaking'");
    target.textUndertaking = finder.castView(view, R.id.text_undertaking, "field 'textUndertaking'");
    view = finder.findRequiredView(source, R.id.edit_tutor, "field 'editTutor'");
    target.editTutor = finder.castView(view, R.id.edit_tutor, "field 'editTutor'");
    view = finder.findRequiredView(source, R.id.text_remind, "field 'textRemind'");
    target.textRemind = finder.castView(view, R.id.text_remind, "field 'textRemind'");
    view = finder.findRequiredView(source, R.id.linear_remind, "field 'linearRemind'");
    target.linearRemind = finder.castView(view, R.id.linear_remind, "field 'linearRemind'");
    view = finder.findRequiredView(source, R.id.text_receive_tutor, "field 'textReceiveTutor'");
    target.textReceiveTutor = finder.castView(view, R.id.text_receive_tutor, "field 'textReceiveTutor'");
    view = finder.findRequiredView(source, R.id.relative_receive_tutor, "field 'relativeReceiveTutor'");
    target.relativeReceiveTutor = finder.castView(view, R.id.relative_receive_tutor, "field 'relativeReceiveTutor'");
    view = finder.findRequiredView(source, R.id.text_name_receive_t, "field 'textNameReceiveT'");
    target.textNameReceiveT = finder.castView(view, R.id.text_name_receive_t, "field 'textNameReceiveT'");
    view = finder.findRequiredView(source, R.id.v_tutor, "field 'vTutor'");
    target.vTutor = view;
    view = finder.findRequiredView(source, R.id.rl_tutor, "field 'rlTutor'");
    target.rlTutor = finder.castView(view, R.id.rl_tutor, "field 'rlTutor'");
    view = finder.findRequiredView(source, R.id.v_receive_t, "field 'vReceiveT'");
    target.vReceiveT = view;
    view = finder.findRequiredView(source, R.id.rl_receive_t, "field 'rlReceiveT'");
    target.rlReceiveT = finder.castView(view, R.id.rl_receive_t, "field 'rlReceiveT'");
    view = finder.findRequiredView(source, R.id.iv_col_statu, "field 'ivColStatu'");
    target.ivColStatu = finder.castView(view, R.id.iv_col_statu, "field 'ivColStatu'");
    // The description names both the field and the onViewClicked method because this one lookup
    // serves both bindings; if rl_base_info is missing, the error reports both.
    view = finder.findRequiredView(source, R.id.rl_base_info, "field 'rlBaseInfo' and method 'onViewClicked'");
    target.rlBaseInfo = finder.castView(view, R.id.rl_base_info, "field 'rlBaseInfo'");
    // The listener goes on the same view stored in rlBaseInfo. DebouncingOnClickListener
    // suppresses rapid repeated clicks, so a quick double tap is less likely to expand and then
    // collapse the panel at once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // target is final so the anonymous listener can capture it; the listener keeps a
          // reference to the activity for as long as the view holds the listener.
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.llyt_collapse, "field 'llytCollapse'");
    target.llytCollapse = finder.castView(view, R.id.llyt_collapse, "field 'llytCollapse'");
    view = finder.findRequiredView(source, R.id.tv_exam_hint, "field 'tvExamHint'");
    target.tvExamHint = finder.castView(view, R.id.tv_exam_hint, "field 'tvExamHint'");
    view = finder.findRequiredView(source, R.id.tv_query_hint, "field 'tvQueryHint'");
    target.tvQueryHint = finder.castView(view, R.id.tv_query_hint, "field 'tvQueryHint'");
    // The id keeps its mixed-case spelling et_workNo while the field is etWorkNo. Renaming either
    // side means updating this line and the activity's annotation together.
    view = finder.findRequiredView(source, R.id.et_workNo, "field 'etWorkNo'");
    target.etWorkNo = finder.castView(view, R.id.et_workNo, "field 'etWorkNo'");
    view = finder.findRequiredView(source, R.id.rlyt_workNo, "field 'rlytWorkNo'");
    target.rlytWorkNo = finder.castView(view, R.id.rlyt_workNo, "field 'rlytWorkNo'");
    view = finder.findRequiredView(source, R.id.button_query, "field 'buttonQuery'");
    target.buttonQuery = finder.castView(view, R.id.button_query, "field 'buttonQuery'");
    view = finder.findRequiredView(source, R.id.linear_query, "field 'linearQuery'");
    target.linearQuery = finder.castView(view, R.id.linear_query, "field 'linearQuery'");
    view = finder.findRequiredView(source, R.id.text_apply0, "field 'textApply0'");
    target.textApply0 = finder.castView(view, R.id.text_apply0, "field 'textApply0'");
    view = finder.findRequiredView(source, R.id.text_apply, "field 'textApply'");
    target.textApply = finder.castView(view, R.id.text_apply, "field 'textApply'");
    // Here the id button_submit_again and the field againButton have different names, and the
    // description uses the field name, matching the @Bind on againButton.
    view = finder.findRequiredView(source, R.id.button_submit_again, "field 'againButton'");
    target.againButton = finder.castView(view, R.id.button_submit_again, "field 'againButton'");
    view = finder.findRequiredView(source, R.id.process_pic, "field 'processPic'");
    target.processPic = finder.castView(view, R.id.process_pic, "field 'processPic'");
  }

  /**
   * Clears every field that bind set, in the same order, so the activity no longer holds the views
   * after unbinding. Add a line here whenever bind gains a field.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.imageStatus = null;
    target.textStatus = null;
    target.textStatusMsg = null;
    target.linearApplyStatus = null;
    target.imageHead = null;
    target.relativeHead = null;
    target.line1 = null;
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
    target.editTutor = null;
    target.textRemind = null;
    target.linearRemind = null;
    target.textReceiveTutor = null;
    target.relativeReceiveTutor = null;
    target.textNameReceiveT = null;
    target.vTutor = null;
    target.rlTutor = null;
    target.vReceiveT = null;
    target.rlReceiveT = null;
    target.ivColStatu = null;
    // Only the field reference is dropped; the click listener set in bind stays on the view
    // itself.
    target.rlBaseInfo = null;
    target.llytCollapse = null;
    target.tvExamHint = null;
    target.tvQueryHint = null;
    target.etWorkNo = null;
    target.rlytWorkNo = null;
    target.buttonQuery = null;
    target.linearQuery = null;
    target.textApply0 = null;
    target.textApply = null;
    target.againButton = null;
    target.processPic = null;
  }
}
