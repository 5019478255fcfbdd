/*
 * Lists students' leave notes, one item_leave_notes row each, showing the student name, start date
 * with weekday, detail, leave type and day count. Row taps are reported to a listener by position.
 * Each holder binds its views in its constructor. onBindViewHolder copies one model's fields into
 * those views and installs a click listener on the row's linearItem. The constructor keeps the
 * given list itself, so the caller must notify the adapter after changing it.
 */
package com.belvalin.smartcampus.teacher.adapter.educational.leave;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.johnson.commonlibs.common_utils.utils.DateUtils;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.leave.StudentLeaveNoteModel;

import java.util.List;

public class StudentNotesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<StudentLeaveNoteModel> mDatas;
    /**
     * Nothing in this class binds this field; the rows use each holder's own linearItem.
     */
    @Bind(R.id.linear_item)
    LinearLayout linearItem;
    private RecyclerViewInterface mOnItemClickListener;
    public StudentNotesAdapter(List<StudentLeaveNoteModel> mDatas){
        this.mDatas = mDatas;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new NotesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leave_notes,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof NotesViewHolder){
            final NotesViewHolder viewHolder = (NotesViewHolder) holder;
            StudentLeaveNoteModel model = mDatas.get(position);
            // A null model leaves the recycled holder showing the previous row's values and click
            // listener.
            if(model == null)
                return;
            viewHolder.nameView.setText(model.getStudentName());
            // The date text is the start date formatted by DateUtils.time2string, then a space,
            // then DateUtils.getWeek applied to the same start date.
            viewHolder.leaveDateView.setText(DateUtils.time2string(model.getStartDate())+" "+DateUtils.getWeek(model.getStartDate()));
            viewHolder.leaveDetailView.setText(model.getDetail());
            viewHolder.leaveTypeView.setText(model.getLeaveTypeName());
            // Concatenating with an empty string hands setText a String, not a bare number that
            // TextView would treat as a string resource id.
            viewHolder.leaveDayView.setText(model.getDays()+"");
            // A new listener is installed on every bind, replacing the one left from this holder's
            // previous row.
            viewHolder.linearItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mOnItemClickListener!=null){
                        // getLayoutPosition is read at tap time, so it reports where the row sits
                        // now, even if items moved after it was bound.
                        mOnItemClickListener.setOnItemClickListener(v,viewHolder.getLayoutPosition());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so get is never called on a null list.
        return (mDatas!=null && mDatas.size()>0) ? mDatas.size():0;
    }

    class NotesViewHolder extends RecyclerView.ViewHolder{

        View view;
        @Bind(R.id.text_view_leave_date) TextView leaveDateView;
        @Bind(R.id.text_view_leave_type)TextView leaveTypeView;
        @Bind(R.id.text_view_leave_day) TextView leaveDayView;
        @Bind(R.id.text_view_leave_detail) TextView leaveDetailView;
        @Bind(R.id.linear_item) LinearLayout linearItem;
        @Bind(R.id.text_view_leave_name) TextView nameView;
        public NotesViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this,view);
        }
    }

    public interface RecyclerViewInterface{
        void setOnItemClickListener(View view,int position);
    }

    public void setOnItemClickListener(RecyclerViewInterface onItemClickListener){
        this.mOnItemClickListener = onItemClickListener;
    }
}
