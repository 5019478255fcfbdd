/*
 * Binds a group header row. The arrow, group name and selection views are looked up by resource id
 * and stored in the holder's fields, and unbind sets all three back to null.
 */
package com.belvalin.smartcampus.teacher.adapter.message;

import android.view.View;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class MyExAdapter$GroupViewHolder$$ViewBinder<T extends MyExAdapter.GroupViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.arrow, "field 'arrow'");
        target.arrow = finder.castView(view, R.id.arrow, "field 'arrow'");
        view = finder.findRequiredView(source, R.id.tv_group_name, "field 'tvGroupName'");
        target.tvGroupName = finder.castView(view, R.id.tv_group_name, "field 'tvGroupName'");
        // The field iv_checked is bound to the checkbox_select id; the names differ, so a rename
        // must change both places.
        view = finder.findRequiredView(source, R.id.checkbox_select, "field 'iv_checked'");
        target.iv_checked = finder.castView(view, R.id.checkbox_select, "field 'iv_checked'");
    }

    @Override
    public void unbind(T target) {
        target.arrow = null;
        target.tvGroupName = null;
        target.iv_checked = null;
    }
}
