/*
 * Binds a MemberViewItem's memberView text field to the view with id text_view_member under the
 * source, and clears it on unbind.
 */
package com.belvalin.smartcampus.teacher.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class MemberViewItem$$ViewBinder<T extends com.belvalin.smartcampus.teacher.view.MemberViewItem> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Binding fails with an error naming memberView when the id is missing.
        view = finder.findRequiredView(source, R.id.text_view_member, "field 'memberView'");
        target.memberView = finder.castView(view, R.id.text_view_member, "field 'memberView'");
    }

    @Override
    public void unbind(T target) {
        target.memberView = null;
    }
}
