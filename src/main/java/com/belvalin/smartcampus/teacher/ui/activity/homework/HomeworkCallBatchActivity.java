/*
 * Lets the teacher pick students fetched for one homework item and send them all a reminder in a
 * single request. onCreate reads the item id from the start intent, builds two lists that report
 * item and delete clicks back to this activity, then fetches the students. Tapping a fetched
 * student adds or removes it from the horizontal chosen list, according to its select flag.
 * Deleting a student from the chosen list unselects it in both lists. Submit sends the person ids
 * of the chosen students; on success it shows a centered custom toast and closes the screen.
 */
package com.belvalin.smartcampus.teacher.ui.activity.homework;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.homework.HomeworkStudentListAdapter;
import com.belvalin.smartcampus.teacher.databinding.ActivityHomeworkCallBatchBinding;
import com.belvalin.smartcampus.teacher.model.BaseResultModel;
import com.belvalin.smartcampus.teacher.model.homework.BatchRemindParam;
import com.belvalin.smartcampus.teacher.model.homework.CheckHomeworkPageParam;
import com.belvalin.smartcampus.teacher.model.homework.HomeworkCheckModel;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeworkCallBatchActivity extends SmartBaseActivity implements View.OnClickListener, HomeworkStudentListAdapter.RecyclerViewInterface {

    /**
     * Builds the only intent this activity expects. initData reads the same "itemId" key, so the
     * two keys must stay identical.
     */
    public static Intent getStartIntent(Context context, String itemId) {
        Intent intent = new Intent(context, HomeworkCallBatchActivity.class);
        intent.putExtra("itemId", itemId);
        return intent;
    }

    private ActivityHomeworkCallBatchBinding binding;
    private HomeworkStudentListAdapter adapterH;
    private HomeworkStudentListAdapter adapterV;
    private HomeworkCheckModel homeworkCheckModel;
    /**
     * Holds the chosen students. This same list object is handed to adapterH, and requestCall
     * later reads it to build the person ids.
     */
    private List<HomeworkCheckModel.BodyBean.ListBean> listChooses = new ArrayList<>();
    /**
     * Holds the fetched students that back adapterV. A successful requestMembers replaces this
     * list rather than adding to it.
     */
    private List<HomeworkCheckModel.BodyBean.ListBean> datas = new ArrayList<>();

    private String itemId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_homework_call_batch);
        // initData must run before requestMembers, which sends itemId. initView must also create
        // adapterV before the fetch response tries to fill it.
        initData();
        initView();
        requestMembers();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                break;
        }
        // Home finishes the activity but still falls through to the superclass result.
        return super.onOptionsItemSelected(item);
    }

    private void initData() {
        itemId = getIntent().getStringExtra("itemId");
    }

    private void initView() {

        binding.toolbar.setTitle(R.string.all_call);
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        binding.btnSubmit.setOnClickListener(this);

        refreshListViewH();
        refreshListViewV();
    }

    @Override
    public void onClick(View v) {

        if (v == binding.btnSubmit) {
            requestCall();
        }
    }

    /**
     * 设置已选择成员ListView
     */
    private void refreshListViewH() {
        // Built with mode value 1 and listChooses. The activity itself receives both the item
        // callbacks and the delete callbacks.
        adapterH = new HomeworkStudentListAdapter(1, this, listChooses);
        adapterH.setOnItemClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        binding.recyclerViewH.setLayoutManager(linearLayoutManager);
        binding.recyclerViewH.setAdapter(adapterH);
    }

    private void refreshListViewV() {
        // Receives the initial, empty datas list. requestMembers later swaps in the fetched list
        // through setDatas.
        adapterV = new HomeworkStudentListAdapter(2, this, datas);

        adapterV.setOnItemClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        binding.recyclerViewV.setLayoutManager(linearLayoutManager);
        binding.recyclerViewV.setAdapter(adapterV);
    }


    /**
     * 提交
     */
    private void requestCall() {
        // Collects one person id per chosen student, in the order of listChooses.
        List<String> list = new ArrayList<>();
        for (HomeworkCheckModel.BodyBean.ListBean bean : listChooses) {
            list.add(bean.getPersonId());
        }

        BatchRemindParam param = new BatchRemindParam();
        // The account id is read from shared preferences under "accountId", the same key
        // requestMembers uses.
        param.setAccountId(AbSharedUtil.getString(HomeworkCallBatchActivity.this, "accountId"));
        param.setPersonIds(list);

        apiService.homeworkBatchRemind(param).enqueue(new Callback<BaseResultModel>() {
            @Override
            public void onResponse(Call<BaseResultModel> call, Response<BaseResultModel> response) {
                // There are three outcomes. An HTTP success with code 200 shows the confirmation
                // and closes the screen. Any other code shows the failure toast with the server
                // description appended. An HTTP error or a network failure shows the bare failure
                // toast.
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 200) {
                        createCallToast();
                        // The toast is handed to the system before finish runs, so it still shows
                        // after the screen closes.
                        finish();
                    } else {
                        Toast.makeText(HomeworkCallBatchActivity.this, "提醒失败！" + response.body().getDesc(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(HomeworkCallBatchActivity.this, "提醒失败！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseResultModel> call, Throwable t) {
                Toast.makeText(HomeworkCallBatchActivity.this, "提醒失败！", Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void createCallToast() {
        // Uses the dialog_homework_call layout as the toast body, centered with no offset. No
        // duration is set, so it keeps the default short duration.
        Toast toast = new Toast(this);
        View view = View.inflate(this, R.layout.dialog_homework_call, null);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void setOnItemClickListener(View view, HomeworkCheckModel.BodyBean.ListBean data) {

        // The item's select flag, not this method, decides the direction: true adds the item to
        // the chosen list, false removes it.
        if (data.isSelect()) {
            adapterH.add(data);
        } else {
            adapterH.remove(data);
        }
        adapterH.notifyDataSetChanged();
    }

    @Override
    public void setOnItemDeleteClickListener(View view, HomeworkCheckModel.BodyBean.ListBean data) {
        // The flag is cleared before adapterV.setSelectItem receives the item, so the vertical
        // list gets it already unselected.
        data.setSelect(false);
        adapterH.remove(data);
        adapterH.notifyDataSetChanged();
        adapterV.setSelectItem(data);
    }


    /**
     * 获取学生列表
     */
    private void requestMembers() {
        CheckHomeworkPageParam param = new CheckHomeworkPageParam();
        param.setAccountId(AbSharedUtil.getString(HomeworkCallBatchActivity.this, "accountId"));
        // Sends one request with start 1 and length 100; no further pages are requested.
        param.setStart(1);
        param.setLength(100);
        param.setState(2);
        param.setItemId(itemId);

        apiService.homeworkCheckHomeworkPage(param).enqueue(new Callback<HomeworkCheckModel>() {
            @Override
            public void onResponse(Call<HomeworkCheckModel> call, Response<HomeworkCheckModel> response) {
                if (response.isSuccessful()) {
                    homeworkCheckModel = response.body();
                    // The list is replaced only on code 200 with a non-null body and a non-null
                    // list. On any other reply, or a network failure, the vertical list keeps what
                    // it had.
                    if (homeworkCheckModel.getCode() == 200 && homeworkCheckModel.getBody() != null && homeworkCheckModel.getBody().getList() != null) {
                        datas = homeworkCheckModel.getBody().getList();
                        adapterV.setDatas(datas);
                        adapterV.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<HomeworkCheckModel> call, Throwable t) {

            }
        });
    }
}
