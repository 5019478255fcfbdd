/*
 * Wires ReceiveMsgFragment's two view fields to the views with matching ids in the inflated
 * layout, and clears them again on unbind.
 */
package com.belvalin.smartcampus.teacher.ui.fragment.message;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;

public class ReceiveMsgFragment$$ViewBinder<T extends com.belvalin.smartcampus.teacher.ui.fragment.message.ReceiveMsgFragment>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is absent from the layout, and castView checks the
        // view's type; the field string names the target in either error.
        target.recyclerView = (RefreshRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view_refresh, "field 'recyclerView'"), R.id.recycler_view_refresh, "field 'recyclerView'");
        target.linearFragment = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_fragment, "field 'linearFragment'"), R.id.linear_fragment, "field 'linearFragment'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the fragment's hold on destroyed views, so callbacks that
        // arrive later find recyclerView null.
        target.recyclerView = null;
        target.linearFragment = null;
    }


}
