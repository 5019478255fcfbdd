/*
 * Connects three views of FuDanIntsideLoginActivity's layout to its fields by id. It also sends
 * clicks on the login button to onViewClicked through a debouncing listener. unbind clears the
 * same three fields.
 */
package com.belvalin.smartcampus.teacher.ui.activity.login;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvalin.smartcampus.teacher.R;

public class FuDanIntsideLoginActivity$$ViewBinder<T extends FuDanIntsideLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so the layout must
    // contain all three views.
    view = finder.findRequiredView(source, R.id.text_input_user_name, "field 'userNameInput'");
    target.userNameInput = (TextInputLayout) finder.castView(view, R.id.text_input_user_name, "field 'userNameInput'");
    view = finder.findRequiredView(source, R.id.button_outside_login, "field 'buttonOutsideLogin' and method 'onViewClicked'");
    target.buttonOutsideLogin = (Button) finder.castView(view, R.id.button_outside_login, "field 'buttonOutsideLogin'");
    // The debouncing listener drops clicks that arrive too close together, so a quick double tap
    // starts one login rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.login_inner_num, "field 'userNameIner'");
    target.userNameIner = (TextInputEditText) finder.castView(view, R.id.login_inner_num, "field 'userNameIner'");
  }

  /**
   * Clears the fields so the activity stops referencing the views; the click listener set in bind
   * stays on the button view.
   */
  @Override public void unbind(T target) {
    target.userNameInput = null;
    target.buttonOutsideLogin = null;
    target.userNameIner = null;
  }
}
