/*
 * Shows chosen members as name chips, each with a close image. Tapping the close image removes
 * that member from the list and tells the optional listener the removed member's id. The
 * constructor's list is changed in place, so the caller's list shrinks as well, and the adapter
 * redraws all rows after each removal.
 */
package com.belvalin.smartcampus.teacher.adapter.weekwork;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.weekwork.MemberModel;

import java.util.List;

public class SelectMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MemberModel> mDatas;
    private Context mContext;
    private RecyclerViewInterface mOnItemClickListener;

    public SelectMemberAdapter(List<MemberModel> mDatas) {
        this.mDatas = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new SelectMemberViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_member, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectMemberViewHolder) {
            SelectMemberViewHolder viewHolder = (SelectMemberViewHolder) holder;
            final MemberModel memberModel = mDatas.get(position);
            // A null entry returns before the name or close handler is set, leaving the holder's
            // previous ones in place.
            if (memberModel == null) {
                return;
            }
            viewHolder.nameView.setText(memberModel.getNickname());
            viewHolder.closeImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the first element equal to the captured model rather than removing
                    // by position, so the right member is found even if rows have shifted since
                    // this bind. notifyDataSetChanged then rebinds every remaining row.
                    mDatas.remove(memberModel);
                    notifyDataSetChanged();
                    if (mOnItemClickListener != null) {
                        // The id comes from the captured model, so it is still available after the
                        // model has left the list.
                        mOnItemClickListener.setCloseListener(memberModel.getId());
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


    class SelectMemberViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.layout_select_member)
        LinearLayout selectLay;
        @Bind(R.id.image_close)
        ImageView closeImg;
        @Bind(R.id.text_view_select_name)
        TextView nameView;

        public SelectMemberViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(RecyclerViewInterface onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Callback fired after a chip is closed, with the removed member's id.
     */
    public interface RecyclerViewInterface {
        public void setCloseListener(String id);
    }
}
