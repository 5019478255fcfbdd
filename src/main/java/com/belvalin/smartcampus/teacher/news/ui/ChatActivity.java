/*
 * Keeps a local snapshot of the group conversation and redraws it when the screen opens and after
 * each send. onCreate attaches the adapter before it fetches the conversation, because
 * showMessages notifies the adapter and scrolls the list. The adapter reads the shared messages
 * list for its count, its view types and its binding, so that list is its only data. Sending
 * builds a text message, tags it with the nickname, hands it to the chat manager and then reloads
 * the snapshot from the conversation.
 */
package com.belvalin.smartcampus.teacher.news.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;
import com.belvalin.smartcampus.teacher.ui.activity.news.GroupMemberActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A chat group's conversation (NewsFragment opens it with the group's id and name): the messages
 * of the chat client's conversation, marked read when shown, and a text box whose text is sent
 * into the group with the sender's nickname as the attribute "nick". The toolbar's members icon
 * opens GroupMemberActivity for the group.
 */
public class ChatActivity extends SmartBaseActivity implements View.OnClickListener {

    /**
     * The conversation's id, which is also the recipient of every sent message and the group
     * passed to the members screen.
     */
    private String groupId;
    private EMConversation conversation;
    /**
     * Replaced in full by showMessages, and each change is followed by a notify; the adapter's
     * positions index straight into it.
     */
    private final List<EMMessage> messages = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private RecyclerView recyclerView;
    private EditText inputEdit;
    private View sendView;
    private View membersView;

    /**
     * The extra keys "groupId" and "groupName" must match the keys onCreate reads back.
     */
    public static Intent getStartIntent(Context context, String groupId, String groupName) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("groupName", groupName);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        groupId = getIntent().getStringExtra("groupId");
        Toolbar toolbar = (Toolbar) findViewById(R.id.chat_toolbar);
        toolbar.setTitle(getIntent().getStringExtra("groupName"));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        recyclerView = (RecyclerView) findViewById(R.id.chat_recycler_view);
        inputEdit = (EditText) findViewById(R.id.chat_input);
        sendView = findViewById(R.id.chat_send);
        membersView = findViewById(R.id.chat_members);
        sendView.setOnClickListener(this);
        membersView.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageAdapter();
        recyclerView.setAdapter(adapter);
        // The last argument lets the chat client create the conversation if it does not exist yet,
        // so showMessages has a conversation to read even for a group with no history.
        conversation = EMClient.getInstance().chatManager()
                .getConversation(groupId, EMConversation.EMConversationType.GroupChat, true);
        showMessages();
    }

    private void showMessages() {
        // Each refresh counts every message as read, including the refresh that runs right after a
        // send.
        conversation.markAllMessagesAsRead();
        messages.clear();
        messages.addAll(conversation.getAllMessages());
        adapter.notifyDataSetChanged();
        // The guard keeps an empty conversation from scrolling to position -1 (size 0 minus 1).
        if (!messages.isEmpty()) {
            recyclerView.scrollToPosition(messages.size() - 1);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == sendView) {
            // Trimming turns input that is only spaces into an empty string, so nothing is sent
            // and the box keeps its text.
            String text = inputEdit.getText().toString().trim();
            if (text.length() == 0) {
                return;
            }
            EMMessage message = EMMessage.createTxtSendMessage(text, groupId);
            message.setChatType(EMMessage.ChatType.GroupChat);
            // The adapter on the receiving side shows this "nick" attribute in front of the text.
            message.setAttribute("nick", AbSharedUtil.getString(this, "nickName"));
            EMClient.getInstance().chatManager().sendMessage(message);
            inputEdit.getText().clear();
            // Reloading from the conversation lets the list and the scroll position follow the
            // send.
            showMessages();
        } else if (v == membersView) {
            startActivity(GroupMemberActivity.getStartIntent(this, groupId));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes the screen, and the event is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /** Sent messages in the send bubble, the others in the receive bubble with the sender's nickname. */
    private class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            // Type 0 is for messages this device sent and type 1 for all others;
            // onCreateViewHolder picks the bubble layout by these two numbers.
            return messages.get(position).direct() == EMMessage.Direct.SEND ? 0 : 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(viewType == 0 ? R.layout.item_chat_send : R.layout.item_chat_receive, parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used, and the
            // text views are looked up by id on every bind.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            EMMessage message = messages.get(position);
            // Only text messages show their body; every other type shows the fixed label "[图片]".
            String text = message.getType() == EMMessage.Type.TXT
                    ? ((EMTextMessageBody) message.getBody()).getMessage() : "[图片]";
            if (message.direct() == EMMessage.Direct.SEND) {
                ((TextView) holder.itemView.findViewById(R.id.text_view_send)).setText(text);
            } else {
                String nick;
                try {
                    // getStringAttribute throws when a received message has no "nick" attribute,
                    // and the sender's account name is used instead. Either way the line reads as
                    // the name, a full-width colon, then the text.
                    nick = message.getStringAttribute("nick");
                } catch (HyphenateException e) {
                    nick = message.getFrom();
                }
                ((TextView) holder.itemView.findViewById(R.id.text_view_receive)).setText(nick + "：" + text);
            }
        }

        @Override
        public int getItemCount() {
            // The count comes from the same snapshot that getItemViewType and onBindViewHolder
            // index into.
            return messages.size();
        }
    }
}
