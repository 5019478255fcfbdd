/*
 * Shows repair records as cards. Each card gets the record's note, its creation date formatted by
 * DateUtils, a progress label chosen by the progress code, and the equipment type name and school
 * address. Images from each record's attached documents are loaded with the given Glide
 * RequestManager into ImageViewItem views added to the card's FlowLayout. A tap anywhere on a card
 * reports the view and its layout position to the registered listener.
 */
package com.belvalin.smartcampus.teacher.adapter.educational.repairs;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.johnson.commonlibs.common_utils.utils.DateUtils;
import com.johnson.commonlibs.common_utils.views.FlowLayout;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.repair.RepairListDetailModel;
import com.belvalin.smartcampus.teacher.view.ImageViewItem;

import java.util.List;

public class RepairsEquipmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Set from the parent in onCreateViewHolder and used in onBindViewHolder for string resources
     * and as the context for new ImageViewItem views.
     */
    private Context mContext;
    private List<RepairListDetailModel> mDatas;
    /**
     * Glide request manager supplied by the caller, so image loads for the rows follow that
     * owner's request handling.
     */
    public RequestManager mRequestManager;
    private RecyclerViewInterface mOnItemClickListener;

    public RepairsEquipmentAdapter(List<RepairListDetailModel> datas, RequestManager requestManager){
        mDatas = datas;
        mRequestManager = requestManager;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_repairs_equipment, parent, false);
        return new RepairsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof RepairsViewHolder){
            RepairsViewHolder viewHolder = (RepairsViewHolder) holder;
            RepairListDetailModel repairListDetailModel = mDatas.get(position);

            // A null record returns before any view is set, so a recycled holder keeps the
            // previous record's content.
            if(repairListDetailModel==null){
                return;
            }
            viewHolder.repairsDetailView.setText(repairListDetailModel.getNote());
            viewHolder.timeView.setText(DateUtils.time2StringMM(repairListDetailModel.getCreateDate()));
            // Each code from "1" to "6" picks its own string resource, for example "1" shows
            // repair_finish and "6" shows accomplish. Any other code leaves the label as it was,
            // which on a recycled holder is the previous record's label.
            if(repairListDetailModel.getProgress().equals("1")){
                viewHolder.reparisView.setText(mContext.getString(R.string.repair_finish));
            }else if(repairListDetailModel.getProgress().equals("2")){
                viewHolder.reparisView.setText(mContext.getString(R.string.pending_finish));
            }else if(repairListDetailModel.getProgress().equals("3")){
                viewHolder.reparisView.setText(mContext.getString(R.string.reparis_done));
            }else if(repairListDetailModel.getProgress().equals("4")){
                viewHolder.reparisView.setText(mContext.getString(R.string.reparis_un_accomplish));
            }else if(repairListDetailModel.getProgress().equals("5")){
                viewHolder.reparisView.setText(mContext.getString(R.string.un_accomplish));
            }else if(repairListDetailModel.getProgress().equals("6")){
                viewHolder.reparisView.setText(mContext.getString(R.string.accomplish));
            }


            List<RepairListDetailModel.RelRepairDocss> relRepairDocssList = repairListDetailModel.getRelRepairDocss();
            if(relRepairDocssList!=null && relRepairDocssList.size()>0){
                // The FlowLayout is emptied before images are added because holders are recycled.
                // Without this, images from earlier records would pile up in the same card.
                viewHolder.flowLayout.removeAllViews();
                for(int i=0; i<relRepairDocssList.size(); i++){
                    // A new ImageViewItem is created for every document on each bind, and Glide
                    // loads that document's URL into the item's inner image view.
                    ImageViewItem item = new ImageViewItem(mContext);
                    mRequestManager.load(relRepairDocssList.get(i).getDocUrl())
                            .into(item.getmImage());
                    viewHolder.flowLayout.addView(item);
                }
            }else{
                // Records without documents still clear the layout, so no images from a previously
                // bound record remain.
                viewHolder.flowLayout.removeAllViews();
            }
            // Equipment name and address are taken from those objects when they are present.
            // Otherwise those views are cleared.
            RepairListDetailModel.RepairType repairType = repairListDetailModel.getBaseRepairType();
            if(repairType!=null)
            viewHolder.equipmentName.setText(repairType.getTypeName());
            else
            viewHolder.equipmentName.setText("");
            RepairListDetailModel.SchoolAddress schoolAddress = repairListDetailModel.getSchoolAddress();
            if(schoolAddress!=null)
            viewHolder.addressView.setText(schoolAddress.getAddress());
            else
            viewHolder.addressView.setText("");
        }
    }

    class RepairsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @Bind(R.id.flow_lay_repairs_detail)
        FlowLayout flowLayout;
        @Bind(R.id.text_view_reparis)
        TextView reparisView;
        @Bind(R.id.text_view_equipment_name)
        TextView equipmentName;
        @Bind(R.id.text_view_repairs_detail)
        TextView repairsDetailView;
        @Bind(R.id.text_view_address)
        TextView addressView;
        @Bind(R.id.text_view_time)
        TextView timeView;
        View view;

        public RepairsViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            ButterKnife.bind(this, view);
            // Registered once when the holder is created, so the same listener serves every record
            // the holder later shows.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(mOnItemClickListener != null){
                // getLayoutPosition is read at tap time. The listener gets the row's current
                // position and looks up the record itself.
                mOnItemClickListener.setOnItemClickListener(v, getLayoutPosition());
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return mDatas!=null && mDatas.size()>0? mDatas.size():0;
    }

    public void setOnItemClickListener(RecyclerViewInterface onItemClickListener){
        mOnItemClickListener = onItemClickListener;
    }
    public interface RecyclerViewInterface{
        void setOnItemClickListener(View view, int position);
    }
}
