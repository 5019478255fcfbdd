/*
 * Shows WeekWorkModel values as a single-choice list. The row at selected_position gets a visible
 * state image, the accent text colour and the selected state, and other rows get an invisible
 * image and grey text. A tap moves the selection by redrawing the old and the new row, then passes
 * the row's position, value, type and id to the optional listener.
 */
package com.belvalin.smartcampus.teacher.adapter.weekwork;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.WeekWorkModel;

import java.util.List;

public class PopUpListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * -1 matches no position, so every row starts unselected until the first tap.
     */
    private int selected_position = -1;
    private List<WeekWorkModel> mDatas;
    private Context mContext;
    private RecyclerViewInterface mOnItemClickListener;

    public PopUpListAdapter(List<WeekWorkModel> mDatas) {
        this.mDatas = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new PopupViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popup_week, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof PopupViewHolder) {
            final PopupViewHolder viewHolder = (PopupViewHolder) holder;
            // This runs before the null check, so even a row with a null entry has its selected
            // state updated.
            viewHolder.popupContentView.setSelected(selected_position == position);
            final WeekWorkModel weekWorkModel = mDatas.get(position);
            if (weekWorkModel == null) {
                return;
            }
            final String value = weekWorkModel.getValue();
            viewHolder.popupContentView.setText(value);

            if (selected_position == position) {
                viewHolder.stateImg.setVisibility(View.VISIBLE);
                // mContext was set in onCreateViewHolder, which runs before any holder it created
                // is bound.
                viewHolder.popupContentView.setTextColor(mContext.getResources().getColor(R.color.colorAccentTeacher));
            } else {
                viewHolder.stateImg.setVisibility(View.INVISIBLE);
                viewHolder.popupContentView.setTextColor(mContext.getResources().getColor(R.color.color_6666));
            }
            viewHolder.popupContentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Redraws the previously selected row and then the tapped one. For example,
                    // moving from 2 to 5 rebinds rows 2 and 5 only. position is the value captured
                    // at bind time, while the listener receives the layout position read at click
                    // time.
                    notifyItemChanged(selected_position);
                    selected_position = position;
                    notifyItemChanged(selected_position);

                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.setItemClickListener(viewHolder.getLayoutPosition(), value, weekWorkModel.getType(), weekWorkModel.getId());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields 0 rows.
        return (mDatas != null && mDatas.size() > 0) ? mDatas.size() : 0;
    }

    class PopupViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.text_view_popup_content)
        TextView popupContentView;
        @Bind(R.id.image_popup_state)
        ImageView stateImg;
        View view;

        public PopupViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(RecyclerViewInterface onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }


    /**
     * Callback for a tap on a popup entry, with its position, displayed value, type and id.
     */
    public interface RecyclerViewInterface {
        public void setItemClickListener(int position, String name, int type, String id);
    }
}
