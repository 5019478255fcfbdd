/*
 * Lists students with their attendance state, one student_attend_item_view row per
 * AttendanceListModel. Each bind shows the name and attendance text and switches the attendance
 * label between two styles by isAbsenteeism. Tapping that label passes the row's model to the
 * optional listener. setNotifyDatas swaps in a new list and redraws every row.
 */
package com.belvalin.smartcampus.teacher.adapter.student;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.attendance.AttendanceListModel;

import java.util.List;

/**
 * 教师考勤是否缺勤  adapter
 */

public class StudentAttendanceItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 使用接口回调
     */
    private RecyclerViewInterface mOnItemClickListener;
    /**
     * Replaced as a whole by setNotifyDatas; null or empty gives a count of 0.
     */
    private List<AttendanceListModel> mDatas;
    private Context mContext;

    public StudentAttendanceItemAdapter(List<AttendanceListModel> datas) {
        this.mDatas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for the color lookups in onBindViewHolder.
        mContext = parent.getContext();
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.student_attend_item_view, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            final AttendanceListModel model = mDatas.get(position);
            // A null entry returns before any view is touched, so a recycled row keeps its
            // previous content and listener.
            if (model == null) {
                return;
            }
            viewHolder.textName.setText(model.getName());
            viewHolder.textAttend.setText(model.getIsAbsenteeism());
            // Absent rows get white text on shape_student_bg, and present rows get gray text on
            // shape_student_class_bg. Both branches set both the color and the background, so a
            // recycled row does not carry over the other state's style.
            if (model.isAbsenteeism()) {//缺勤
                viewHolder.textAttend.setBackgroundResource(R.drawable.shape_student_bg);
                viewHolder.textAttend.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                viewHolder.textAttend.setTextColor(mContext.getResources().getColor(R.color.un_focus_gray));
                viewHolder.textAttend.setBackgroundResource(R.drawable.shape_student_class_bg);
            }
            viewHolder.textAttend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // The callback receives the entry at the bound position in whatever list
                        // mDatas holds when the label is clicked.
                        mOnItemClickListener.setOnItemClickListener(v, mDatas.get(position));
                    }

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDatas != null && mDatas.size() > 0 ? mDatas.size() : 0;
    }

    /**
     * Stores the list by reference and calls notifyDataSetChanged, which rebinds all visible rows.
     */
    public void setNotifyDatas(List<AttendanceListModel> list) {
        this.mDatas = list;
        this.notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        @Bind(R.id.text_name)
        TextView textName;
        @Bind(R.id.text_attend)
        TextView textAttend;
        @Bind(R.id.line)
        ImageView line;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }

    /**
     * item 点击事件回调
     */
    public interface RecyclerViewInterface {
        void setOnItemClickListener(View view, AttendanceListModel listModel);
    }

    /**
     * 设置点击监听器
     */
    public void setOnItemClickListener(RecyclerViewInterface onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

}
