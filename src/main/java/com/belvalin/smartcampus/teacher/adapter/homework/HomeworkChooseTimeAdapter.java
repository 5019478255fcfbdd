/*
 * Displays a fixed array of strings as clickable calendar rows. Each holder binds its text view
 * through ButterKnife and listens to clicks on the whole row. A click reports the position
 * together with the type given at construction.
 */
package com.belvalin.smartcampus.teacher.adapter.homework;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class HomeworkChooseTimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private RecyclerViewInterface mOnItemClickListener;
    private String[] mDatas;
    /**
     * Fixed at construction and returned unchanged with every click, so one listener can tell
     * which adapter instance a click came from.
     */
    private int mType;

    public HomeworkChooseTimeAdapter(String[] datas, int type) {
        mType = type;
        mDatas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CalendarViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates CalendarViewHolder, so this check holds for every row.
        if (holder instanceof CalendarViewHolder) {
            ((CalendarViewHolder) holder).calendarView.setText(mDatas[position]);
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty array gives 0 rows.
        return mDatas == null || mDatas.length <= 0 ? 0 : mDatas.length;
    }



    class CalendarViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @Bind(R.id.text_view_calendar)
        TextView calendarView;
        View view;

        public CalendarViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            // Binding runs when the holder is created, so calendarView is set before
            // onBindViewHolder uses it.
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null)
                mOnItemClickListener.setTimeItemClickListener(v, getLayoutPosition(), mType);
        }
    }

    public interface RecyclerViewInterface {
        void setTimeItemClickListener(View view, int position, int type);
    }

    public void setOnItemClickListener(RecyclerViewInterface mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
