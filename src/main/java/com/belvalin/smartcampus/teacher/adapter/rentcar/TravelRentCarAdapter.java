/*
 * Shows car rental applications as list rows. Each row's application status decides its status
 * colour and label, whether the confirm and detail buttons are visible, and which screen those
 * buttons open. onBindViewHolder takes one DataBean from mDatas by position, fills the text
 * fields, wires a dial action on the phone text, attaches the click handlers and then applies the
 * status switch. The travelId given at construction is forwarded to some detail screens. Holders
 * are reused across rows, so each bind has to reset whatever the previous row set.
 */
package com.belvalin.smartcampus.teacher.adapter.rentcar;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.rentcar.CarRentListModel;
import com.belvalin.smartcampus.teacher.ui.activity.rentcar.CarOrderDetailActivity;
import com.belvalin.smartcampus.teacher.ui.activity.rentcar.CarOrderPreSuccessDetailActivity;
import com.belvalin.smartcampus.teacher.ui.activity.rentcar.CarOrderSuccessDetailActivity;
import com.belvalin.smartcampus.teacher.ui.activity.rentcar.TravelApplyCarActivity;

import java.util.List;

public class TravelRentCarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * The rows to show, read by position; a null or empty list makes the adapter report zero
	 * items.
	 */
	private List<CarRentListModel.BodyBean.DataBean> mDatas;
	private Context mContext;

	/**
	 * Forwarded as the "travelId" extra to the detail screens for statuses 2, 3, 6 and 7; the
	 * status 5 screen does not receive it.
	 */
	private String travelId;

	public TravelRentCarAdapter(List<CarRentListModel.BodyBean.DataBean> mDatas, Context mContext,String travelId) {
		this.mDatas = mDatas;
		this.mContext = mContext;
		this.travelId=travelId;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new TravelRentCarViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_car_travel_order, parent, false));
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		// Always true, because onCreateViewHolder only creates TravelRentCarViewHolder instances.
		if (holder instanceof TravelRentCarViewHolder) {
			final TravelRentCarViewHolder rentCarHolder = (TravelRentCarViewHolder) holder;
			final CarRentListModel.BodyBean.DataBean dataBean = mDatas.get(position);
			rentCarHolder.tvContactUnit.setText("申请单位:" + dataBean.getContactUnit());
			rentCarHolder.tvOrderId.setText("订单编号：" + dataBean.getOrderNo());
			rentCarHolder.tvActivityName.setText(dataBean.getActivityName());

			// ACTION_DIAL opens the dialer with the contact's mobile number filled in but does not
			// place the call, so no call permission is needed.
			rentCarHolder.tvPhone.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dataBean.getContactMobile()));
					mContext.startActivity(intent);
				}
			});
			// Captured as final so the click handlers below branch on the status the row had when
			// it was bound.
			final int status = dataBean.getApplicationStatus();

			// The confirm handler is attached only for status 1, the only status whose switch case
			// below makes the button visible.
			if (status == 1) {
				rentCarHolder.btnConfrim.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						Intent intent = new Intent(mContext, TravelApplyCarActivity.class);
						Bundle bundle = new Bundle();
						bundle.putString("contact", dataBean.getContact());
						bundle.putString("contactMobile", dataBean.getContactMobile());
						bundle.putString("contactUnit", dataBean.getContactUnit());
						bundle.putString("id", dataBean.getId());
						bundle.putInt("operationType", 1);
						// These extras are nested in a Bundle under the key "bundle" instead of
						// being top-level extras like the detail intents. operationType 1 travels
						// with the contact fields and the id.
						intent.putExtra("bundle", bundle);
						mContext.startActivity(intent);
					}
				});
			}

			// Routes by status: 2, 3 and 7 open CarOrderDetailActivity, 5 opens
			// CarOrderPreSuccessDetailActivity and 6 opens CarOrderSuccessDetailActivity. Any
			// other status does nothing, and the switch below hides this button for 0, 1 and 4.
			rentCarHolder.btnDetail.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (status == 2 || status == 3 || status == 7) {
						Intent intent = new Intent(mContext, CarOrderDetailActivity.class);
						intent.putExtra("id", dataBean.getId());
						intent.putExtra("travelId", travelId);
						intent.putExtra("activityName", dataBean.getActivityName());
						mContext.startActivity(intent);
					} else if (status == 5) {
						Intent intent = new Intent(mContext, CarOrderPreSuccessDetailActivity.class);
						intent.putExtra("id", dataBean.getId());
						intent.putExtra("activityName", dataBean.getActivityName());
						intent.putExtra("travelName", dataBean.getTravelName());
						intent.putExtra("orderNo", dataBean.getOrderNo());
						mContext.startActivity(intent);
					} else if (status == 6) {
						Intent intent = new Intent(mContext, CarOrderSuccessDetailActivity.class);
						intent.putExtra("id", dataBean.getId());
						intent.putExtra("travelId", travelId);
						intent.putExtra("activityName", dataBean.getActivityName());
						intent.putExtra("orderNo", dataBean.getOrderNo());
						mContext.startActivity(intent);
					}
				}
			});

			// Each case sets the status colour, the label and both button visibilities together,
			// so a recycled holder shows the current row's state. For example, status 5 gives
			// green text, a hidden confirm button and a visible detail button.
			switch (status) {
				case 0:
					rentCarHolder.tvStatu.setTextColor(mContext.getResources().getColor(R.color.yelllow_car));
					// For statuses 0 and 3, three spaces and a read marker are appended to the
					// status description; getHaveRead values 0 and 1 choose the two markers.
					if(dataBean.getHaveRead()==0){
						rentCarHolder.tvStatu.setText(dataBean.getApplicationStatusDesc() + "   "+"未查阅");
					}else if(dataBean.getHaveRead()==1) {
						rentCarHolder.tvStatu.setText(dataBean.getApplicationStatusDesc() + "   "+"已查阅");
					}
					rentCarHolder.btnConfrim.setVisibility(View.GONE);
					rentCarHolder.btnDetail.setVisibility(View.GONE);
					break;
				case 1:
					rentCarHolder.tvStatu.setTextColor(mContext.getResources().getColor(R.color.yelllow_car));
					rentCarHolder.tvStatu.setText(dataBean.getApplicationStatusDesc());
					rentCarHolder.btnConfrim.setVisibility(View.VISIBLE);
					rentCarHolder.btnDetail.setVisibility(View.GONE);
					break;
				case 2:
					rentCarHolder.tvStatu.setTextColor(mContext.getResources().getColor(R.color.yelllow_car));
					rentCarHolder.tvStatu.setText(dataBean.getApplicationStatusDesc());
					rentCarHolder.btnConfrim.setVisibility(View.GONE);
					rentCarHolder.btnDetail.setVisibility(View.VISIBLE);
					break;
				case 3:
					rentCarHolder.tvStatu.setTextColor(mContext.getResources().getColor(R.color.yelllow_car));
					if(dataBean.getHaveRead()==0){
						rentCarHolder.tvStatu.setText(dataBean.getApplicationStatusDesc() + "   "+"未查阅");
					}else if(dataBean.getHaveRead()==1) {
						rentCarHolder.tvStatu.setText(dataBean.getApplicationStatusDesc() + "   "+"已查阅");
					}
					rentCarHolder.btnConfrim.setVisibility(View.GONE);
					rentCarHolder.btnDetail.setVisibility(View.VISIBLE);
					break;
				case 4:
					// Status 4 is the only red state, and it shows neither button.
					rentCarHolder.tvStatu.setTextColor(mContext.getResources().getColor(R.color.holo_red_light));
					rentCarHolder.tvStatu.setText(dataBean.getApplicationStatusDesc());
					rentCarHolder.btnConfrim.setVisibility(View.GONE);
					rentCarHolder.btnDetail.setVisibility(View.GONE);
					break;
				case 5:
					rentCarHolder.tvStatu.setTextColor(mContext.getResources().getColor(R.color.green_car));
					rentCarHolder.tvStatu.setText(dataBean.getApplicationStatusDesc());
					rentCarHolder.btnConfrim.setVisibility(View.GONE);
					rentCarHolder.btnDetail.setVisibility(View.VISIBLE);
					break;
				case 6:
					rentCarHolder.tvStatu.setTextColor(mContext.getResources().getColor(R.color.green_car));
					rentCarHolder.tvStatu.setText(dataBean.getApplicationStatusDesc());
					rentCarHolder.btnConfrim.setVisibility(View.GONE);
					rentCarHolder.btnDetail.setVisibility(View.VISIBLE);
					break;
				case 7:
					// Status 7 is grey but keeps the detail button, which opens the same screen as
					// statuses 2 and 3.
					rentCarHolder.tvStatu.setTextColor(mContext.getResources().getColor(R.color.gray));
					rentCarHolder.tvStatu.setText(dataBean.getApplicationStatusDesc());
					rentCarHolder.btnConfrim.setVisibility(View.GONE);
					rentCarHolder.btnDetail.setVisibility(View.VISIBLE);
					break;

			}
		}
	}

	@Override
	public int getItemCount() {
		// A null list is treated as empty, so mDatas.get is never reached with a null list.
		return (mDatas != null && mDatas.size() > 0) ? mDatas.size() : 0;
	}

	class TravelRentCarViewHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.tv_contact_unit)
		TextView tvContactUnit;
		@Bind(R.id.view_line)
		View viewLine;
		@Bind(R.id.tv_activity_name)
		TextView tvActivityName;
		@Bind(R.id.tv_statu)
		TextView tvStatu;
		@Bind(R.id.tv_order_id)
		TextView tvOrderId;
		@Bind(R.id.view_line2)
		View viewLine2;
		@Bind(R.id.iv_phone)
		ImageView ivPhone;
		@Bind(R.id.tv_phone)
		TextView tvPhone;
		@Bind(R.id.btn_confrim)
		Button btnConfrim;
		@Bind(R.id.btn_detail)
		Button btnDetail;

		TravelRentCarViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}
}
