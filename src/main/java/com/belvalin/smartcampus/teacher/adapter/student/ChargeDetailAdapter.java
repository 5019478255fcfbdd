/*
 * Lists the students of a payment with name, amount and payment state, and offers an urge action
 * on unpaid rows. Each bind sets the action label's text, colour, background, visibility and click
 * handler from three student flags, and a tap on an available urge action goes to the callback
 * registered through setOnItemClickListener. The list is held by reference, and the Context comes
 * from the parent when holders are created.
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

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.payment.PaymentDetailModel;

import java.util.List;

public class ChargeDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<PaymentDetailModel.Student> mDatas;
    private RecyclerViewInterface mOnItemClickListener;

    public ChargeDetailAdapter(List<PaymentDetailModel.Student> datas) {
        mDatas = datas;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Binds use this context without a null check, because RecyclerView creates a holder
        // before binding it.
        mContext = parent.getContext();
        return new AgencyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_charge_note, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AgencyViewHolder) {
            final AgencyViewHolder viewHolder = (AgencyViewHolder) holder;
            final PaymentDetailModel.Student student = mDatas.get(position);
            if (student == null) {
                return;
            }
            viewHolder.nameView.setText(student.getRealName());
            // A pay amount printed as 120 shows as ¥120.
            viewHolder.chargeView.setText("¥" + student.getPayMoney());

            // Only status 0 counts as unpaid, and every other value takes the paid branch. Each
            // unpaid sub-branch resets the action label's text, background and handler, because
            // holders are reused and would otherwise keep the last student's state.
            if (student.getPayStatus() == 0) {
                viewHolder.chargeStateView.setText(mContext.getString(R.string.charge_un_done));
                // Visibility is restored here because the paid branch may have hidden this label
                // on a reused holder.
                viewHolder.chargeEventView.setVisibility(View.VISIBLE);
                if (student.isActiveState()) {
                    // Both active sub-branches rely on this white text to undo the grey set for
                    // inactive students.
                    viewHolder.chargeEventView.setTextColor(mContext.getResources().getColor(R.color.white));


                    // Once the student has been asked, the label shows the done text and has no
                    // handler, so tapping it does nothing.
                    if (student.isAskStatus()) {
                        viewHolder.chargeEventView.setText(mContext.getString(R.string.urge_charge_done));
                        viewHolder.chargeEventView.setBackgroundResource(R.drawable.shape_charge_state_normal);
                        viewHolder.chargeEventView.setOnClickListener(null);
                    } else {
                        viewHolder.chargeEventView.setText(mContext.getString(R.string.urge_charge));
                        viewHolder.chargeEventView.setBackgroundResource(R.drawable.shape_charge_state_focus);
                        viewHolder.chargeEventView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (mOnItemClickListener != null) {
                                    // Layout position is read at tap time, so it reflects moves
                                    // since binding, while the person id comes from the student
                                    // captured at bind time.
                                    mOnItemClickListener.setOnItemClickListener(viewHolder.chargeEventView, viewHolder.getLayoutPosition(), student.getPersonId());
                                }
                            }
                        });
                    }
                } else {
                    viewHolder.chargeEventView.setOnClickListener(null);
                    viewHolder.chargeEventView.setText(mContext.getString(R.string.not_establish));
                    viewHolder.chargeEventView.setBackgroundResource(R.drawable.shape_charge_state_not_exist);
                    viewHolder.chargeEventView.setTextColor(mContext.getResources().getColor(R.color.gray_input_light));
                }


            } else {
                viewHolder.chargeStateView.setText(mContext.getString(R.string.charge_done));
                // INVISIBLE rather than GONE keeps the label's space in the row layout.
                viewHolder.chargeEventView.setVisibility(View.INVISIBLE);
            }

        }
    }

    @Override
    public int getItemCount() {
        return (null != mDatas && mDatas.size() > 0) ? mDatas.size() : 0;
    }


    class AgencyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.image_view_user)
        ImageView headImg;
        @Bind(R.id.text_view_user_name)
        TextView nameView;
        @Bind(R.id.text_view_owe_charge)
        TextView chargeView;
        @Bind(R.id.text_view_charge_state)
        TextView chargeStateView;
        @Bind(R.id.text_view_charge_state_event)
        TextView chargeEventView;

        View view;

        public AgencyViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The listener field is read at tap time, so it may be set before or after rows are bound.
     */
    public void setOnItemClickListener(RecyclerViewInterface clickListener) {
        mOnItemClickListener = clickListener;
    }

    /**
     * The callback receives the action label, the row position and the student's person id, and it
     * is attached only for unpaid, active, not yet asked students.
     */
    public interface RecyclerViewInterface {
        void setOnItemClickListener(TextView view, int position, String UserId);
    }

}
