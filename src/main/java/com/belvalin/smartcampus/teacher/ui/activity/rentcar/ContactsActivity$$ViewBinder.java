/*
 * Connects ContactsActivity's sixteen views to its fields. bind finds each view by id in source,
 * checks that it exists and has the field's type, and stores it on target. Clicks on the
 * travel-agency row and the commit button are sent to the activity's onViewClicked, which tells
 * them apart by view id. unbind sets all sixteen fields back to null. bind needs the layout to be
 * inflated first, so every id can be found.
 */
package com.belvalin.smartcampus.teacher.ui.activity.rentcar;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvalin.smartcampus.teacher.R;

public class ContactsActivity$$ViewBinder<T extends ContactsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds the looked-up view for the two entries that need both a field and a click listener.
    View view;
    // findRequiredView throws when the id is missing and castView throws on a type mismatch. The
    // quoted field name appears in that message.
    target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_car,
        "field 'toolbar'"), R.id.toolbar_car, "field 'toolbar'");
    target.appBarLayout = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.app_bar_layout,
        "field 'appBarLayout'"), R.id.app_bar_layout, "field 'appBarLayout'");
    target.rbMine = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_mine,
        "field 'rbMine'"), R.id.rb_mine, "field 'rbMine'");
    target.tvSchool = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_school,
        "field 'tvSchool'"), R.id.tv_school, "field 'tvSchool'");
    target.contacts = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.contacts,
        "field 'contacts'"), R.id.contacts, "field 'contacts'");
    target.etContacts = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_contacts,
        "field 'etContacts'"), R.id.et_contacts, "field 'etContacts'");
    target.etPhone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_phone,
        "field 'etPhone'"), R.id.et_phone, "field 'etPhone'");
    target.llytMine = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llyt_mine,
        "field 'llytMine'"), R.id.llyt_mine, "field 'llytMine'");
    target.rbOther = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_other,
        "field 'rbOther'"), R.id.rb_other, "field 'rbOther'");
    target.tvOrganization = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_organization,
        "field 'tvOrganization'"), R.id.tv_organization, "field 'tvOrganization'");
    // The description names both the field and the handler, so a failed lookup reports both of
    // them.
    view = (View) finder.findRequiredView(source, R.id.rlyt_travel, "field 'rlytTravel' and method 'onViewClicked'");
    target.rlytTravel = (RelativeLayout) finder.castView(view, R.id.rlyt_travel, "field 'rlytTravel'");
    // Rapid repeated taps are filtered out before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0
        );
      }
    });
    target.etOtherContacts = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_other_contacts,
        "field 'etOtherContacts'"), R.id.et_other_contacts, "field 'etOtherContacts'");
    target.etOtherPhone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_other_phone,
        "field 'etOtherPhone'"), R.id.et_other_phone, "field 'etOtherPhone'");
    // The commit button is wired the same way as the travel row and shares the same handler
    // method.
    view = (View) finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = (Button) finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    // The activity's switch on view id separates this click from the travel-row click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0
        );
      }
    });
    // The on-site contact fields are plain bindings with no listener.
    target.etFieldContacts = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_field_contacts,
        "field 'etFieldContacts'"), R.id.et_field_contacts, "field 'etFieldContacts'");
    target.etFieldPhone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_field_phone,
        "field 'etFieldPhone'"), R.id.et_field_phone, "field 'etFieldPhone'");
  }

  @Override
  public void unbind(T target) {
    // Clears every reference that bind set, in the same order. This leaves the activity holding no
    // views after unbind.
    target.toolbar = null;
    target.appBarLayout = null;
    target.rbMine = null;
    target.tvSchool = null;
    target.contacts = null;
    target.etContacts = null;
    target.etPhone = null;
    target.llytMine = null;
    target.rbOther = null;
    target.tvOrganization = null;
    target.rlytTravel = null;
    target.etOtherContacts = null;
    target.etOtherPhone = null;
    target.btnCommit = null;
    target.etFieldContacts = null;
    target.etFieldPhone = null;
  }
}
