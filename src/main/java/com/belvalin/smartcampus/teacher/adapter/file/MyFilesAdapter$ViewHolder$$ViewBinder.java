/*
 * Connects the seven views of one MyFilesAdapter row to its ViewHolder fields and later releases
 * them. bind looks up each id in the given source and casts the view to the field's type. unbind
 * nulls the same seven fields.
 */
package com.belvalin.smartcampus.teacher.adapter.file;

import android.view.View;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

/**
 * Typed to MyFilesAdapter.ViewHolder, so it can write that holder's package-private fields
 * directly.
 */
public class MyFilesAdapter$ViewHolder$$ViewBinder<T extends MyFilesAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the row layout, and the quoted field
        // name is used in that error message.
        view = finder.findRequiredView(source, R.id.swipe_layout, "field 'swipeLayout'");
        // castView converts the found view to the declared field type, so a layout widget of the
        // wrong class fails here instead of at first use.
        target.swipeLayout = finder.castView(view, R.id.swipe_layout, "field 'swipeLayout'");
        view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
        target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
        view = finder.findRequiredView(source, R.id.imgae_check, "field 'imgaeCheck'");
        target.imgaeCheck = finder.castView(view, R.id.imgae_check, "field 'imgaeCheck'");
        view = finder.findRequiredView(source, R.id.image_file, "field 'imageFile'");
        target.imageFile = finder.castView(view, R.id.image_file, "field 'imageFile'");
        view = finder.findRequiredView(source, R.id.text_file_name, "field 'textFileName'");
        target.textFileName = finder.castView(view, R.id.text_file_name, "field 'textFileName'");
        view = finder.findRequiredView(source, R.id.text_file_time, "field 'textFileTime'");
        target.textFileTime = finder.castView(view, R.id.text_file_time, "field 'textFileTime'");
        view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
        target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    }

    /**
     * Nulling the fields lets the holder drop its references to the row's views once it is
     * unbound.
     */
    @Override public void unbind(T target) {
        target.swipeLayout = null;
        target.tvDelete = null;
        target.imgaeCheck = null;
        target.imageFile = null;
        target.textFileName = null;
        target.textFileTime = null;
        target.layoutContent = null;
    }
}
