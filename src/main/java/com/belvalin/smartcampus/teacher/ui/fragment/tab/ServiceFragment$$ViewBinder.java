/*
 * Finds the fragment's two required views in the inflated layout, casts them into its recyclerView
 * and emptyLayout fields, and sets both fields back to null on unbind.
 */
package com.belvalin.smartcampus.teacher.ui.fragment.tab;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class ServiceFragment$$ViewBinder<T extends ServiceFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent, so a
        // layout without it breaks binding at once.
        view = finder.findRequiredView(source, R.id.recycler_view_service, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view_service, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.no_permission_llyt, "field 'emptyLayout'");
        target.emptyLayout = finder.castView(view, R.id.no_permission_llyt, "field 'emptyLayout'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.emptyLayout = null;
    }
}
