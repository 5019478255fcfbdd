/*
 * Lays out an ordered map of titled groups as a sectioned list. Each map entry becomes one
 * section, with its key as the header title, its HomeItemModel list as the items and an empty
 * footer. The SectionedRecyclerViewAdapter base maps flat positions to a section and an in-section
 * position using getSectionCount and getItemCountForSection, then calls the matching create and
 * bind methods. Item icons load by URL through the given Glide RequestManager. Each item holder
 * remembers the section and position it was last bound to, and reports them on click to the
 * listener set through setOnItemClickListener.
 */
package com.belvalin.smartcampus.teacher.adapter;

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
import com.belvalin.smartcampus.teacher.model.home.HomeItemModel;

import java.util.List;

import wfc.service.util.OrderedHashMap;

public class MoreFuncationSectionedRecyclerViewAdapter extends SectionedRecyclerViewAdapter<MoreFuncationSectionedRecyclerViewAdapter
        .FunctionSectionHeaderViewHolder, MoreFuncationSectionedRecyclerViewAdapter.FunctionSectionItemViewHolder,
        MoreFuncationSectionedRecyclerViewAdapter.FunctionSectionFooterViewHolder> {


    /**
     * Read by section index through getKey and getValue, so the order of the entries decides the
     * order of the sections.
     */
    private OrderedHashMap<String, List<HomeItemModel>> mDatas;
    private Context mContext;
    private RequestManager mRequestManager;
    private RecyclerViewInterface mOnItemClickListener;

    public MoreFuncationSectionedRecyclerViewAdapter(Context context, OrderedHashMap<String, List<HomeItemModel>>
            datas, RequestManager requestManager) {
        this.mContext = context;
        this.mDatas = datas;
        this.mRequestManager = requestManager;
    }


    @Override
    protected int getItemCountForSection(int section) {
        // A section whose list is null counts as empty and shows only its header and footer.
        List<HomeItemModel> value = mDatas.getValue(section);
        return value != null ? value.size() : 0;
    }

    @Override
    protected int getSectionCount() {
        // mDatas must be non-null. Every entry counts as a section, even when its list is empty or
        // null.
        return mDatas.size();
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // Every section gets a footer, and onBindSectionFooterViewHolder puts nothing into it.
        return true;
    }

    protected LayoutInflater getLayoutInflater() {
        // Inflates with the context passed to the constructor, not the parent's, so layouts take
        // that context's theme.
        return LayoutInflater.from(mContext);
    }

    @Override
    protected FunctionSectionHeaderViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.view_function_section_header, parent, false);
        return new FunctionSectionHeaderViewHolder(view);
    }

    @Override
    protected FunctionSectionItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_service_section, parent, false);
        return new FunctionSectionItemViewHolder(view);
    }

    @Override
    protected FunctionSectionFooterViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.view_service_section_footer, parent, false);
        return new FunctionSectionFooterViewHolder(view);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(FunctionSectionHeaderViewHolder holder, int section) {
        String key = mDatas.getKey(section);
        holder.textViewFunctionSectionHeaderTitle.setText(key);
    }

    @Override
    protected void onBindItemViewHolder(FunctionSectionItemViewHolder holder, int section, int position) {
        // The list from getValue is not checked for null here. A null list reports zero items, so
        // this method runs only for sections with a non-null list.
        HomeItemModel model = mDatas.getValue(section).get(position);
        // The section and position are stored on the holder so the click handler reports the row
        // it was last bound to. They are set before the early return on a null model, so they
        // always match this row.
        holder.section = section;
        holder.position = position;
        if (model == null) {
            holder.textViewServiceSectionItemTitle.setText(null);
            // A null URL still goes through into(), which replaces any earlier load on this
            // ImageView. So a recycled holder does not keep the previous row's icon.
            mRequestManager.load((String) null).into(holder.imageViewServiceSectionItemIcon);
            return;
        }
        holder.textViewServiceSectionItemTitle.setText(model.getText());
        // The title and icon always come from the current model, and into() cancels whatever load
        // the recycled view had before.
        mRequestManager.load(model.getIconUrl()).into(holder.imageViewServiceSectionItemIcon);
    }

    @Override
    protected void onBindSectionFooterViewHolder(FunctionSectionFooterViewHolder holder, int section) {

    }


    class FunctionSectionHeaderViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.textViewFunctionSectionHeaderTitle)
        TextView textViewFunctionSectionHeaderTitle;

        public FunctionSectionHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class FunctionSectionItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.imageViewServiceSectionItemIcon)
        ImageView imageViewServiceSectionItemIcon;
        @Bind(R.id.textViewServiceSectionItemTitle)
        TextView textViewServiceSectionItemTitle;
        View view;
        /**
         * Both stay 0 until the first bind, and onBindItemViewHolder sets them each time the
         * holder is reused.
         */
        int section = 0;
        int position = 0;

        public FunctionSectionItemViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            ButterKnife.bind(this, itemView);
            // One listener per holder is set once here, and the row it reports comes from the
            // section and position fields, not from the view.
            this.view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A row bound to a null item reports no click, since it has no code to open.
            if (mOnItemClickListener != null && mDatas.getValue(section).get(position) != null) {
                // Reports the section index and in-section position, and the listener resolves
                // them against the data itself.
                mOnItemClickListener.setOnItemClickListener(view, section, position);
            }
        }

    }

    class FunctionSectionFooterViewHolder extends RecyclerView.ViewHolder {
        public FunctionSectionFooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(RecyclerViewInterface onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Receives the clicked view and the row's section index and in-section position.
     */
    public interface RecyclerViewInterface {
        void setOnItemClickListener(View view, int section, int position);
    }

}
