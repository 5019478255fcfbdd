/*
 * Shows a chat screen whose messages are plain strings held in a list shared with a ChatAdapter.
 * onCreate inflates the layout and binds views, sets up the toolbar and layout manager, seeds the
 * list with two fixed strings, and registers listeners. Sending from the input box appends the
 * text to the shared list and refreshes the adapter. The emotion button reveals an emotion panel,
 * which a fling on the list hides again. The member icon opens GroupMemberActivity.
 */
package com.belvalin.smartcampus.teacher.ui.activity.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.johnson.commonlibs.common_utils.utils.LogUtil;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.news.ChatAdapter;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ChatNewsDetail extends SmartBaseActivity implements View.OnClickListener{
    @Bind(R.id.toolbar_payment)
    Toolbar toolbar;
    @Bind(R.id.recycler_view_chat)
    RecyclerView recyclerView;
    @Bind(R.id.emotion_button)
    ImageView emptionImg;
    @Bind(R.id.emotion_layout)
    LinearLayout emotionLay;
    @Bind(R.id.edit_text_chat_input)
    EditText chatInputEdit;
    @Bind(R.id.image_view_mul_member)
    ImageView memberImg;

    private ChatAdapter adapter;
    /**
     * This is the same list instance handed to the adapter, so adding to it and calling
     * notifyDataSetChanged is how new messages appear.
     */
    private List<String> mDatas;


    public static Intent getStartIntent(Context context){
        return new Intent(context, ChatNewsDetail.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_news_detail);
        // Binding has to come before the init calls, since each of them dereferences the bound
        // view fields.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        emptionImg.setOnClickListener(this);
        memberImg.setOnClickListener(this);
        recyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                // Only hides the panel. Returning false leaves the fling to the RecyclerView, so
                // the list still scrolls.
                if(emotionLay.getVisibility() == View.VISIBLE){
                    emotionLay.setVisibility(View.GONE);
                }
                return false;
            }
        });
        chatInputEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both an IME send action and a hardware Enter key count as send. event is null
                // for pure IME actions, hence the null check.
                if(actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)){
                    //发送
                    LogUtil.e("chat", "input" + chatInputEdit.getText().toString());
                    // Whitespace-only input is not added, but the event is still consumed by
                    // returning true. Non-blank text is stored untrimmed, e.g. " hi " goes in as "
                    // hi ".
                    if(chatInputEdit.getText().toString().trim().length() > 0){
                        mDatas.add(chatInputEdit.getText().toString());
                        if(adapter != null){
                            adapter.notifyDataSetChanged();
                        }
                        chatInputEdit.getText().clear();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Creates the list only if it is absent, so a second call would append the two seed strings
     * again to the same list.
     */
    private void initData() {
        if(mDatas == null) mDatas = new ArrayList<>();
        mDatas.add("你好");
        mDatas.add("收到");
        adapter = new ChatAdapter(mDatas);
        recyclerView.setAdapter(adapter);
    }

    private void initView() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The layout manager is set here, before initData attaches the adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home, the up arrow enabled in initView, closes the activity.
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        if(v == emptionImg){
            //表情展开
            if(emotionLay.getVisibility() == View.GONE){
                emotionLay.setVisibility(View.VISIBLE);
            }
        } else if(v == memberImg){
            // The group id passed is an empty string, which GroupMemberActivity stores and sends
            // as its groupId parameter.
            startActivity(GroupMemberActivity.getStartIntent(this, ""));
        }
    }
}
