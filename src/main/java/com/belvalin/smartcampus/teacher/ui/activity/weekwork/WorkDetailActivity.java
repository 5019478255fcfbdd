/*
 * Shows the details of one week-work item and lets its owner delete it. onCreate binds the views,
 * then initData reads the work and account ids, creates the shared parameter map and text buffer,
 * and starts the detail request. That request's callback fills the toolbar, text views and member
 * list through showViewValue. initView hides the delete button unless the logged-in account
 * matches the passed one. The button's click sends the delete request, and a 200 code returns
 * result code 6 and closes the screen.
 */
package com.belvalin.smartcampus.teacher.ui.activity.weekwork;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.DateUtils;
import com.johnson.commonlibs.common_utils.utils.ToastUtils;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.weekwork.WeekListModel;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;
import com.belvalin.smartcampus.teacher.view.MemberViewItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Big WorkItem  工作  详情
 */
public class WorkDetailActivity extends SmartBaseActivity {

    /**
     * Builds the launch intent; the two extra keys must match the ones initData reads back.
     */
    public static Intent getStartIntent(Context context, String weekWorkId, String accountId) {
        Intent intent = new Intent(context, WorkDetailActivity.class);
        intent.putExtra("weekWorkId", weekWorkId);
        intent.putExtra("accountId", accountId);
        return intent;
    }

    @Bind(R.id.work_detail_toolbar)
    Toolbar toolbar;
    @Bind(R.id.text_view_work_name)
    TextView workNameView;
    @Bind(R.id.text_view_department)
    TextView departmentView;
    @Bind(R.id.text_view_address)
    TextView addressView;
    @Bind(R.id.text_view_time)
    TextView timeView;
    @Bind(R.id.text_view_work_detail)
    TextView wrokDetailView;
    @Bind(R.id.layout_member)
    LinearLayout addMemberLay;
    @Bind(R.id.button_delete_work)
    Button deleteWorkBtn;

    /**
     * weekWorkId names the work shown and deleted; accountId is the work's owner, compared with
     * the stored login account to decide whether deletion is offered.
     */
    private String weekWorkId, accountId;
    /**
     * Request parameters reused by both the detail request and the delete request.
     */
    private Map<String, String> workParam;
    /**
     * Accumulates department names across sections for the department view.
     */
    private StringBuffer stringBuffer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_detail);
        // Binding must come before initView and initListener, which both use deleteWorkBtn.
        ButterKnife.bind(this);
        initData(savedInstanceState);
        initView();
        initListener();
    }

    private void initListener() {
        deleteWorkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteWork();
            }
        });
    }

    private void deleteWork() {
        // Clearing drops the schId and weekWorkId entries left by the detail request. Both
        // accountId and schId are then taken from the stored login account rather than from the
        // field.
        workParam.clear();
        workParam.put("weekWorkId", weekWorkId);
        workParam.put("accountId", AbSharedUtil.getString(this, "accountId"));
        workParam.put("schId", AbSharedUtil.getString(this, "accountId"));
        apiService.getWorkDelete(workParam).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    // Here code is read as an int; any value other than 200 shows the server's
                    // desc text instead.
                    int code = response.body().get("code").getAsInt();
                    if (code == 200) {
                        ToastUtils.showToast(WorkDetailActivity.this, "撤销成功");
                        Intent intent=new Intent();
                        // Result code 6 tells the caller the work was deleted. Non-success HTTP
                        // responses end silently, and the activity stays open.
                        setResult(6,intent);
                        finish();
                    } else {
                        ToastUtils.showToast(WorkDetailActivity.this, response.body().get("desc").getAsString());
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Runs on network or conversion failure, and the screen stays open.
                ToastUtils.showToast(WorkDetailActivity.this, "撤销失败");
            }
        });
    }

    /**
     * 初始化  传递数据
     *
     * @param savedInstanceState Bundle
     */
    private void initData(Bundle savedInstanceState) {
        // On a fresh start both ids come from the intent. After recreation, weekWorkId comes from
        // the saved state while accountId is still read from the intent.
        if (savedInstanceState == null) {
            if (getIntent() != null) {
                weekWorkId = getIntent().getStringExtra("weekWorkId");
                accountId = getIntent().getStringExtra("accountId");
            }
        } else {
            weekWorkId = savedInstanceState.getString("weekWorkId");
            accountId = getIntent().getStringExtra("accountId");
        }
        // Created only when absent, so the same map and buffer serve the later request and
        // display.
        if (workParam == null) {
            workParam = new HashMap();
        }
        if (stringBuffer == null) {
            stringBuffer = new StringBuffer();
        }
        //请求数据
        requestWorkDetail();
    }

    /**
     * 工作详情
     */
    private void requestWorkDetail() {
        // schId is sent as an empty string; these entries stay in the map until deleteWork clears
        // it.
        workParam.put("schId", "");
        workParam.put("weekWorkId", weekWorkId);
        apiService.getWorkDetail(workParam).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    // Here code is compared as a string; a non-200 code or a missing body leaves
                    // the fields empty with no message.
                    String code = response.body().get("code").getAsString();
                    if (code.equals("200")) {
                        JsonObject object = response.body().getAsJsonObject("body");
                        if (object != null) {
                            // The body object is mapped onto WeekListModel through its JSON text,
                            // using the gson instance.
                            WeekListModel weekList = gson.fromJson(object.toString(), WeekListModel.class);
                            showViewValue(weekList);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                ToastUtils.showToast(WorkDetailActivity.this, "加载失败");
            }
        });
    }

    /**
     * 设置只有本人  才显示   删除按钮
     */
    private void initView() {
        // Deletion is offered only when the account stored under accountId equals the one passed
        // in; otherwise the button is removed from the layout.
        if (!AbSharedUtil.getString(this, "accountId").equals(accountId)) {
            deleteWorkBtn.setVisibility(View.GONE);
        }
    }

    /**
     * 显示  数据
     *
     * @param model
     */
    private void showViewValue(WeekListModel model) {
        if (model == null) {
            return;
        }
        showTitleView(model.getWorkContent());
        workNameView.setText(model.getWorkContent());
        // Example: beginTime 08:30:00 and endTime 10:00:00 give "<weekday> <date> 08:30-10:00".
        // substring(0, 5) keeps hours and minutes and needs at least five characters.
        timeView.setText(String.format("%s %s %s-%s", DateUtils.dateToWeek(model.getDate()), model.getDate(), model.getBeginTime().substring(0, 5), model.getEndTime().substring(0, 5)));
        wrokDetailView.setText(model.getDescription());
        if (model.getSchoolAddress() != null) {
            addressView.setText(model.getSchoolAddress().getAddress());
        }
        //部门
        List<WeekListModel.StudySection> sectionList = model.getRelWorkSections();
        if (stringBuffer != null) {
            // Each section with a base section appends its name and a space, and the view is set
            // to the whole buffer each time, so sections A and B end as "A B ".
            for (WeekListModel.StudySection sch : sectionList) {
                if (sch.getBaseStudySection() != null) {
                    departmentView.setText(stringBuffer.append(sch.getBaseStudySection().getSectionName() + " "));
                }
            }
        }
        //参与人
        List<WeekListModel.WorkPerson> personList = model.getRelWorkPersons();
        // One MemberViewItem is added per person; an entry without person details still adds an
        // item, with its text left unset.
        for (WeekListModel.WorkPerson person : personList) {
            MemberViewItem memberView = new MemberViewItem(this);
            if (person.getPerson() != null) {
                memberView.getMemberView().setText(person.getPerson().getRealName());
            }
            addMemberLay.addView(memberView);
        }

    }


    /**
     * 设置标题
     *
     * @param titleName 标题名字
     */
    private void showTitleView(String titleName) {
        // The title is set before setSupportActionBar, and the up arrow is enabled only once the
        // toolbar is the action bar.
        toolbar.setTitle(titleName);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen, and the item is still passed to the superclass
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Both ids are saved, but initData reads back only weekWorkId.
        super.onSaveInstanceState(outState);
        outState.putString("weekWorkId", weekWorkId);
        outState.putString("accountId", accountId);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // The persistable variant puts the same two ids into outState.
        super.onSaveInstanceState(outState, outPersistentState);
        outState.putString("weekWorkId", weekWorkId);
        outState.putString("accountId", accountId);

    }
}
