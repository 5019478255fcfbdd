/*
 * Lists the child addresses (ChildrenBean) of one area as rows and marks the chosen one with the
 * accent text color. setNodifyData swaps in a new list and area name, then redraws. Tapping a row
 * stores that entry in mSelected and reports "area/addressName" with the entry's id through
 * setResultData. It then redraws every row, so only the chosen one stays highlighted. The
 * selection is kept by object identity, not by position.
 */
package com.belvalin.smartcampus.teacher.adapter.weekwork;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.weekwork.WeekWorkAddressModel;

import java.util.List;

public class WeekWorkAddressDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<WeekWorkAddressModel.BodyBean.ChildrenBean> mDatas;
    private RecyclerViewInterface mOnItemClickListener;
    private Context mContext;
    private String mArea;
    /**
     * Compared with == against each bound entry. After setNodifyData with new objects, no row
     * matches and none is highlighted unless the same instances are passed again.
     */
    private WeekWorkAddressModel.BodyBean.ChildrenBean mSelected;

    public WeekWorkAddressDetailAdapter(List<WeekWorkAddressModel.BodyBean.ChildrenBean> mDatas) {
        this.mDatas = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new AddressViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_address_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AddressViewHolder) {
            final AddressViewHolder addressViewHolder = (AddressViewHolder) holder;
            final WeekWorkAddressModel.BodyBean.ChildrenBean addressModel = mDatas.get(position);
            if (addressModel == null) {
                return;
            }
            addressViewHolder.textView.setText(addressModel.getAddressName());
            if (addressModel == mSelected) {
                addressViewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.colorAccentTeacher));
            } else {
                // Restores the text colors the row had when its holder was created, so a recycled
                // row loses any highlight.
                addressViewHolder.textView.setTextColor(addressViewHolder.defaultColors);
            }
            // A new listener is set on each bind so that it captures this position's entry; the
            // holder itself sets no click handler.
            addressViewHolder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // With area "Block A" and address name "Room 101", the listener gets
                        // "Block A/Room 101". If setNodifyData was never called, mArea is null and
                        // the string starts with "null/".
                        mOnItemClickListener.setResultData(mArea + "/" + addressModel.getAddressName(), addressModel.getId());
                    }
                    mSelected = addressModel;
                    addressViewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.colorAccentTeacher));
                    // Rebinding every row removes the highlight from the previously chosen one;
                    // the color set just above shows on the tapped row before that rebind.
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDatas != null && mDatas.size() > 0 ? mDatas.size() : 0;
    }

    class AddressViewHolder extends RecyclerView.ViewHolder {
        View view;
        @Bind(R.id.text_view_address_detail)
        TextView textView;
        ColorStateList defaultColors;

        public AddressViewHolder(View v) {
            super(v);
            view = v;
            ButterKnife.bind(this, view);
            // Read before any bind changes the color, so it holds the layout's own text colors.
            defaultColors = textView.getTextColors();
        }
    }

    public void setOnItemClickListener(RecyclerViewInterface onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface RecyclerViewInterface {
        void setResultData(String address, String weekId);
    }

    /**
     * Replaces the list reference and the area together; the area is used only as the prefix of
     * the reported address.
     */
    public void setNodifyData(List<WeekWorkAddressModel.BodyBean.ChildrenBean> mDatas, String area) {
        this.mDatas = mDatas;
        this.mArea = area;
        notifyDataSetChanged();
    }
}
