/*
 * Lists consumable provision totals in a RecyclerView, one row per entry showing its name and its
 * total followed directly by its measure unit. The list comes from the constructor or from
 * setmDatas, which redraws all rows. A null or empty list yields no rows.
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

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.consumable.StatisticsProvideModel;

import java.util.List;

public class ExamineCountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<StatisticsProvideModel.BodyBean.ProvideListBean> mDatas;
    private Context mContext; //上下文对象

    public void setmDatas(List<StatisticsProvideModel.BodyBean.ProvideListBean> mDatas) {
        this.mDatas = mDatas;
        // Stores the given list reference, then notifyDataSetChanged rebinds every row.
        notifyDataSetChanged();
    }

    public ExamineCountAdapter(List<StatisticsProvideModel.BodyBean.ProvideListBean> mDatas) {
        this.mDatas = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_resouce_count_view, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StatisticsProvideModel.BodyBean.ProvideListBean recordsListBean =mDatas.get(position);
        // The count is built by string concatenation of total and unit with no space between them,
        // e.g. a total of 12 with unit "box" shows "12box".
        if (holder instanceof ViewHolder){
            ((ViewHolder) holder).textName.setText(recordsListBean.getConsumblesName());
            ((ViewHolder) holder).textCount.setText(recordsListBean.getTotalNum()+recordsListBean.getMeasureUnit());
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.text_name)
        TextView textName;
        @Bind(R.id.text_count)
        TextView textCount;
        View view;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            ButterKnife.bind(this,itemView);

        }

    }

    @Override
    public int getItemCount() {
        // Returns the list size, or 0 when the list is null or empty.
        return mDatas != null && mDatas.size() > 0 ?mDatas.size() : 0 ;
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
