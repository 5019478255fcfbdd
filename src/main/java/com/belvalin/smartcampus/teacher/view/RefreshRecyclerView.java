package com.belvalin.smartcampus.teacher.view;

import android.content.Context;
import android.util.AttributeSet;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

/**
 * The list with pull-to-refresh and load-more that the paged screens use: SuperRecyclerView as it
 * is, taking its layout from the XML.
 */
public class RefreshRecyclerView extends SuperRecyclerView {

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
