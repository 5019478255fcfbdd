/*
 * Shows a list of VideoModel entries in a RecyclerView, inflating each row from item_discover and
 * filling it with a Glide-loaded cover, title, learner count, school and content text.
 * onCreateViewHolder builds a row holder, and onBindViewHolder refills it for whatever position it
 * is reused at. A tap on the whole row goes from the holder to the optional listener with the
 * tapped view and the row's current position. The list is held by reference, so a caller that
 * changes it must notify the adapter itself.
 */
package com.belvalin.smartcampus.teacher.adapter.video;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.video.VideoModel;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<VideoModel> mDatas;
    private Context mContext;
    private RecyclerViewInterface mOnItemClickListener;

    public VideoAdapter(List<VideoModel> mDatas, Context mContext) {
        this.mDatas = mDatas;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DiscoverViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discover, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DiscoverViewHolder) {
            DiscoverViewHolder discoverViewHolder = (DiscoverViewHolder) holder;
            VideoModel videoModel = mDatas.get(position);
            // The placeholder drawable shows until the picture arrives, and loading into the same
            // reused ImageView lets Glide replace a load still pending from the row's earlier
            // position.
            Glide.with(mContext).load(videoModel.getPicUrl()).placeholder(R.mipmap.bg_discover_cover).into(discoverViewHolder.ivPic);
            discoverViewHolder.tvTitle.setText(videoModel.getVideoTitle());
            // The count is joined to a fixed suffix by string concatenation, so 12 is shown as
            // "12" followed by the suffix.
            discoverViewHolder.tvLearnedNum.setText(videoModel.getLearnedNum() + "人学过");
            discoverViewHolder.tvSchool.setText(videoModel.getSchoolName());
            discoverViewHolder.tvContent.setText(videoModel.getContent());
        }
    }


    @Override
    public int getItemCount() {
        // Treats a null list like an empty one, giving 0 rows instead of failing.
        return (mDatas != null && mDatas.size() > 0) ? mDatas.size() : 0;
    }

    public void setOnItemClickListener(RecyclerViewInterface onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    class DiscoverViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.iv_pic)
        ImageView ivPic;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_learnedNum)
        TextView tvLearnedNum;
        @Bind(R.id.tv_school)
        TextView tvSchool;
        @Bind(R.id.tv_content)
        TextView tvContent;
        View view;

        public DiscoverViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
            this.view.setOnClickListener(this);
        }

        /**
         * The position is read when the click happens, so it matches the row's place at that
         * moment rather than when the holder was created. With no listener set, clicks do nothing.
         */
        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.setOnItemClickListener(v, getLayoutPosition());
            }
        }
    }

    /**
     * Callback for row taps, receiving the tapped view and its layout position.
     */
    public interface RecyclerViewInterface {
        public void setOnItemClickListener(View v, int position);
    }
}
