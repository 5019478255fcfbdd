/*
 * Lists WeekAddressModel entries, one text row each from item_article_view. A tap on a row's
 * layout is passed to an optional listener together with the row position and the tapped model.
 * onCreateViewHolder records the parent's context in mContext before inflating. The list is kept
 * by reference and is not changed by this adapter.
 */
package com.belvalin.smartcampus.teacher.adapter.weekwork;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.weekwork.WeekAddressModel;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<WeekAddressModel> mDatas;
    private Context mContext;
    private RecyclerViewInterface mOnItemClickListener;

    public AddressAdapter(List<WeekAddressModel> mDatas) {
        this.mDatas = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new AddressViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article_view, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AddressViewHolder) {
            final AddressViewHolder viewHolder = (AddressViewHolder) holder;
            // A null entry returns before any widget is touched, so the holder keeps whatever text
            // and click handler it last had.
            final WeekAddressModel addressModel = mDatas.get(position);
            if (addressModel == null) {
                return;
            }

            viewHolder.textView.setText(addressModel.getAddress());
            // Each bind replaces the layout's previous listener. The new one captures this row's
            // model, while the position it reports is read from the holder at click time.
            viewHolder.layoutArticle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.setOnItemClickListener(v, viewHolder.getLayoutPosition(), addressModel);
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

    public void setOnItemClickListener(RecyclerViewInterface onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }


    class AddressViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.text_view_article_view)
        TextView textView;
        @Bind(R.id.layout_article_view)
        LinearLayout layoutArticle;
        View view;

        public AddressViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Callback for taps on an address row, receiving the view, the row position and that row's
     * model.
     */
    public interface RecyclerViewInterface {
        public void setOnItemClickListener(View v, int position, WeekAddressModel addressModel);
    }

}
