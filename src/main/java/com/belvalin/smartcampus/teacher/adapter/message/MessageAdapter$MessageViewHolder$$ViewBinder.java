/*
 * Binds a message row. Thirteen views are looked up by resource id in the source view and stored
 * in the holder's fields, and unbind sets every one of them back to null so the holder keeps no
 * reference to the row's views. The holder's constructor reads tvSendto's text, so it relies on
 * that field being set here first.
 */
package com.belvalin.smartcampus.teacher.adapter.message;

import android.view.View;

import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class MessageAdapter$MessageViewHolder$$ViewBinder<T extends MessageAdapter.MessageViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView fails, naming the quoted field, when the row's layout lacks that
        // id, so the layout must keep all thirteen ids.
        view = finder.findRequiredView(source, R.id.iv_type, "field 'ivType'");
        target.ivType = finder.castView(view, R.id.iv_type, "field 'ivType'");
        view = finder.findRequiredView(source, R.id.tv_sendto, "field 'tvSendto'");
        target.tvSendto = finder.castView(view, R.id.tv_sendto, "field 'tvSendto'");
        view = finder.findRequiredView(source, R.id.tv_object, "field 'tvObject'");
        target.tvObject = finder.castView(view, R.id.tv_object, "field 'tvObject'");
        // tvRecall and ivRecall are bound separately, but the adapter always shows or hides them
        // together.
        view = finder.findRequiredView(source, R.id.tv_recall, "field 'tvRecall'");
        target.tvRecall = finder.castView(view, R.id.tv_recall, "field 'tvRecall'");
        view = finder.findRequiredView(source, R.id.line, "field 'line'");
        // line and line2 are declared as plain View, so the found view is stored as it is, with no
        // castView.
        target.line = view;
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.iv_content, "field 'ivContent'");
        target.ivContent = finder.castView(view, R.id.iv_content, "field 'ivContent'");
        view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
        target.line2 = view;
        view = finder.findRequiredView(source, R.id.iv_time, "field 'ivTime'");
        target.ivTime = finder.castView(view, R.id.iv_time, "field 'ivTime'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
        target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
        view = finder.findRequiredView(source, R.id.iv_eye, "field 'ivEye'");
        target.ivEye = finder.castView(view, R.id.iv_eye, "field 'ivEye'");
        view = finder.findRequiredView(source, R.id.iv_recall, "field 'ivRecall'");
        target.ivRecall = finder.castView(view, R.id.iv_recall, "field 'ivRecall'");
    }

    @Override
    public void unbind(T target) {
        target.ivType = null;
        target.tvSendto = null;
        target.tvObject = null;
        target.tvRecall = null;
        target.line = null;
        target.tvContent = null;
        target.ivContent = null;
        target.line2 = null;
        target.ivTime = null;
        target.tvTime = null;
        target.tvNumber = null;
        target.ivEye = null;
        target.ivRecall = null;
    }
}
