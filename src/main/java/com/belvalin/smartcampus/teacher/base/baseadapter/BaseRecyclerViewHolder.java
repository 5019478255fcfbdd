/*
 * Inflates a data-binding layout as the row view and keeps its binding. Binding a row runs the
 * subclass's onBindViewHolder and then flushes pending bindings, so the row shows the new values
 * at once instead of on the next frame.
 */
package com.belvalin.smartcampus.teacher.base.baseadapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class BaseRecyclerViewHolder<T, D extends ViewDataBinding> extends RecyclerView.ViewHolder {

    public D binding;

    public BaseRecyclerViewHolder(ViewGroup parent, int layout) {
        super(((DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layout, parent, false))).getRoot());
        binding = DataBindingUtil.getBinding(itemView);
    }

    void onBaseBindViewHolder(T t, int position) {
        onBindViewHolder(t, position);
        binding.executePendingBindings();
    }

    abstract public void onBindViewHolder(T t, int position);

}
