/*
 * Shows AddressAreaModel entries as a selectable list in which exactly one row is highlighted. A
 * tap only reports the tapped position to the listener and does not change the highlight. The
 * caller moves the highlight by calling setNotifyItemChanged, which rebinds the old and the new
 * row. onBindViewHolder then paints the highlighted row with a f5 background and accent text, and
 * every other row with a white background and 3333 text.
 */
package com.belvalin.smartcampus.teacher.adapter.educational.repairs;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.AddressAreaModel;

import java.util.List;

public class RepairsAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mContext;
    private List<AddressAreaModel> mDatas;
    /**
     * Starts at 0, so the first row is highlighted before any call to setNotifyItemChanged.
     */
    private int selected_position=0;
    private RecyclerViewInterface mOnItemClickListener;

    public RepairsAddressAdapter(List<AddressAreaModel> addressDatas){
        mDatas = addressDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_choose, parent, false);
        return new AddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof AddressViewHolder){
            AddressViewHolder viewHolder = (AddressViewHolder) holder;
            AddressAreaModel addressModel = mDatas.get(position);
            // A null entry returns early, leaving the recycled holder's previous text, colours and
            // selected state unchanged.
            if(addressModel==null){
                return;
            }
            // Both branches set the selected state, background and text colour, so a recycled
            // holder never keeps the colours of the row it showed before.
            viewHolder.view.setSelected(selected_position==position);
            viewHolder.textView.setText(addressModel.getText());
            if(selected_position==position){
                viewHolder.view.setBackgroundColor(mContext.getResources().getColor(R.color.color_f5_f5));
                viewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.colorAccentTeacher));
            }else{
                viewHolder.view.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                viewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.color_3333));
            }
        }

    }

    class AddressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @Bind(R.id.text_view_address)
        TextView textView;
        View view;

        public AddressViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            ButterKnife.bind(this, view);
            // The holder is its own click listener and is registered once at creation, so
            // rebinding never has to replace the listener.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if(mOnItemClickListener != null){
                // getLayoutPosition is read at tap time, so the reported index matches the row as
                // currently laid out, not the position the holder was bound with.
                mOnItemClickListener.setOnItemClickListener(view, getLayoutPosition());
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return mDatas!=null && mDatas.size()>0? mDatas.size():0;
    }

    public void setNotifyItemChanged(int position){
        // The old row must be notified before selected_position changes. For example, with 0
        // highlighted and a call with 3, row 0 is rebound as plain, then row 3 is rebound as
        // highlighted. Passing the current position refreshes that one row twice.
        notifyItemChanged(selected_position);
        selected_position = position;
        notifyItemChanged(selected_position);
    }

    public void setOnItemClickListener(RecyclerViewInterface onItemClickListener){
        mOnItemClickListener = onItemClickListener;
    }

    public interface RecyclerViewInterface{
        void setOnItemClickListener(View view, int position);
    }
}
