/*
 * Provides one row per string in mDatas, each inflated from item_image_linear, whose holder finds
 * its ImageView through ButterKnife.
 */
package com.belvalin.smartcampus.teacher.adapter.homework;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.belvalin.smartcampus.teacher.R;

import java.util.ArrayList;
import java.util.List;

public class ImageLinearAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> mDatas = new ArrayList<>();
    private RequestManager mRequestManager;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageShowViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_linear, parent, false));
    }

    /**
     * Stores the list by reference; the rows update only when the caller notifies the adapter.
     */
    public void setmDatas(List<String> datas) {
        this.mDatas = datas;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ImageShowViewHolder) {
            ImageShowViewHolder h = (ImageShowViewHolder) holder;

        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, not an error.
        return mDatas == null ? 0 : mDatas.size();
    }

    class ImageShowViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.image_view)
        ImageView imageView; // 图片
        View viewItem;

        public ImageShowViewHolder(View itemView) {
            super(itemView);
            this.viewItem = itemView;
            // ButterKnife fills imageView from the inflated row at construction, so the field is
            // set before any bind.
            ButterKnife.bind(this, itemView);
        }
    }

}
