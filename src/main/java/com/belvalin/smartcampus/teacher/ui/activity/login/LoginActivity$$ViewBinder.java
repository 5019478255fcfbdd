/*
 * Connects LoginActivity's layout to its fields and click handler. bind looks up each required
 * view by id in source and casts it into the matching field of target. For four ids it also
 * installs a click listener that forwards to target.onViewClicked. unbind clears the seven view
 * fields again, but the click listeners stay on the views.
 */
package com.belvalin.smartcampus.teacher.ui.activity.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvalin.smartcampus.teacher.R;

public class LoginActivity$$ViewBinder<T extends com.belvalin.smartcampus.teacher.ui.activity.login.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description in its message when the id is missing
    // from source, so every view bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.text_input_user_name, "field 'userNameInput'");
    target.userNameInput = finder.castView(view, R.id.text_input_user_name, "field 'userNameInput'");
    view = finder.findRequiredView(source, R.id.text_input_user_pwd, "field 'userPwdInput'");
    target.userPwdInput = finder.castView(view, R.id.text_input_user_pwd, "field 'userPwdInput'");
    view = finder.findRequiredView(source, R.id.textview_forget_pwd, "field 'forgetPwdView' and method 'onViewClicked'");
    target.forgetPwdView = finder.castView(view, R.id.textview_forget_pwd, "field 'forgetPwdView'");
    // Each listener passes the clicked view itself, so onViewClicked tells the four views apart by
    // view id. DebouncingOnClickListener collapses taps that arrive in quick succession into one
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button_login, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = finder.castView(view, R.id.button_login, "field 'loginBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_regist, "field 'tvRegist' and method 'onViewClicked'");
    target.tvRegist = finder.castView(view, R.id.tv_regist, "field 'tvRegist'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_input_num, "field 'userNameIner'");
    target.userNameIner = finder.castView(view, R.id.login_input_num, "field 'userNameIner'");
    view = finder.findRequiredView(source, R.id.login_input_password, "field 'passwordIner'");
    target.passwordIner = finder.castView(view, R.id.login_input_password, "field 'passwordIner'");
    // This button has no field and only gets the click forwarding, which is why unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.button_outside_login, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.userNameInput = null;
    target.userPwdInput = null;
    target.forgetPwdView = null;
    target.loginBtn = null;
    target.tvRegist = null;
    target.userNameIner = null;
    target.passwordIner = null;
  }
}
