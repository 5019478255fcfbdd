/*
 * Shows payment events as rows with an icon, the item name and a type-and-item detail line, and
 * opens the charge detail screen for a tapped row with the class id given at construction and that
 * row's item id. The event list is held by reference, not copied, and the click handlers reuse the
 * Context taken from the parent while holders are created.
 */
package com.belvalin.smartcampus.teacher.adapter.student;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.payment.PaymentEvent;
import com.belvalin.smartcampus.teacher.ui.activity.student.charge.ChargeDetailActivity;

import java.util.List;

public class AgencyPaymentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<PaymentEvent> mDatas;
    private RequestManager mRequestManager;
    private String mClassId;

    public AgencyPaymentAdapter(List<PaymentEvent> datas, RequestManager requestManager, String classId) {
        mDatas = datas;
        mRequestManager = requestManager;
        mClassId = classId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new AgencyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_agency_payment, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AgencyViewHolder) {
            AgencyViewHolder viewHolder = (AgencyViewHolder) holder;
            final PaymentEvent paymentEvent = mDatas.get(position);
            // A null entry is skipped without touching the holder's views or listener.
            if (paymentEvent == null) {
                return;
            }
            viewHolder.mealsContent.setText(paymentEvent.getItemName());
            // The detail line is the child type name, a hyphen, then the item name, so a type name
            // A and item name B give A-B.
            viewHolder.mealsDetail.setText(paymentEvent.getChildrenTypeName() + "-" + paymentEvent.getItemName());
            // Icons load through the caller's RequestManager, so their requests follow the
            // lifecycle that manager was obtained for.
            mRequestManager.load(paymentEvent.getTypeIcon())
                    .into(viewHolder.mealsIcon);

            // The listener is replaced on every non-null bind and captures this row's event, so a
            // recycled holder opens the item of its latest binding.
            viewHolder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //向详情页传递 班级ID 事件ID

                    if (null != mContext) {
                        mContext.startActivity(ChargeDetailActivity.getStartIntent(mContext, mClassId, paymentEvent.getItemId()));
                    }

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return (null != mDatas && mDatas.size() > 0) ? mDatas.size() : 0;
    }

    class AgencyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.image_view_meals_icon)
        ImageView mealsIcon;
        @Bind(R.id.text_view_meals_content)
        TextView mealsContent;
        @Bind(R.id.text_view_meals_detail)
        TextView mealsDetail;

        View view;

        public AgencyViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @Bind fields through the matching ViewBinder, and view
            // keeps the whole row so the click handler can be set on it.
            view = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
