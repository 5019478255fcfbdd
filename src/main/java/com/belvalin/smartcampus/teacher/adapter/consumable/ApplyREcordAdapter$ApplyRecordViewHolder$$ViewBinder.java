/*
 * Copies the three text views of an apply-record row into the holder's fields by id, and clears
 * them again on unbind. ButterKnife.bind in the holder's constructor runs bind with the row view
 * as the source.
 */
package com.belvalin.smartcampus.teacher.adapter.consumable;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class ApplyREcordAdapter$ApplyRecordViewHolder$$ViewBinder<T extends ApplyREcordAdapter.ApplyRecordViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {

    /**
     * Each lookup is required, so a row layout that lacks one of these ids fails here, and the
     * quoted field name appears in the error.
     */
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
        target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
        view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
        target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    }

    @Override
    public void unbind(T target) {
        target.tvTime = null;
        target.tvNumber = null;
        target.tvStatus = null;
    }
}
