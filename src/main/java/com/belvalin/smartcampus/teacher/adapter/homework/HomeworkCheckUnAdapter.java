/*
 * Lists homework entries not yet checked; each row shows a name, then the grade and class joined
 * without a separator, and a button. Every bound row wires its button to the holder, which reports
 * the row's layout position to the optional listener.
 */
package com.belvalin.smartcampus.teacher.adapter.homework;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.base.baseadapter.BaseRecyclerViewAdapter;
import com.belvalin.smartcampus.teacher.base.baseadapter.BaseRecyclerViewHolder;
import com.belvalin.smartcampus.teacher.databinding.ItemHomeworkNoendViewBinding;
import com.belvalin.smartcampus.teacher.model.homework.HomeworkCheckModel;

public class HomeworkCheckUnAdapter extends BaseRecyclerViewAdapter<HomeworkCheckModel.BodyBean.ListBean> {
    private Context context;
    private RecyclerViewInterface mOnItemClickListener;

    public HomeworkCheckUnAdapter(Context context) {
        this.context = context;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderUnEnd(parent, R.layout.item_homework_noend_view);
    }

    private class ViewHolderUnEnd extends BaseRecyclerViewHolder<HomeworkCheckModel.BodyBean.ListBean, ItemHomeworkNoendViewBinding>
            implements View.OnClickListener {
        ViewHolderUnEnd(ViewGroup parent, @LayoutRes int resId) {
            super(parent, resId);
        }

        @Override
        public void onBindViewHolder(HomeworkCheckModel.BodyBean.ListBean bean, int position) {
            binding.textName.setText(bean.getName());
            binding.textClassesName.setText(bean.getGradeName() + bean.getClassName());
            binding.textBtn.setOnClickListener(this);
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View v) {
            // With no listener set, taps on the button are ignored. getLayoutPosition gives the
            // row's current position in the layout, which the listener can use to look up the
            // item.
            if (mOnItemClickListener != null)
                mOnItemClickListener.setOnItemClickListener(binding.textBtn, getLayoutPosition());
        }
    }

    /**
     * Implemented by the screen to learn which row's button was tapped; the view passed is always
     * that row's button.
     */
    public interface RecyclerViewInterface {
        void setOnItemClickListener(View v, int position);
    }

    public void setOnItemClickListener(RecyclerViewInterface mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
