/*
 * Holds a mutable list of items for a RecyclerView and binds each position by passing that item to
 * the holder's onBaseBindViewHolder. The list methods change only the data and never notify the
 * adapter, so callers must trigger a refresh after editing. The two listeners are stored for
 * subclasses to call.
 */
package com.belvalin.smartcampus.teacher.base.baseadapter;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

    protected List<T> data = new ArrayList<>();

    protected OnItemClickListener<T> listener;

    protected OnItemLongClickListener<T> onItemLongClickListener;

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        holder.onBaseBindViewHolder(data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void addAll(List<T> addData) {
        data.addAll(addData);
    }

    public void add(T t) {
        data.add(t);
    }

    public void clear() {
        data.clear();
    }

    public void remove(T t) {
        data.remove(t);
    }

    /**
     * Removes by index; a position outside the list throws IndexOutOfBoundsException.
     */
    public void remove(int position) {
        data.remove(position);
    }

    public void removeAll(List<T> temp) {
        data.removeAll(temp);
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    /**
     * Returns the live backing list, not a copy, so edits made through it change what the adapter
     * shows.
     */
    public List<T> getData() {
        return data;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }
}
