/*
 * Lists leave statistics per person with a row index, a name and counts of leaves and days, and
 * forwards taps on a whole row to the listener registered through setOnItemClickListener. The list
 * can be swapped through setmDatas, and the Context is taken from the parent while holders are
 * created.
 */
package com.belvalin.smartcampus.teacher.adapter.student;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.johnson.commonlibs.common_utils.views.CircleImageView;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.statistics.LeaveStatistsDetailsModel;

import java.util.List;

public class LeaveItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<LeaveStatistsDetailsModel.BodyBean.ListBean> mDatas;
    private RecyclerViewInterface mOnItemClickListener;

    public LeaveItemAdapter(List<LeaveStatistsDetailsModel.BodyBean.ListBean> datas) {
        mDatas = datas;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_leave_info_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            final LeaveStatistsDetailsModel.BodyBean.ListBean item = mDatas.get(position);
            // A null item is skipped without touching the holder.
            if (item == null) {
                return;
            }
            viewHolder.textName.setText(item.getRealName());
            // Both counts are turned into strings before formatting, so %s accepts them whatever
            // their type; 3 times and 5 days give 共计：3次请假 共5天.
            viewHolder.textDes.setText(String.format("共计：%s次请假 共%s天", item.getAttendanceTimes() + "", item.getAttendanceDays() + ""));
            // The index is the raw adapter position, so the first row shows 0.
            viewHolder.textIndex.setText(position + "");
            viewHolder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        // The item captured at bind time is passed along with the layout position
                        // read at tap time.
                        mOnItemClickListener.setOnItemClickListener(view, viewHolder.getLayoutPosition(), item);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return (null != mDatas && mDatas.size() > 0) ? mDatas.size() : 0;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.text_index)
        TextView textIndex;
        @Bind(R.id.image_item)
        CircleImageView imageItem;
        @Bind(R.id.text_name)
        TextView textName;
        @Bind(R.id.text_des)
        TextView textDes;
        View view;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(RecyclerViewInterface clickListener) {
        mOnItemClickListener = clickListener;
    }

    public interface RecyclerViewInterface {
        void setOnItemClickListener(View view, int position, LeaveStatistsDetailsModel.BodyBean.ListBean item);
    }

    /**
     * Replaces the list reference without notifying the adapter, so callers must call a notify
     * method such as notifyDataSetChanged for the RecyclerView to show the new rows. A null list
     * then gives zero rows.
     */
    public void setmDatas(List<LeaveStatistsDetailsModel.BodyBean.ListBean> mDatas) {
        this.mDatas = mDatas;
    }
}
