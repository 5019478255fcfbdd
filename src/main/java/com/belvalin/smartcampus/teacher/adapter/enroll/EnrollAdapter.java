/*
 * Shows enrollment activities in a RecyclerView, with one card per list entry. Each card holds the
 * activity name, the target groups, the time range, a status badge and the number of applicants.
 * The constructor keeps the given list itself, and each bind reads the entry at its position from
 * it. A listener set through setmOnItemClickListener receives every item click together with the
 * clicked view and its layout position.
 */
package com.belvalin.smartcampus.teacher.adapter.enroll;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.johnson.commonlibs.common_utils.utils.DateUtils;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.enroll.EnrollListResultMoedl;

import java.util.List;

public class EnrollAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    List<EnrollListResultMoedl.BodyBean.ListBean> mDatas;
    private RecyclerViewInterface mOnItemClickListener;

    public EnrollAdapter(List<EnrollListResultMoedl.BodyBean.ListBean> mDatas, Context mContext) {
        this.mDatas = mDatas;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is inflated with attachToRoot false because RecyclerView attaches the item
        // view itself.
        return new EnrollViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_enroll, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EnrollViewHolder) {
            EnrollViewHolder viewHolder = (EnrollViewHolder) holder;
            EnrollListResultMoedl.BodyBean.ListBean listBean = mDatas.get(position);
            viewHolder.tvName.setText(listBean.getActivityName());
            // Target groups are joined with "、" and the trailing separator is then removed. For
            // ["A","B"] the buffer becomes "报名对象：A、B、" and then "报名对象：A、B". An empty list skips
            // the removal and leaves only the prefix.
            StringBuffer enrollObj = new StringBuffer("报名对象：");
            for (int i = 0; i < listBean.getActivityObjects().size(); i++) {
                enrollObj.append(listBean.getActivityObjects().get(i)).append("、");
            }
            if (!listBean.getActivityObjects().isEmpty()) {
                enrollObj.deleteCharAt(enrollObj.length() - 1);
            }
            viewHolder.tvEnrollObj.setText(enrollObj.toString());
            // Start and end times are each formatted by DateUtils.time2string and joined with "至".
            StringBuffer time = new StringBuffer("活动时间：")
                    .append(DateUtils.time2string(listBean.getStartTime()))
                    .append("至")
                    .append(DateUtils.time2string(listBean.getEndTime()));
            viewHolder.tvTime.setText(time);
            // An activeState of 0 shows "报名中" with a green badge and a purple count, and any other
            // value shows "已截止" in gray. Both branches set the badge, background, color and count,
            // because holders are reused and every property must be reset on each bind.
            if (listBean.getActiveState() == 0) {
                viewHolder.tvStatu.setText("报名中");
                viewHolder.tvStatu.setBackground(mContext.getResources().getDrawable(R.drawable.shape_btn_corn_green));
                viewHolder.tvNumber.setTextColor(mContext.getResources().getColor(R.color.purple_car));
                viewHolder.tvNumber.setText("已有" + listBean.getApplyNum() + "人报名");
            } else {
                viewHolder.tvStatu.setText("已截止");
                viewHolder.tvStatu.setBackground(mContext.getResources().getDrawable(R.drawable.shape_btn_corn_gray1));
                viewHolder.tvNumber.setTextColor(mContext.getResources().getColor(R.color.gray_input));
                viewHolder.tvNumber.setText("已有" + listBean.getApplyNum() + "人报名");
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 items, so nothing is bound.
        return mDatas != null && mDatas.size() > 0 ? mDatas.size() : 0;
    }

    class EnrollViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_enroll_obj)
        TextView tvEnrollObj;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.view_line)
        View viewLine;
        @Bind(R.id.tv_statu)
        TextView tvStatu;
        @Bind(R.id.tv_number)
        TextView tvNumber;
        @Bind(R.id.iv_arrow)
        ImageView ivArrow;

        EnrollViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole card is the click target.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // getLayoutPosition gives the item's position in the current layout at the moment
                // of the click. Clicks are ignored while no listener is set.
                mOnItemClickListener.setOnItemClickListener(v, getLayoutPosition());
            }
        }
    }

    public void setmOnItemClickListener(RecyclerViewInterface mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Despite its name, setOnItemClickListener is the callback run on each item click.
     */
    public interface RecyclerViewInterface {
        void setOnItemClickListener(View view, int position);
    }
}
