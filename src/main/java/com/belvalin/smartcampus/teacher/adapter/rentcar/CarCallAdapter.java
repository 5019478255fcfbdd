/*
 * Lists the cars of one rental order and lets the user dial each car's driver. The adapter reads
 * one CarInfoListBean per row and fills a CarCallViewHolder, whose views ButterKnife binds in its
 * constructor. Each bind sets the name and seat label, shows or hides the driver and plate text,
 * and attaches a call button listener. That listener compares useCarDate with the current time, so
 * the dialer only opens within one day of the booked date.
 */
package com.belvalin.smartcampus.teacher.adapter.rentcar;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.johnson.commonlibs.common_utils.utils.ToastUtils;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.rentcar.CarOrderDetailModel;

import java.util.List;

public class CarCallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CarOrderDetailModel.BodyBean.CarInfoListBean> data;
    private Context context;
    /**
     * Use date in epoch milliseconds, because the call button subtracts System.currentTimeMillis()
     * from it.
     */
    private long useCarDate;

    public CarCallAdapter(List<CarOrderDetailModel.BodyBean.CarInfoListBean> data, Context context, long useCarDate) {
        this.data = data;
        this.context = context;
        this.useCarDate = useCarDate;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CarCallViewHolder(LayoutInflater.from(context).inflate(R.layout.item_car_call_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CarCallViewHolder viewHolder = (CarCallViewHolder) holder;
        final CarOrderDetailModel.BodyBean.CarInfoListBean carInfo = data.get(position);
        // Builds a label such as a type name "Bus" with 7 seats giving "Bus(7座）", using a
        // full-width closing parenthesis.
        viewHolder.tvName.setText(carInfo.getTypeName() + "(" + carInfo.getSeatNum() + "座）");
        // With no driver name, a placeholder text is shown and the call icon becomes INVISIBLE, so
        // it keeps its layout space but cannot be tapped.
        if (TextUtils.isEmpty(carInfo.getDriverName())){
            viewHolder.tvDriver.setText("该车辆暂未分配驾驶员");
            viewHolder.ivCall.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.ivCall.setVisibility(View.VISIBLE);
            viewHolder.tvDriver.setText(carInfo.getDriverName());
        }
        // Both branches set visibility explicitly because recycled holders keep the state of the
        // row they last showed.
        if (TextUtils.isEmpty(carInfo.getLicensePlateNum())) {
            viewHolder.tvCarNumber.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.tvCarNumber.setVisibility(View.VISIBLE);
            viewHolder.tvCarNumber.setText(carInfo.getLicensePlateNum());
        }

        //联系司机
        viewHolder.ivCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                long curentTime = System.currentTimeMillis();
                // 1000*60*60*24 is 86,400,000 ms, one day; a use date 30 hours ahead gives
                // 108,000,000 and only shows the toast, while any date less than a day ahead or
                // already past opens the dialer.
                if (useCarDate - curentTime < 1000*60*60*24) {   //用车时间到出发当天
                    // ACTION_DIAL only opens the dialer with the number filled in and does not
                    // place the call itself.
                    Intent phone = new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:" + carInfo.getContactMobile()));
                    context.startActivity(phone);
                } else {
                    ToastUtils.showToast(context, "您只可以在出发当天联系司机");
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list reports zero rows, so onBindViewHolder is never reached with no
        // data.
        return data == null || data.size() <= 0 ? 0 : data.size();
    }

    class CarCallViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_car_number)
        TextView tvCarNumber;
        @Bind(R.id.tv_driver)
        TextView tvDriver;
        @Bind(R.id.iv_call)
        ImageView ivCall;

        CarCallViewHolder(View view) {
            super(view);
            // Fills the annotated fields through the generated
            // CarCallAdapter$CarCallViewHolder$$ViewBinder.
            ButterKnife.bind(this, view);
        }
    }
}
