package com.belvalin.smartcampus.teacher.adapter.news;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import com.johnson.commonlibs.common_utils.utils.DateUtils;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.base.baseadapter.BaseRecyclerViewAdapter;
import com.belvalin.smartcampus.teacher.base.baseadapter.BaseRecyclerViewHolder;
import com.belvalin.smartcampus.teacher.databinding.ItemNoticeHistoryViewBinding;
import com.belvalin.smartcampus.teacher.model.news.MessageListModel;

import java.util.Date;

/**
 * Rows for sent notices. Clicks and long presses both go to a single RecyclerViewInterface.
 */
public class NoticeHistoryListAdapter extends BaseRecyclerViewAdapter<MessageListModel.BodyBean.DataBean> {

    private RecyclerViewInterface mOnItemClickListener;

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.item_notice_history_view);
    }

    private class ViewHolder extends BaseRecyclerViewHolder<MessageListModel.BodyBean.DataBean, ItemNoticeHistoryViewBinding>
            implements  View.OnClickListener, View.OnLongClickListener{

        ViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void onBindViewHolder(MessageListModel.BodyBean.DataBean bean, int position) {
            binding.textNoticeTitle.setText(bean.getTitle());
            binding.textNoticeDes.setText(bean.getContent());
            // createDate is taken as epoch milliseconds.
            binding.textTime.setText(DateUtils.formatDate(new Date(bean.getCreateDate()), "yyyy年MM月dd日 HH:mm"));
            // Shown as "read/unread". For example, 12 read and 3 unread gives "12/3".
            String ss = bean.getReadCount()+"/"+bean.getUnReadCount();
            // The span ends at the digit length of the read count, 2 for "12", so only that part
            // is coloured. Text inserted at its start would join the span.
            SpannableString spannableString = new SpannableString(ss);
            //已读数部分着色
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, (bean.getReadCount()+"").length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.textNoticeSee.setText(spannableString);
            // Both listeners report binding.linearItem, not the view passed to them.
            binding.linearItem.setOnClickListener(this);
            binding.linearItem.setOnLongClickListener(this);
            // Applies the binding now, so the row is measured with its new content before layout.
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
            // Returning false leaves the long press unconsumed, so a click may follow it.
            return false;
        }
    }

    public void setOnItemClickListener(RecyclerViewInterface onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface RecyclerViewInterface {
        void setOnItemClickListener(View view, int position);
        void setOnItemLongClickListener(View view, int position);
    }

}
