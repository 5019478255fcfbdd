/*
 * Shows equipment repair records in a RecyclerView with the same item_repairs_equipment row and
 * binding steps as MaintainEquipmentAdapter, but the status text here only displays state.
 * onCreateViewHolder keeps the parent's context for later string lookups and image items.
 * onBindViewHolder fills the ButterKnife-bound views from each record's repair apply and loads
 * attached document images through the given Glide RequestManager. The only click reported is a
 * tap on the whole row, passed with its layout position to the single RecyclerViewInterface
 * listener.
 */
package com.belvalin.smartcampus.teacher.adapter.educational.maintain;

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
import com.belvalin.smartcampus.teacher.model.EquipmentMaintainModel;
import com.belvalin.smartcampus.teacher.view.ImageViewItem;

import java.util.List;

public class MaintainEquipmentFinishAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference as passed in, so item count and binding follow the caller's list.
     */
    private List<EquipmentMaintainModel> mDatas;
    private Context mContext;
    private RecyclerViewInterface mOnItemClickListener;
    public RequestManager mRequestManager;


    public MaintainEquipmentFinishAdapter(List<EquipmentMaintainModel> data, RequestManager requestManager){
        this.mDatas = data;
        this.mRequestManager = requestManager;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored for onBindViewHolder's getString and ImageViewItem calls. A holder is always
        // created before it is bound, so this is set first.
        mContext = parent.getContext();
        return new MaintainViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_repairs_equipment,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof MaintainViewHolder)) return;
        MaintainViewHolder viewHolder = (MaintainViewHolder)holder;
        EquipmentMaintainModel modelData = mDatas.get(position);
        // A null entry returns early and leaves the holder's views as they were. So does a record
        // without a repair apply, because the block below is skipped.
        if (modelData == null) {
            return;
        }
        EquipmentMaintainModel.RepairApply repairApply = modelData.getRepairApply();
        List<EquipmentMaintainModel.RepairApply.RelRepairDocss> relRepairDocsses;
        if (repairApply != null){
            viewHolder.timeView.setText(DateUtils.time2StringMM(repairApply.getCreateDate()));
            viewHolder.repairsDetailView.setText(repairApply.getNote());
            viewHolder.reparisView.setVisibility(View.GONE);
            viewHolder.maintainView.setVisibility(View.VISIBLE);
            // Codes "1" to "6" each map to a status string, and any other code leaves the previous
            // text. Unlike MaintainEquipmentAdapter, no click listener is set on the status view
            // here.
            if (repairApply.getProgress().equals("1")) {
                viewHolder.maintainView.setText(mContext.getString(R.string.pend));
            }else if (repairApply.getProgress().equals("2")){
                viewHolder.maintainView.setText(mContext.getString(R.string.pending_finish));
            }else if (repairApply.getProgress().equals("3")){
                viewHolder.maintainView.setText(mContext.getString(R.string.reparis_done));
            }else if (repairApply.getProgress().equals("4")){
                viewHolder.maintainView.setText(mContext.getString(R.string.reparis_un_accomplish));
            }else if (repairApply.getProgress().equals("5")){
                viewHolder.maintainView.setText(mContext.getString(R.string.un_accomplish));
            }else if (repairApply.getProgress().equals("6")){
                viewHolder.maintainView.setText(mContext.getString(R.string.accomplish));
            }
            EquipmentMaintainModel.RepairApply.BaseRepairType baseRepairType = repairApply.getBaseRepairType();
            // Empty text is written when the type or address is missing, so reused holders do not
            // show stale values.
            if (baseRepairType != null){
                viewHolder.equipmentName.setText(baseRepairType.getTypeName());
            }else {
                viewHolder.equipmentName.setText("");
            }
            EquipmentMaintainModel.RepairApply.SchoolAddress schoolAddress = repairApply.getSchoolAddress();
            if (schoolAddress != null){
                viewHolder.addressView.setText(schoolAddress.getAddress());
            }else {
                viewHolder.addressView.setText("");
            }
            relRepairDocsses = repairApply.getRelRepairDocss();
            if (relRepairDocsses != null && relRepairDocsses.size() > 0){
                // The layout is cleared in both branches. With two documents it ends with two
                // ImageViewItem children, one per docUrl, in list order.
                viewHolder.flowLayout.removeAllViews();
                for (int i = 0;i < relRepairDocsses.size();i ++) {
                    ImageViewItem view = new ImageViewItem(mContext);
                    mRequestManager.load(relRepairDocsses.get(i).getDocUrl()).into(view.getmImage());
                    viewHolder.flowLayout.addView(view);
                }
            }else {
                viewHolder.flowLayout.removeAllViews();
            }
        }



    }


    @Override
    public int getItemCount() {
        // A null or empty list gives 0.
        return mDatas != null && mDatas.size() > 0 ? mDatas.size() : 0;
    }

    class MaintainViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
         @Bind(R.id.flow_lay_repairs_detail)
         FlowLayout flowLayout;
         @Bind(R.id.text_view_maintain)
         TextView maintainView;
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

        public MaintainViewHolder(View view) {
            super(view);
            this.view = view;
            // The fields are bound before the row's click listener is attached.
            ButterKnife.bind(this,view);
            this.view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The listener field is read at click time, so setting it after holders exist still
            // works. With none set, the tap is ignored.
            if (mOnItemClickListener != null){
                mOnItemClickListener.setOnItemClickListener(view,getLayoutPosition());
            }
        }
    }

    public void setOnItemClickListener(RecyclerViewInterface listener){
        this.mOnItemClickListener = listener;
    }

    /**
     * Only the row-click callback exists here, matching the single listener the holder calls.
     */
    public interface RecyclerViewInterface{
        void setOnItemClickListener(View view,int position);
    }
}
