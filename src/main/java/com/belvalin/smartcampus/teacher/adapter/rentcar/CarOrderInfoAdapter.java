/*
 * Shows the requested car types of an order with the count applied for, one
 * CarRequestParam.CarTypeListBean per row. onCreateViewHolder inflates the row layout, the static
 * CarViewHolder binds its two text views through ButterKnife, and onBindViewHolder copies two
 * values from the bean into them.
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
import com.belvalin.smartcampus.teacher.model.rentcar.CarRequestParam;

import java.util.List;

public class CarOrderInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    private List<CarRequestParam.CarTypeListBean> data;

    public CarOrderInfoAdapter(Context context, List<CarRequestParam.CarTypeListBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CarViewHolder(LayoutInflater.from(context).inflate(R.layout.item_car_order_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CarViewHolder viewHolder = (CarViewHolder) holder;
        // The name text comes from getCarTypeid, read straight from the bean at this position.
        viewHolder.tvName.setText(data.get(position).getCarTypeid());
        // Appending "" makes the count a string, so setText does not take it as a resource id.
        viewHolder.tvNumber.setText(data.get(position).getApplyNum()+"");
    }

    @Override
    public int getItemCount() {
        // A null or empty list reports zero rows.
        return data == null || data.size() <= 0 ? 0 : data.size();
    }

    static class CarViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_number)
        TextView tvNumber;

        CarViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
