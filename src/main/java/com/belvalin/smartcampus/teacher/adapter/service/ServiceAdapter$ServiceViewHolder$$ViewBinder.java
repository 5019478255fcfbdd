/*
 * Binds and releases the icon and title views of ServiceAdapter's row holder: bind looks up both
 * ids in the inflated row and casts them to ImageView and TextView, and unbind sets both fields
 * back to null.
 */
package com.belvalin.smartcampus.teacher.adapter.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class ServiceAdapter$ServiceViewHolder$$ViewBinder<T extends ServiceAdapter.ServiceViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup is required, so a row layout without either id fails the bind with the quoted
    // field name.
    view = finder.findRequiredView(source, R.id.imageViewServiceSectionItemIcon, "field 'imageViewServiceSectionItemIcon'");
    target.imageViewServiceSectionItemIcon = (ImageView) finder.castView(view, R.id.imageViewServiceSectionItemIcon, "field 'imageViewServiceSectionItemIcon'");
    view = finder.findRequiredView(source, R.id.textViewServiceSectionItemTitle, "field 'textViewServiceSectionItemTitle'");
    target.textViewServiceSectionItemTitle = (TextView) finder.castView(view, R.id.textViewServiceSectionItemTitle, "field 'textViewServiceSectionItemTitle'");
  }

  @Override public void unbind(T target) {
    target.imageViewServiceSectionItemIcon = null;
    target.textViewServiceSectionItemTitle = null;
  }
}
