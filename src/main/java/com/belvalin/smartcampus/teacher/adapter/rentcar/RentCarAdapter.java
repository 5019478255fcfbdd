/*
 * Lists car booking orders, one row per CarOrderByDateModel.BodyBean, with activity name, order
 * number, departure time and a status line whose colour and extra views depend on the application
 * status code. Row taps go to the RecyclerViewInterface set through setmOnItemClickListener, along
 * with the tapped layout position. For statuses 5 and 6 with a travel name, tapping the phone text
 * opens the dialer with the order's contact number. The list is kept by reference and only read
 * here.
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

import com.johnson.commonlibs.common_utils.utils.DateUtils;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.rentcar.CarOrderByDateModel;

import java.util.List;

/**
 * 用车预约adapter
 */

public class RentCarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CarOrderByDateModel.BodyBean> mDatas;
    private Context mContext;

    /**
     * This may be called at any time, even after rows exist, because each tap reads the field
     * afresh; passing null turns item clicks off.
     */
    public void setmOnItemClickListener(RecyclerViewInterface mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    private RecyclerViewInterface mOnItemClickListener;

    public RentCarAdapter(List<CarOrderByDateModel.BodyBean> mDatas, Context mContext) {
        this.mDatas = mDatas;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_car_order, parent, false);
        return new RentCarViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RentCarViewHolder) {
            final RentCarViewHolder holder1 = (RentCarViewHolder) holder;
            final CarOrderByDateModel.BodyBean dataBean = mDatas.get(position);
            // Name, order number and time are set first; status 1 later replaces the name and
            // clears the time.
            holder1.tvName.setText(dataBean.getActivityName());
            holder1.tvOrderId.setText("订单编号：" + dataBean.getOrderNo());
            holder1.tvTime.setText(DateUtils.time2StringMM(dataBean.getDepartureDate()) + " " + "出发");
            // Status codes map to colours: 0 to 3 use yelllow_car, 4 uses holo_red_light, 5 and 6
            // use green_car, and 7 uses gray. Only 5 and 6 can show the phone views.
            switch (dataBean.getApplicationStatus()) {
                case 0:
                    holder1.tvStatu.setTextColor(mContext.getResources().getColor(R.color.yelllow_car));
                    // For statuses 0 and 1 the read flag is appended after three spaces: a flag of
                    // 0 adds 未查阅 and a flag of 1 adds 已查阅.
                    if (dataBean.getHaveRead() == 0) {
                        holder1.tvStatu.setText(dataBean.getApplicationStatusDesc() + "   " + "未查阅");
                    } else if (dataBean.getHaveRead() == 1) {
                        holder1.tvStatu.setText(dataBean.getApplicationStatusDesc() + "   " + "已查阅");
                    }
                    holder1.ivPhone.setVisibility(View.GONE);
                    holder1.tvPhone.setVisibility(View.GONE);
                    break;
                case 1:
                    holder1.tvStatu.setTextColor(mContext.getResources().getColor(R.color.yelllow_car));
                    if (dataBean.getHaveRead() == 0) {
                        holder1.tvStatu.setText(dataBean.getApplicationStatusDesc() + "   " + "未查阅");
                    } else if (dataBean.getHaveRead() == 1) {
                        holder1.tvStatu.setText(dataBean.getApplicationStatusDesc() + "   " + "已查阅");
                    }
                    holder1.ivPhone.setVisibility(View.GONE);
                    holder1.tvPhone.setVisibility(View.GONE);

                    // Status 1 names the row after the travel name with the prefix 委托 and empties
                    // the time, so a travel name X reads 委托X.
                    holder1.tvName.setText("委托" + dataBean.getTravelName());
                    holder1.tvTime.setText("");
                    break;
                case 2:
                    holder1.tvStatu.setTextColor(mContext.getResources().getColor(R.color.yelllow_car));
                    holder1.tvStatu.setText(dataBean.getApplicationStatusDesc());
                    holder1.ivPhone.setVisibility(View.GONE);
                    holder1.tvPhone.setVisibility(View.GONE);

                    break;
                case 3:
                    holder1.tvStatu.setTextColor(mContext.getResources().getColor(R.color.yelllow_car));
                    holder1.tvStatu.setText(dataBean.getApplicationStatusDesc());
                    holder1.ivPhone.setVisibility(View.GONE);
                    holder1.tvPhone.setVisibility(View.GONE);

                    break;
                case 4:
                    holder1.tvStatu.setTextColor(mContext.getResources().getColor(R.color.holo_red_light));
                    holder1.tvStatu.setText(dataBean.getApplicationStatusDesc());
                    holder1.ivPhone.setVisibility(View.GONE);
                    holder1.tvPhone.setVisibility(View.GONE);
                    break;
                case 5:
                    holder1.tvStatu.setTextColor(mContext.getResources().getColor(R.color.green_car));
                    holder1.tvStatu.setText(dataBean.getApplicationStatusDesc());

                    // The phone views appear only when the travel name is non-empty;
                    // TextUtils.isEmpty treats null and "" alike, and both hide the views.
                    if (!TextUtils.isEmpty(dataBean.getTravelName())) {
                        holder1.ivPhone.setVisibility(View.VISIBLE);
                        holder1.tvPhone.setVisibility(View.VISIBLE);
                        // The listener captures this row's bean, so the dialer gets the contact
                        // number of the order last bound to the holder. The ivPhone icon itself
                        // gets no listener.
                        holder1.tvPhone.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // ACTION_DIAL only opens the dialer with the number filled in, and
                                // the user still places the call, so no call permission is needed.
                                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dataBean.getContactMobile()));
                                mContext.startActivity(dialIntent);
                            }
                        });
                    } else {
                        holder1.ivPhone.setVisibility(View.GONE);
                        holder1.tvPhone.setVisibility(View.GONE);
                    }

                    break;
                case 6:
                    holder1.tvStatu.setTextColor(mContext.getResources().getColor(R.color.green_car));
                    holder1.tvStatu.setText(dataBean.getApplicationStatusDesc());
                    // Status 6 repeats the status 5 handling of the phone views.
                    if (!TextUtils.isEmpty(dataBean.getTravelName())) {
                        holder1.ivPhone.setVisibility(View.VISIBLE);
                        holder1.tvPhone.setVisibility(View.VISIBLE);
                        holder1.tvPhone.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dataBean.getContactMobile()));
                                mContext.startActivity(dialIntent);
                            }
                        });
                    } else {
                        holder1.ivPhone.setVisibility(View.GONE);
                        holder1.tvPhone.setVisibility(View.GONE);
                    }

                    break;
                case 7:
                    holder1.tvStatu.setTextColor(mContext.getResources().getColor(R.color.gray));
                    holder1.tvStatu.setText(dataBean.getApplicationStatusDesc());
                    holder1.ivPhone.setVisibility(View.GONE);
                    holder1.tvPhone.setVisibility(View.GONE);
                    break;

            }

        }
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both report 0 rows.
        return (mDatas != null && mDatas.size() > 0) ? mDatas.size() : 0;
    }

    /**
     * Handles taps on the whole row itself, so one listener object per holder serves every item
     * bound to it.
     */
    class RentCarViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_order_id)
        TextView tvOrderId;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.iv_phone)
        ImageView ivPhone;
        @Bind(R.id.tv_phone)
        TextView tvPhone;
        @Bind(R.id.view_line)
        View viewLine;
        @Bind(R.id.tv_statu)
        TextView tvStatu;

        public RentCarViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // This listener is set once per holder, and the position is looked up at tap time, so
            // it stays correct after rebinding.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // getLayoutPosition gives the position as currently laid out, which can differ
                // from the adapter position while updates are pending.
                mOnItemClickListener.setOnItemClickListener(v, getLayoutPosition());
            }

        }
    }

    /**
     * This is the callback for row taps; despite its name, the method is invoked when a row is
     * clicked, with the clicked view and its position.
     */
    public interface RecyclerViewInterface {

        void setOnItemClickListener(View view, int position);

    }
}
