/*
 * Wires the reset-password screen's widgets into a ResetPwdActivity. bind looks up each of eight
 * views by resource id in the given source. It casts each view to its field's declared type and
 * stores it in the matching package-visible field of the target. unbind sets those same eight
 * fields back to null. ButterKnife.bind on the activity drives bind, so every field is filled
 * before the activity's own setup code reads it.
 */
package com.belvalin.smartcampus.teacher.ui.activity.login;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class ResetPwdActivity$$ViewBinder<T extends ResetPwdActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // This variable is reused for each lookup. findRequiredView fails with an exception naming
        // the quoted field when the id is absent, so a layout lacking any of these ids stops
        // binding at that point instead of leaving a field null.
        View view;
        view = finder.findRequiredView(source, R.id.text_input_user_name, "field 'userNameInput'");
        target.userNameInput = finder.<TextInputLayout>castView(view, R.id.text_input_user_name, "field 'userNameInput'");
        view = finder.findRequiredView(source, R.id.text_input_user_pwd, "field 'userPwdInput'");
        target.userPwdInput = finder.<TextInputLayout>castView(view, R.id.text_input_user_pwd, "field 'userPwdInput'");
        view = finder.findRequiredView(source, R.id.button_activate_login, "field 'activateBtn'");
        target.activateBtn = finder.<Button>castView(view, R.id.button_activate_login, "field 'activateBtn'");
        view = finder.findRequiredView(source, R.id.reset_pwd_toolbar, "field 'toolbar'");
        target.toolbar = finder.<Toolbar>castView(view, R.id.reset_pwd_toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.text_view_get_verify_code, "field 'verifyCodeView'");
        target.verifyCodeView = finder.<TextView>castView(view, R.id.text_view_get_verify_code, "field 'verifyCodeView'");
        view = finder.findRequiredView(source, R.id.text_view_verify_time, "field 'verifyTimeView'");
        target.verifyTimeView = finder.<TextView>castView(view, R.id.text_view_verify_time, "field 'verifyTimeView'");
        view = finder.findRequiredView(source, R.id.lay_send_verify_code, "field 'sendVerifyCodeLay'");
        target.sendVerifyCodeLay = finder.<LinearLayout>castView(view, R.id.lay_send_verify_code, "field 'sendVerifyCodeLay'");
        view = finder.findRequiredView(source, R.id.edit_text_verify_code, "field 'verifyCodeEdit'");
        target.verifyCodeEdit = finder.<EditText>castView(view, R.id.edit_text_verify_code, "field 'verifyCodeEdit'");
    }

    @Override
    public void unbind(T target) {
        // Drops each view reference so the activity no longer holds views after unbinding; this
        // field list must stay in step with the one in bind.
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
