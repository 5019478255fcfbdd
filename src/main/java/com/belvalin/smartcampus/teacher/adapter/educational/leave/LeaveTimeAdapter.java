/*
 * Shows an array of strings as a list, one item_calendar row per element, and reports taps on rows
 * to a listener together with a type number fixed at construction. onCreateViewHolder inflates a
 * row, and the holder binds its text view and registers itself as the row's click listener.
 * onBindViewHolder then writes mDatas[position] into that text view. Because each tap reads the
 * listener field when it happens, the listener can be set before or after rows are shown.
 */
package com.belvalin.smartcampus.teacher.adapter.educational.leave;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

public class LeaveTimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private int mType;
    private RecyclerViewInterface mOnItemClickListener;
    private String []mDatas;
    /**
     * The array is kept as given rather than copied, so changes to its elements appear once rows
     * are rebound.
     */
    public LeaveTimeAdapter(String datas[], int type){
        mType = type;
        mDatas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CalendarViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof CalendarViewHolder){
            ((CalendarViewHolder) holder).calendarView.setText(mDatas[position]);
        }
    }

    @Override
    public int getItemCount() {
        // A null array counts as zero rows, so onBindViewHolder is never asked to index it.
        return (mDatas!=null && mDatas.length>0)? mDatas.length:0;
    }

    class CalendarViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        View view;
        @Bind(R.id.text_view_calendar) TextView calendarView;
        public CalendarViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this,view);
            // The holder itself is the click listener, so each row gets one listener for its whole
            // life instead of a new one on every bind.
            this.view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(mOnItemClickListener!=null){
                // getLayoutPosition is read at tap time, so it gives the row's current index into
                // mDatas; mType is passed back unchanged with every tap.
                mOnItemClickListener.setTimeItemClickListener(v,getLayoutPosition(),mType);
            }
        }
    }

    public interface RecyclerViewInterface{
        void setTimeItemClickListener(View view,int position, int type);
    }

    public void setOnItemClickListener(RecyclerViewInterface onItemClickListener){
        this.mOnItemClickListener = onItemClickListener;
    }
}
