/*
 * Shows equipment repair records in a RecyclerView, one item_repairs_equipment row per
 * EquipmentMaintainModel. onCreateViewHolder inflates the row and keeps the parent's context,
 * which onBindViewHolder later uses for strings and image items. onBindViewHolder fills the
 * holder's ButterKnife-bound views from the record's repair apply and loads attached document
 * images through the shared Glide RequestManager. Clicks go to one RecyclerViewInterface listener:
 * a tap on the row reports setOnItemClickListener, and a tap on the status text of a record whose
 * progress is "1" reports setOnItemBtnClickListener, both with the holder's layout position.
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

public class MaintainEquipmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference as passed in, so getItemCount and onBindViewHolder read whatever the
     * caller's list holds at that moment.
     */
    private List<EquipmentMaintainModel> mDatas;
    private Context mContext;
    private RecyclerViewInterface mOnItemClickListener;
    public RequestManager mRequestManager;


    public MaintainEquipmentAdapter(List<EquipmentMaintainModel> data, RequestManager requestManager){
        this.mDatas = data;
        this.mRequestManager = requestManager;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured here because onBindViewHolder needs a Context for getString and new
        // ImageViewItem. RecyclerView creates a holder before binding it, so this is set by then.
        mContext = parent.getContext();
        return new MaintainViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_repairs_equipment,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof MaintainViewHolder)) return;
        final MaintainViewHolder viewHolder = (MaintainViewHolder)holder;
        final EquipmentMaintainModel modelData = mDatas.get(position);
        // A null entry returns early and leaves every view of the holder unchanged.
        if (modelData == null) {
            return;
        }
        EquipmentMaintainModel.RepairApply repairApply = modelData.getRepairApply();
        List<EquipmentMaintainModel.RepairApply.RelRepairDocss> relRepairDocsses;
        // When the record has no repair apply, nothing in this block runs and the holder's views
        // are not touched.
        if (repairApply != null){
            viewHolder.timeView.setText(DateUtils.time2StringMM(repairApply.getCreateDate()));
            viewHolder.repairsDetailView.setText(repairApply.getNote());
            viewHolder.reparisView.setVisibility(View.GONE);
            viewHolder.maintainView.setVisibility(View.VISIBLE);
            // A recycled holder may still carry the progress "1" listener from an earlier record.
            // So on every bind the listener is removed and the view made unclickable before the
            // branch below decides again.
            viewHolder.maintainView.setOnClickListener(null);
            viewHolder.maintainView.setClickable(false);
            // Progress codes "1" to "6" each pick a status string, and any other value leaves the
            // text as it was. Only "1" gets a click listener, and setting one makes the view
            // clickable again.
            if (repairApply.getProgress().equals("1")) {
                viewHolder.maintainView.setText(mContext.getString(R.string.pend));
                viewHolder.maintainView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            // The position is read when the click happens, so the index follows
                            // the row even after items have shifted.
                            mOnItemClickListener.setOnItemBtnClickListener(v, viewHolder.getLayoutPosition());
                        }
                    }
                });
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
            // A missing type or address is written as empty text rather than skipped, so a reused
            // holder does not keep the previous record's text.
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
                // The layout is cleared in both branches because holders are reused. With three
                // documents the layout ends with exactly three ImageViewItem children, one per
                // docUrl, in list order.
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
            // The annotated fields are bound before the row's click listener is attached.
            ButterKnife.bind(this,view);
            this.view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The adapter's current listener is read on each click, so one set after holders were
            // created still receives clicks. With none set, the tap is ignored.
            if (mOnItemClickListener != null){
                mOnItemClickListener.setOnItemClickListener(view,getLayoutPosition());
            }
        }
    }

    public void setOnItemClickListener(RecyclerViewInterface listener){
        this.mOnItemClickListener = listener;
    }

    /**
     * Callbacks for the two kinds of click. The button callback fires only for rows whose progress
     * is "1".
     */
    public interface RecyclerViewInterface{
        void setOnItemClickListener(View view,int position);
        void setOnItemBtnClickListener(View view,int position);
    }
}
