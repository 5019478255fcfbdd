/*
 * Shows leave requests in a RecyclerView, one row per LeaveListModel: images, applicant, reason,
 * reviewer name, start date, computed duration and review result. Unless the result code is "1",
 * the row also shows the reviewer's remark. onCreateViewHolder inflates item_leave_list and keeps
 * the Context that onBindViewHolder needs for image rows. Every bind resets all widgets because
 * holders are reused, and row taps go from the holder to the RecyclerViewInterface set by
 * setOnItemClickListener.
 */
package com.belvalin.smartcampus.teacher.adapter.educational.leave;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.johnson.commonlibs.common_utils.utils.DateUtils;
import com.johnson.commonlibs.common_utils.utils.StrUtils;
import com.johnson.commonlibs.common_utils.views.FlowLayout;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.leave.LeaveListModel;
import com.belvalin.smartcampus.teacher.view.ImageViewItem;

import java.util.List;

/**
 * 请假管理列表页
 */

public class LeaveListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<LeaveListModel> mDatas;
    /**
     * Glide request manager supplied by the caller, used to load each attachment.
     */
    public RequestManager mRequestManager;
    private Context mContext;
    /**
     * Null until setOnItemClickListener is called; both callbacks check it each time.
     */
    private RecyclerViewInterface mOnItemClickListener;

    public interface RecyclerViewInterface {
        void setOnItemClickListener(View view, int postion);  //条目点击事件
        void setOnItemBtnClickListener(View view, int postion);   //条目按钮点击事件
    }

    public LeaveListAdapter(List<LeaveListModel> mDatas, RequestManager mRequestManager) {
        this.mDatas = mDatas;
        this.mRequestManager = mRequestManager;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        // Saved for the ImageViewItem rows built in onBindViewHolder; creation comes before the
        // first bind of each holder.
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_leave_list, parent, false);
        LeaveViewHolder viewHolder = new LeaveViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LeaveViewHolder) {
            final LeaveViewHolder viewHolder = (LeaveViewHolder) holder;
            final LeaveListModel item = mDatas.get(position);
            // A null entry leaves the recycled row with its previous content.
            if (item == null) {
                return;
            }

            // Clearing in both branches removes images left from an earlier item. getFiles must
            // not return null.
            if (item.getFiles().length > 0){
                viewHolder.flowLayout.removeAllViews();
                for (int i = 0; i < item.getFiles().length; i++) {
                    ImageViewItem imageViewItem = new ImageViewItem(mContext);
                    mRequestManager.load(item.getFiles()[i]).into(imageViewItem.getmImage());
                    viewHolder.flowLayout.addView(imageViewItem);
                }
            } else {
                viewHolder.flowLayout.removeAllViews();
            }

            viewHolder.userNameView.setText(item.getTeacherName());
            viewHolder.describeView.setText(item.getDetail());
            viewHolder.approvePersonView.setText("审批人: " + item.getReviewTeacherName());
            viewHolder.timeView.setText(DateUtils.time2StringMM(item.getStartDate()));

            // getDisTimeStr must return an integer string; anything else makes parseInt throw
            // NumberFormatException.
            int dis = Integer.parseInt(DateUtils.getDisTimeStr(item.getStartDate(), item.getEndDate()));
            // Equal flags mean a half day on top of dis: dis 0 gives "半天" with an empty count, and
            // dis 1 gives "1" with "天半". An end flag above the start gives dis + 1 days (dis 1
            // shows "2" "天"); an end flag below it gives dis days.
            if (item.getEndFlag() == item.getStartFlag()){
                if (dis == 0){
                    viewHolder.dayView.setText("");
                    viewHolder.leaveView.setText("半天");
                } else {
                    viewHolder.dayView.setText(dis + "");
                    viewHolder.leaveView.setText("天半");
                }
            }

            if (item.getEndFlag() > item.getStartFlag()){
                viewHolder.dayView.setText((dis + 1) + "");
                viewHolder.leaveView.setText("天");
            } else if (item.getEndFlag() < item.getStartFlag()){
                viewHolder.dayView.setText(dis + "");
                viewHolder.leaveView.setText("天");
            }

            // Here the result shows in approveView together with the reviewer name, and the action
            // text stays hidden.
            viewHolder.approvePersonView.setVisibility(View.VISIBLE);
            viewHolder.approveView.setVisibility(View.VISIBLE);
            viewHolder.treateLeaveView.setVisibility(View.GONE);
            viewHolder.approveView.setText(item.getReviewResult());

            // Code "1" blanks the remark. Other codes show the "审批意见: " label followed by the
            // review detail, or by nothing when StrUtils.isEmpty reports the detail empty. The
            // code must not be null.
            if (item.getReviewResultCode().equals("1")){
                viewHolder.textViewReviewDetail.setText("");
            } else {
                String detail = "";
                if(!StrUtils.isEmpty(item.getReviewDetail())){
                    detail = item.getReviewDetail();
                }
                viewHolder.textViewReviewDetail.setText("审批意见: " + detail);
            }

            // The listener is attached to the hidden action text, so a user can reach it only if
            // that view is made visible. The position is read at tap time.
            viewHolder.treateLeaveView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mOnItemClickListener != null){
                        mOnItemClickListener.setOnItemBtnClickListener(v, viewHolder.getLayoutPosition());
                    }
                }
            });
        }
    }
    @Override
    public int getItemCount() {
        // Zero rows for a null or empty list.
        return mDatas != null && mDatas.size() > 0 ? mDatas.size() : 0;
    }

    public void setOnItemClickListener(RecyclerViewInterface onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    class LeaveViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.text_view_leave_name)
        TextView userNameView;
        @Bind(R.id.text_view_leave_day)
        TextView dayView;
        @Bind(R.id.text_view_describe_detail)
        TextView describeView;
        @Bind(R.id.flow_lay_describe_img)
        FlowLayout flowLayout;
        @Bind(R.id.text_view_time)
        TextView timeView;
        @Bind(R.id.text_view_leave)
        TextView leaveView;
        @Bind(R.id.text_view_approve)
        TextView approveView;
        @Bind(R.id.text_view_approve_person)
        TextView approvePersonView;
        @Bind(R.id.text_view_treat_leave)
        TextView treateLeaveView;
        @Bind(R.id.text_view_review_detail)
        TextView textViewReviewDetail;

        View view;

        public LeaveViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, this.view);
            // The whole row forwards taps to the item callback with the current layout position.
            this.view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(mOnItemClickListener != null){
                mOnItemClickListener.setOnItemClickListener(v, getLayoutPosition());
            }
        }
    }
}
