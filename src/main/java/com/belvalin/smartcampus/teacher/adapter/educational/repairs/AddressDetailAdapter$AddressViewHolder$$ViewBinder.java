/*
 * Connects AddressDetailAdapter's row holder to its layout: bind finds the required view with id
 * text_view_address_detail in the source and stores it in the holder's textView, and unbind sets
 * that field back to null.
 */
package com.belvalin.smartcampus.teacher.adapter.educational.repairs;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class AddressDetailAdapter$AddressViewHolder$$ViewBinder<T extends AddressDetailAdapter.AddressViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // findRequiredView throws instead of returning null when the id is absent, so the inflated
        // row layout must contain this view.
        target.textView = finder.castView((View) finder.findRequiredView(source, R.id.text_view_address_detail, "field 'textView'"), R.id.text_view_address_detail, "field 'textView'");
    }

    @Override
    public void unbind(T target) {
        target.textView = null;
    }
}
