package com.belvalin.smartcampus.teacher.view;

import android.content.Context;
import android.util.AttributeSet;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

/**
 * The app's pull-to-refresh list, a SuperRecyclerView (refresh, load more, progress). Here only
 * what inflating the binding layouts needs; the rest comes with the shared views.
 */
public class RefreshRecyclerView extends SuperRecyclerView {

    public RefreshRecyclerView(Context context) {
        super(context);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
