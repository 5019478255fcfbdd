/*
 * Lists payment events grouped by class, one item_payment_type row per PaymentEventModel. Each row
 * shows the class name above a nested vertical list. onBindViewHolder gives that inner
 * RecyclerView its own AgencyPaymentAdapter, built from the model's list, the shared Glide
 * RequestManager and the class id.
 */
package com.belvalin.smartcampus.teacher.adapter.student;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.payment.PaymentEventModel;

import java.util.List;

public class PaymentTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<PaymentEventModel> mDatas;

    private Context mContext;

    /**
     * Glide request manager from the caller, handed down to every nested AgencyPaymentAdapter.
     */
    private RequestManager mRequestManager;

    public PaymentTypeAdapter(List<PaymentEventModel> datas, RequestManager requestManager) {
        this.mDatas = datas;
        this.mRequestManager = requestManager;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept so onBindViewHolder can build the nested LinearLayoutManager; a holder is always
        // created before it is bound, so this is set by then.
        mContext = parent.getContext();
        return new PaymentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_type, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PaymentViewHolder) {
            PaymentViewHolder viewHolder = (PaymentViewHolder) holder;
            PaymentEventModel model = mDatas.get(position);
            if (model != null) {
                viewHolder.classView.setText(model.getClassName());
                // Each bind makes a new layout manager and adapter, so a recycled row drops the
                // previous class's inner list completely.
                viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                AgencyPaymentAdapter adapter = new AgencyPaymentAdapter(model.getList(), mRequestManager, model.getClassId());
                viewHolder.recyclerView.setAdapter(adapter);

            }
        }
    }

    @Override
    public int getItemCount() {
        return mDatas != null && mDatas.size() > 0 ? mDatas.size() : 0;
    }

    class PaymentViewHolder extends RecyclerView.ViewHolder {
        View view;
        @Bind(R.id.text_view_class)
        TextView classView;
        @Bind(R.id.recycler_view_pay_type)
        RecyclerView recyclerView;

        public PaymentViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }

}
