/*
 * Shows account nicknames in a list that reuses the calendar row layout, and reports which row was
 * tapped. Unlike the popup adapters, each holder registers itself once, in its constructor, as the
 * click handler for the whole row. A tap passes the clicked view and the holder's current layout
 * position to the listener. The listener is read only when a tap happens, so setting it after rows
 * exist still takes effect.
 */
package com.belvalin.smartcampus.teacher.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.consumable.SelectListModel;

import java.util.List;

public class SelectTeachAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SelectListModel.BodyBean.AccountListBean> mDatas;

    public SelectTeachAdapter(List<SelectListModel.BodyBean.AccountListBean> mDatas) {
        this.mDatas = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_calendar, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only the nickname is set here; click handling is left to the holder, so binding does not
        // create a new listener per row.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            SelectListModel.BodyBean.AccountListBean bean = mDatas.get(position);
            viewHolder.calendarView.setText(bean.getNickName());
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 rows for a null or empty list, and otherwise the list size.
        return mDatas != null && mDatas.size() > 0 ? mDatas.size() : 0;
    }


    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.text_view_calendar)
        TextView calendarView;

        View view;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            ButterKnife.bind(this, itemView);
            // Registering in the constructor gives each holder one listener for its whole life.
            // The position is looked up only when the row is clicked, so reuse does not make it
            // stale.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // The reported position is the holder's place in the last laid-out list, which the
                // listener maps back to the account list.
                mOnItemClickListener.setItemClickListener(v, getLayoutPosition());
            }
        }
    }

    //define interface
    public interface RecyclerViewInterface {
        void setItemClickListener(View view, int position);
    }

    private RecyclerViewInterface mOnItemClickListener;

    public void setOnItemClickListener(RecyclerViewInterface mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
