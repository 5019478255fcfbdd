/*
 * Shows homework students in one of two layouts, chosen once by the type passed to the
 * constructor: type 1 gives a compact cell with a close icon, and any other value gives a name row
 * with a checkbox. Checkbox state is kept in mMap, keyed by the student's person id, so a recycled
 * row shows the state of the student it is bound to rather than the one it showed before. Checkbox
 * toggles and close taps both go to the single RecyclerViewInterface set through
 * setOnItemClickListener.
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
import com.belvalin.smartcampus.teacher.model.homework.HomeworkCheckModel;

import java.util.HashMap;
import java.util.List;

public class HomeworkStudentListAdapter extends BaseRecyclerViewAdapter<HomeworkCheckModel.BodyBean.ListBean> {
    /**
     * Checked state per person id; an id with no entry counts as unchecked.
     */
    private HashMap<String, Boolean> mMap = new HashMap<>();
    private int type = 1;
    private Context context;
    private RecyclerViewInterface mOnItemClickListener;

    public HomeworkStudentListAdapter(int type, Context context, List<HomeworkCheckModel.BodyBean.ListBean> mDatas) {
        this.type = type;
        this.context = context;
        this.data = mDatas;
    }

    /**
     * Replaces only the list reference; the caller must call a notify method before the rows
     * change.
     */
    public void setDatas(List<HomeworkCheckModel.BodyBean.ListBean> mObjects) {
        this.data = mObjects;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row gets the same layout, since viewType is ignored and type is fixed at
        // construction.
        if (type == 1) {
            return new ViewHolderH(parent, R.layout.item_choose_img_circle);
        } else {
            return new ViewHolderV(parent, R.layout.item_student_choose);
        }
    }

    /**
     * Records the student as unchecked and rebinds every row, so the matching checkbox shows
     * unchecked on its next bind.
     */
    public void setSelectItem(HomeworkCheckModel.BodyBean.ListBean student) {
        mMap.put(student.getPersonId(), false);
        notifyDataSetChanged();
    }

    private class ViewHolderV extends BaseRecyclerViewHolder<HomeworkCheckModel.BodyBean.ListBean, ItemStudentChooseBinding> {

        ViewHolderV(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void onBindViewHolder(final HomeworkCheckModel.BodyBean.ListBean object, int position) {
            binding.textViewName.setText(object.getName());
            // The old listener is removed before setChecked so that restoring a recycled row's
            // state does not fire the previous student's callback and write that value into mMap.
            binding.checkbox.setOnCheckedChangeListener(null);
            Boolean check = mMap.get(object.getPersonId());
            // A missing entry gives null, which is shown as unchecked rather than unboxed.
            binding.checkbox.setChecked(check == null ? false : check);
            binding.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // On a user toggle the map is updated first, then the bean's select flag, then
                    // the listener is told with the checkbox and the bean.
                    mMap.put(object.getPersonId(), isChecked);
                    object.setSelect(isChecked);
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.setOnItemClickListener(binding.checkbox, object);
                    }
                }
            });
            binding.executePendingBindings();
        }
    }

    private class ViewHolderH extends BaseRecyclerViewHolder<HomeworkCheckModel.BodyBean.ListBean, ItemChooseImgCircleBinding> {

        ViewHolderH(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void onBindViewHolder(final HomeworkCheckModel.BodyBean.ListBean object, int position) {
            binding.textName.setText(object.getName());
            // Close taps go to the delete callback with the student bound to this cell; this
            // layout never reads or writes mMap.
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
     * Each callback receives the view that was touched and the student bound to that row.
     */
    public interface RecyclerViewInterface {
        void setOnItemDeleteClickListener(View childView, HomeworkCheckModel.BodyBean.ListBean data);
        void setOnItemClickListener(View childView, HomeworkCheckModel.BodyBean.ListBean data);
    }

    public void setOnItemClickListener(RecyclerViewInterface onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
