/*
 * Connects a FilesCollectAdapter.ViewHolder to the six child views of its row. bind looks up each
 * id under source, casts the view it finds to the field's declared type, and stores it on the
 * holder. unbind sets the same six fields back to null so the holder no longer refers to those
 * views. ButterKnife.bind, called from the holder's constructor, finds this class by the holder's
 * class name and runs bind once per holder.
 */
package com.belvalin.smartcampus.teacher.adapter.file;

import android.view.View;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class FilesCollectAdapter$ViewHolder$$ViewBinder<T extends FilesCollectAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error raised when the id is absent, so a row layout
    // without tv_delete fails here when the holder is created.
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

  @Override public void unbind(T target) {
    target.tvDelete = null;
    target.imgaeCheck = null;
    target.imageFile = null;
    target.textFileName = null;
    target.textFileTime = null;
    target.layoutContent = null;
  }
}
