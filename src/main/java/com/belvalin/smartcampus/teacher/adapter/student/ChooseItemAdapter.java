/*
 * Shows a list of strings, one per row, and reports a tap on a row's text to the listener set
 * through setOnItemClickListener, together with the row's position and string. The list is held by
 * reference and is read on each bind and count.
 */
package com.belvalin.smartcampus.teacher.adapter.student;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

import java.util.List;

public class ChooseItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<String> mDatas;
    private RecyclerViewInterface mOnItemClickListener;

    public ChooseItemAdapter(List<String> datas) {
        mDatas = datas;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article_view, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            final String item = mDatas.get(position);
            // A null string leaves the holder unbound.
            if (item == null) {
                return;
            }
            viewHolder.textView.setText(item);
            // Only the text view carries the handler, so taps elsewhere in the row are not
            // reported. The listener field is read at tap time, so registering it after binding
            // still works.
            viewHolder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        // Position is the layout position at tap time, while item is the string
                        // captured when the row was bound.
                        mOnItemClickListener.setOnItemClickListener(view, viewHolder.getLayoutPosition(), item);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return (null != mDatas && mDatas.size() > 0) ? mDatas.size() : 0;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.text_view_article_view)
        TextView textView;
        View view;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(RecyclerViewInterface clickListener) {
        mOnItemClickListener = clickListener;
    }

    public interface RecyclerViewInterface {
        void setOnItemClickListener(View view, int position, String item);
    }

}
