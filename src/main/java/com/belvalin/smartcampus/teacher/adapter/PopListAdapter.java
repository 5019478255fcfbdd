/*
 * Shows a list of strings as rows of a popup list and reports which row was tapped. The
 * RecyclerView calls onCreateViewHolder to inflate a row, and the nested holder binds its text
 * view. It then calls onBindViewHolder to fill in the text and attach a click handler. A click
 * passes the row's current position and its string to the listener given to
 * setOnItemClickListener, which is read only at click time, so it can be set before or after rows
 * are bound.
 */
package com.belvalin.smartcampus.teacher.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

import java.util.List;

public class PopListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<String> mDatas;

    /**
     * Keeps the caller's list itself, so the rows follow later changes to that list once the
     * adapter is notified.
     */
    public PopListAdapter(List<String> mDatas) {
        this.mDatas = mDatas;
    }

    public interface RecyclerViewInterface {//添加的接口
        void setItemClickListener(int position, String data);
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
            final String data = mDatas.get(position);
            // A null entry returns before the text or listener is set, so a reused holder keeps
            // the text and click handler of the row it showed before.
            if (data == null) {
                return;
            }
            viewHolder.popupContentView.setText(data);

            // The string is captured when the row is bound, but the position is read only when the
            // row is clicked.
            viewHolder.popupContentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        //这里利用回调来返回点击事件
                        mOnItemClickListener.setItemClickListener(viewHolder.getLayoutPosition(), data);
                    }

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0 rows, so onBindViewHolder is never reached
        // with a null list.
        return mDatas != null && mDatas.size() > 0 ? mDatas.size() : 0;
    }

    public void setOnItemClickListener(RecyclerViewInterface mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    class PopupViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.text_view_popup_content)
        TextView popupContentView;

        View view;

        public PopupViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
