/*
 * Lists teachers by name so the user can pick a leave reviewer. onCreateViewHolder inflates
 * item_article_view, and onBindViewHolder writes the name and attaches a click listener to the
 * row's container. A tap reports that teacher's name and account id to the RecyclerViewInterface
 * set through setOnItemClickListener.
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
import com.belvalin.smartcampus.teacher.model.leave.TeacherModel;

import java.util.List;

/**
 * 请假审批教师选择列表
 */

public class LeaveTeacherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<TeacherModel> mTeacherModels;
    private Context mContext;
    /**
     * Null until setOnItemClickListener runs; taps before that are ignored.
     */
    private RecyclerViewInterface mOnItemClickListener;
    private int mType;

    public interface RecyclerViewInterface {
        void setTeacherClickListener(View view, String name, String accountId);  //条目点击事件
    }

    public LeaveTeacherAdapter(List<TeacherModel> mTeacherModels) {
        this.mTeacherModels = mTeacherModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_article_view, parent, false);
        LeaveViewHolder viewHolder = new LeaveViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LeaveViewHolder) {
            LeaveViewHolder viewHolder = (LeaveViewHolder) holder;
            final TeacherModel teacherModel = mTeacherModels.get(position);
            // A null entry returns early, leaving the reused row's earlier name and listener in
            // place.
            if (teacherModel == null) {
                return;
            }

            viewHolder.textView.setText(teacherModel.getName());

            // The listener is replaced on each bind and captures this item's model, so a tap
            // reports the teacher currently shown rather than a position.
            viewHolder.layoutArticle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mOnItemClickListener != null){
                        mOnItemClickListener.setTeacherClickListener(v, teacherModel.getName(), teacherModel.getAccountId());
                    }
                }
            });
        }
    }
    @Override
    public int getItemCount() {
        // Null and empty lists both give zero rows.
        return mTeacherModels != null && mTeacherModels.size() > 0 ? mTeacherModels.size() : 0;
    }

    public void setOnItemClickListener(RecyclerViewInterface onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Unlike the leave holders, this row view has no listener of its own; only layoutArticle
     * reacts to taps.
     */
    class LeaveViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.text_view_article_view)
        TextView textView;
        @Bind(R.id.layout_article_view)
        LinearLayout layoutArticle;

        View view;

        public LeaveViewHolder(View view) {
            super(view);
            this.view = view;
            // Fills the two bound fields through the matching ViewBinder.
            ButterKnife.bind(this, this.view);
        }
    }
}
