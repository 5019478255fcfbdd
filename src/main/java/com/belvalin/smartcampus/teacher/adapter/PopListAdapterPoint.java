/*
 * Lists viewpoint entries, using getVipointName, in a popup and tells the listener only the index
 * of the tapped row. It follows the same path as the other popup adapters: it inflates
 * item_popup_view into a shared PopupViewHolder and sets the name and divider when binding. It
 * adds a click handler that forwards getLayoutPosition at the moment of the tap.
 */
package com.belvalin.smartcampus.teacher.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.studyEvaluation.AllSelectListModel;

import java.util.List;

public class PopListAdapterPoint extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<AllSelectListModel.BodyBean.SubjectMapListBean.DimensionListBean.ViewpointListBean> mDatas;

    public PopListAdapterPoint(List<AllSelectListModel.BodyBean.SubjectMapListBean.DimensionListBean.ViewpointListBean> mDatas) {
        this.mDatas = mDatas;
    }

    public interface RecyclerViewInterface {//添加的接口
        void setItemClickListener(int position);
    }

    private RecyclerViewInterface mOnItemClickListener;//定义接口变量

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new PopupViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_popup_view, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PopupViewHolder) {

            final PopupViewHolder viewHolder = (PopupViewHolder) holder;
            final AllSelectListModel.BodyBean.SubjectMapListBean.DimensionListBean.ViewpointListBean data = mDatas.get(position);
            // A null viewpoint returns before anything is updated, so a recycled holder keeps its
            // previous content and handler.
            if (data == null) {
                return;
            }
            // For a single-item list, position 0 equals size - 1, so its only row shows no
            // divider. With 2 items, row 0 shows it and row 1 hides it.
            if (position == mDatas.size() - 1) {
                viewHolder.line.setVisibility(View.GONE);
            } else {
                viewHolder.line.setVisibility(View.VISIBLE);
            }
            viewHolder.popupContentView.setText(data.getVipointName());

            viewHolder.popupContentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The handler is replaced on every bind, and its null check lets the listener
                    // be set or cleared at any time.
                    if (mOnItemClickListener != null) {
                        //这里利用回调来返回点击事件
                        mOnItemClickListener.setItemClickListener(viewHolder.getLayoutPosition());
                    }

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields 0 items, and otherwise the list size.
        return mDatas != null && mDatas.size() > 0 ? mDatas.size() : 0;
    }

    public void setOnItemClickListener(RecyclerViewInterface mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


}
