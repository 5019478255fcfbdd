/*
 * Shows the read list of a message detail, one row per entry, with a name and a head icon.
 * onCreateViewHolder inflates each row into a ViewHolder, whose onBindViewHolder fills the data
 * binding from the bean. Icons load through the RequestManager given to the constructor.
 */
package com.belvalin.smartcampus.teacher.adapter.news;

import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.johnson.commonlibs.common_utils.utils.StrUtils;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.base.baseadapter.BaseRecyclerViewAdapter;
import com.belvalin.smartcampus.teacher.base.baseadapter.BaseRecyclerViewHolder;
import com.belvalin.smartcampus.teacher.databinding.ItemNoticeStudentViewBinding;
import com.belvalin.smartcampus.teacher.model.news.MessageDetailModel;

public class NoticeStudentItemAdapter extends BaseRecyclerViewAdapter<MessageDetailModel.BodyBean.ReadListBean> {

    private RecyclerViewInterface mOnItemClickListener;
    /**
     * Shared by every holder for icon loads and set only in the constructor.
     */
    public RequestManager requestManager;

    public NoticeStudentItemAdapter(RequestManager requestManager){
        this.requestManager = requestManager;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.item_notice_student_view);
    }

    private class ViewHolder extends BaseRecyclerViewHolder<MessageDetailModel.BodyBean.ReadListBean, ItemNoticeStudentViewBinding>
            {

        ViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void onBindViewHolder(MessageDetailModel.BodyBean.ReadListBean bean, int position) {
            binding.textStudentName.setText(bean.getName());
            // A recycled row may still have a load pending from its previous bean. Clearing it
            // first stops that old image from replacing the default head icon.
            if (!StrUtils.isEmpty(bean.getHeadIconUrl()))
                requestManager.load(bean.getHeadIconUrl()).into(binding.imageItem);
            else {
                Glide.clear(binding.imageItem);
                binding.imageItem.setImageResource(R.mipmap.head);
            }
            // Applies the binding now rather than on the next frame, so the row shows its new data
            // before it is drawn.
            binding.executePendingBindings();
        }

    }

    public void setOnItemClickListener(RecyclerViewInterface onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Callback taking the clicked view and its adapter position.
     */
    public interface RecyclerViewInterface {
        void setOnItemClickListener(View view, int position);
    }
}
