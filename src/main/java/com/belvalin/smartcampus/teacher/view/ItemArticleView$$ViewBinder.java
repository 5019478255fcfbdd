/*
 * Binds an ItemArticleView's textName and textCount fields to the text_name and text_count views
 * under the source, and nulls both on unbind.
 */
package com.belvalin.smartcampus.teacher.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class ItemArticleView$$ViewBinder<T extends com.belvalin.smartcampus.teacher.view.ItemArticleView> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // textName is looked up first; a missing id stops binding with an error that names the
        // field.
        view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
        target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
        view = finder.findRequiredView(source, R.id.text_count, "field 'textCount'");
        target.textCount = finder.castView(view, R.id.text_count, "field 'textCount'");
    }

    @Override
    public void unbind(T target) {
        target.textName = null;
        target.textCount = null;
    }

}
