/*
 * Lets the user pick whole classes as message receivers from one network request, and returns the
 * picks as a SendMsgParam. The classes are shown in a vertical RecyclerView through
 * StudentChooseAdapter. Its onStudentChoose callback adds or removes class ids and type-1 chips,
 * which ChooseItemAdapter shows as a horizontal strip. Closing a chip removes its id, unchecks the
 * matching class and refreshes both adapters. Tapping the title-right view finishes the screen
 * with result code 11 and the parameter under the "sendMsgParam" key.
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
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.message.ChooseItemAdapter;
import com.belvalin.smartcampus.teacher.adapter.message.StudentChooseAdapter;
import com.belvalin.smartcampus.teacher.base.SmartApplication;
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

public class StudentReceiverActivity extends SmartBaseActivity implements ChooseItemAdapter.ChooseItemClose, StudentChooseAdapter.StudentChooseListener {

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
    private List<ChooseItemModel> mData;
    private ChooseItemAdapter chooseItemAdapter;
    private SendMsgParam sendMsgParam;
    private ReceiverListModel receiverListModel;
    /**
     * Starts as an empty list in initView and is replaced by the server's list once a response
     * arrives; onChooseItemCloseListener iterates it.
     */
    List<ReceiverListModel.BodyBean.ClseeseListBean> classList;
    /**
     * Null until the response arrives; onChooseItemCloseListener calls notifyDataSetChanged on it.
     */
    private StudentChooseAdapter adapter;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_receiver);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    private void initListener() {

    }

    private void initData() {
        // A new parameter on each creation, so the chosen ids always start empty.
        sendMsgParam = new SendMsgParam();
        getReceiverList();
    }

    private void getReceiverList() {
        // Uses the same request as the group picker, but this screen reads only the class list
        // from the body.
        apiService.getReceiverList(AbSharedUtil.getString(this, "schId"), AbSharedUtil.getString(this, "accountId")).enqueue(new Callback<ReceiverListModel>() {
            @Override
            public void onResponse(Call<ReceiverListModel> call, Response<ReceiverListModel> response) {
                if (response.isSuccessful()) {
                    receiverListModel = response.body();
                    // Only code 200 with a body fills the list. Any other result leaves the list
                    // empty and shows no message.
                    if (receiverListModel != null && receiverListModel.getCode() == 200) {
                        if (receiverListModel.getBody() != null) {
                            // The adapter shows these same bean objects, so flags set on them
                            // later show up after notifyDataSetChanged.
                            classList = receiverListModel.getBody().getClseeseList();
                            adapter = new StudentChooseAdapter(classList, StudentReceiverActivity.this);
                            adapter.setStudentChooseListener(StudentReceiverActivity.this);
                            recyclerView.setAdapter(adapter);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ReceiverListModel> call, Throwable t) {
                Toast.makeText(StudentReceiverActivity.this, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initView() {
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(SmartApplication.getInstance()));
        // An empty placeholder, so that closing a chip before the response arrives iterates
        // nothing instead of null.
        classList = new ArrayList<>();

        LinearLayoutManager myLayoutManager = new LinearLayoutManager(this);
        // The chosen-receiver chips scroll sideways in a single row.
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
            // cancelled result.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.title_right)
    public void onViewClicked() {
        Intent intent = new Intent();
        // The chosen ids go back to the caller under "sendMsgParam" with result code 11.
        intent.putExtra("sendMsgParam", sendMsgParam);
        setResult(11, intent);
        finish();
    }

    @Override
    public void onChooseItemCloseListener(ChooseItemModel model) {
        // item types: 1 = class, 2 = group, 4 = single account
        switch (model.getType()) {
            // This screen holds no group or account beans, so those chip types only lose their
            // ids.
            case 2:
                sendMsgParam.getReceiveGroupIds().remove(model.getId());
                break;
            case 1:
                sendMsgParam.getReceiveClassesIds().remove(model.getId());
                // Unchecks the class whose id matches the closed chip, so the class list no longer
                // shows it as chosen.
                for (ReceiverListModel.BodyBean.ClseeseListBean bean : classList) {
                    if (model.getId().equals(bean.getClassesId())) {
                        bean.setChecked(false);
                    }
                }
                break;
            case 4:
                sendMsgParam.getReceiveAccountIds().remove(model.getId());
                break;
        }
        // Removes the first element of mData equal to the closed chip, then redraws both lists.
        mData.remove(model);
        chooseItemAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onStudentChoose(ReceiverListModel.BodyBean.ClseeseListBean headerId) {
        // Class chips have type 1 and an empty image URL.
        ChooseItemModel model = new ChooseItemModel(1, headerId.getClassesId(), headerId.getClassesName(), "");
        // The checked flag decides the branch. For example, checking class C adds C's id and a
        // chip; unchecking it removes the id and every chip whose id equals C.
        if (headerId.isChecked()) {
            sendMsgParam.getReceiveClassesIds().add(headerId.getClassesId());
            mData.add(model);
        } else {
            sendMsgParam.getReceiveClassesIds().remove(headerId.getClassesId());
            // Deleting through the iterator avoids ConcurrentModificationException when more than
            // one chip matches.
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
}
