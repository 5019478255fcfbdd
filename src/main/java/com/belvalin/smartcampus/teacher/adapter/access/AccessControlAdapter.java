/*
 * Shows a list of access-request systems in a RecyclerView, one data-bound item_access_control row
 * each. onCreateViewHolder inflates the row and keeps the parent's Context. onBindViewHolder
 * writes display values into the model object itself, loads its icon through the supplied
 * RequestManager and picks a state background, then hands the model to the binding. Row taps go to
 * the listener set through setmOnItemClickListener, which is read at click time and so can be set
 * or replaced at any time.
 */
package com.belvalin.smartcampus.teacher.adapter.access;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.RequestManager;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.databinding.ItemAccessControlBinding;
import com.belvalin.smartcampus.teacher.model.access.AccessApplySystemModel;

import java.util.List;

public class AccessControlAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held as passed by the caller, so the adapter reads the caller's own list; a null list counts
     * as empty in getItemCount.
     */
    private List<AccessApplySystemModel.SystemModelBody> mDatas;
    /**
     * Taken from the parent in onCreateViewHolder and read in onBindViewHolder for the state
     * strings; RecyclerView creates a holder before binding it, so it is set by then.
     */
    private Context mContext;
    private RequestManager mRequestManager;
    private RecyclerViewInterface mOnItemClickListener;

    public AccessControlAdapter(List<AccessApplySystemModel.SystemModelBody> mDatas, RequestManager requestManager) {
        this.mDatas = mDatas;
        this.mRequestManager = requestManager;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        ItemAccessControlBinding accessControlBinding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.item_access_control, parent, false);
        AccessControlViewHolder accessControlViewHolder = new AccessControlViewHolder(accessControlBinding.getRoot());
        return accessControlViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AccessControlViewHolder) {
            // The row root was inflated through DataBindingUtil, so bind returns the binding
            // already attached to it rather than a new one.
            ItemAccessControlBinding accessControlBinding =
                    DataBindingUtil.bind(((AccessControlViewHolder) holder).itemView);
            AccessApplySystemModel.SystemModelBody data = mDatas.get(position);

            if (data == null) {
                return;
            }

            // Copies dName into name on the shared model object, so the layout can show it through
            // the name property.
            data.setName(data.getdName());

            mRequestManager.load(data.getIconUrl()).into(accessControlBinding.imageAccess);

            // State 0 to 4 takes the entry at the same index of the access_state array, with a
            // gray background for 0, 3 and 4, orange for 1 and light green for 2; state 2, for
            // example, gets the third string and the green shape. Any other value matches no case,
            // so neither the text nor the background is set here.
            switch (data.getApplyState()) {
                case 0:
                    data.setApplyValue(mContext.getResources().getStringArray(R.array.access_state)[0]);
                    accessControlBinding.textViewState.setBackgroundResource(R.drawable.shape_fillet_gary);
                    break;
                case 1:
                    data.setApplyValue(mContext.getResources().getStringArray(R.array.access_state)[1]);
                    accessControlBinding.textViewState.setBackgroundResource(R.drawable.shape_fillet_orange);
                    break;
                case 2:
                    data.setApplyValue(mContext.getResources().getStringArray(R.array.access_state)[2]);
                    accessControlBinding.textViewState.setBackgroundResource(R.drawable.shape_fillet_light_green);
                    break;
                case 3:
                    data.setApplyValue(mContext.getResources().getStringArray(R.array.access_state)[3]);
                    accessControlBinding.textViewState.setBackgroundResource(R.drawable.shape_fillet_gary);
                    break;
                case 4:
                    data.setApplyValue(mContext.getResources().getStringArray(R.array.access_state)[4]);
                    accessControlBinding.textViewState.setBackgroundResource(R.drawable.shape_fillet_gary);
                    break;
            }

            // binding variable id of the item model in item_access_control
            accessControlBinding.setVariable(4, data);
            accessControlBinding.executePendingBindings();
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list and the list size otherwise.
        return (mDatas != null && mDatas.size() > 0) ? mDatas.size() : 0;
    }

    class AccessControlViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public AccessControlViewHolder(View itemView) {
            super(itemView);
            // The whole row is the click target; the listener gets the row view and its layout
            // position at the moment of the tap.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.setOnItemClickListener(v, getLayoutPosition());
            }
        }
    }

    public void setmOnItemClickListener(RecyclerViewInterface mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface RecyclerViewInterface {
        public void setOnItemClickListener(View v, int position);
    }
}
