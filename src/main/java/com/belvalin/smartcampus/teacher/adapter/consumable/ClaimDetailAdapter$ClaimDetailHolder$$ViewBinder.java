/*
 * Binds five views of a claim-detail row into the holder's fields by id: the minus and plus
 * images, the icon, the name text and the count editor. It nulls each of them on unbind.
 * ButterKnife.bind in the holder's constructor calls bind with the row view as the source.
 */
package com.belvalin.smartcampus.teacher.adapter.consumable;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class ClaimDetailAdapter$ClaimDetailHolder$$ViewBinder<T extends ClaimDetailAdapter.ClaimDetailHolder> implements butterknife.ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each view is required, so a row layout that lacks any of these ids fails here, and the
        // quoted field name appears in the error.
        view = finder.findRequiredView(source, R.id.image_view_less, "field 'lessImg'");
        target.lessImg = finder.castView(view, R.id.image_view_less, "field 'lessImg'");
        view = finder.findRequiredView(source, R.id.image_view_add, "field 'addImg'");
        target.addImg = finder.castView(view, R.id.image_view_add, "field 'addImg'");
        view = finder.findRequiredView(source, R.id.image_article_icon, "field 'articleIconImg'");
        target.articleIconImg = finder.castView(view, R.id.image_article_icon, "field 'articleIconImg'");
        view = finder.findRequiredView(source, R.id.text_view_article_name, "field 'articleNameView'");
        target.articleNameView = finder.castView(view, R.id.text_view_article_name, "field 'articleNameView'");
        view = finder.findRequiredView(source, R.id.edit_text_article_count, "field 'editCount'");
        target.editCount = finder.castView(view, R.id.edit_text_article_count, "field 'editCount'");
    }

    /**
     * Only the five bound fields are cleared; the holder's text watcher field is left as it is.
     */
    @Override
    public void unbind(T target) {
        target.lessImg = null;
        target.addImg = null;
        target.articleIconImg = null;
        target.articleNameView = null;
        target.editCount = null;
    }
}
