/*
 * Displays the destinations of a car order read-only: each row shows a numbered title and the
 * pick-up and drop-off places of one DestinationInfoListBean from the given list. Rows are
 * inflated from item_order_destination, and their views are bound through ButterKnife in the
 * holder. The list is read on every bind and never changed here.
 */
package com.belvalin.smartcampus.teacher.adapter.rentcar;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.rentcar.CarOrderDetailModel;

import java.util.List;

/**
 * 订单详情的目的地adapter
 */

public class DestinationShowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CarOrderDetailModel.BodyBean.DestinationInfoListBean> data;
    private Context context;

    /**
     * Keeps the caller's list reference; later changes to it appear only after the caller notifies
     * the adapter.
     */
    public DestinationShowAdapter(Context context, List<CarOrderDetailModel.BodyBean.DestinationInfoListBean> data) {
        this.context = context;
        this.data = data;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_destination, parent, false);
        return new DestinationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof DestinationViewHolder) {
            DestinationViewHolder vh = (DestinationViewHolder) holder;
            CarOrderDetailModel.BodyBean.DestinationInfoListBean bean = data.get(position);

            // Titles count from one, so the row at position 2 reads 目的地3.
            vh.tvDestinationName.setText("目的地" + (position + 1));
            // Values are concatenated as they come, so a null place is shown as the word null
            // after the label.
            vh.tvDeparturePoint.setText("上车地点:   " + bean.getDeparturePoint());
            vh.tvDropPoint.setText("下车地点:   " + bean.getDropOffPlace());

        }
    }


    @Override
    public int getItemCount() {
        // Null and empty data both give 0 rows.
        return (data != null && data.size() > 0) ? data.size() : 0;
    }

    class DestinationViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_departure_point)
        TextView tvDeparturePoint;
        @Bind(R.id.tv_drop_point)
        TextView tvDropPoint;
        @Bind(R.id.tv_destination_name)
        TextView tvDestinationName;

        DestinationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }



}
