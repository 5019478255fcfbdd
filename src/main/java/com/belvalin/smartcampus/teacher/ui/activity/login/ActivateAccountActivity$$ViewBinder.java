/*
 * Binds the eight annotated view fields of ActivateAccountActivity to views found by resource id
 * in a given source, and clears them again. ButterKnife.bind on the activity runs bind before any
 * of the activity's init methods touch these fields. After unbind every field is null, so the
 * activity must not use them past that point.
 */
package com.belvalin.smartcampus.teacher.ui.activity.login;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class ActivateAccountActivity$$ViewBinder<T extends ActivateAccountActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup uses findRequiredView, so a layout lacking one of these ids makes bind fail
        // instead of leaving a null field; the quoted text names the field for that error, and
        // castView then narrows the found view to the field's declared type.
        target.userNameInput = finder.castView((android.support.design.widget.TextInputLayout) finder.findRequiredView(source, R.id.text_input_user_name, "field 'userNameInput'"), R.id.text_input_user_name, "field 'userNameInput'");
        target.userPwdInput = finder.castView((android.support.design.widget.TextInputLayout) finder.findRequiredView(source, R.id.text_input_user_pwd, "field 'userPwdInput'"), R.id.text_input_user_pwd, "field 'userPwdInput'");
        target.activateBtn = finder.castView((android.widget.Button) finder.findRequiredView(source, R.id.button_activate_login, "field 'activateBtn'"), R.id.button_activate_login, "field 'activateBtn'");
        target.toolbar = finder.castView((android.support.v7.widget.Toolbar) finder.findRequiredView(source, R.id.reset_pwd_toolbar, "field 'toolbar'"), R.id.reset_pwd_toolbar, "field 'toolbar'");
        target.verifyCodeView = finder.castView((android.widget.TextView) finder.findRequiredView(source, R.id.text_view_get_verify_code, "field 'verifyCodeView'"), R.id.text_view_get_verify_code, "field 'verifyCodeView'");
        target.verifyTimeView = finder.castView((android.widget.TextView) finder.findRequiredView(source, R.id.text_view_verify_time, "field 'verifyTimeView'"), R.id.text_view_verify_time, "field 'verifyTimeView'");
        target.sendVerifyCodeLay = finder.castView((android.widget.LinearLayout) finder.findRequiredView(source, R.id.lay_send_verify_code, "field 'sendVerifyCodeLay'"), R.id.lay_send_verify_code, "field 'sendVerifyCodeLay'");
        target.verifyCodeEdit = finder.castView((android.widget.EditText) finder.findRequiredView(source, R.id.edit_text_verify_code, "field 'verifyCodeEdit'"), R.id.edit_text_verify_code, "field 'verifyCodeEdit'");
    }

    /**
     * Sets the same eight fields to null in the order bind filled them; bind attaches no listeners
     * here, so clearing the fields is all there is to undo.
     */
    @Override
    public void unbind(T target) {
        target.userNameInput = null;
        target.userPwdInput = null;
        target.activateBtn = null;
        target.toolbar = null;
        target.verifyCodeView = null;
        target.verifyTimeView = null;
        target.sendVerifyCodeLay = null;
        target.verifyCodeEdit = null;
    }
}
