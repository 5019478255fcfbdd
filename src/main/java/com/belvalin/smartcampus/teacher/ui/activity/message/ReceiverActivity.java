/*
 * Lets the user pick message receivers from groups and their members loaded by one network
 * request, and returns the picks to the caller as a SendMsgParam. The response fills an expandable
 * list through MyExAdapter. Its group and child callbacks add or remove ids in sendMsgParam and
 * chips in mData, which ChooseItemAdapter shows as a horizontal strip. Closing a chip works the
 * other way: it drops the id, unchecks the matching bean and refreshes both adapters. onCreate
 * runs initView before initData, so the chip list and its adapter exist before any response or
 * click can reach them.
 */
package com.belvalin.smartcampus.teacher.ui.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.message.ChooseItemAdapter;
import com.belvalin.smartcampus.teacher.adapter.message.MyExAdapter;
import com.belvalin.smartcampus.teacher.model.message.ChooseItemModel;
import com.belvalin.smartcampus.teacher.model.message.ReceiverListModel;
import com.belvalin.smartcampus.teacher.model.message.SendMsgParam;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReceiverActivity extends SmartBaseActivity implements MyExAdapter.ChildChooseListener, MyExAdapter.GroupChooseListener, ChooseItemAdapter.ChooseItemClose {

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.title_right)
    TextView titleRight;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.recycler_view_choosed)
    RecyclerView recyclerViewChoosed;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.expandable_list_view)
    ExpandableListView expandableListView;

    private ReceiverListModel receiverListModel;
    /**
     * Null until a successful response with a body arrives; the group branch of
     * onChooseItemCloseListener iterates it.
     */
    List<ReceiverListModel.BodyBean.GroupListBean> groupListBeans;
    /**
     * One member list per group, in the same index order as groupListBeans, because
     * getReceiverList appends them in a single loop.
     */
    List<List<ReceiverListModel.BodyBean.GroupListBean.PersonIdListBean>> childList;
    MyExAdapter myExAdapter;
    /**
     * The same list object is held by chooseItemAdapter, so each change here must be followed by
     * notifyDataSetChanged.
     */
    private List<ChooseItemModel> mData;
    private ChooseItemAdapter chooseItemAdapter;
    /**
     * Collects the chosen group, class and account ids; it is sent back to the caller in
     * onViewClicked.
     */
    private SendMsgParam sendMsgParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receiver);
        // Binding must follow setContentView, because the view binder looks the views up in the
        // layout that was just set.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                // Returning false leaves the click unhandled here, so the list still expands and
                // collapses the group itself.
                return false;
            }
        });

    }

    private void initData() {
        // A fresh SendMsgParam on each creation means every visit to this screen starts with no
        // receivers chosen.
        sendMsgParam = new SendMsgParam();
        // Created before the request starts, so the response callback only has to append to it.
        childList = new ArrayList<>();
        getReceiverList();
    }

    private void getReceiverList() {
        // The school and account ids come from shared preferences. The request runs
        // asynchronously, and Retrofit on Android delivers both callbacks on the main thread,
        // where touching views is allowed.
        apiService.getReceiverList(AbSharedUtil.getString(this, "schId"), AbSharedUtil.getString(this, "accountId")).enqueue(new Callback<ReceiverListModel>() {
            @Override
            public void onResponse(Call<ReceiverListModel> call, Response<ReceiverListModel> response) {
                if (response.isSuccessful()) {
                    receiverListModel = response.body();
                    // Only a body whose code is 200 fills the list. Any other code, or an empty
                    // body, leaves the screen empty and shows no message.
                    if (receiverListModel != null && receiverListModel.getCode() == 200) {
                        if (receiverListModel.getBody() != null) {
                            groupListBeans = receiverListModel.getBody().getGroupList();
                            // Appends, and never clears childList first, so each group's members
                            // sit at the same index as the group itself.
                            for (int i = 0; i < groupListBeans.size(); i++) {
                                childList.add(groupListBeans.get(i).getPersonIdList());
                            }
                            // myExAdapter exists only from this point on;
                            // onChooseItemCloseListener calls refresh on it.
                            myExAdapter = new MyExAdapter(groupListBeans, childList, ReceiverActivity.this);
                            myExAdapter.setChildChooseListener(ReceiverActivity.this);
                            myExAdapter.setGroupChooseListener(ReceiverActivity.this);
                            expandableListView.setAdapter(myExAdapter);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ReceiverListModel> call, Throwable t) {
                Toast.makeText(ReceiverActivity.this, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initView() {
        // The toolbar becomes the action bar so that it shows the up arrow; onOptionsItemSelected
        // handles taps on that arrow.
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }
        LinearLayoutManager myLayoutManager = new LinearLayoutManager(this);
        myLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewChoosed.setLayoutManager(myLayoutManager);
        mData = new ArrayList<>();
        chooseItemAdapter = new ChooseItemAdapter(this, mData);
        chooseItemAdapter.setChooseItemClose(this);
        recyclerViewChoosed.setAdapter(chooseItemAdapter);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Going up finishes without calling setResult, so the caller gets the default
            // cancelled result and no sendMsgParam.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.title_right)
    public void onViewClicked() {
        Intent intent = new Intent();
        // The whole SendMsgParam goes back to the caller under the "sendMsgParam" key, with result
        // code 11.
        intent.putExtra("sendMsgParam", sendMsgParam);
        setResult(11, intent);
        finish();
    }

    @Override
    public void onChildClick(ReceiverListModel.BodyBean.GroupListBean.PersonIdListBean listBean) {
        ChooseItemModel model = new ChooseItemModel(4, listBean.getAccountId(), listBean.getNickName(), (String) listBean.getHeadUrl());
        // The bean's checked flag picks the branch. For example, a checked member with account id
        // A adds A to the receive account ids and adds a type-4 chip. Unchecking that member
        // removes A again, along with every chip whose id equals A.
        if (listBean.isChecked()) {
            sendMsgParam.getReceiveAccountIds().add(listBean.getAccountId());
            mData.add(model);
        } else {
            sendMsgParam.getReceiveAccountIds().remove(listBean.getAccountId());
            // Removing through the iterator keeps the loop free of ConcurrentModificationException
            // while it deletes several matches.
            Iterator<ChooseItemModel> itemModelIterator = mData.iterator();
            while (itemModelIterator.hasNext()) {
                ChooseItemModel tmpModel = itemModelIterator.next();
                if (tmpModel.getId().equals(model.getId())) {
                    itemModelIterator.remove();
                }
            }
        }
        chooseItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGroupImgClick(ReceiverListModel.BodyBean.GroupListBean groupListBean) {
        // Group chips have type 2 and an empty image URL.
        ChooseItemModel model = new ChooseItemModel(2, groupListBean.getGroupId(), groupListBean.getGroupName(), "");
        if (groupListBean.isChecked()) {
            sendMsgParam.getReceiveGroupIds().add(groupListBean.getGroupId());
            mData.add(model);
        } else {
            sendMsgParam.getReceiveGroupIds().remove(groupListBean.getGroupId());
            Iterator<ChooseItemModel> itemModelIterator = mData.iterator();
            while (itemModelIterator.hasNext()) {
                ChooseItemModel tmpModel = itemModelIterator.next();
                if (tmpModel.getId().equals(model.getId())) {
                    itemModelIterator.remove();
                }
            }
        }
        chooseItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onChooseItemCloseListener(ChooseItemModel model) {
        // item types: 1 = class, 2 = group, 4 = single account
        switch (model.getType()) {
            case 2:
                // Besides dropping the id, the matching group bean is unchecked, so the list's
                // checkbox clears once refresh runs.
                sendMsgParam.getReceiveGroupIds().remove(model.getId());
                for (ReceiverListModel.BodyBean.GroupListBean bean : groupListBeans) {
                    if (model.getId().equals(bean.getGroupId())) {
                        bean.setChecked(false);
                    }
                }
                break;
            case 1:
                // This screen holds no class beans, so a class chip only loses its id.
                sendMsgParam.getReceiveClassesIds().remove(model.getId());
                break;
            case 4:
                sendMsgParam.getReceiveAccountIds().remove(model.getId());
                // Searches every group's member list, so a person who appears in two groups is
                // unchecked in both.
                for (List<ReceiverListModel.BodyBean.GroupListBean.PersonIdListBean> persons : childList) {
                    for (ReceiverListModel.BodyBean.GroupListBean.PersonIdListBean bean : persons) {
                        if (model.getId().equals(bean.getAccountId())) {
                            bean.setChecked(false);
                        }
                    }
                }
                break;
        }
        // Removes the first element of mData that equals the closed chip.
        mData.remove(model);
        chooseItemAdapter.notifyDataSetChanged();
        // Redraws the expandable list so that the checked flags cleared above show up on screen.
        myExAdapter.refresh();
    }
}
