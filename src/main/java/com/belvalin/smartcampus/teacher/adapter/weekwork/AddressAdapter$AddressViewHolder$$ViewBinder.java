/*
 * Looks up an address row's text view and its clickable layout by id, casts each to its field type
 * and stores both on the holder, and unbind sets both back to null. The quoted names are used only
 * in the error raised when an id is missing or of the wrong type.
 */
package com.belvalin.smartcampus.teacher.adapter.weekwork;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class AddressAdapter$AddressViewHolder$$ViewBinder<T extends AddressAdapter.AddressViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_view_article_view, "field 'textView'");
    target.textView = finder.castView(view, R.id.text_view_article_view, "field 'textView'");
    view = finder.findRequiredView(source, R.id.layout_article_view, "field 'layoutArticle'");
    target.layoutArticle = finder.castView(view, R.id.layout_article_view, "field 'layoutArticle'");
  }

  @Override public void unbind(T target) {
    target.textView = null;
    target.layoutArticle = null;
  }
}
