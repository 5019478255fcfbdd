/*
 * Shows a list of AddressModel entries as text rows and lets the user pick one of them.
 * onBindViewHolder writes each row's text. The picked row gets the accent colour, and every other
 * row gets the text colours its holder captured when it was created. Tapping a row sends mArea, a
 * "/" and the row's text, together with the row's id, to the registered listener. It then records
 * that position as picked and redraws all rows. setNodifyData swaps in a new list and area and
 * clears the pick.
 */
package com.belvalin.smartcampus.teacher.adapter.educational.repairs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.AddressModel;

import java.util.List;

public class AddressDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Set in onCreateViewHolder, which RecyclerView runs before a holder is first bound, so it is
     * set by the time onBindViewHolder and the click handler read colours from it.
     */
    private Context mContext;
    private List<AddressModel> mDatas;
    private RecyclerViewInterface mOnItemClickListener;
    private String mArea;
    /**
     * Position of the picked row. NO_POSITION matches no row, so every row shows its default
     * colours until a tap.
     */
    private int mSelectedPosition = RecyclerView.NO_POSITION;

    public AddressDetailAdapter(List<AddressModel> addressDatas){
        mDatas = addressDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_detail, parent, false);
        return new AddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof AddressViewHolder){
            final AddressViewHolder viewHolder = (AddressViewHolder) holder;
            final AddressModel addressModel = mDatas.get(position);
            final int itemPosition = position;
            // A null entry returns before anything is set, so the recycled holder keeps the text,
            // colour and click listener from the row it showed last.
            if(addressModel==null){
                return;
            }
            viewHolder.textView.setText(addressModel.getText());
            if(position == mSelectedPosition){
                viewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.colorAccentTeacher));
            }else{
                // Holders are recycled, so a holder that once showed the accent colour must be
                // reset here when it binds a row that is not picked.
                viewHolder.textView.setTextColor(viewHolder.defaultColors);
            }
            viewHolder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mOnItemClickListener != null){
                        // For example, with mArea "Block A" and row text "Room 3", the listener
                        // receives "Block A/Room 3" and that row's id.
                        mOnItemClickListener.setResultData(mArea+"/"+addressModel.getText(), addressModel.getId());
                    }
                    viewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.colorAccentTeacher));
                    mSelectedPosition = itemPosition;
                    // The previously picked position is overwritten rather than refreshed on its
                    // own, so a full refresh is needed to rebind the old row back to its default
                    // colours.
                    notifyDataSetChanged();
                }
            });
        }
    }

    class AddressViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.text_view_address_detail)
        TextView textView;
        View view;
        ColorStateList defaultColors;

        public AddressViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            ButterKnife.bind(this, view);
            // Read right after binding and before any onBindViewHolder call changes the colour, so
            // it holds the layout's own text colours.
            defaultColors = textView.getTextColors();
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so the adapter can be created before any data
        // arrives.
        return mDatas!=null && mDatas.size()>0? mDatas.size():0;
    }

    public void setNodifyData(List<AddressModel> datas, String area){
        mDatas = datas;
        mArea = area;
        // The pick is cleared because the old position would point at a different entry in the new
        // list.
        mSelectedPosition = RecyclerView.NO_POSITION;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(RecyclerViewInterface onItemClickListener){
        mOnItemClickListener = onItemClickListener;
    }

    public interface RecyclerViewInterface{
        void setResultData(String area, String id);
    }
}
