/*
 * Renders a homework list. Each row shows the content, how many have submitted out of the total,
 * the creation time and an overdue marker. Taps and long presses on the row go to the optional
 * listener with the row's layout position.
 */
package com.belvalin.smartcampus.teacher.adapter.homework;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;

import com.johnson.commonlibs.common_utils.utils.DateUtils;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.base.baseadapter.BaseRecyclerViewAdapter;
import com.belvalin.smartcampus.teacher.base.baseadapter.BaseRecyclerViewHolder;
import com.belvalin.smartcampus.teacher.databinding.ItemHomeworkListBinding;
import com.belvalin.smartcampus.teacher.model.homework.HomeworkListModel;

import java.util.Date;

public class HomeworkListAdapter extends BaseRecyclerViewAdapter<HomeworkListModel.BodyBean.ListBean> {

    private RecyclerViewInterface mOnItemClickListener;

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.item_homework_list);
    }

    private class ViewHolder extends BaseRecyclerViewHolder<HomeworkListModel.BodyBean.ListBean, ItemHomeworkListBinding>
            implements View.OnClickListener, View.OnLongClickListener {
        ViewHolder(ViewGroup parent, @LayoutRes int resId) {
            super(parent, resId);
        }

        @Override
        public void onBindViewHolder(HomeworkListModel.BodyBean.ListBean bean, int position) {
            binding.textClassesName.setText(bean.getContent());
            // For example, 3 submitted out of 10 shows "已提交 3/10 人".
            binding.textClassesCount.setText(String.format("已提交 %d/%d 人", bean.getCommitTotal(), bean.getCountTotal()));
            // The creation date is read as epoch milliseconds and formatted to minute precision.
            binding.textTime.setText(DateUtils.formatDate(new Date(bean.getCreateDate()), "yyyy年MM月dd日 HH:mm"));
            // An end date of 0 means no deadline and hides the marker. Otherwise the marker shows
            // only once the end date, in epoch milliseconds, is before the current time: a
            // deadline an hour ago shows it, one tomorrow hides it. Every branch sets visibility
            // because the row view may be recycled.
            if (bean.getEndDate() != 0)
                if (bean.getEndDate() < System.currentTimeMillis())
                    binding.textClassesType.setVisibility(View.VISIBLE);
                else
                    binding.textClassesType.setVisibility(View.GONE);
            else
                binding.textClassesType.setVisibility(View.GONE);
            // Listeners are attached to the linearItem container, so the whole row area responds.
            binding.linearItem.setOnClickListener(this);
            binding.linearItem.setOnLongClickListener(this);
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null)
                mOnItemClickListener.setOnItemClickListener(binding.linearItem, getLayoutPosition());
        }

        @Override
        public boolean onLongClick(View v) {
            if (mOnItemClickListener != null)
                mOnItemClickListener.setOnItemLongClickListener(binding.linearItem, getLayoutPosition());
            // The long press is consumed, so releasing the press does not also fire onClick.
            return true;
        }
    }

    /**
     * Both callbacks receive the row container and its layout position.
     */
    public interface RecyclerViewInterface {
        void setOnItemClickListener(View v, int position);

        void setOnItemLongClickListener(View v, int position);
    }

    public void setOnItemClickListener(RecyclerViewInterface mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
