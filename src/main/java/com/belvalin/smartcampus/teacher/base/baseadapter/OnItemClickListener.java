/*
 * Callback that receives the clicked item and its adapter position.
 */
package com.belvalin.smartcampus.teacher.base.baseadapter;

public interface OnItemClickListener<T> {
    void onClick(T t, int position);
}
