/*
 * Shows a user's access-request records in a RecyclerView, one data-bound
 * item_access_control_record row each. onCreateViewHolder inflates the row and stores its binding
 * in the holder, and onBindViewHolder reads it back, writes a labelled date and a state text into
 * the record model and passes the model to the binding. The state background is not set in
 * onBindViewHolder but by the static setBackground binding adapter, which data binding calls for
 * an int bound to android:background. Row taps reach the listener set through
 * setmOnItemClickListener.
 */
package com.belvalin.smartcampus.teacher.adapter.access;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.johnson.commonlibs.common_utils.utils.DateUtils;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.access.AccessApplyRecordModel;

import java.util.List;

public class AccessControlRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<AccessApplyRecordModel.RecordBody.VoListBody> mDatas;
    /**
     * Taken from the parent in onCreateViewHolder and used in onBindViewHolder to read the
     * access_state strings.
     */
    private Context mContext;
    private RecyclerViewInterface mOnItemClickListener;

    public AccessControlRecordAdapter(List<AccessApplyRecordModel.RecordBody.VoListBody> mDatas) {
        this.mDatas = mDatas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        ViewDataBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.item_access_control_record, parent, false);
        RecordViewHolder viewHolder = new RecordViewHolder(binding.getRoot());
        // The holder keeps the binding so onBindViewHolder can reuse it without looking it up from
        // the view again.
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RecordViewHolder) {
            ViewDataBinding binding = ((RecordViewHolder) holder).getBinding();
            AccessApplyRecordModel.RecordBody.VoListBody data = mDatas.get(position);

            if (data == null) {
                return;
            }

            // Rebuilt from applyDate on every bind, so binding the same record again replaces the
            // date text instead of adding the label a second time.
            data.setDate("申请时间：" + DateUtils.time2string(data.getApplyDate()));

            // State 0 to 4 selects the access_state entry at that index, so state 3 gets the
            // fourth string; any other value leaves applyStateValue as it was.
            switch (data.getApplyState()) {
                case 0:
                    data.setApplyStateValue(mContext.getResources().getStringArray(R.array.access_state)[0]);
                    break;
                case 1:
                    data.setApplyStateValue(mContext.getResources().getStringArray(R.array.access_state)[1]);
                    break;
                case 2:
                    data.setApplyStateValue(mContext.getResources().getStringArray(R.array.access_state)[2]);
                    break;
                case 3:
                    data.setApplyStateValue(mContext.getResources().getStringArray(R.array.access_state)[3]);
                    break;
                case 4:
                    data.setApplyStateValue(mContext.getResources().getStringArray(R.array.access_state)[4]);
                    break;
            }

            // binding variable id of the record model in item_access_control_record
            binding.setVariable(13, data);
            binding.executePendingBindings();
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list and the list size otherwise.
        return (mDatas != null && mDatas.size() > 0) ? mDatas.size() : 0;
    }

    class RecordViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Set once in onCreateViewHolder right after construction; getBinding returns null if a
         * holder is built any other way.
         */
        ViewDataBinding binding;

        public RecordViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        public ViewDataBinding getBinding() {
            return binding;
        }

        public void setBinding(ViewDataBinding binding) {
            this.binding = binding;
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.setOnItemClickListener(v, getLayoutPosition());
            }
        }
    }

    /**
     * Data binding adapters are global, so this runs for every TextView whose android:background
     * is bound to an int in any layout of the module, not only the record row. Gray goes to states
     * 0, 3 and 4, orange to 1 and light green to 2; other values leave the background unchanged.
     */
    @BindingAdapter("android:background")
    public static void setBackground(TextView textView, int applyState) {
        switch (applyState) {
            case 0:
                textView.setBackgroundResource(R.drawable.shape_fillet_gary);
                break;
            case 1:
                textView.setBackgroundResource(R.drawable.shape_fillet_orange);
                break;
            case 2:
                textView.setBackgroundResource(R.drawable.shape_fillet_light_green);
                break;
            case 3:
                textView.setBackgroundResource(R.drawable.shape_fillet_gary);
                break;
            case 4:
                textView.setBackgroundResource(R.drawable.shape_fillet_gary);
                break;
        }
    }

    public void setmOnItemClickListener(RecyclerViewInterface mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface RecyclerViewInterface {
        public void setOnItemClickListener(View v, int position);
    }
}
