/*
 * Shows the teacher's message groups in a pull-to-refresh list and opens a notice or chat screen
 * for a tapped row. onViewCreated binds views, reads the stored account id, builds the row list
 * and adapter, registers the listeners and then calls request. request fetches the groups from the
 * server and refills the same datas list in place before notifying the adapter. The order matters
 * because request sends accountId and refills datas, and initData sets up both. The floating
 * button opens the add-member screen.
 */
package com.belvalin.smartcampus.teacher.ui.fragment.tab;

import android.animation.AnimatorSet;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.johnson.commonlibs.common_utils.api.ServiceGenerator;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.StrUtils;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.news.NewsListAdapter;
import com.belvalin.smartcampus.teacher.base.SmartApplication;
import com.belvalin.smartcampus.teacher.http.ApiService;
import com.belvalin.smartcampus.teacher.http.BaseApiUrl;
import com.belvalin.smartcampus.teacher.model.news.GroupItemModel;
import com.belvalin.smartcampus.teacher.news.ui.ChatActivity;
import com.belvalin.smartcampus.teacher.ui.activity.news.NewsSystemActivity;
import com.belvalin.smartcampus.teacher.ui.activity.weekwork.AddMemberActivity;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsFragment extends Fragment implements NewsListAdapter.RecyclerViewInterface {
    /**
     * Created in onViewCreated and used only by dismissRefresh to post the delayed spinner stop.
     */
    Handler handler;
    private Context mContext;
    @Bind(R.id.recycler_view_refresh)
    RefreshRecyclerView recyclerView;
    @Bind(R.id.fab)
    FloatingActionButton fab;

    private NewsListAdapter adapter;

    /**
     * Row models shared by request, showEmptyLay, findConversation and the click handler. Only
     * initData assigns it; every later change clears or refills it in place.
     */
    private List<GroupItemModel> datas;
    private Gson gson = new Gson();
    /**
     * Read from shared preferences in initData and sent as the only request parameter.
     */
    private String accountId;
    private AnimatorSet mShowFAB;
    private AnimatorSet mHideFAB;
    private ApiService apiService;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_news_list, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        mContext = view.getContext();
        handler = new Handler();
        // Builds the Retrofit-style service against the BaseApiUrl endpoint, using the application
        // instance rather than the fragment's context.
        apiService = ServiceGenerator.generate(SmartApplication.getInstance()).setEndpoint(BaseApiUrl.class).getApiService(ApiService.class);

        // initView sets the layout manager before initData attaches the adapter, and initData sets
        // accountId before request reads it.
        initView();
        initData();
        initListener();
        request();
    }

    //初始化视图
    private void initView() {
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_blue_dark);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

    }

    private void initData() {
        accountId = AbSharedUtil.getString(getActivity(), "accountId");
        // The fragment instance outlives its view, so on a recreated view the existing list and
        // its rows are reused instead of replaced.
        if (datas == null) {
            datas = new ArrayList<>();
        }
        adapter = new NewsListAdapter(datas);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    private void initListener() {


        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // A pull re-runs the full group request. There is no paging, so the whole list is
                // replaced each time.
                request();
            }
        });
        recyclerView.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforesMore, int maxLastVisiblePosition) {
                //加载更多未实现，直接结束加载状态
                recyclerView.hideMoreProgress();
                // Also clears the pull spinner, so a refresh and a load-more that overlap both end
                // here.
                recyclerView.setRefreshing(false);
            }
        }, 2);
    }

    private void dismissRefresh() {
        // Both spinners are hidden 2000 ms after the call, whatever state the list is in by then.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerView.hideMoreProgress();
                recyclerView.setRefreshing(false);
            }
        }, 2000);

    }

    @Override
    public void setOnItemClickListener(View view, int i) {
        // mContext is null until onViewCreated, so taps before that do nothing. Position i indexes
        // datas directly, which holds because the adapter was built from that list.
        if (mContext != null) {
            GroupItemModel itemModel = datas.get(i);
            // The ids "school" and "system" open the notice screen with the name before the id.
            // Any other id opens a chat with the id before the name, so the two factories take
            // their arguments in opposite order.
            if (StrUtils.equals(itemModel.getGroupId(), "school") || StrUtils.equals(itemModel.getGroupId(), "system")) {
                startActivity(NewsSystemActivity.getStartIntent(mContext, itemModel.getGroupName(), itemModel.getGroupId()));
            } else {
                startActivity(ChatActivity.getStartIntent(mContext, itemModel.getGroupId(), itemModel.getGroupName()));
            }
        }
    }


    private void request() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("accountId", accountId);
        // The call runs asynchronously, and its callback may arrive after onDestroyView has
        // cleared the bound views. That is why the view fields are null-checked below.
        apiService.emchatGroups(params).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Success needs both an HTTP 2xx status and a JSON "code" field whose string value
                // is "200". Any other response leaves the current rows untouched.
                if (response.isSuccessful() && response.body().get("code").getAsString().equals("200")) {
                    JsonArray body = response.body().getAsJsonArray("body");
                    // A missing or zero-length "body" array empties the list, so the screen shows
                    // no stale groups.
                    if (body == null || body.size() <= 0) {
                        showEmptyLay();
                    } else {
                        // The TypeToken keeps the generic type List<GroupItemModel>, so Gson
                        // builds model objects rather than plain maps.
                        List<GroupItemModel> t = gson.fromJson(body.toString(),
                                new TypeToken<List<GroupItemModel>>() {
                                }.getType());
                        if (datas != null) {
                            datas.clear();
                            datas.addAll(t);
                        }

                    }
                }
                // This runs for every response, including rejected ones, in which case it just
                // redraws the unchanged rows.
                if (datas != null && adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // The spinners stop whatever the outcome, so a refresh never stays spinning after
                // a response.
                if (recyclerView != null) {
                    recyclerView.hideMoreProgress();
                    recyclerView.setRefreshing(false);
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // On a network failure the previous rows stay visible and only the spinners are
                // stopped.
                if (recyclerView != null) {
                    recyclerView.hideMoreProgress();
                    recyclerView.setRefreshing(false);
                }
            }
        });


    }

    private void showEmptyLay() {
        if (datas != null) {
            datas.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Builds a row for id with the label from getTypeName. When the chat client has a local
     * conversation for that id, it also fills in the last message text, its time and the unread
     * count; otherwise only the id and name are set.
     */
    private GroupItemModel createGroupItem(final String id) {
        GroupItemModel groupItemModel = new GroupItemModel();
        groupItemModel.setGroupId(id);
        groupItemModel.setGroupName(getTypeName(id));
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(id);
        if (conversation != null) {
            EMMessage message = conversation.getLastMessage();
            int unReadCount = conversation.getUnreadMsgCount();

            groupItemModel.setDescription(((EMTextMessageBody) message.getBody()).getMessage());
            groupItemModel.setCreateDate(message.getMsgTime());
            groupItemModel.setCountUnRead(unReadCount);
        }
        return groupItemModel;


    }

    /**
     * Maps the four fixed ids pay, refund, school and system to display labels. Any other id is
     * returned unchanged, so "abc" yields "abc".
     */
    private String getTypeName(String id) {
        if (id.equals("pay")) {
            id = "缴费通知";
        } else if (id.equals("refund")) {
            id = "退费通知";
        } else if (id.equals("school")) {
            id = "学校通知";
        } else if (id.equals("system")) {
            id = "系统通知";
        }
        return id;
    }

    /**
     * Rebuilds the list from local chat conversations only, adding exactly two rows: school first,
     * then system.
     */
    private void findConversation() {
        datas.clear();

        GroupItemModel groupItemModel3 = createGroupItem("school");
        GroupItemModel groupItemModel4 = createGroupItem("system");
        datas.add(groupItemModel3);
        datas.add(groupItemModel4);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, which the null checks in request's callbacks rely on.
        ButterKnife.unbind(this);

    }

    @OnClick(R.id.fab)
    public void onViewClicked() {
        // Uses mContext, which is set in onViewCreated, so the button only works once the view
        // exists.
        startActivity(AddMemberActivity.getStartIntent(mContext));
    }
}
