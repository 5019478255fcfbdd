/*
 * Lists the members of one group and lets the user rename it. onCreate binds views and reads the
 * group id from the start intent. It then attaches an adapter over the datas list, wires listeners
 * and calls request, which posts groupId to the member endpoint and replaces datas with the parsed
 * body array. Pull-to-refresh repeats request, while load-more only hides the progress indicators.
 * The rename icon opens ModifyGroupDialog, whose callback sends the new name with groupId to the
 * modify endpoint.
 */
package com.belvalin.smartcampus.teacher.ui.activity.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.news.GroupMemberAdapter;
import com.belvalin.smartcampus.teacher.model.news.GroupMembersPage;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;
import com.belvalin.smartcampus.teacher.ui.fragment.dialog.ModifyGroupDialog;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroupMemberActivity extends SmartBaseActivity implements GroupMemberAdapter.RecyclerViewInterface,
               View.OnClickListener{
    @Bind(R.id.recycler_view_chat)
    RefreshRecyclerView recyclerView;
    @Bind(R.id.toolbar_payment)
    Toolbar toolbar;
    @Bind(R.id.image_view_modify_icon)
    ImageView modifyImg;
    private GroupMemberAdapter adapter;
    /**
     * This list is owned by the adapter. request clears and refills it in place rather than
     * swapping it, so the adapter keeps seeing the updates.
     */
    private List<GroupMembersPage> datas;
    private String groupId;
    /**
     * Created in onCreate before anything can call dismissRefresh, which posts through it.
     */
    Handler handler;

    /**
     * groupId travels as the "groupId" extra and is read back in initData.
     */
    public static Intent getStartIntent(Context context, String groupId){

        Intent intent = new Intent(context, GroupMemberActivity.class);
        intent.putExtra("groupId", groupId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_member);
        handler = new Handler();
        ButterKnife.bind(this);
        initView();
        // initData must run before request because groupId is read there. initView runs first so
        // the layout manager exists before the adapter is attached.
        initData();
        initListener();
        request();
    }

    private void initView() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_blue_dark);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initData() {
        groupId = getIntent().getStringExtra("groupId");
        if(datas == null) datas = new ArrayList<>();
        adapter = new GroupMemberAdapter(datas);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    private void initListener() {
        modifyImg.setOnClickListener(this);
        //下拉刷新
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                request();
            }
        });
        //上拉加载更多
        recyclerView.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                // There is no paging here: asking for more just stops the bottom progress and any
                // refresh spinner.
                recyclerView.hideMoreProgress();
                recyclerView.setRefreshing(false);
            }
        }, 2);
    }

    private void dismissRefresh(){
        // Hides both indicators 2000 ms after being called, whatever state the request is in.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerView.hideMoreProgress();
                recyclerView.setRefreshing(false);
            }
        }, 2000);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setOnItemClickListener(View view, int position) {

    }

    @Override
    public void onClick(View v) {
        // A new dialog is created per click. This listener is registered only on modifyImg, so v
        // is not checked.
        final ModifyGroupDialog modifyGroupDialog = new ModifyGroupDialog();
        modifyGroupDialog.show(getSupportFragmentManager(), "modify");
        // The callback keeps a reference to this dialog so updateGroup can dismiss it after a
        // successful save.
        modifyGroupDialog.setClickListener(new ModifyGroupDialog.ClickListener() {
            @Override
            public void callBack(String content) {
                //群分组修改
                updateGroup(content, modifyGroupDialog);
            }
        });
    }

    private void updateGroup(String content, final ModifyGroupDialog modifyGroupDialog) {
        // The server receives an empty description and "0" for maxusers, alongside the new name as
        // groupname.
        HashMap<String, String> map = new HashMap<>();
        map.put("description", "");
        map.put("groupId", groupId);
        map.put("groupname", content);
        map.put("maxusers", "0");
        apiService.emchatModifyGroup(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // An unsuccessful HTTP status shows nothing and leaves the dialog open. A
                // successful status with any code other than "200" shows the failure toast and
                // also keeps the dialog open, so the user can retry.
                if(response.isSuccessful()){
                    if(response.body().get("code").getAsString().equals("200")){
                        Toast.makeText(GroupMemberActivity.this, "修改成功！", Toast.LENGTH_SHORT).show();
                        modifyGroupDialog.dismiss();
                    } else{
                        Toast.makeText(GroupMemberActivity.this, "修改失败！", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // On a network or conversion failure only the toast is shown, and the dialog stays
                // open.
                Toast.makeText(GroupMemberActivity.this, "修改失败！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 请求列表数据
     */
    private void request(){
        HashMap<String, String> map = new HashMap<>();
        map.put("groupId", groupId);
        apiService.emchatGroupMembersPage(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if(response.isSuccessful()){
                    // Success needs both a 2xx status and a body code string equal to "200".
                    if(response.body().get("code").getAsString().equals("200")){
                        JsonArray array = response.body().getAsJsonArray("body");
                        // An absent or empty array leaves the current list untouched, so a refresh
                        // that returns no members keeps the old rows.
                        if(array != null && array.size() > 0){
                            // Gson parses the array's JSON text into GroupMembersPage objects,
                            // using the TypeToken to carry the generic list type.
                            List<GroupMembersPage> list = gson.fromJson(array.toString(), new TypeToken<List<GroupMembersPage>>() {
                            }.getType());
                            if(GroupMemberActivity.this.datas != null){
                                GroupMemberActivity.this.datas.clear();
                                GroupMemberActivity.this.datas.addAll(list);
                                if(adapter != null){
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }
                // Both indicators are cleared on every response path, including failed codes, so a
                // pull-to-refresh spinner never stays on after a reply.
                recyclerView.hideMoreProgress();
                recyclerView.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                recyclerView.hideMoreProgress();
                recyclerView.setRefreshing(false);
            }
        });
    }
}
