/*
 * Shows a RecyclerView list of consumable application records, one row per record with applicant
 * name, total applied quantity and formatted apply time. setmDatas swaps the list and redraws
 * everything, and a null or empty list shows no rows. Only the button in each row reports clicks,
 * passing the tapped view and the row's layout position to the listener set through
 * setOnItemClickListener.
 */
package com.belvalin.smartcampus.teacher.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.johnson.commonlibs.common_utils.utils.DateUtils;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.consumable.ConsumblesManageModel;

import java.util.Date;
import java.util.List;

public class ExamineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ConsumblesManageModel.BodyBean.RecordsListBean> mDatas;
    private Context mContext; //上下文对象

    public void setmDatas(List<ConsumblesManageModel.BodyBean.RecordsListBean> mDatas) {
        this.mDatas = mDatas;
        // notifyDataSetChanged rebinds all rows, since no per-item difference is computed.
        notifyDataSetChanged();
    }

    public ExamineAdapter(List<ConsumblesManageModel.BodyBean.RecordsListBean> mDatas) {
        this.mDatas = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_examine_list_view, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ConsumblesManageModel.BodyBean.RecordsListBean recordsListBean = mDatas.get(position);
        // onCreateViewHolder builds no other holder type, so this check always passes. The apply
        // time is passed to new Date, so it is read as milliseconds since the epoch.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).textName.setText(recordsListBean.getApplicantName());
            ((ViewHolder) holder).textNumber.setText("申领总数：" + recordsListBean.getApplyTotal());
            ((ViewHolder) holder).textTime.setText(DateUtils.formatDate(new Date(recordsListBean.getApplyTime())));
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.text_name)
        TextView textName;
        @Bind(R.id.text_but)
        TextView textBut;
        @Bind(R.id.text_number)
        TextView textNumber;
        @Bind(R.id.text_time)
        TextView textTime;
        View view;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            ButterKnife.bind(this, itemView);
            // Only the button is clickable; a tap on the rest of the row is not reported.
            textBut.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // getLayoutPosition gives the row's current position in the layout, which here
                // equals the index into mDatas because this list has no header.
                mOnItemClickListener.setOnItemClickListener(v, getLayoutPosition());
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDatas != null && mDatas.size() > 0 ? mDatas.size() : 0;
    }

    /**
     * 列表项点击回调接口
     */
    public interface RecyclerViewInterface {
        void setOnItemClickListener(View view, int postion);
    }

    private RecyclerViewInterface mOnItemClickListener;

    public void setOnItemClickListener(final RecyclerViewInterface mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
