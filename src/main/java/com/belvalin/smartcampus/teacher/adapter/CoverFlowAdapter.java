/*
 * Feeds a cover-flow widget with week work entries and always reports at least three slots. Each
 * bind loads the same rounded background image into the cover, then uses the list size to decide
 * which slots show an entry. With one entry only slot 1 shows it; with two entries slots 0 and 1
 * show them and slot 2 is hidden; with three or more entries every position maps straight to its
 * entry. showDataView copies the address, date and work content into the holder.
 */
package com.belvalin.smartcampus.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.selrolia.coverflowview.ACoverFlowAdapter;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.weekwork.WeekListModel;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class CoverFlowAdapter extends ACoverFlowAdapter<CoverFlowAdapter.ViewHolder> {

    private List<WeekListModel> mDatas;
    private RequestManager manager;
    private Context mContext;

    public CoverFlowAdapter(RequestManager manager, Context mContext , List<WeekListModel> mDatas) {
        this.manager = manager;
        this.mContext = mContext;
        this.mDatas = mDatas;
    }
    @Override
    public int getCount() {
        // Pads lists of zero to two entries up to three slots, e.g. a null list or one entry gives
        // 3, and five entries give 5.
        return (mDatas != null && mDatas.size() > 2) ? mDatas.size() : 3;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cover_img, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The background is loaded before any early return, so hidden slots also get the image
        // with corner radius 13, margin 0 and a 1000 ms cross-fade.
        manager.load(R.mipmap.individual_bg)
                .bitmapTransform(
                        new RoundedCornersTransformation(mContext, 13, 0, RoundedCornersTransformation.CornerType.ALL))
                .crossFade(1000).into(holder.coverImg);
        if (mDatas == null || mDatas.size()==0){
            holder.view.setVisibility(View.GONE);
            return;
        }
        if (mDatas.size()==1){
            // A single entry is centred: slots 0 and 2 hide, and slot 1 shows entry 0 rather than
            // entry 1, which does not exist.
            if (position==0||position==2){
                holder.view.setVisibility(View.GONE);
            }else {
                holder.view.setVisibility(View.VISIBLE);
                showDataView(holder,0);
            }
        }else if (mDatas.size()==2){
            if (position==2){
                holder.view.setVisibility(View.GONE);
            }else {
                holder.view.setVisibility(View.VISIBLE);
                showDataView(holder,position);
            }
        }else {
            holder.view.setVisibility(View.VISIBLE);
            showDataView(holder,position);
        }

    }

    /**
     * position must be a valid index into mDatas; a null item is skipped, and a missing address
     * clears the address text.
     */
    private void showDataView(ViewHolder holder,int position){
        WeekListModel cr = mDatas.get(position);
        if (cr!=null){
            WeekListModel.SchoolAddress schoolAddress=cr.getSchoolAddress();
            if (schoolAddress!=null){
                holder.courseAddressView.setText(schoolAddress.getAddress());
            }else {
                holder.courseAddressView.setText("");
            }
            holder.timeView.setText(cr.getDate());
            holder.courseTypeView.setText(cr.getWorkContent());
        }
    }



     class ViewHolder extends ACoverFlowAdapter.ViewHolder {
        @Bind(R.id.image_cover_flow)
        ImageView coverImg;
         @Bind(R.id.text_view_course_type)
         TextView courseTypeView;
         @Bind(R.id.text_view_course_time)
         TextView timeView;
         @Bind(R.id.text_view_course_address)
         TextView courseAddressView;
         View view;
        public ViewHolder(View itemView) {
            super(itemView);
            // Keeps the item root so onBindViewHolder can hide or show the whole slot.
            this.view = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
