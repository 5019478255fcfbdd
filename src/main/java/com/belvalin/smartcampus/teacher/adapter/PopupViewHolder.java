/*
 * Holds a popup row's text view and divider line for the PopList adapters. The constructor binds
 * both from the inflated row, so they are set before onBindViewHolder uses them.
 */
package com.belvalin.smartcampus.teacher.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class PopupViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.text_view_popup_content)
    TextView popupContentView;
    @Bind(R.id.line)
    View line;

    View view;

    public PopupViewHolder(View itemView) {
        super(itemView);
        view = itemView;
        ButterKnife.bind(this, itemView);
    }
}
