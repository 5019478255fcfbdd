/*
 * Shows enrollment targets grouped into sections. Each key of the OrderedHashMap becomes a header
 * text, and the list stored under it becomes that section's rows, each showing avatar, name and
 * grade plus class. SectionedRecyclerViewAdapter asks for section and per-section counts, then
 * calls the header and item create and bind methods with a section index. This adapter resolves
 * that index through getKey and getValue. Avatars load through the RequestManager supplied by the
 * caller.
 */
package com.belvalin.smartcampus.teacher.adapter.enroll;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.johnson.commonlibs.common_utils.views.CircleImageView;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.enroll.EnrollObjectListModel;

import java.util.List;

import wfc.service.util.OrderedHashMap;

public class ObjectSecondRecyclerViewAdapter extends SectionedRecyclerViewAdapter {


    private Context mContext;
    private OrderedHashMap<String, List<EnrollObjectListModel.BodyBean.PersonListBean>> mDatas;
    private RequestManager requestManager;

    public ObjectSecondRecyclerViewAdapter(Context mContext, OrderedHashMap<String, List<EnrollObjectListModel.BodyBean.PersonListBean>> mDatas, RequestManager requestManager) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.requestManager = requestManager;
    }

    @Override
    protected int getSectionCount() {
        // The section count is the number of map entries, so the map must be non-null when the
        // list is laid out.
        return mDatas.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        List<EnrollObjectListModel.BodyBean.PersonListBean> values = mDatas.getValue(section);
        // A null or empty list gives 0 rows, so that section shows only its header.
        return values != null && values.size() > 0 ? values.size() : 0;
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int section) {
        return new ObjSectionHeaderViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_enroll_object_header, parent, false));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int section) {
        // Returns no holder, matching hasFooterInSection, which reports no footer for any section.
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, final int viewType) {
        return new StudentViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_enroll_student, parent, false));
    }

    @Override
    protected void onBindSectionHeaderViewHolder(RecyclerView.ViewHolder holder, int section) {
        // The key at the section's index is the header text.
        final String key = mDatas.getKey(section);
        if (holder instanceof ObjSectionHeaderViewHolder) {
            ObjSectionHeaderViewHolder header = (ObjSectionHeaderViewHolder) holder;
            header.tvGradeName.setText(key);
        }
    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {

    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int section, final int position) {
        if (holder instanceof StudentViewHolder) {
            StudentViewHolder viewHolder = (StudentViewHolder) holder;
            // position is the index inside this section's list, not the adapter position.
            final EnrollObjectListModel.BodyBean.PersonListBean item = mDatas.getValue(section).get(position);
            // The head image stays in ivHead until the photo at getFacePicUrl has loaded.
            requestManager.load(item.getFacePicUrl()).placeholder(R.mipmap.head).into(viewHolder.ivHead);
            viewHolder.tvName.setText(item.getRealname());
            // Grade and class are concatenated without a space. For example, "Grade 1" and "Class
            // 2" become "(Grade 1Class 2)".
            viewHolder.tvClass.setText("(" + item.getGradeName() + item.getClassName() + ")");
        }
    }

    /**
     * Row holder for one person. Its fields are filled by the matching ViewBinder when
     * ButterKnife.bind runs in the constructor.
     */
    static class StudentViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_head)
        CircleImageView ivHead;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_class)
        TextView tvClass;

        StudentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Header holder for one section. Its single text view receives the section key.
     */
    class ObjSectionHeaderViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_grade_name)
        TextView tvGradeName;

        ObjSectionHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
