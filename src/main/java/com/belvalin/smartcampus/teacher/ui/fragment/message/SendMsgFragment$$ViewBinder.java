/*
 * Binds SendMsgFragment's list and container fields to the views with those ids in its layout, and
 * clears them on unbind.
 */
package com.belvalin.smartcampus.teacher.ui.fragment.message;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;

public class SendMsgFragment$$ViewBinder<T extends com.belvalin.smartcampus.teacher.ui.fragment.message.SendMsgFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup fails when the id is missing, and castView checks the view against the field
        // type, naming the field in the error.
        target.recyclerView = (RefreshRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view_refresh, "field 'recyclerView'"), R.id.recycler_view_refresh, "field 'recyclerView'");
        target.linearFragment = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_fragment, "field 'linearFragment'"), R.id.linear_fragment, "field 'linearFragment'");
    }

    @Override
    public void unbind(T target) {
        // Once these are null, SendMsgFragment's hideView skips the list, so late callbacks do not
        // touch destroyed views.
        target.recyclerView = null;
        target.linearFragment = null;
    }


}
