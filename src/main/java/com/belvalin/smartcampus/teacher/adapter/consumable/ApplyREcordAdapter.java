/*
 * Shows consumable apply records as rows of date, total count and coloured status. The adapter
 * keeps the list it was given and reads it at each bind, so the list must stay in step with
 * getItemCount. Each holder forwards a click on its whole row, with the row's layout position, to
 * a listener. The listener can be set at any time, because it is read only when the click happens.
 */
package com.belvalin.smartcampus.teacher.adapter.consumable;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.johnson.commonlibs.common_utils.utils.DateUtils;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.consumable.ApplyRecordResultModel;

import java.util.List;

/**
 * Description: 耗材申领申领记录适配器
 */
public class ApplyREcordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<ApplyRecordResultModel.BodyBean.ApplyRecordsBean> mDatas;
    /**
     * Stays null until setmOnItemClickListener is called, and row clicks are ignored while it is
     * null.
     */
    private RecyclerViewInterface mOnItemClickListener;//公开的接口

    public ApplyREcordAdapter(Context mContext, List<ApplyRecordResultModel.BodyBean.ApplyRecordsBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // gives the row its layout params.
        return new ApplyRecordViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_apply_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ApplyRecordViewHolder){
            ApplyRecordViewHolder applyRecordViewHolder = (ApplyRecordViewHolder) holder;
            ApplyRecordResultModel.BodyBean.ApplyRecordsBean recordsBean = mDatas.get(position);
            //处理日期
            String time =  DateUtils.time2StringMM(recordsBean.getApplyTime(),"yyyy-MM-dd");
            applyRecordViewHolder.tvTime.setText(time);
            //处理申领总次数
            applyRecordViewHolder.tvNumber.setText(String.format("%d",recordsBean.getApplyTotal()));
            //处理申领状态
            switch (recordsBean.getState()){
                // State 0 shows red, 1 the primary colour and 2 orange. Any other value leaves the
                // text and colour from the row this holder showed before.
                case 0:
                    applyRecordViewHolder.tvStatus.setText("待处理");
                    applyRecordViewHolder.tvStatus.setTextColor(Color.RED);
                    break;
                case 1:
                    applyRecordViewHolder.tvStatus.setText("已发放");
                    applyRecordViewHolder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                    break;
                case 2:
                    applyRecordViewHolder.tvStatus.setText("已拒绝");
                    applyRecordViewHolder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.orange));
                    break;
            }

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDatas != null && mDatas.size()>0?mDatas.size():0;
    }

    /**
     * An inner, non-static class, so onClick can read the adapter's current listener.
     */
    class ApplyRecordViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_number)
        TextView tvNumber;
        @Bind(R.id.tv_status)
        TextView tvStatus;

        ApplyRecordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition is the row's place in the current layout, which the listener can
            // use to pick the clicked record.
            if(mOnItemClickListener!=null)
                mOnItemClickListener.setOnItemClickListener(v,getLayoutPosition());
        }
    }

    public interface RecyclerViewInterface{
        /**
         * 接口，点击事件传递对象
         * @param position
         */
        void setOnItemClickListener(View view,int position);
    }

    /**
     * Replaces any earlier listener, and passing null turns click forwarding off.
     */
    public void setmOnItemClickListener(RecyclerViewInterface mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
