/*
 * Lists WeekWorkAddressModel.BodyBean entries as single-choice rows, each showing its parent name,
 * with one row highlighted. selected_position holds the highlighted index and starts at 0, so the
 * first row is highlighted before any choice. A click only reports the view and its position to
 * the listener. The highlight moves when the caller passes that position to setNotifyItemChanged,
 * which redraws the old row and the new one.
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

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.weekwork.WeekWorkAddressModel;

import java.util.List;

public class WeekWorkAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<WeekWorkAddressModel.BodyBean> mDatas;
    private RecyclerViewInterface mOnItemClickListener;
    private Context mContext;
    private int selected_position = 0;

    public WeekWorkAddressAdapter(List<WeekWorkAddressModel.BodyBean> mDatas) {
        this.mDatas = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new AddressViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_address_choose, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AddressViewHolder) {
            AddressViewHolder addressViewHolder = (AddressViewHolder) holder;
            WeekWorkAddressModel.BodyBean addressModel = mDatas.get(position);
            if (addressModel == null) {
                return;
            }
            // The selected state and the explicit colors are set on every bind because rows are
            // recycled. A row that was highlighted must get the white background and color_3333
            // text back.
            addressViewHolder.view.setSelected(selected_position == position);
            addressViewHolder.textView.setText(addressModel.getParentName());

            if (selected_position == position) {
                // mContext is set in onCreateViewHolder, which runs before any holder is bound, so
                // it is available here.
                addressViewHolder.view.setBackgroundColor(mContext.getResources().getColor(R.color.color_f5_f5));
                addressViewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.colorAccentTeacher));
            } else {
                addressViewHolder.view.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                addressViewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.color_3333));
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDatas != null && mDatas.size() > 0 ? mDatas.size() : 0;
    }

    class AddressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View view;
        @Bind(R.id.text_view_address)
        TextView textView;

        public AddressViewHolder(View v) {
            super(v);
            view = v;
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // Only reports the click; the row highlight changes when setNotifyItemChanged is
                // called.
                mOnItemClickListener.setOnItemClickListener(v, getLayoutPosition());
            }
        }
    }

    public void setOnItemClickListener(RecyclerViewInterface onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface RecyclerViewInterface {
        void setOnItemClickListener(View view, int position);
    }

    // Redraws the previously selected row and the newly selected one
    public void setNotifyItemChanged(int position) {
        // The old index has to be notified before it is overwritten. Passing the current selection
        // just redraws that same row twice.
        notifyItemChanged(this.selected_position);
        this.selected_position = position;
        notifyItemChanged(this.selected_position);
    }
}
