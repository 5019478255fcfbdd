/*
 * Wires the two views of MoreFuncationActivity by resource id. bind finds each required view in
 * the source and casts it into the matching field on the target, and unbind sets both fields back
 * to null.
 */
package com.belvalin.smartcampus.teacher.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class MoreFuncationActivity$$ViewBinder<T extends MoreFuncationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The quoted field name goes into the error ButterKnife raises when the layout lacks this
        // id.
        view = finder.findRequiredView(source, R.id.recycler_view_function, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view_function, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.toolbar_setting, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar_setting, "field 'toolbar'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.toolbar = null;
    }
}
