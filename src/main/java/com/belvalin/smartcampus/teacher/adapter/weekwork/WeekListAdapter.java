/*
 * Shows a list of WeekListModel entries in a RecyclerView, one item_week_work row per entry, and
 * passes row clicks on to a listener. onCreateViewHolder inflates the row and builds a
 * WeekViewHolder, whose TextView fields ButterKnife binds. onBindViewHolder then fills those
 * fields from the entry at that position. A row click hands the view and its layout position to
 * the RecyclerViewInterface given to setOnItemClickListener, or does nothing if none was set. The
 * constructor keeps the caller's list reference, so later changes to that list show only after the
 * adapter is notified.
 */
package com.belvalin.smartcampus.teacher.adapter.weekwork;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.johnson.commonlibs.common_utils.utils.DateUtils;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.weekwork.WeekListModel;

import java.util.List;

public class WeekListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<WeekListModel> mDatas;
    private Context mContext;
    private RecyclerViewInterface mOnItemClickListener;
    /**
     * One buffer is shared by every binding and emptied at the start of each bind; the department
     * line is built in it.
     */
    private StringBuffer stringBuffer = new StringBuffer();

    public WeekListAdapter(List<WeekListModel> mDatas) {
        this.mDatas = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new WeekViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_week_work, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WeekViewHolder) {
            WeekViewHolder weekViewHolder = (WeekViewHolder) holder;
            WeekListModel weekListModel = mDatas.get(position);
            // A null entry returns early and leaves the holder's views as they were.
            if (weekListModel == null) {
                return;
            }
            WeekListModel.SchoolAddress schoolAddress = weekListModel.getSchoolAddress();
            List<WeekListModel.StudySection> studySections = weekListModel.getRelWorkSections();
            if (stringBuffer != null) {
                // Emptying the buffer and the text first matters because both the buffer and the
                // holder are reused. Each section that has a base section appends its name and a
                // space, and the whole buffer is set as the text each time. Two sections, Math and
                // Physics, end as "Math Physics ". Sections without a base section add nothing.
                stringBuffer.delete(0, stringBuffer.length());
                weekViewHolder.departmentView.setText("");
                for (WeekListModel.StudySection studySection : studySections) {
                    if (studySection.getBaseStudySection() != null) {
                        weekViewHolder.departmentView.setText(stringBuffer.append(studySection.getBaseStudySection().getSectionName() + " "));
                    }
                }
            }
            weekViewHolder.wrokNameView.setText(weekListModel.getWorkContent());
            weekViewHolder.describeDetailView.setText(weekListModel.getDescription());
            // Builds weekday, date, then the begin and end times cut to their first five
            // characters. Begin "08:30:00" and end "10:00:00" give "... 08:30-10:00". Both time
            // strings need at least five characters. The weekday comes from DateUtils.dateToWeek
            // applied to the same date string.
            weekViewHolder.wrokTimeView.setText(String.format("%s %s %s-%s",
                    DateUtils.dateToWeek(weekListModel.getDate()),
                    weekListModel.getDate(),
                    weekListModel.getBeginTime().substring(0, 5),
                    weekListModel.getEndTime().substring(0, 5)));
            // The address is set to empty when there is none, so a recycled row does not keep the
            // previous entry's address.
            if (schoolAddress != null) {
                weekViewHolder.addressView.setText(schoolAddress.getAddress());
            } else {
                weekViewHolder.addressView.setText("");
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDatas != null && mDatas.size() > 0 ? mDatas.size() : 0;
    }

    class WeekViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View view;
        @Bind(R.id.text_view_work_name)
        TextView wrokNameView;

        @Bind(R.id.text_view_department)
        TextView departmentView;

        @Bind(R.id.text_view_work_address)
        TextView addressView;

        @Bind(R.id.text_view_work_time)
        TextView wrokTimeView;

        @Bind(R.id.text_view_describe_detail)
        TextView describeDetailView;

        public WeekViewHolder(View v) {
            super(v);
            view = v;
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // getLayoutPosition gives the row's position as currently laid out, which can
                // differ from its adapter position while updates are pending.
                mOnItemClickListener.setOnItemClickListener(v, getLayoutPosition());
            }
        }
    }

    public void setOnItemClickListener(RecyclerViewInterface onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Implemented by the caller to receive each row click as the clicked view and its position.
     */
    public interface RecyclerViewInterface {
        void setOnItemClickListener(View view, int position);
    }
}
