/*
 * Shows the timeline of operations on a car order, one CarOrderFlowModel.BodyBean per row.
 * onCreateViewHolder inflates the row layout, and CarFlowViewHolder binds its views through
 * ButterKnife. onBindViewHolder picks a status icon from the operating code and splits the
 * creation time into a date and a time-of-day text. The list is read as passed in and never
 * changed by the adapter.
 */
package com.belvalin.smartcampus.teacher.adapter.rentcar;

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
import com.belvalin.smartcampus.teacher.model.rentcar.CarOrderFlowModel;

import java.util.List;

/**
 * 用车流向
 */
public class CarFlowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private List<CarOrderFlowModel.BodyBean> data;
    private Context context;

    public CarFlowAdapter(List<CarOrderFlowModel.BodyBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CarFlowViewHolder(LayoutInflater.from(context).inflate(R.layout.item_car_order_flow, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CarOrderFlowModel.BodyBean bean = data.get(position);
        CarFlowViewHolder viewHolder = (CarFlowViewHolder) holder;
        // Code 6 shows the finish icon and code 0 the point icon; every other code falls through
        // to the arrow icon.
        if (bean.getOperatingCode() == 6) {
            viewHolder.ivStatu.setImageResource(R.mipmap.finish);
        } else if (bean.getOperatingCode() == 0){
            viewHolder.ivStatu.setImageResource(R.mipmap.point);
        } else {
            viewHolder.ivStatu.setImageResource(R.mipmap.arrow_copy);
        }
        // The same creation time is formatted twice, once with pattern "MM-dd" for the day text
        // and once with "HH:mm" for the hour text.
        viewHolder.tvDay.setText(DateUtils.time2StringMM(bean.getCreateDate(), "MM-dd"));
        viewHolder.tvHour.setText(DateUtils.time2StringMM(bean.getCreateDate(), "HH:mm"));
        viewHolder.tvDesc.setText(bean.getOperatingMode());
        viewHolder.tvAuthor.setText(bean.getOperationObjects());
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows.
        return data == null || data.size() <= 0 ? 0 : data.size();
    }

    /**
     * Static, so the holder holds no reference to its adapter.
     */
    static class CarFlowViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.iv_statu)
        ImageView ivStatu;
        @Bind(R.id.tv_hour)
        TextView tvHour;
        @Bind(R.id.tv_day)
        TextView tvDay;
        @Bind(R.id.tv_desc)
        TextView tvDesc;
        @Bind(R.id.tv_author)
        TextView tvAuthor;

        CarFlowViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
