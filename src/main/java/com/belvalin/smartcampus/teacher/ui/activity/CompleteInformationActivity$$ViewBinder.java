/*
 * Connects each widget field of a CompleteInformationActivity to its view in the inflated layout,
 * and later clears those fields. bind does one lookup-then-cast step per field. It also attaches
 * click forwarding to the ID-card image and the commit button. unbind sets the same fields back to
 * null. ButterKnife.bind(this) in the activity's onCreate leads here, so the fields can be used
 * only after that call.
 */
package com.belvalin.smartcampus.teacher.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvalin.smartcampus.teacher.R;

public class CompleteInformationActivity$$ViewBinder<T extends CompleteInformationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error naming the quoted field when the id is absent
   * from source, so every one of these views is mandatory in the layout. castView then converts
   * the found View to the field's declared type, and reports the same description if the types do
   * not match.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.rb_man, "field 'rbMan'");
    target.rbMan = finder.castView(view, R.id.rb_man, "field 'rbMan'");
    view = finder.findRequiredView(source, R.id.rb_woman, "field 'rbWoman'");
    target.rbWoman = finder.castView(view, R.id.rb_woman, "field 'rbWoman'");
    view = finder.findRequiredView(source, R.id.rg_sex, "field 'rgSex'");
    target.rgSex = finder.castView(view, R.id.rg_sex, "field 'rgSex'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'");
    target.tvUnit = finder.castView(view, R.id.tv_unit, "field 'tvUnit'");
    view = finder.findRequiredView(source, R.id.et_unit, "field 'etUnit'");
    target.etUnit = finder.castView(view, R.id.et_unit, "field 'etUnit'");
    view = finder.findRequiredView(source, R.id.tv_tutor, "field 'tvTutor'");
    target.tvTutor = finder.castView(view, R.id.tv_tutor, "field 'tvTutor'");
    view = finder.findRequiredView(source, R.id.et_tutor, "field 'etTutor'");
    target.etTutor = finder.castView(view, R.id.et_tutor, "field 'etTutor'");
    view = finder.findRequiredView(source, R.id.tv_identity, "field 'tvIdentity'");
    target.tvIdentity = finder.castView(view, R.id.tv_identity, "field 'tvIdentity'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.et_mobile, "field 'etMobile'");
    target.etMobile = finder.castView(view, R.id.et_mobile, "field 'etMobile'");
    view = finder.findRequiredView(source, R.id.tv_1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv_1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv_receive_tutor, "field 'tvReceiveTutor'");
    target.tvReceiveTutor = finder.castView(view, R.id.tv_receive_tutor, "field 'tvReceiveTutor'");
    view = finder.findRequiredView(source, R.id.rlyt_receive_tutor, "field 'rlytReceiveTutor'");
    target.rlytReceiveTutor = finder.castView(view, R.id.rlyt_receive_tutor, "field 'rlytReceiveTutor'");
    view = finder.findRequiredView(source, R.id.tv_email, "field 'tvEmail'");
    target.tvEmail = finder.castView(view, R.id.tv_email, "field 'tvEmail'");
    view = finder.findRequiredView(source, R.id.et_email, "field 'etEmail'");
    target.etEmail = finder.castView(view, R.id.et_email, "field 'etEmail'");
    view = finder.findRequiredView(source, R.id.tv_id_number, "field 'tvIdNumber'");
    target.tvIdNumber = finder.castView(view, R.id.tv_id_number, "field 'tvIdNumber'");
    view = finder.findRequiredView(source, R.id.et_id_number, "field 'etIdNumber'");
    target.etIdNumber = finder.castView(view, R.id.et_id_number, "field 'etIdNumber'");
    view = finder.findRequiredView(source, R.id.tv_photo, "field 'tvPhoto'");
    target.tvPhoto = finder.castView(view, R.id.tv_photo, "field 'tvPhoto'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
    target.tvHint = finder.castView(view, R.id.tv_hint, "field 'tvHint'");
    // The description also names onViewClicked because this view gets a click listener below, so a
    // missing view is reported against both the field and the method.
    view = finder.findRequiredView(source, R.id.iv_idcard, "field 'ivIdcard' and method 'onViewClicked'");
    target.ivIdcard = finder.castView(view, R.id.iv_idcard, "field 'ivIdcard'");
    // The debouncing listener swallows a second click that arrives before the first has been
    // dispatched, so a quick double tap opens one photo dialog rather than two. The tapped view is
    // passed through so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_take_photo, "field 'ivTakePhoto'");
    target.ivTakePhoto = finder.castView(view, R.id.iv_take_photo, "field 'ivTakePhoto'");
    // The commit button shares the onViewClicked entry point with the ID-card image. The activity
    // tells them apart by view id, so both ids must stay in its switch.
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are dropped here. The click listeners set in bind stay on their
   * views, and through the anonymous classes they still hold the target.
   */
  @Override public void unbind(T target) {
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
    target.tvPhoto = null;
    target.tvHint = null;
    target.ivIdcard = null;
    target.ivTakePhoto = null;
    target.btnCommit = null;
  }
}
