/*
 * Shows a grid of chosen image or video paths, followed by an "add" cell while fewer than imageMax
 * items are chosen. The cell count and the bind step share the rule that decides whether a
 * position is the add cell. Taps on the whole cell, the close icon and the play icon are sent to
 * three separate listeners along with the cell's layout position.
 */
package com.belvalin.smartcampus.teacher.adapter.homework;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.belvalin.smartcampus.teacher.R;

import java.util.ArrayList;
import java.util.List;

public class ImageChooseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> mDatas = new ArrayList<>();
    private RecyclerViewInterface deleteClickListener;
    private RecyclerViewInterface mOnItemClickListener;
    private RecyclerViewInterface playViewoClickListener;
    /**
     * When 1, every image cell also shows the play overlay; any other value hides it.
     */
    private int type = 0;
    /**
     * Upper bound on chosen items; while the list is shorter, one extra add cell follows it. It
     * defaults to 0, so with 2 items and no max set there are 2 cells and no add cell.
     */
    private int imageMax;

    private RequestManager mRequestManager;

    public ImageChooseAdapter(RequestManager requestManager) {
        this.mRequestManager = requestManager;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageChooseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_img2, parent, false));
    }

    /**
     * Keeps the given list by reference and does not refresh the rows.
     */
    public void setmDatas(List<String> datas) {
        this.mDatas = datas;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setImageMax(int imageMax) {
        this.imageMax = imageMax;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ImageChooseViewHolder) {
            ImageChooseViewHolder h = (ImageChooseViewHolder) holder;
            // The && binds tighter than the ||, so this branch is taken for an empty list or for
            // the extra cell just past the last item; with imageMax 9 and 3 items, position 3 is
            // the add cell.
            if (mDatas.size() == 0 || mDatas.size() < imageMax && position == mDatas.size()) {
                // Cancels any pending load into this recycled view so a late image cannot replace
                // the add icon.
                Glide.clear(h.imageView);
                h.imageView.setImageResource(R.mipmap.icon_photo_add);
                h.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                // The add cell hides the close and play icons, so delete and play taps only come
                // from image cells.
                h.image_view_close.setVisibility(View.GONE);
                h.image_play.setVisibility(View.GONE);
            } else {
                h.image_view_close.setVisibility(View.VISIBLE);
                h.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Each image cell loads the path at its position through the request manager given
                // to the constructor.
                mRequestManager.load(mDatas.get(position)).into(h.imageView);
                if (type == 1){
                    h.image_play.setVisibility(View.VISIBLE);
                } else {
                    h.image_play.setVisibility(View.GONE);
                }

            }
        }

    }

    @Override
    public int getItemCount() {
        // Examples with imageMax 9: an empty or null list gives 1 cell, 3 items give 4, and 9
        // items give 9 with no add cell.
        return mDatas != null && mDatas.size() > 0 ? (mDatas.size() < imageMax ? (mDatas.size()+1) : mDatas.size()) : 1;
    }

    class ImageChooseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.image_view_repairs)
        ImageView imageView; // 图片
        @Bind(R.id.image_view_close)
        ImageView image_view_close; // 关闭
        @Bind(R.id.image_play)
        ImageView image_play; // 播放
        View viewItem;

        public ImageChooseViewHolder(View itemView) {
            super(itemView);
            this.viewItem = itemView;
            ButterKnife.bind(this, itemView);
            // Whole-cell taps are reported on image cells as well as on the add cell, so the
            // receiver must compare the position with the list size.
            viewItem.setOnClickListener(this);
            image_view_close.setOnClickListener(this);
            image_play.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (viewItem == v) {
                if (mOnItemClickListener != null) {
                    // getLayoutPosition reports where the cell is shown at the time of the tap.
                    mOnItemClickListener.setAddItemClickListener(v, getLayoutPosition());
                }
            } else if (image_view_close == v) {
                if (deleteClickListener != null) {
                    deleteClickListener.setDeleteClickListener(v, getLayoutPosition());
                }
            } else if (image_play == v) {
                if (playViewoClickListener != null) {
                    playViewoClickListener.setPlayVideoClickListener(v, getLayoutPosition());
                }
            }
        }
    }

    public void setOnItemClickListener(RecyclerViewInterface onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setDeleteClickListener(RecyclerViewInterface clickListener) {
        this.deleteClickListener = clickListener;
    }

    public void setPlayViewoClickListener(RecyclerViewInterface playViewoClickListener) {
        this.playViewoClickListener = playViewoClickListener;
    }

    /**
     * Every callback receives the tapped view and the cell's layout position.
     */
    public interface RecyclerViewInterface {
        void setAddItemClickListener(View childView, int po);

        void setDeleteClickListener(View childView, int po);
        void setPlayVideoClickListener(View childView, int po);
    }

}
