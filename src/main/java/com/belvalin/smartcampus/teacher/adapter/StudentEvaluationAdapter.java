/*
 * Fills a RecyclerView with one row per student, showing the name and whether the self, teacher
 * and parent evaluations exist. The list is held by reference and replaced through setmDatas,
 * which redraws every row. onBindViewHolder chooses each status label and colour by whether the
 * matching evaluation string is empty. Row holders bind their views through ButterKnife and pass
 * taps on the row's LinearLayout to the optional listener, together with the tapped position.
 */
package com.belvalin.smartcampus.teacher.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.johnson.commonlibs.common_utils.utils.StrUtils;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.studyEvaluation.StudyingEvaModel;

import java.util.List;

/**
 * 学情评价的适配器
 */
public class StudentEvaluationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<StudyingEvaModel.BodyBean> mDatas;
    private StudentEvaluationAdapter.RecyclerViewInterface mOnItemClickListener;
    /**
     * Taken from the parent in onCreateViewHolder. onBindViewHolder reads colours through it,
     * which works because RecyclerView creates a holder before binding one.
     */
    private Context mContext;


    public StudentEvaluationAdapter(List<StudyingEvaModel.BodyBean> mDatas) {
        this.mDatas = mDatas;
    }

    /**
     * Replaces the list reference rather than copying it, then asks for a full rebind. A null list
     * makes getItemCount report 0 rows.
     */
    public void setmDatas(List<StudyingEvaModel.BodyBean> mDatas) {
        this.mDatas = mDatas;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new StudentEvaluationAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_student_evaluation_view, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final StudyingEvaModel.BodyBean bean = mDatas.get(position);
        if (holder instanceof StudentEvaluationAdapter.ViewHolder) {
            StudentEvaluationAdapter.ViewHolder viewHolder = (StudentEvaluationAdapter.ViewHolder) holder;
            viewHolder.textName.setText(bean.getRealName());

            // All three statuses follow one rule: a non-empty string shows the done label in
            // purple_car, and an empty one shows the not-done label in color_6666. For example, an
            // empty selfEvaluation with a set teacherEvaluation gives a grey self label and a
            // purple teacher label. Both branches set text and colour, so a reused row never keeps
            // the previous student's state.
            if (!StrUtils.isEmpty(bean.getSelfEvaluation())) {
                viewHolder.textOwn.setText("自评已评");
                viewHolder.textOwn.setTextColor(mContext.getResources().getColor(R.color.purple_car));
            } else {
                viewHolder.textOwn.setText("自评未评");
                viewHolder.textOwn.setTextColor(mContext.getResources().getColor(R.color.color_6666));
            }

            if (!StrUtils.isEmpty(bean.getTeacherEvaluation())) {
                viewHolder.textTeacher.setText("教师已评");
                viewHolder.textTeacher.setTextColor(mContext.getResources().getColor(R.color.purple_car));
            } else {
                viewHolder.textTeacher.setText("教师未评");
                viewHolder.textTeacher.setTextColor(mContext.getResources().getColor(R.color.color_6666));
            }

            if (!StrUtils.isEmpty(bean.getParentEvaluation())) {
                viewHolder.textParent.setText("家长已评");
                viewHolder.textParent.setTextColor(mContext.getResources().getColor(R.color.purple_car));
            } else {
                viewHolder.textParent.setText("家长未评");
                viewHolder.textParent.setTextColor(mContext.getResources().getColor(R.color.color_6666));
            }

        }
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both give 0 rows, so onBindViewHolder never calls mDatas.get on a
        // null list.
        return (mDatas != null && mDatas.size() > 0) ? mDatas.size() : 0;
    }

    /**
     * Optional. Until it is set, row taps do nothing, because onClick checks for null.
     */
    public void setOnItemClickListener(StudentEvaluationAdapter.RecyclerViewInterface mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    public interface RecyclerViewInterface {
        void setOnItemClickListener(View view, int position);
    }

    /**
     * A non-static inner class, so onClick can read the adapter's current listener field.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View view;
        @Bind(R.id.text_name)
        TextView textName;
        @Bind(R.id.text_own)
        TextView textOwn;
        @Bind(R.id.text_teacher)
        TextView textTeacher;
        @Bind(R.id.text_parent)
        TextView textParent;
        @Bind(R.id.linear)
        LinearLayout linear;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
            // Only the linear container gets the tap handler, so taps elsewhere in the row are not
            // passed on.
            linear.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                // getLayoutPosition gives the position in the current layout, which can differ
                // from the adapter position right after the data changes.
                mOnItemClickListener.setOnItemClickListener(view, getLayoutPosition());
            }
        }
    }

}
