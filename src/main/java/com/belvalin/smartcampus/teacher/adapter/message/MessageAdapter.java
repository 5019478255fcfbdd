/*
 * Fills a RecyclerView with sent and received messages, one item_message row for each entry of the
 * caller's list. onBindViewHolder chooses the sent or received row state from the entry's type
 * text. It then sets the recipient or sender, the content, the picture and the time, and hides the
 * picture when there is no URL. Tapping a shown picture opens ThumbnailActivity with that URL,
 * scaling up from the picture's centre.
 */
package com.belvalin.smartcampus.teacher.adapter.message;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.johnson.commonlibs.common_utils.utils.DateUtils;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.message.MessageListModel;
import com.belvalin.smartcampus.teacher.ui.fragment.tab.ThumbnailActivity;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //0-发送，1-接收
    public static final String TYPE_SEND = "0";
    public static final String TYPE_RECEIVE = "1";

    private List<MessageListModel.BodyBean.DataBean> data;
    private Context context;

    private final RequestManager requestManager;

    public MessageAdapter(List<MessageListModel.BodyBean.DataBean> data, Context context) {
        this.data = data;
        this.context = context;
        requestManager = Glide.with(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MessageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // data is the caller's list itself, so changes to it show only after the caller notifies
        // the adapter.
        final MessageListModel.BodyBean.DataBean dataBean = data.get(position);

        final MessageViewHolder messageViewHolder = (MessageViewHolder) holder;

        // Only a type exactly equal to the sent label counts as sent; any other text goes to the
        // received branch.
        if (dataBean.getType().equals("已发送")) {
            messageViewHolder.ivType.setImageResource(R.mipmap.send);
            messageViewHolder.ivRecall.setVisibility(View.VISIBLE);
            messageViewHolder.tvRecall.setVisibility(View.VISIBLE);
            messageViewHolder.ivEye.setVisibility(View.VISIBLE);
            // Restores the label text read from the layout, because a recycled holder may still
            // show the sender label set by the received branch.
            messageViewHolder.tvSendto.setText(messageViewHolder.sendtoDefault);
            messageViewHolder.tvObject.setText(dataBean.getReceivingRemark());
            messageViewHolder.tvContent.setText(dataBean.getContent());
            requestManager.load(dataBean.getPicUrl()).into(messageViewHolder.ivContent);
            messageViewHolder.tvTime.setText(DateUtils.time2StringMM(dataBean.getCreateDate(),
                    "yyyy年MM月dd号 HH:mm"));
            //设置阅读数，1/30,1阅读数，30接收的人
            String countRead = dataBean.getReadCount() + "/" +
                    (dataBean.getUnReadCount() + dataBean.getReadCount());
            // With a read count of 3 and an unread count of 27 the text is "3/30", the read count
            // over read plus unread.
            messageViewHolder.tvNumber.setText(countRead);
        } else {

            //接收消息
            messageViewHolder.ivType.setImageResource(R.mipmap.received);
            // The received branch must hide the recall and eye views explicitly, since a holder
            // recycled from a sent row would keep them visible.
            messageViewHolder.ivRecall.setVisibility(View.GONE);
            messageViewHolder.tvRecall.setVisibility(View.GONE);
            messageViewHolder.ivEye.setVisibility(View.GONE);
            // For received rows the number slot shows the entry's isReaded value instead of a
            // count.
            messageViewHolder.tvNumber.setText(dataBean.getIsReaded());

            messageViewHolder.tvSendto.setText("发送人");
            messageViewHolder.tvObject.setText(dataBean.getSender().getNickName());

            messageViewHolder.tvContent.setText(dataBean.getContent());
            requestManager.load(dataBean.getPicUrl()).into(messageViewHolder.ivContent);
            messageViewHolder.tvTime.setText(DateUtils.time2StringMM(dataBean.getCreateDate(),
                    "yyyy年MM月dd号 HH:mm"));

        }


        // Picture visibility is decided after both branches, so an empty or null URL hides the
        // picture for either kind of row.
        if (TextUtils.isEmpty(dataBean.getPicUrl())) {
            messageViewHolder.ivContent.setVisibility(View.GONE);
        } else {
            messageViewHolder.ivContent.setVisibility(View.VISIBLE);
            messageViewHolder.ivContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // dataBean and the holder are captured at bind time, so the tap opens the URL
                    // of the entry last bound to this row.
                    launch(messageViewHolder.ivContent, dataBean.getPicUrl());
                }
            });
        }

    }

    /**
     * Starts ThumbnailActivity with the URL as the "picUrl" extra. The transition scales up from a
     * zero-size rect at the view's centre; for example, a 200×100 view starts from (100, 50) in
     * its own coordinates.
     */
    private void launch(View view, String picUrl) {
        ActivityOptionsCompat compat = ActivityOptionsCompat.makeScaleUpAnimation(view, view.getWidth() / 2, view.getHeight
                () / 2, 0, 0);
        Intent intent = new Intent(context, ThumbnailActivity.class);
        intent.putExtra("picUrl", picUrl);
        ActivityCompat.startActivity(context, intent, compat.toBundle());
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return data != null && data.size() > 0 ? data.size() : 0;
    }


    class MessageViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_type)
        ImageView ivType;
        @Bind(R.id.tv_sendto)
        TextView tvSendto;
        @Bind(R.id.tv_object)
        TextView tvObject;
        @Bind(R.id.tv_recall)
        TextView tvRecall;
        @Bind(R.id.line)
        View line;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.iv_content)
        ImageView ivContent;
        @Bind(R.id.line2)
        View line2;
        @Bind(R.id.iv_time)
        ImageView ivTime;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_number)
        TextView tvNumber;
        @Bind(R.id.iv_eye)
        ImageView ivEye;
        @Bind(R.id.iv_recall)
        ImageView ivRecall;

        /**
         * The tvSendto text as inflated from the layout, kept before any bind changes it so that
         * sent rows can put it back.
         */
        final CharSequence sendtoDefault;

        public MessageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            sendtoDefault = tvSendto.getText();
        }
    }

}
