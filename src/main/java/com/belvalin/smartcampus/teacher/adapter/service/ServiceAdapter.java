/*
 * Shows campus service entries, each with a title and an icon loaded through the RequestManager
 * passed in by the caller. onCreateViewHolder inflates the row and creates a ServiceViewHolder,
 * which binds its views with ButterKnife and listens for clicks on the whole row. onBindViewHolder
 * fills it from the ServiceItemModel at that position. A click reports the row view and its layout
 * position to the listener from setOnItemClickListener, if one is set.
 */
package com.belvalin.smartcampus.teacher.adapter.service;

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
import com.belvalin.smartcampus.teacher.model.service.ServiceItemModel;

import java.util.List;

/**
 * Description：校内服务 列表 适配器
 */

public class ServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface RecyclerViewInterface {
        void setOnItemClickListener(View view, int Position);
    }

    private RecyclerViewInterface mOnItemClickListener; // 列表点击事件接口实例
    private List<ServiceItemModel> mDatas; // 数据源
    /**
     * Supplied by the caller, so image requests are tied to whatever owner the caller created this
     * RequestManager for.
     */
    private RequestManager mRequestManager; // Glide 图片加载器

    public ServiceAdapter(List<ServiceItemModel> datas, RequestManager requestManager) {
        mDatas = datas;
        mRequestManager = requestManager;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_service_section_fudan_homepage, parent, false);
        viewHolder = new ServiceViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ServiceViewHolder) {
            ServiceViewHolder serviceViewHolder = (ServiceViewHolder) holder;
            ServiceItemModel model = mDatas.get(position);
            // A null entry returns early and leaves the recycled row showing whatever it was last
            // bound to.
            if (model == null) return;
            // 设置列表每一项的标题
            serviceViewHolder.textViewServiceSectionItemTitle.setText(model.getName());
            // 加载图片
            mRequestManager
                    .load(model.getIconNewurl())
                    .placeholder(R.mipmap.default_apply_door)
                    .error(R.mipmap.default_apply_door)
                    .fallback(R.mipmap.default_apply_door)
                    .into(serviceViewHolder.imageViewServiceSectionItemIcon);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so mDatas.get in onBindViewHolder is only reached with
        // data.
        return (mDatas != null && mDatas.size() > 0) ? mDatas.size() : 0;
    }

    // ViewHolder
    class ServiceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.imageViewServiceSectionItemIcon)
        ImageView imageViewServiceSectionItemIcon; // 图标

        @Bind(R.id.textViewServiceSectionItemTitle)
        TextView textViewServiceSectionItemTitle; // 标题

        View view;

        public ServiceViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            ButterKnife.bind(this, this.view);
            this.view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // getLayoutPosition is read when the click happens, so it reflects the row's
                // current place rather than the one it was bound at.
                mOnItemClickListener.setOnItemClickListener(v, getLayoutPosition());
            }
        }
    }

    public void setOnItemClickListener(RecyclerViewInterface listener) {
        mOnItemClickListener = listener;
    }

}
