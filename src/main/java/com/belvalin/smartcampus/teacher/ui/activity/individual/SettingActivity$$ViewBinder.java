/*
 * Fills SettingActivity's annotated view fields. bind finds each required view by id in the source
 * and casts it to the field's type, and unbind nulls the same six fields. Passing the field's name
 * to each finder call lets a missing view, or one of the wrong type, fail with a message naming
 * that field.
 */
package com.belvalin.smartcampus.teacher.ui.activity.individual;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.lay_logot, "field 'logotLay'");
        target.logotLay = (LinearLayout) finder.castView(view, R.id.lay_logot, "field 'logotLay'");
        view = (View) finder.findRequiredView(source, R.id.toolbar_setting, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar_setting, "field 'toolbar'");
        view = (View) finder.findRequiredView(source, R.id.layout_clear_cache, "field 'clearCacheLay'");
        target.clearCacheLay = (LinearLayout) finder.castView(view, R.id.layout_clear_cache, "field 'clearCacheLay'");
        view = (View) finder.findRequiredView(source, R.id.text_view_cache_value, "field 'cacheView'");
        target.cacheView = (TextView) finder.castView(view, R.id.text_view_cache_value, "field 'cacheView'");
        view = (View) finder.findRequiredView(source, R.id.text_version, "field 'textVersion'");
        target.textVersion = (TextView) finder.castView(view, R.id.text_version, "field 'textVersion'");
        view = (View) finder.findRequiredView(source, R.id.linear_version, "field 'linearVersion'");
        target.linearVersion = (LinearLayout) finder.castView(view, R.id.linear_version, "field 'linearVersion'");
    }

    @Override
    public void unbind(T target) {
        target.logotLay = null;
        target.toolbar = null;
        target.clearCacheLay = null;
        target.cacheView = null;
        target.textVersion = null;
        target.linearVersion = null;
    }
}
