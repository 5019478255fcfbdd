/*
 * Displays a read-only list of images, one cell per string, each loaded through the request
 * manager given to the constructor. Cells have no add cell or close icon, and the holder registers
 * itself as the play icon's click listener.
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

public class ImageShowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> mDatas = new ArrayList<>();
    private int type = 0;
    private int imageMax;

    private RequestManager mRequestManager;

    public ImageShowAdapter(RequestManager requestManager) {
        this.mRequestManager = requestManager;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageShowViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_show, parent, false));
    }

    /**
     * Keeps the caller's list by reference; no refresh is triggered.
     */
    public void setmDatas(List<String> datas) {
        this.mDatas = datas;
    }

    public void setType(int type) {
        this.type = type;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ImageShowViewHolder) {
            ImageShowViewHolder h = (ImageShowViewHolder) holder;
            // The count equals the list size, so every position maps directly to a path.
            mRequestManager.load(mDatas.get(position)).into(h.imageView);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields an empty display.
        return mDatas == null ? 0 : mDatas.size();
    }

    class ImageShowViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.image_view_repairs)
        ImageView imageView; // 图片
        @Bind(R.id.image_play)
        ImageView image_play; // 播放
        View viewItem;

        public ImageShowViewHolder(View itemView) {
            super(itemView);
            this.viewItem = itemView;
            ButterKnife.bind(this, itemView);
            // Play taps reach this holder's onClick.
            image_play.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks are not handled here.
        }
    }

    /**
     * The callback receives the tapped view and the cell position.
     */
    public interface RecyclerViewInterface {
        void setPlayVideoClickListener(View childView, int po);
    }
}
