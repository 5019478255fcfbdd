/*
 * A vertical LinearLayout that inflates view_item_text into itself and exposes only the text of
 * its one TextView; clicks are set on the whole view through the inherited setOnClickListener.
 */
package com.belvalin.smartcampus.teacher.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalin.smartcampus.teacher.R;

/**
 * One choice line of a bottom-sheet menu (for example "相机"); the screen sets its text and its
 * click listener.
 */
public class ItemTextView extends LinearLayout {

    private TextView textView;

    public ItemTextView(Context context) {
        this(context, null);
    }

    public ItemTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // attachToRoot true adds the inflated layout under this view, so the findViewById on the
        // next line searches inside it.
        LayoutInflater.from(context).inflate(R.layout.view_item_text, this, true);
        textView = (TextView) findViewById(R.id.text_view_item);
    }

    public void setTextView(String text) {
        textView.setText(text);
    }
}
