/*
 * Connects ClaimDetailActivity's annotated fields to views in its inflated layout and routes the
 * confirm button's clicks to onClick. The button is looked up only to attach the listener, so it
 * has no field. unbind clears just the three view fields, and the listener stays on the button.
 */
package com.belvalin.smartcampus.teacher.ui.activity.consumable;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvalin.smartcampus.teacher.R;

public class ClaimDetailActivity$$ViewBinder<T extends ClaimDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view_claim, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view_claim, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.append_consumable_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.append_consumable_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.edit_text_article_content, "field 'articleEdit'");
    target.articleEdit = finder.castView(view, R.id.edit_text_article_content, "field 'articleEdit'");
    // findRequiredView throws if the id is missing, even though the button is not stored. The
    // listener filters out rapid repeated clicks before it calls onClick.
    view = finder.findRequiredView(source, R.id.button_sure, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.toolbar = null;
    target.articleEdit = null;
  }
}
