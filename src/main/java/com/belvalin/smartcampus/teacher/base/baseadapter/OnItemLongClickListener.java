/*
 * Callback that receives the long-pressed item and its adapter position.
 */
package com.belvalin.smartcampus.teacher.base.baseadapter;

public interface OnItemLongClickListener<T> {
    void onLongClick(T t, int position);
}
