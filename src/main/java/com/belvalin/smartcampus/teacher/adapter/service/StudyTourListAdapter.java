/*
 * Lists study tours in a RecyclerView, one row per StudyTourModel, showing its name, its time and
 * place on two lines, and a cover picked by row index. onCreateViewHolder inflates the row and
 * builds a StudyTourViewHolder, which binds views with ButterKnife and listens for clicks on the
 * whole row. onBindViewHolder fills it from the model at that position. Clicks reach the listener
 * from setOnItemClickListener with the row's layout position.
 */
package com.belvalin.smartcampus.teacher.adapter.service;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.service.StudyTourModel;

import java.util.List;

/**
 * 研学旅行
 */
public class StudyTourListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface RecyclerViewInterface {
        void setOnItemClickListener(View view, int position);
    }

    private RecyclerViewInterface mOnItemClickListener;
    private List<StudyTourModel> mDatas;

    public StudyTourListAdapter(List<StudyTourModel> datas) {
        mDatas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_list_study_tour, parent, false);
        viewHolder = new StudyTourViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StudyTourViewHolder) {
            StudyTourViewHolder studyTourViewHolder = (StudyTourViewHolder) holder;
            StudyTourModel model = mDatas.get(position);
            if (model != null) {
                studyTourViewHolder.textViewName.setText(model.getTourName()); //游学旅行名称
                //游学时间和地点
                studyTourViewHolder.textViewTime.setText(model.getTourTime() + "\n" + model.getTourLocation());
                //根据3个不同位置设置不同的图片
                switch (position) {
                    case 0:
                        studyTourViewHolder.imageStudy.setImageResource(R.mipmap.icon_tour_1);
                        break;
                    case 1:
                        studyTourViewHolder.imageStudy.setImageResource(R.mipmap.icon_tour_2);
                        break;
                    case 2:
                        studyTourViewHolder.imageStudy.setImageResource(R.mipmap.icon_tour_3);
                        break;
                    default:
                        studyTourViewHolder.imageStudy.setImageDrawable(null);
                        break;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder only runs with data to read.
        return (mDatas != null && mDatas.size() > 0) ? mDatas.size() : 0;
    }

    class StudyTourViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.text_view_name)
        TextView textViewName;

        @Bind(R.id.text_view_time)
        TextView textViewTime;

        @Bind(R.id.image_study)
        ImageView imageStudy;

        View view;

        public StudyTourViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // The position comes from getLayoutPosition at click time, so it matches the row's
                // current place in the list.
                mOnItemClickListener.setOnItemClickListener(v, getLayoutPosition());
            }
        }
    }

    public void setOnItemClickListener(RecyclerViewInterface listener) {
        mOnItemClickListener = listener;
    }
}
