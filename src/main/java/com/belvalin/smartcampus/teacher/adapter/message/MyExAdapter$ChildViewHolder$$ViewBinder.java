/*
 * Binds a member row. The icon, avatar, name and selection views are looked up by resource id in
 * the source view and stored in the holder's fields, and unbind sets all four back to null.
 */
package com.belvalin.smartcampus.teacher.adapter.message;

import android.view.View;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class MyExAdapter$ChildViewHolder$$ViewBinder<T extends MyExAdapter.ChildViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
        target.icon = finder.castView(view, R.id.icon, "field 'icon'");
        view = finder.findRequiredView(source, R.id.iv_avtor, "field 'ivAvtor'");
        target.ivAvtor = finder.castView(view, R.id.iv_avtor, "field 'ivAvtor'");
        view = finder.findRequiredView(source, R.id.text_view_member_name, "field 'textViewMemberName'");
        target.textViewMemberName = finder.castView(view, R.id.text_view_member_name, "field 'textViewMemberName'");
        // castView fails if the view with this id is not of the field's type, so the layout's view
        // here must be an ImageView.
        view = finder.findRequiredView(source, R.id.checkbox_select_member, "field 'checkboxSelectMember'");
        target.checkboxSelectMember = finder.castView(view, R.id.checkbox_select_member, "field 'checkboxSelectMember'");
    }

    @Override
    public void unbind(T target) {
        target.icon = null;
        target.ivAvtor = null;
        target.textViewMemberName = null;
        target.checkboxSelectMember = null;
    }
}
