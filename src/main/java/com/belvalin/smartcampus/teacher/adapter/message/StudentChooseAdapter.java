/*
 * Shows a list of class entries in a RecyclerView, each row with the class name and a select icon
 * that toggles that entry's checked flag. The adapter keeps the caller's list and writes the
 * checked state straight into its beans, so the caller reads each selection from its own list.
 * After every toggle the optional listener is told which bean changed. Rows are inflated from one
 * layout, and their views are found through ButterKnife in the holder's constructor.
 */
package com.belvalin.smartcampus.teacher.adapter.message;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.message.ReceiverListModel;

import java.util.List;

public class StudentChooseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list, used as given: getItemCount calls size on it, so it must not be null.
     */
    private List<ReceiverListModel.BodyBean.ClseeseListBean> data;
    private Context context;
    /**
     * Null until setStudentChooseListener is called; until then clicks only toggle state and icon.
     */
    private StudentChooseListener studentChooseListener;

    public interface StudentChooseListener {
        void onStudentChoose(ReceiverListModel.BodyBean.ClseeseListBean clseeseListBean);
    }

    public StudentChooseAdapter(List<ReceiverListModel.BodyBean.ClseeseListBean> data, Context ctx) {
        this.data = data;
        this.context = ctx;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        StudentViewHolder holder = new StudentViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recy_list, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StudentViewHolder viewHolder = (StudentViewHolder)holder;
        // Final so the click listener below can reach it; each bind installs a new listener,
        // replacing the one left from this holder's previous row.
        final ReceiverListModel.BodyBean.ClseeseListBean clseeseListBean = data.get(position);
        viewHolder.tvGroupName.setText(clseeseListBean.getClassesName());
        // The icon is set from the bean on every bind, so a recycled holder does not keep the last
        // row's selection.
        if (clseeseListBean.isChecked()) {
            viewHolder.checkboxSelect.setImageResource(R.mipmap.icon_select_focus);
        } else {
            viewHolder.checkboxSelect.setImageResource(R.mipmap.icon_select_normal);
        }
        viewHolder.checkboxSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click flips the bean and the icon together, without notifyItemChanged, so
                // the icon change is drawn directly here.
                if (clseeseListBean.isChecked()) {
                    viewHolder.checkboxSelect.setImageResource(R.mipmap.icon_select_normal);
                    clseeseListBean.setChecked(false);
                } else {
                    viewHolder.checkboxSelect.setImageResource(R.mipmap.icon_select_focus);
                    clseeseListBean.setChecked(true);
                }
                if (studentChooseListener != null) {
                    studentChooseListener.onStudentChoose(clseeseListBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class StudentViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.arrow)
        ImageView arrow;
        @Bind(R.id.tv_group_name)
        TextView tvGroupName;
        @Bind(R.id.checkbox_select)
        ImageView checkboxSelect;

        StudentViewHolder(View view) {
            super(view);
            // Binding in the constructor means each holder looks up its views once and reuses them
            // for every row it later shows.
            ButterKnife.bind(this, view);
        }
    }

    public void setStudentChooseListener(StudentChooseListener studentChooseListener) {
        this.studentChooseListener = studentChooseListener;
    }
}
