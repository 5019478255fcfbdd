/*
 * Shows the consumables list for the signed-in account and lets the user add an item, top up a
 * row's quantity, or delete a row. onCreate binds the views, registers on the default EventBus,
 * reads the account id, sets up the list and asks the presenter for a page. The presenter answers
 * through showDataConsumbles, which replaces the rows, and through showData, which posts a String
 * on the bus. Every String on the bus reaches onEvent, which requests the same page again, so a
 * showData callback ends in a list reload.
 */
package com.belvalin.smartcampus.teacher.ui.activity.consumable;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.DialogFactory;
import com.johnson.commonlibs.common_utils.utils.StrUtils;
import com.johnson.commonlibs.common_utils.utils.ToastUtils;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.ExamineManagerAdapter;
import com.belvalin.smartcampus.teacher.contract.ResourceManagerContract;
import com.belvalin.smartcampus.teacher.contract.presenter.ResourceManagerPresenter;
import com.belvalin.smartcampus.teacher.model.consumable.ConsumblesManageModel;
import com.belvalin.smartcampus.teacher.model.consumable.ConsumblesPageList;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;
import com.belvalin.smartcampus.teacher.ui.activity.logistics.EditConsumablesActivity;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ResourceManagerActivity extends SmartBaseActivity implements ResourceManagerContract.View, ExamineManagerAdapter.IonSlidingViewClickListener {

    @Bind(R.id.text_view_add)
    TextView textViewAdd;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.recycler_view)
    RefreshRecyclerView recyclerView;

    private ExamineManagerAdapter adapter;
    /**
     * Starts empty so the adapter has a list before the first response arrives. showDataConsumbles
     * later points this field at the presenter's list, so the edit and delete callbacks index
     * whichever list arrived last.
     */
    private List<ConsumblesPageList.BodyBean.ConsumblesListBean> mDatas = new ArrayList<>();
    private ResourceManagerPresenter presenter;
    private String accountId;

    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, ResourceManagerActivity.class);
        return intent;
    }

    /**
     * Page 1 with 100 items is fixed. Nothing here changes these values, so every request,
     * including event-driven reloads, asks for the same first page.
     */
    private int start = 1;
    private int length = 100;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resource_manager);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy. onEvent must stay public with @Subscribe
        // for the bus to deliver to it.
        EventBus.getDefault().register(this);

        presenter = new ResourceManagerPresenter(this);
        // initContent must run before the request below, otherwise accountId would still be null
        // when it is sent.
        initContent();
        initView();
        presenter.consumblesPageList(accountId, start, length);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Receives any String posted on the default bus on the main thread. The flag's value is
     * ignored, and the list is always reloaded with the same account, start and length.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String flag) {
        presenter.consumblesPageList(accountId, start, length);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initContent() {
        accountId = AbSharedUtil.getString(this, "accountId");
    }

    private void initView() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The adapter starts on the initial empty mDatas. Later data reaches it only through
        // setmDatas in showDataConsumbles.
        adapter = new ExamineManagerAdapter(mDatas);
        adapter.setmIDeleteClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.text_view_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_view_add:
                Intent intent = EditConsumablesActivity.getStartIntent(this);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onEditBtnClick(View view, int position) {
        // The row is captured as a final local. The OK handler therefore sends the id of the
        // tapped row even if mDatas is replaced while the dialog is open.
        final ConsumblesPageList.BodyBean.ConsumblesListBean bodyBean = mDatas.get(position);
        View dialogView;
        LayoutInflater inflater = LayoutInflater.from(this);
        dialogView = inflater.inflate(R.layout.dialog_append_consumables_view, null);
        final EditText editText = (EditText) dialogView.findViewById(R.id.edit_text_article_content);
        TextView dialogAppendCount = (TextView) dialogView.findViewById(R.id.text_view_apppend_count);
        TextView textUnitView = (TextView) dialogView.findViewById(R.id.text_unit);
        Button btnOk = (Button) dialogView.findViewById(R.id.btn_ok);
        Button btnCancel = (Button) dialogView.findViewById(R.id.btn_cancel);
        textUnitView.setText(String.valueOf(bodyBean.getMeasureUnit()));
        // The row's current count is formatted into the append_article_count resource string as
        // its argument.
        dialogAppendCount.setText(String.format(getString(R.string.append_article_count), bodyBean.getConsumblesNum()));
        final Dialog dialog = DialogFactory.showDialog(this, dialogView);
        dialog.show();
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strNum = editText.getText().toString().trim();
                // Only blank input is rejected, and the dialog stays open so the user can retry.
                // Any other trimmed text is passed to the presenter as a string, without parsing.
                if (StrUtils.isEmpty(strNum)) {
                    show("内容不能为空！");
                    return;
                }
                // The dialog closes before the request is sent. The result arrives only through
                // the presenter's callbacks.
                dialog.dismiss();
                presenter.additionalNum(accountId, bodyBean.getId(), strNum);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onDeleteBtnCilck(View view, int position) {
        ConsumblesPageList.BodyBean.ConsumblesListBean mDatum = mDatas.get(position);
        // Deletion is requested immediately, with no confirmation step. The row disappears only
        // after a later list reload replaces mDatas.
        presenter.deleteConsumbles(accountId, mDatum.getId());
    }

    @Override
    public void showData(ConsumblesManageModel.BodyBean data) {
        // Posting to the bus makes this activity's own onEvent reload the list. The posted value
        // is not inspected by onEvent.
        EventBus.getDefault().post("30");
    }

    @Override
    public void showDataConsumbles(List<ConsumblesPageList.BodyBean.ConsumblesListBean> data) {
        // The field is pointed at the new list rather than filled in place. Positions from later
        // edit and delete callbacks must match this list.
        this.mDatas  = data;
        adapter.setmDatas(this.mDatas);
    }

    @Override
    public void show(String msg) {
        ToastUtils.showToast(this, msg);
    }
}
