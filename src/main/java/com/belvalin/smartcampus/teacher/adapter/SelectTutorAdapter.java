/*
 * Shows tutor names in a list that reuses the calendar row layout, and reports which row was
 * tapped. Binding only writes the name from each entry. Each holder sets itself as the row's click
 * handler once, at construction. A tap passes the clicked view and the holder's current layout
 * position to the listener. That listener is checked at click time, so it can be set at any point.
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
import com.belvalin.smartcampus.teacher.model.laboratory.TutorListModel;

import java.util.List;

public class SelectTutorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<TutorListModel.BodyBean> mDatas;

    public SelectTutorAdapter(List<TutorListModel.BodyBean> mDatas) {
        this.mDatas = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_calendar, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding sets just the tutor name; it attaches no listener, because the holder already
        // carries one.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            TutorListModel.BodyBean bean = mDatas.get(position);
            viewHolder.calendarView.setText(bean.getName());
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, so no bind is attempted without data.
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
            // The whole row, not only the text view, receives the tap. The holder itself is the
            // listener, so one handler per holder lasts through reuse.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // getLayoutPosition is evaluated when the tap happens, and the listener uses it to
                // find the tutor in its list.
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
