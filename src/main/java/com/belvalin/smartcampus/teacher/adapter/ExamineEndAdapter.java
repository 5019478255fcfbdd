/*
 * Shows reviewed consumable application records under a header row in a RecyclerView. Position 0
 * is always the header; it shows the total passed to setmDatas and opens
 * ResourceManagementCountActivity when tapped. Every later position p shows record p-1 with
 * applicant, apply total and time, reviewer and review time, plus a button styled by the record's
 * state. Because of the header, positions are shifted by one both when binding and when reporting
 * button clicks to the listener.
 */
package com.belvalin.smartcampus.teacher.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.johnson.commonlibs.common_utils.utils.DateUtils;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.consumable.ConsumblesManageModel;
import com.belvalin.smartcampus.teacher.ui.activity.consumable.ResourceManagementCountActivity;

import java.util.Date;
import java.util.List;

public class ExamineEndAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ConsumblesManageModel.BodyBean.RecordsListBean> mDatas;
    private Context mContext; //上下文对象
    /**
     * Count shown in the header; only setmDatas updates it, so it stays 0 when data comes only
     * from the constructor.
     */
    private int total;
    public void setmDatas(List<ConsumblesManageModel.BodyBean.RecordsListBean> mDatas,int total) {
        this.mDatas = mDatas;
        this.total=total;
        notifyDataSetChanged();
    }

    public ExamineEndAdapter(List<ConsumblesManageModel.BodyBean.RecordsListBean> mDatas) {
        this.mDatas = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // View type 0, which getItemViewType returns only for position 0, selects the header
        // layout; any other type inflates a record row.
        if (viewType==0){
            return  new ViewHolderHead(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.head_examine_list, parent, false));
        }
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_examine_end_list_view, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       if (holder instanceof ViewHolder){
            // Shifts by one for the header: position 1 reads record 0, and position 3 reads record
            // 2.
            ConsumblesManageModel.BodyBean.RecordsListBean recordsListBean =mDatas.get(position-1);
            ((ViewHolder) holder).textName.setText(recordsListBean.getApplicantName());
            ((ViewHolder) holder).textNumber.setText("申领总数："+recordsListBean.getApplyTotal());
            ((ViewHolder) holder).textTime.setText(DateUtils.formatDate(new Date(recordsListBean.getApplyTime())));
            ((ViewHolder) holder).textExamineName.setText("审核人："+recordsListBean.getProvideName());
           ((ViewHolder) holder).textExamineTime.setText(DateUtils.formatDate(new Date(recordsListBean.getProvideTime())));
           // State 1 shows a view label on the corner background, and state 2 shows a refused
           // label on the red background. Any other state sets neither, so the button keeps
           // whatever the layout or the previous bind left on it.
           if (recordsListBean.getState()==1){
               ((ViewHolder) holder).textBut.setText("查看");
               ((ViewHolder) holder).textBut.setBackgroundResource(R.drawable.shape_btn_corn);
           }else if (recordsListBean.getState()==2){
               ((ViewHolder) holder).textBut.setText("已拒绝");
               ((ViewHolder) holder).textBut.setBackgroundResource(R.drawable.shape_btn_red);
           }

       }else if (holder instanceof ViewHolderHead){
           ((ViewHolderHead) holder).textNumber.setText("已审核记录"+total+"条");
       }

    }

    class ViewHolder extends RecyclerView.ViewHolder implements  View.OnClickListener{
        @Bind(R.id.text_name)
        TextView textName;
        @Bind(R.id.text_but)
        TextView textBut;
        @Bind(R.id.text_number)
        TextView textNumber;
        @Bind(R.id.text_time)
        TextView textTime;
        @Bind(R.id.text_examine_name)
        TextView textExamineName;
        @Bind(R.id.text_examine_time)
        TextView textExamineTime;
        View view;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            ButterKnife.bind(this, itemView);
            textBut.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(mOnItemClickListener != null){
                // Subtracts 1 so the listener receives the record index, not the adapter position;
                // a tap on row position 2 reports 1.
                mOnItemClickListener.setOnItemClickListener(v,getLayoutPosition()-1);
            }
        }
    }
    class ViewHolderHead extends RecyclerView.ViewHolder implements  View.OnClickListener{
        @Bind(R.id.text_number)
        TextView textNumber;
        @Bind(R.id.relative_head)
        RelativeLayout relativeHead;
        View view;

        public ViewHolderHead(View itemView) {
            super(itemView);
            view = itemView;
            ButterKnife.bind(this, itemView);
            relativeHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the context captured in onCreateViewHolder, which is assigned before
                    // this holder is constructed.
                    mContext.startActivity(ResourceManagementCountActivity.getStartIntent(mContext));
                }
            });
        }

        @Override
        public void onClick(View v) {

        }
    }
    @Override
    public int getItemViewType(int position) {
        if  (position==0){
            return 0;
        }else {
            return 1;
        }

    }
    @Override
    public int getItemCount() {
        // Adds one slot for the header, e.g. 4 records give 5 items. A null or empty list gives 0,
        // so neither the header nor its count is shown.
        return mDatas != null && mDatas.size() > 0 ?mDatas.size()+1 : 0 ;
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
