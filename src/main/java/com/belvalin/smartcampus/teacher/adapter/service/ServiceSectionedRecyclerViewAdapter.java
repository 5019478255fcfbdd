/*
 * Shows campus services grouped into titled sections, using an OrderedHashMap whose keys are
 * section titles and whose values are the item lists, both read by section index. The
 * SectionedRecyclerViewAdapter base class turns flat RecyclerView positions into section and item
 * indices. It calls the count methods here plus the create and bind callbacks for header, item and
 * footer. Item holders remember the section and position they were last bound to, and they hand
 * these to the listener from setOnItemClickListener when clicked.
 */
package com.belvalin.smartcampus.teacher.adapter.service;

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
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.service.ServiceItemModel;

import java.util.List;

import wfc.service.util.OrderedHashMap;

/**
 * Description：校内服务 通用的专用适配器
 */

public class ServiceSectionedRecyclerViewAdapter extends SectionedRecyclerViewAdapter<
        ServiceSectionedRecyclerViewAdapter.ServiceSectionHeaderViewHolder,
        ServiceSectionedRecyclerViewAdapter.ServiceSectionItemViewHolder,
        ServiceSectionedRecyclerViewAdapter.ServiceSectionFooterViewHolder> {

    public interface RecyclerViewInterface {
        void setOnItemClickListener(View view, int section, int position);
    }

    private RecyclerViewInterface mOnItemClickListener;
    private Context mContext; // 上下文
    /**
     * Held by reference; key order decides section order, since getKey and getValue are both
     * looked up by index.
     */
    private OrderedHashMap<String, List<ServiceItemModel>> mDatas; // 数据源
    private RequestManager mRequestManager; // Glide 图片加载器

    public ServiceSectionedRecyclerViewAdapter(Context context, OrderedHashMap<String, List<ServiceItemModel>> datas, RequestManager requestManager) {
        mContext = context;
        mDatas = datas;
        mRequestManager = requestManager;
    }

    @Override
    protected int getItemCountForSection(int section) {
        // 返回该分组的数据数量
        List<ServiceItemModel> list = mDatas.getValue(section);
        // A section whose list is null counts as empty, so it still gets its header and footer but
        // no item rows.
        return list != null ? list.size() : 0;
    }

    @Override
    protected int getSectionCount() {
        // 返回多类型布局数量
        return mDatas.size();
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // Every section gets a footer row, though onBindSectionFooterViewHolder writes nothing
        // into it.
        return true;
    }

    protected LayoutInflater getLayoutInflater() {
        // Uses the context given at construction rather than the parent's, so all three layouts
        // inflate with that context.
        return LayoutInflater.from(mContext);
    }

    @Override
    protected ServiceSectionHeaderViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.view_service_section_header, parent, false); // 加载布局xml
        return new ServiceSectionHeaderViewHolder(view);
    }

    @Override
    protected ServiceSectionItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_service_section, parent, false);
        return new ServiceSectionItemViewHolder(view);
    }

    @Override
    protected ServiceSectionFooterViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.view_service_section_footer, parent, false);
        return new ServiceSectionFooterViewHolder(view);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(ServiceSectionHeaderViewHolder holder, int section) {
        // 获取多类型布局的头布局标题字符串
        String title = mDatas.getKey(section);
        // 设置多类型布局的头布局标题
        holder.textViewServiceSectionHeaderTitle.setText(title);
    }

    @Override
    protected void onBindSectionFooterViewHolder(ServiceSectionFooterViewHolder holder, int section) {

    }

    @Override
    protected void onBindItemViewHolder(ServiceSectionItemViewHolder holder, int section, int position) {
        // 获取某一项数据源
        ServiceItemModel model = mDatas.getValue(section).get(position);
        if (model == null) return;
        // 设置列表每一项的标题
        holder.textViewServiceSectionItemTitle.setText(model.getName());
        // 获取某一项的位置
        holder.section = section;
        holder.position = position;
        // 加载图片
        mRequestManager
                .load(model.getIconNewurl())
                .into(holder.imageViewServiceSectionItemIcon);
    }

    // 列表 ViewHolder
    class ServiceSectionHeaderViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.textViewServiceSectionHeaderTitle)
        TextView textViewServiceSectionHeaderTitle; // 标题

        public ServiceSectionHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    // 列表 ViewHolder
    class ServiceSectionItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.imageViewServiceSectionItemIcon)
        ImageView imageViewServiceSectionItemIcon; // 图标

        @Bind(R.id.textViewServiceSectionItemTitle)
        TextView textViewServiceSectionItemTitle; // 标题

        /**
         * These default to the first item of the first section until onBindItemViewHolder sets
         * them.
         */
        int section = 0; // 所在分组
        int position = 0; // 保存每一项的位置
        View view;

        public ServiceSectionItemViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            ButterKnife.bind(this, this.view);
            this.view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // Reports the indices saved at the last bind, not a flat layout position.
                mOnItemClickListener.setOnItemClickListener(v, section, position);
            }
        }
    }

    // 列表 ViewHolder
    class ServiceSectionFooterViewHolder extends RecyclerView.ViewHolder {

        public ServiceSectionFooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public void setOnItemClickListener(RecyclerViewInterface listener) {
        mOnItemClickListener = listener;
    }

}
