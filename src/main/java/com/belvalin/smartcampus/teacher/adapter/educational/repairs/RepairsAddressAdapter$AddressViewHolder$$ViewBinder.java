/*
 * Connects RepairsAddressAdapter's row holder to its layout: bind finds the required view
 * text_view_address in the source and stores it in the holder's textView, and unbind clears that
 * field.
 */
package com.belvalin.smartcampus.teacher.adapter.educational.repairs;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class RepairsAddressAdapter$AddressViewHolder$$ViewBinder<T extends RepairsAddressAdapter.AddressViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // This id must exist in the row layout, or findRequiredView throws while the holder is
        // being built.
        target.textView = finder.castView((View) finder.findRequiredView(source, R.id.text_view_address, "field 'textView'"), R.id.text_view_address, "field 'textView'");
    }

    @Override
    public void unbind(T target) {
        target.textView = null;
    }
}
