/*
 * Lists leave types as text rows inflated from item_article_view and hands the chosen type's name
 * and id to a listener. The constructor keeps the given list itself, not a copy, so the caller's
 * changes show once the adapter is notified. Each bind sets the row text and installs a new click
 * listener on layoutArticle. That listener captures the model for that row, so a recycled holder
 * always reports the model it was last bound to.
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

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.leave.LeaveTypeModel;

import java.util.List;

public class LeaveTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<LeaveTypeModel> mTeacherModels;
    private RecyclerViewInterface mOnItemClickListener;

    public LeaveTypeAdapter(List<LeaveTypeModel> mTeacherModels) {
        this.mTeacherModels = mTeacherModels;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new LeaveViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article_view, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LeaveViewHolder) {
            LeaveViewHolder leaveViewHolder = (LeaveViewHolder) holder;
            final LeaveTypeModel teacherModel = mTeacherModels.get(position);
            // A null entry skips the text and the listener, so a recycled holder keeps the text
            // and click target from its previous position.
            if (teacherModel == null)
                return;

            leaveViewHolder.textView.setText(teacherModel.getTypeName());
            leaveViewHolder.layoutArticle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at click time, so a listener set after binding
                    // still receives taps; while it is null, taps do nothing.
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.setLeaveTypeClickListener(v, teacherModel.getTypeName(), teacherModel.getId());

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return (mTeacherModels != null && mTeacherModels.size() > 0) ? mTeacherModels.size() : 0;
    }

    class LeaveViewHolder extends RecyclerView.ViewHolder {
        View view;
        @Bind(R.id.text_view_article_view)
        TextView textView;
        @Bind(R.id.layout_article_view)
        LinearLayout layoutArticle;

        public LeaveViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }

    public interface RecyclerViewInterface {
        void setLeaveTypeClickListener(View view, String name, String id);
    }

    public void setOnItemClickListener(RecyclerViewInterface onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
