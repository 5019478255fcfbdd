/*
 * Connects the two option labels of ChooseImgDialog to its layout for ButterKnife: bind requires
 * both ids to exist and casts them to TextView, and unbind sets both fields back to null.
 */
package com.belvalin.smartcampus.teacher.ui.fragment.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class ChooseImgDialog$$ViewBinder<T extends ChooseImgDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.photographView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_view_photograph, "field 'photographView'"), R.id.text_view_photograph, "field 'photographView'");
        target.takePhotoView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_view_take_photo, "field 'takePhotoView'"), R.id.text_view_take_photo, "field 'takePhotoView'");
    }

    /**
     * Every field assigned in bind is cleared here.
     */
    @Override
    public void unbind(T target) {
        target.photographView = null;
        target.takePhotoView = null;
    }
}
