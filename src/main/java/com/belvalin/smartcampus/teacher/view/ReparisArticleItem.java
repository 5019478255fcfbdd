/*
 * Inflates a layout holding a prompt TextView and a RecyclerView and hands both out unchanged; the
 * calling screen sets the prompt text and supplies the list's layout manager and adapter.
 */
package com.belvalin.smartcampus.teacher.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalin.smartcampus.teacher.R;

/**
 * Content of the bottom-sheet choosers: a prompt line over a list; the screen sets the prompt and
 * gives the list its layout manager and adapter.
 */
public class ReparisArticleItem extends LinearLayout {

    private TextView promptView;
    private RecyclerView recyclerView;

    public ReparisArticleItem(Context context) {
        this(context, null);
    }

    public ReparisArticleItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReparisArticleItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // attachToRoot true makes the inflated views children of this LinearLayout, so the two
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_reparis_article_item, this, true);
        promptView = (TextView) findViewById(R.id.text_view_prompt);
        // The list comes without a layout manager or adapter, and it cannot show items until the
        // caller sets both.
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_choose);
    }

    public TextView getPromptView() {
        return promptView;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
