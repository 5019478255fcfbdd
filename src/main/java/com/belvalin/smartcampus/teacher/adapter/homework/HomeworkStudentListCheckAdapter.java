/*
 * Lists students from the not-yet-corrected homework model, with the same two layouts as the other
 * student list: type 1 gives a removable cell and any other value gives a checkbox row. Here
 * checked state is keyed by the student id and rows show the real name. Toggling a checkbox
 * updates the map and the bean, then calls the registered RecyclerViewInterface, and a close tap
 * calls its delete callback.
 */
package com.belvalin.smartcampus.teacher.adapter.homework;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.base.baseadapter.BaseRecyclerViewAdapter;
import com.belvalin.smartcampus.teacher.base.baseadapter.BaseRecyclerViewHolder;
import com.belvalin.smartcampus.teacher.databinding.ItemChooseImgCircleBinding;
import com.belvalin.smartcampus.teacher.databinding.ItemStudentChooseBinding;
import com.belvalin.smartcampus.teacher.model.homework.NoCorrectHomeworkModel;

import java.util.HashMap;
import java.util.List;

public class HomeworkStudentListCheckAdapter extends BaseRecyclerViewAdapter<NoCorrectHomeworkModel.BodyBean> {
    /**
     * Checked flag per student id; students never toggled have no entry and are treated as
     * unchecked.
     */
    private HashMap<String, Boolean> mMap = new HashMap<>();
    private int type = 1;
    private Context context;
    private RecyclerViewInterface mOnItemClickListener;

    public HomeworkStudentListCheckAdapter(int type, Context context, List<NoCorrectHomeworkModel.BodyBean> mDatas) {
        this.type = type;
        this.context = context;
        this.data = mDatas;
    }

    /**
     * Swaps the backing list without refreshing; rows change only after a notify call from the
     * caller.
     */
    public void setDatas(List<NoCorrectHomeworkModel.BodyBean> mObjects) {
        this.data = mObjects;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not consulted, so the layout is the same for every row of one adapter
        // instance.
        if (type == 1) {
            return new ViewHolderH(parent, R.layout.item_choose_img_circle);
        } else {
            return new ViewHolderV(parent, R.layout.item_student_choose);
        }
    }

    /**
     * Forces the student's checkbox off by storing false, then rebinds all rows so the visible box
     * follows the map.
     */
    public void setSelectItem(NoCorrectHomeworkModel.BodyBean student) {
        mMap.put(student.getStudentId(), false);
        notifyDataSetChanged();
    }
    private class ViewHolderV extends BaseRecyclerViewHolder<NoCorrectHomeworkModel.BodyBean, ItemStudentChooseBinding> {

        ViewHolderV(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void onBindViewHolder(final NoCorrectHomeworkModel.BodyBean object, int position) {
            binding.textViewName.setText(object.getRealName());
            // Detaching the listener first keeps setChecked from reporting a toggle that only
            // restores a recycled row's state.
            binding.checkbox.setOnCheckedChangeListener(null);
            Boolean check = mMap.get(object.getStudentId());
            // A student missing from the map gives null here, which is shown as unchecked.
            binding.checkbox.setChecked(check == null ? false : check);
            binding.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Both the map and the bean are updated before the listener runs, so the
                    // callback already sees the new select value.
                    mMap.put(object.getStudentId(), isChecked);
                    object.setSelect(isChecked);
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.setOnItemClickListener(binding.checkbox, object);
                    }
                }
            });
            binding.executePendingBindings();
        }
    }

    private class ViewHolderH extends BaseRecyclerViewHolder<NoCorrectHomeworkModel.BodyBean, ItemChooseImgCircleBinding> {

        ViewHolderH(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void onBindViewHolder(final NoCorrectHomeworkModel.BodyBean object, int position) {
            binding.textName.setText(object.getRealName());
            // The delete callback gets the close icon and the student bound at this bind; the
            // checkbox map is left alone.
            binding.imageViewClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.setOnItemDeleteClickListener(binding.imageViewClose, object);
                    }
                }
            });
            binding.executePendingBindings();
        }
    }

    /**
     * Callbacks pass the touched view together with the bound student.
     */
    public interface RecyclerViewInterface {
        void setOnItemDeleteClickListener(View childView, NoCorrectHomeworkModel.BodyBean data);
        void setOnItemClickListener(View childView, NoCorrectHomeworkModel.BodyBean data);
    }

    public void setOnItemClickListener(RecyclerViewInterface onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
