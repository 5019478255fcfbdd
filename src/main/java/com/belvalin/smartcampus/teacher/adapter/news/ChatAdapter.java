/*
 * Shows a list of chat strings in a RecyclerView with two row layouts: the item at position 0 uses
 * the receive layout and every later item uses the send layout. getItemViewType picks the type,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder tells the two holders
 * apart by instanceof and puts the string at that position into the holder's text view.
 */
package com.belvalin.smartcampus.teacher.adapter.news;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;

import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int TYPE_SEND = 0;
    private final int TYPE_RECEIVE = 1;
    private List<String> mDatas;

    public ChatAdapter(List<String> mDatas) {
        this.mDatas = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (TYPE_SEND == viewType) {
            return new SendViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_send, parent, false));
        } else if (TYPE_RECEIVE == viewType) {
            return new ReceiveViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_receive, parent, false));
        }
        // getItemViewType returns only TYPE_SEND or TYPE_RECEIVE, so this line is not reached.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof SendViewHolder) {
            ((SendViewHolder) holder).sendView.setText(mDatas.get(position));
        } else if (holder instanceof ReceiveViewHolder) {
            ((ReceiveViewHolder) holder).receiveView.setText(mDatas.get(position));
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty: null gives 0 rows, an empty list 0, a list of 3 gives 3.
        return mDatas != null && mDatas.size() > 0 ? mDatas.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {

        // The type depends only on position: for 3 items, position 0 is TYPE_RECEIVE and positions
        // 1 and 2 are TYPE_SEND.
        if (position==0) {
            return TYPE_RECEIVE;
        }
        return TYPE_SEND;
    }


    class SendViewHolder extends RecyclerView.ViewHolder {
        View view;
        @Bind(R.id.text_view_send)
        TextView sendView;

        public SendViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }

    class ReceiveViewHolder extends  RecyclerView.ViewHolder {

        View view;
        @Bind(R.id.text_view_receive)
        TextView receiveView;
        public ReceiveViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }

}
