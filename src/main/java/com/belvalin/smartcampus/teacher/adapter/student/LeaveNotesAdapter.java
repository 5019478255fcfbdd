/*
 * Shows teacher leave notes in a RecyclerView, one item_leave_notes row per TeacherLeaveNoteModel.
 * onCreateViewHolder inflates a row, and its holder binds the views through ButterKnife.
 * onBindViewHolder fills in the name, the start date with its weekday, the detail, the leave type
 * and the day count. It also wires a click on the row container to the optional listener given to
 * setOnItemClickListener. The constructor stores the caller's list as is, so later changes to that
 * list are shown once the adapter is notified.
 */
package com.belvalin.smartcampus.teacher.adapter.student;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.johnson.commonlibs.common_utils.utils.DateUtils;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.leave.TeacherLeaveNoteModel;

import java.util.List;

/**
 * 老师请假信息 adapter
 */

public class LeaveNotesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list; when it is null or empty, getItemCount returns 0 and no rows are bound.
     */
    private List<TeacherLeaveNoteModel> mDatas;
    private Context mContext;

    /**
     * 使用接口回调
     */
    private RecyclerViewInterface mOnItemClickListener;

    public LeaveNotesAdapter(List<TeacherLeaveNoteModel> datas) {
        this.mDatas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new NotesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leave_notes, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NotesViewHolder) {
            final NotesViewHolder viewHolder = (NotesViewHolder) holder;
            TeacherLeaveNoteModel model = mDatas.get(position);
            // A null entry skips every setter, so a recycled row keeps its earlier text and click
            // listener.
            if (model != null) {
                Log.e("adapter", "name ====" + model.getTeacherName());
                viewHolder.nameView.setText(model.getTeacherName());
                // The date text is DateUtils.time2string of the start date, then a space, then
                // DateUtils.getWeek of the same value.
                viewHolder.leaveDateView.setText(DateUtils.time2string(model.getStartDate())+" "+DateUtils.getWeek(model.getStartDate()));
                viewHolder.leaveDetailView.setText(model.getDetail());
                viewHolder.leaveTypeView.setText(model.getLeaveTypeName());
                // Appending an empty string turns the day count into a CharSequence, so the text
                // overload of setText is used and not the resource-id overload.
                viewHolder.leaveDayView.setText(model.getDays()+"");
                viewHolder.linearItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            // getLayoutPosition is read at click time, so the callback gets the
                            // row's current position even if rows moved after binding.
                            mOnItemClickListener.setOnItemClickListener(v, viewHolder.getLayoutPosition());
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDatas != null && mDatas.size() > 0 ? mDatas.size() : 0;
    }

    /**
     * Holds the six row views, which ButterKnife fills in through the constructor.
     */
    class NotesViewHolder extends RecyclerView.ViewHolder {
        View view;
        @Bind(R.id.linear_item)
        LinearLayout linearItem;
        @Bind(R.id.text_view_leave_day)
        TextView leaveDayView;
        @Bind(R.id.text_view_leave_type)
        TextView leaveTypeView;
        @Bind(R.id.text_view_leave_date)
        TextView leaveDateView;
        @Bind(R.id.text_view_leave_detail)
        TextView leaveDetailView;
        @Bind(R.id.text_view_leave_name)
        TextView nameView;

        public NotesViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }


    }


    /**
     * item 点击事件回调
     */
    public interface RecyclerViewInterface {
        void setOnItemClickListener(View view, int position);
    }

    /**
     * The click handlers read this field on every tap, so the listener may be set before or after
     * rows are bound; null means taps are ignored.
     */
    public void setOnItemClickListener(RecyclerViewInterface onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
