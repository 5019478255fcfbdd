/*
 * Binds the four views of IndividualFragment's profile layout to its fields by resource id and
 * clears them again; ButterKnife.bind(this, view) in the fragment reaches bind with the inflated
 * view as source, and ButterKnife.unbind reaches unbind.
 */
package com.belvalin.smartcampus.teacher.ui.fragment.tab;

import android.view.View;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class IndividualFragment$$ViewBinder<T extends IndividualFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the layout has no view with
    // this id, and castView converts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.text_view_user_name, "field 'userNameView'");
    target.userNameView = finder.castView(view, R.id.text_view_user_name, "field 'userNameView'");
    view = finder.findRequiredView(source, R.id.img_avatar, "field 'headImg'");
    target.headImg = finder.castView(view, R.id.img_avatar, "field 'headImg'");
    view = finder.findRequiredView(source, R.id.layout_individual_material, "field 'materialLayout'");
    target.materialLayout = finder.castView(view, R.id.layout_individual_material, "field 'materialLayout'");
    view = finder.findRequiredView(source, R.id.layout_setting, "field 'settingLay'");
    target.settingLay = finder.castView(view, R.id.layout_setting, "field 'settingLay'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field means the fragment keeps no views once its view hierarchy is destroyed.
    target.userNameView = null;
    target.headImg = null;
    target.materialLayout = null;
    target.settingLay = null;
  }
}
