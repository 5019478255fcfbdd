/*
 * Shows checked-homework submissions in a recycler list, one row per submission. Each row has the
 * student's name, grade plus class, the text, and either a video thumbnail or a horizontal strip
 * of images. A row whose state is 2 gets a clickable button; other rows show a finished label with
 * no click handling. Taps on the button and on the play icon go to the optional listener with the
 * row's layout position.
 */
package com.belvalin.smartcampus.teacher.adapter.homework;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.johnson.commonlibs.common_utils.utils.StrUtils;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.base.baseadapter.BaseRecyclerViewAdapter;
import com.belvalin.smartcampus.teacher.base.baseadapter.BaseRecyclerViewHolder;
import com.belvalin.smartcampus.teacher.databinding.ItemHomeworkEndViewBinding;
import com.belvalin.smartcampus.teacher.model.homework.HomeworkCheckEndModel;

public class HomeworkCheckAdapter extends BaseRecyclerViewAdapter<HomeworkCheckEndModel.BodyBean.ListBean> {
    private Context context;
    private RecyclerViewInterface mOnItemClickListener;
    /**
     * Glide request manager shared by rows; it is created on the first bind and replaced each time
     * an image strip is set up.
     */
    private RequestManager requestManager;

    public HomeworkCheckAdapter(Context context) {
        this.context = context;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderEnd(parent, R.layout.item_homework_end_view);
    }

    private class ViewHolderEnd extends BaseRecyclerViewHolder<HomeworkCheckEndModel.BodyBean.ListBean, ItemHomeworkEndViewBinding>
            implements View.OnClickListener {
        ViewHolderEnd(ViewGroup parent, @LayoutRes int resId) {
            super(parent, resId);
        }

        @Override
        public void onBindViewHolder(HomeworkCheckEndModel.BodyBean.ListBean bean, int position) {
            // 状态 2 表示待批改
            if (bean.getState() == 2) {
                binding.textBtn.setText("批改");
                binding.textBtn.setOnClickListener(this);
            } else {
                binding.textBtn.setText("已批改");
                // Views are recycled, so a row bound earlier with state 2 would still respond to
                // taps unless its listener is removed here.
                binding.textBtn.setOnClickListener(null);
            }
            binding.textName.setText(bean.getRealName());
            // Grade and class names are joined with no separator.
            binding.textClassesName.setText(bean.getGradeName() + bean.getClassName());
            binding.textContent.setText(bean.getContent());
            if (requestManager == null) {
                requestManager = Glide.with(context);
            }
            // Video wins only when the video object exists and both its picture and video URLs are
            // non-empty. A video with only a picture URL falls through to the image branch.
            if (bean.getVideoUrl() != null && !StrUtils.isEmpty(bean.getVideoUrl().getPicUrl()) && !StrUtils.isEmpty(bean.getVideoUrl().getVideoUrl())) {
                binding.recyclerViewRefresh.setVisibility(View.GONE);
                binding.frameVideo.setVisibility(View.VISIBLE);
                requestManager.load(bean.getVideoUrl().getPicUrl()).into(binding.imageViewVideo);
                binding.imagePlay.setOnClickListener(this);
            } else {
                binding.frameVideo.setVisibility(View.GONE);
                if (bean.getPicUrl() != null && bean.getPicUrl().size() > 0) {
                    binding.recyclerViewRefresh.setVisibility(View.VISIBLE);
                    // A fresh layout manager and ImageShowAdapter are built on every bind of a row
                    // with images.
                    setupRecycleView(bean);
                } else {
                    binding.recyclerViewRefresh.setVisibility(View.GONE);
                }
            }
            // Applies the pending binding changes now instead of on the next frame, so the row is
            // laid out with its new content.
            binding.executePendingBindings();
        }

        private void setupRecycleView(HomeworkCheckEndModel.BodyBean.ListBean bean) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            binding.recyclerViewRefresh.setLayoutManager(linearLayoutManager);// 布局管理器。
            requestManager = Glide.with(context);
            ImageShowAdapter adapter = new ImageShowAdapter(requestManager);
            adapter.setmDatas(bean.getPicUrl());
            binding.recyclerViewRefresh.setAdapter(adapter);// 设置Adapter
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // Dispatch compares view identity; the play icon gets this listener only in the
                // video branch.
                if (v == binding.textBtn)
                    mOnItemClickListener.setOnItemClickListener(binding.textBtn, getLayoutPosition());
                else if (v == binding.imagePlay)
                    mOnItemClickListener.setOnItemClickPlayListener(binding.imagePlay, getLayoutPosition());
            }
        }
    }

    public interface RecyclerViewInterface {
        void setOnItemClickListener(View v, int position);

        void setOnItemClickPlayListener(View v, int position);
    }

    public void setOnItemClickListener(RecyclerViewInterface mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
