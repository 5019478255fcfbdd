package com.belvalin.smartcampus.teacher.adapter.news;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.johnson.commonlibs.common_utils.utils.DateUtils;
import com.johnson.commonlibs.common_utils.utils.StrUtils;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.news.GroupItemModel;

import java.util.Date;
import java.util.List;

/**
 * Lists message groups. Group ids "school" and "system" get fixed icons and keep server data. Any
 * other id is used as a chat conversation id and refreshed from the local chat client.
 */
public class NewsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<GroupItemModel> mDatas;
    private RecyclerViewInterface mOnItemClickListener;

    /**
     * The list is kept by reference, so changes to it show only after a notify call on this
     * adapter.
     */
    public NewsListAdapter(List<GroupItemModel> mDatas) {
        super();
        this.mDatas = mDatas;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BindViewHolder bindViewHolder = new BindViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_list, parent, false));
        return bindViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // There is only one view type, so every holder built here is a BindViewHolder.
        GroupItemModel model = mDatas.get(position);
        if (holder instanceof BindViewHolder) {
            BindViewHolder bindViewHolder = (BindViewHolder) holder;
            int count = model.getCountUnRead();
            if (StrUtils.equals(model.getGroupId(), "school")) {
                bindViewHolder.newsImg.setImageResource(R.mipmap.icon_message_school_t);
            } else if (StrUtils.equals(model.getGroupId(), "system")) {
                bindViewHolder.newsImg.setImageResource(R.mipmap.icon_message_system_t);
            } else {
                bindViewHolder.newsImg.setImageResource(R.mipmap.female);
                //获取此会话
                EMConversation conversation = EMClient.getInstance().chatManager().getConversation(model.getGroupId());
                if (conversation != null) {
                    //以会话中的未读数替换后台拿到的未读数
                    count = conversation.getUnreadMsgCount();
                    EMMessage lastMessage = conversation.getLastMessage();
                    if (lastMessage != null) {
                        try {
                            //从整个消息中取出发送者的名字
                            String names = lastMessage.getStringAttribute("nick");
                            if (lastMessage.getType() == EMMessage.Type.TXT) {
                                String message = ((EMTextMessageBody) lastMessage.getBody()).getMessage();
                                // This writes into the model, so the last message text stays in
                                // the list data after binding. Text shows without the sender name,
                                // images as "name:[图片]", and other types keep the old description.
                                model.setDescription(message);
                            } else if (lastMessage.getType() == EMMessage.Type.IMAGE) {
                                model.setDescription(names + ":[图片]");
                            }
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }


            // Zero or negative counts hide the badge rather than showing "0".
            if (count > 0) {
                bindViewHolder.newsCountView.setVisibility(View.VISIBLE);
                bindViewHolder.newsCountView.setText(count + "");
            } else {
                bindViewHolder.newsCountView.setVisibility(View.GONE);
            }
            bindViewHolder.styleTitleView.setText(model.getGroupName());
            if (model.getDescription() != null) {
                bindViewHolder.newsContentView.setText(model.getDescription().toString());
            } else {
                bindViewHolder.newsContentView.setText(null);
            }
            // createDate is read as epoch milliseconds. A value of 0 or below leaves the time text
            // as it was.
            if (model.getCreateDate() > 0)
                bindViewHolder.timeVIew.setText(DateUtils.formatDate(new Date(model.getCreateDate()), "yyyy-MM-dd HH:mm"));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (mDatas != null && mDatas.size() > 0) {
            return mDatas.size();
        }
        return 0;
    }

    class BindViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.image_view_news_icon)
        ImageView newsImg;
        @Bind(R.id.text_view_news_style_title)
        TextView styleTitleView;
        @Bind(R.id.text_view_news_time)
        TextView timeVIew;
        @Bind(R.id.text_view_news_content)
        TextView newsContentView;
        @Bind(R.id.text_view_news_count)
        TextView newsCountView;
        View view;

        public BindViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
            this.view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // Reports the row's layout position at the moment of the click.
                mOnItemClickListener.setOnItemClickListener(v, getLayoutPosition());
            }
        }
    }

    public void setOnItemClickListener(RecyclerViewInterface onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface RecyclerViewInterface {
        public void setOnItemClickListener(View view, int position);
    }
}
