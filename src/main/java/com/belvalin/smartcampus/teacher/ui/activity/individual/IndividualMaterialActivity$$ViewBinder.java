/*
 * Connects the four view fields of IndividualMaterialActivity to views in its layout. bind looks
 * up each ID through the Finder as a required view and casts it to the field's type. The quoted
 * field description is used when a view is missing or has the wrong type. unbind clears the same
 * four fields, so the activity stops holding the views.
 */
package com.belvalin.smartcampus.teacher.ui.activity.individual;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

/**
 * 个人资料
 */

public class IndividualMaterialActivity$$ViewBinder<T extends IndividualMaterialActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_material, "field 'toolbar'"), R.id.toolbar_material, "field 'toolbar'");
        target.userCodeView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_view_user_code, "field 'userCodeView'"), R.id.text_view_user_code, "field 'userCodeView'");
        target.nickNameView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_view_nick_name, "field 'nickNameView'"), R.id.text_view_nick_name, "field 'nickNameView'");
        target.headImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_view_head, "field 'headImg'"), R.id.image_view_head, "field 'headImg'");
    }

    @Override
    public void unbind(T target) {
        // Every field that bind sets is nulled here, so any field added to bind must also be
        // cleared here.
        target.toolbar = null;
        target.userCodeView = null;
        target.nickNameView = null;
        target.headImg = null;
    }
}
