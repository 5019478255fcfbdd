/*
 * Lists student leave requests for review, one item_leave_list row per StudentApproveListModel.
 * onBindViewHolder loads the attachment images into a FlowLayout through Glide. It also fills in
 * the name, detail, start time, a meals line and a day count whose unit depends on the start and
 * end flags. Rows with review code "1" enable the action label and report its taps through
 * setOnItemBtnClickListener; other rows show the review comment and disable the label. A tap
 * anywhere on the row reports setOnItemClickListener with the current position.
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

import com.bumptech.glide.RequestManager;
import com.johnson.commonlibs.common_utils.utils.DateUtils;
import com.johnson.commonlibs.common_utils.utils.StrUtils;
import com.johnson.commonlibs.common_utils.views.FlowLayout;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.leave.StudentApproveListModel;
import com.belvalin.smartcampus.teacher.view.ImageViewItem;

import java.util.List;

/**
 * 学生 请假审核 adapter
 */

public class StudentLeaveApproveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 使用接口回调
     */
    private RecyclerViewInterface mOnItemClickListener;
    private List<StudentApproveListModel> mDatas;
    private Context mContext;
    /**
     * A single buffer is reused for every row's meals text and emptied before each use, so it
     * never holds text from another row when read.
     */
    private StringBuffer stringBuffer;

    /**
     * Glide RequestManager that loads each attachment into a new ImageViewItem.
     */
    public RequestManager mRequestManager;

    public StudentLeaveApproveAdapter(List<StudentApproveListModel> datas, RequestManager requestManager) {
        this.mDatas = datas;
        this.mRequestManager = requestManager;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new LeaveViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leave_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof LeaveViewHolder) {
            final LeaveViewHolder viewHolder = (LeaveViewHolder) holder;
            final StudentApproveListModel model = mDatas.get(position);
            if (model == null) {
                return;
            }
            if (stringBuffer == null) {
                stringBuffer = new StringBuffer();
            }
            // Both branches clear the FlowLayout first, so a recycled row never keeps earlier
            // images. When there are files, each one gets a new ImageViewItem loaded through
            // Glide.
            if (model.getFiles().length > 0) {
                viewHolder.flowLayout.removeAllViews();
                for (int i = 0; i < model.getFiles().length; i++) {
                    ImageViewItem imageViewItem = new ImageViewItem(mContext);
                    mRequestManager.load(model.getFiles()[i]).into(imageViewItem.getmImage());
                    viewHolder.flowLayout.addView(imageViewItem);
                }
            } else {
                viewHolder.flowLayout.removeAllViews();
            }

            viewHolder.userNameView.setText(model.getStudentName());
            viewHolder.describeView.setText(model.getDetail());
            viewHolder.timeView.setText(DateUtils.time2StringMM(model.getStartDate()));
            // Each meal adds " 不需要" plus its name; for example, meals [A, B] give " 不需要A 不需要B". No
            // meals gives empty text.
            if (model.getMeals().length > 0) {
                stringBuffer.delete(0, stringBuffer.length());
                for (String str : model.getMeals()) {
                    stringBuffer.append(" 不需要" + str);
                }
                viewHolder.approvePersonView.setText(stringBuffer.toString());
            } else {
                viewHolder.approvePersonView.setText("");
            }
            // totalDis is DateUtils.getDisTimeStr for start and end, parsed as an int; the flags
            // then pick the count shown. With equal flags, 0 gives an empty count with "半天", and 2
            // gives "2" with "天半". When the end flag is greater, 2 gives "3" "天". When the end
            // flag is smaller, 2 gives "2" "天".
            int totalDis = Integer.parseInt(DateUtils.getDisTimeStr(model.getStartDate(), model.getEndDate()));
            if (model.getEndFlag() == model.getStartFlag()) {
                if (totalDis == 0) {
                    viewHolder.dayView.setText("");
                    viewHolder.leaveView.setText("半天");
                } else {
                    viewHolder.dayView.setText(totalDis + "");
                    viewHolder.leaveView.setText("天半");
                }

            } else if (model.getEndFlag() > model.getStartFlag()) {
                viewHolder.dayView.setText((totalDis + 1) + "");
                viewHolder.leaveView.setText("天");
            } else if (model.getEndFlag() < model.getStartFlag()) {
                viewHolder.dayView.setText(totalDis + "");
                viewHolder.leaveView.setText("天");
            }
            // Every bind hides approveView and shows the action label, whatever the review state.
            viewHolder.approveView.setVisibility(View.GONE);
            viewHolder.treateLeaveView.setVisibility(View.VISIBLE);
            viewHolder.treateLeaveView.setText(model.getReviewResult());
            // Only code "1" gets a click handler. The else branch clears it with
            // setOnClickListener(null), so a recycled reviewed row cannot fire the button
            // callback.
            if (model.getReviewResultCode().equals("1")) {//待审批
                viewHolder.treateLeaveView.setEnabled(true);
                viewHolder.treateLeaveView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.setOnItemBtnClickListener(v, viewHolder.getLayoutPosition());
                        }

                    }
                });
                viewHolder.textViewReviewDetail.setText("");
            } else {
                // An empty review detail shows only the bare prefix.
                String detail = StrUtils.isEmpty(model.getReviewDetail())?"":model.getReviewDetail();

                viewHolder.textViewReviewDetail.setText("审批意见: " + detail);
                viewHolder.treateLeaveView.setEnabled(false);
                viewHolder.treateLeaveView.setOnClickListener(null);
            }

        }
    }

    @Override
    public int getItemCount() {
        return mDatas != null && mDatas.size() > 0 ? mDatas.size() : 0;
    }

    /**
     * The holder is its row's click listener, set once at creation. It reads getLayoutPosition at
     * click time, so it reports the current position without rebinding.
     */
    class LeaveViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View view;
        @Bind(R.id.text_view_leave_name)
        TextView userNameView;
        @Bind(R.id.text_view_leave_day)
        TextView dayView;
        @Bind(R.id.text_view_leave)
        TextView leaveView;
        @Bind(R.id.text_view_treat_leave)
        TextView treateLeaveView;
        @Bind(R.id.text_view_approve)
        TextView approveView;
        @Bind(R.id.text_view_describe_detail)
        TextView describeView;
        @Bind(R.id.text_view_approve_person)
        TextView approvePersonView;
        @Bind(R.id.text_view_time)
        TextView timeView;
        @Bind(R.id.flow_lay_describe_img)
        FlowLayout flowLayout;
        @Bind(R.id.text_view_review_detail)
        TextView textViewReviewDetail;

        public LeaveViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
            this.view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.setOnItemClickListener(v, getLayoutPosition());
            }
        }
    }

    /**
     * item 点击事件回调
     */
    public interface RecyclerViewInterface {
        void setOnItemClickListener(View view, int position);

        void setOnItemBtnClickListener(View view, int position);
    }

    /**
     * 设置点击监听器
     */
    public void setOnItemClickListener(RecyclerViewInterface onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

}
