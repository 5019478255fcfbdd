/*
 * Lists grades, each with a selection icon. Every GradeResultModel.BodyBean carries its own choose
 * flag, and tapping the icon flips that flag in place and swaps the icon. The caller reads the
 * selection back through getmData, which returns the same list passed to the constructor, now
 * holding the updated flags.
 */
package com.belvalin.smartcampus.teacher.adapter.enroll;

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

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.enroll.GradeResultModel;

import java.util.List;

public class GradeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<GradeResultModel.BodyBean> mData;
    private Context mContext;

    public GradeAdapter(List<GradeResultModel.BodyBean> mData, Context mContext) {
        this.mData = mData;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GradeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_enroll_radio, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GradeViewHolder) {
            GradeViewHolder gradeViewHolder = (GradeViewHolder) holder;
            final GradeResultModel.BodyBean item = mData.get(position);
            gradeViewHolder.tvGrade.setText(item.getGradeName());
            // The icon is set from the flag on every bind because a recycled holder may still show
            // the previous item's icon.
            if (item.isChoose()) {
                gradeViewHolder.ivChoose.setBackgroundResource(R.mipmap.select1);
            } else {
                gradeViewHolder.ivChoose.setBackgroundResource(R.mipmap.un_selected);
            }
            // A new listener is attached on each bind and captures this position's item, so a
            // reused holder always toggles the item it currently shows. The flag and icon are
            // changed directly, without notifying the adapter.
            gradeViewHolder.ivChoose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.isChoose()) {
                        item.setChoose(false);
                        gradeViewHolder.ivChoose.setBackgroundResource(R.mipmap.un_selected);
                    } else {
                        item.setChoose(true);
                        gradeViewHolder.ivChoose.setBackgroundResource(R.mipmap.select1);
                    }
                }
            });
        }
    }

    public List<GradeResultModel.BodyBean> getmData() {
        return mData;
    }


    @Override
    public int getItemCount() {
        // A null or empty list yields 0 rows.
        return mData != null && mData.size() > 0 ? mData.size() : 0;
    }

    class GradeViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_choose)
        ImageView ivChoose;
        @Bind(R.id.tv_grade)
        TextView tvGrade;

        GradeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
