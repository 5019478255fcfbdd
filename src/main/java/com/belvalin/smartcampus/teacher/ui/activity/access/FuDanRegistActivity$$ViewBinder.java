/*
 * Connects the registration screen's widgets to the activity's fields and sends taps on four of
 * them to the activity's single click handler. bind finds each view by resource id in the given
 * source, casts it to the field's type and stores it on the target. Views that also have a click
 * role get a debouncing listener that forwards to onViewClicked. unbind clears every field that
 * bind set, so the target stops holding view references. bind has to run before the activity
 * touches any bound field, which the activity's onCreate does right after setContentView.
 */
package com.belvalin.smartcampus.teacher.ui.activity.access;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvalin.smartcampus.teacher.R;

/**
 * Typed on the activity or any subclass of it, so the same lookups serve a subclass whose layout
 * keeps these ids.
 */
public class FuDanRegistActivity$$ViewBinder<T extends com.belvalin.smartcampus.teacher.ui.activity.access.FuDanRegistActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the description text when an id is missing from source, and
   * castView fails when the view is not of the field's type. A layout change that drops or retypes
   * any of these ids therefore makes bind throw instead of leaving a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it must still hold the view just found when a click
    // listener is attached right after the cast.
    View view;
    // Each pair of lines follows the same pattern: find by id, with a description used only in
    // error messages, then cast and assign to the matching field on target.
    view = (View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = (TextView) finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = (View) finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = (EditText) finder.castView(view, R.id.et_name, "field 'etName'");
    view = (View) finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = (TextView) finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = (View) finder.findRequiredView(source, R.id.rb_man, "field 'rbMan'");
    target.rbMan = (RadioButton) finder.castView(view, R.id.rb_man, "field 'rbMan'");
    view = (View) finder.findRequiredView(source, R.id.rb_woman, "field 'rbWoman'");
    target.rbWoman = (RadioButton) finder.castView(view, R.id.rb_woman, "field 'rbWoman'");
    view = (View) finder.findRequiredView(source, R.id.rg_sex, "field 'rgSex'");
    target.rgSex = (RadioGroup) finder.castView(view, R.id.rg_sex, "field 'rgSex'");
    view = (View) finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'");
    target.tvUnit = (TextView) finder.castView(view, R.id.tv_unit, "field 'tvUnit'");
    view = (View) finder.findRequiredView(source, R.id.et_unit, "field 'etUnit'");
    target.etUnit = (EditText) finder.castView(view, R.id.et_unit, "field 'etUnit'");
    view = (View) finder.findRequiredView(source, R.id.tv_tutor, "field 'tvTutor'");
    target.tvTutor = (TextView) finder.castView(view, R.id.tv_tutor, "field 'tvTutor'");
    view = (View) finder.findRequiredView(source, R.id.et_tutor, "field 'etTutor'");
    target.etTutor = (EditText) finder.castView(view, R.id.et_tutor, "field 'etTutor'");
    view = (View) finder.findRequiredView(source, R.id.tv_identity, "field 'tvIdentity'");
    target.tvIdentity = (TextView) finder.castView(view, R.id.tv_identity, "field 'tvIdentity'");
    view = (View) finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = (TextView) finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
    view = (View) finder.findRequiredView(source, R.id.et_mobile, "field 'etMobile'");
    target.etMobile = (EditText) finder.castView(view, R.id.et_mobile, "field 'etMobile'");
    view = (View) finder.findRequiredView(source, R.id.tv_1, "field 'tv1'");
    target.tv1 = (TextView) finder.castView(view, R.id.tv_1, "field 'tv1'");
    view = (View) finder.findRequiredView(source, R.id.tv_receive_tutor, "field 'tvReceiveTutor'");
    target.tvReceiveTutor = (TextView) finder.castView(view, R.id.tv_receive_tutor, "field 'tvReceiveTutor'");
    // The description names both the field and the handler because this view has both roles, so a
    // missing id reports both bindings.
    view = (View) finder.findRequiredView(source, R.id.rlyt_receive_tutor, "field 'rlytReceiveTutor' and method 'onViewClicked'");
    target.rlytReceiveTutor = (RelativeLayout) finder.castView(view, R.id.rlyt_receive_tutor, "field 'rlytReceiveTutor'");
    // The debouncing listener drops a second tap that arrives before the previous one has been
    // handled, so a quick double tap opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view along so onViewClicked can tell the four sources apart by id;
        // every listener here calls the same method.
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_email, "field 'tvEmail'");
    target.tvEmail = (TextView) finder.castView(view, R.id.tv_email, "field 'tvEmail'");
    view = (View) finder.findRequiredView(source, R.id.et_email, "field 'etEmail'");
    target.etEmail = (EditText) finder.castView(view, R.id.et_email, "field 'etEmail'");
    view = (View) finder.findRequiredView(source, R.id.tv_id_number, "field 'tvIdNumber'");
    target.tvIdNumber = (TextView) finder.castView(view, R.id.tv_id_number, "field 'tvIdNumber'");
    view = (View) finder.findRequiredView(source, R.id.et_id_number, "field 'etIdNumber'");
    target.etIdNumber = (EditText) finder.castView(view, R.id.et_id_number, "field 'etIdNumber'");
    view = (View) finder.findRequiredView(source, R.id.tv_set_pwd, "field 'tvSetPwd'");
    target.tvSetPwd = (TextView) finder.castView(view, R.id.tv_set_pwd, "field 'tvSetPwd'");
    view = (View) finder.findRequiredView(source, R.id.et_set_pwd, "field 'etSetPwd'");
    target.etSetPwd = (EditText) finder.castView(view, R.id.et_set_pwd, "field 'etSetPwd'");
    view = (View) finder.findRequiredView(source, R.id.tv_photo, "field 'tvPhoto'");
    target.tvPhoto = (TextView) finder.castView(view, R.id.tv_photo, "field 'tvPhoto'");
    view = (View) finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
    target.tvHint = (TextView) finder.castView(view, R.id.tv_hint, "field 'tvHint'");
    // The ID-photo image is both a field and a click source; tapping it lets the activity open its
    // camera/album chooser.
    view = (View) finder.findRequiredView(source, R.id.iv_idcard, "field 'ivIdcard' and method 'onViewClicked'");
    target.ivIdcard = (ImageView) finder.castView(view, R.id.iv_idcard, "field 'ivIdcard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only; no listener is attached here, so taps on this image are not
    // forwarded.
    view = (View) finder.findRequiredView(source, R.id.iv_take_photo, "field 'ivTakePhoto'");
    target.ivTakePhoto = (ImageView) finder.castView(view, R.id.iv_take_photo, "field 'ivTakePhoto'");
    // Submit button; its tap reaches onViewClicked, which starts form validation.
    view = (View) finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = (Button) finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.edit_text_verify_code, "field 'verifyCodeEdit'");
    target.verifyCodeEdit = (EditText) finder.castView(view, R.id.edit_text_verify_code, "field 'verifyCodeEdit'");
    // The "get code" text is clickable; the activity hides it while the countdown layout below is
    // shown.
    view = (View) finder.findRequiredView(source, R.id.text_view_get_verify_code, "field 'verifyCodeView' and method 'onViewClicked'");
    target.verifyCodeView = (TextView) finder.castView(view, R.id.text_view_get_verify_code, "field 'verifyCodeView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Countdown label and its container carry no listeners; the activity only changes their text
    // and visibility.
    view = (View) finder.findRequiredView(source, R.id.text_view_verify_time, "field 'verifyTimeView'");
    target.verifyTimeView = (TextView) finder.castView(view, R.id.text_view_verify_time, "field 'verifyTimeView'");
    view = (View) finder.findRequiredView(source, R.id.lay_send_verify_code, "field 'sendVerifyCodeLay'");
    target.sendVerifyCodeLay = (LinearLayout) finder.castView(view, R.id.lay_send_verify_code, "field 'sendVerifyCodeLay'");
  }

  /**
   * Clears exactly the fields bind assigned, in the same order, leaving each one null after
   * unbinding.
   */
  @Override
  public void unbind(T target) {
    target.textTitle = null;
    target.toolbar = null;
    target.tvName = null;
    target.etName = null;
    target.tvSex = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.rgSex = null;
    target.tvUnit = null;
    target.etUnit = null;
    target.tvTutor = null;
    target.etTutor = null;
    target.tvIdentity = null;
    target.tvMobile = null;
    target.etMobile = null;
    target.tv1 = null;
    target.tvReceiveTutor = null;
    target.rlytReceiveTutor = null;
    target.tvEmail = null;
    target.etEmail = null;
    target.tvIdNumber = null;
    target.etIdNumber = null;
    target.tvSetPwd = null;
    target.etSetPwd = null;
    target.tvPhoto = null;
    target.tvHint = null;
    target.ivIdcard = null;
    target.ivTakePhoto = null;
    target.btnCommit = null;
    target.verifyCodeEdit = null;
    target.verifyCodeView = null;
    target.verifyTimeView = null;
    target.sendVerifyCodeLay = null;
  }
}
