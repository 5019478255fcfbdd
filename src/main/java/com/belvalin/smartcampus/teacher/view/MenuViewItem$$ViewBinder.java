/*
 * Binds the two child views of a MenuViewItem to its fields and releases them again. bind looks up
 * each id in the source and casts it, using the quoted field name when it reports a missing view;
 * unbind nulls both fields so the item no longer holds the views.
 */
package com.belvalin.smartcampus.teacher.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class MenuViewItem$$ViewBinder<T extends MenuViewItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_relate_info, "field 'relateImg'");
    target.relateImg = (ImageView) finder.castView(view, R.id.image_relate_info, "field 'relateImg'");
    view = finder.findRequiredView(source, R.id.text_view_relate_info, "field 'relateView'");
    target.relateView = (TextView) finder.castView(view, R.id.text_view_relate_info, "field 'relateView'");
  }

  @Override public void unbind(T target) {
    target.relateImg = null;
    target.relateView = null;
  }
}
