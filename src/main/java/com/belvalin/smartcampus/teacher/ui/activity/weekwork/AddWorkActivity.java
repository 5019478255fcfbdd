/*
 * Collects one week-plan work item on a single form and posts it to the server. onClick sends each
 * tapped view to its handler: the date and time pickers write formatted strings into fields and
 * labels, and the place and people come back through onActivityResult. The fields date, beginTime,
 * endTime, addressId and members are filled by those callbacks and are read only by saveWork.
 * saveWork checks them in a fixed order, builds an AddWeekWorkParam and enqueues the request. Its
 * response callback closes the screen only when the server code is 200.
 */
package com.belvalin.smartcampus.teacher.ui.activity.weekwork;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.gson.JsonObject;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.DateUtils;
import com.johnson.commonlibs.common_utils.utils.StrUtils;
import com.johnson.commonlibs.common_utils.utils.ToastUtils;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.weekwork.AddWeekWorkParam;
import com.belvalin.smartcampus.teacher.model.weekwork.PersonGroupBean;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds a work item to the week plan: content, details, day, begin and end time, the place
 * (WeekWorkAddressActivity, result 2 with "address" and "id") and the people (AddMemberActivity2,
 * result 4 with "members"). Saved through weekWork/weekWorkSave; on success it returns result 6,
 * on which WorkListActivity reloads its list.
 */
public class AddWorkActivity extends SmartBaseActivity implements View.OnClickListener {
    /**
     * Request codes are passed to startActivityForResult, and onActivityResult checks each one
     * together with the result code the child returns; each pair here uses the same number.
     */
    private static final int REQUEST_ADDRESS = 2;
    private static final int REQUEST_MEMBERS = 4;

    private EditText contentEdit;
    private EditText descriptionEdit;
    private TextView dateView;
    private TextView beginView;
    private TextView endView;
    private TextView addressView;
    private TextView membersView;
    private View saveBtn;

    /**
     * Held as "yyyy-MM-dd", and the two times as "HH:mm"; each stays null until picked, and
     * saveWork refuses to send while any is empty.
     */
    private String date;
    private String beginTime;
    private String endTime;
    /**
     * Only the id from the place picker is sent; the "address" text is just shown in addressView.
     */
    private String addressId;
    /**
     * Never null; each member pick replaces the whole list, and saveWork turns it into the person
     * ids it sends.
     */
    private ArrayList<PersonGroupBean.PersonInfoBean> members = new ArrayList<>();

    public static Intent getStartIntent(Context context) {
        return new Intent(context, AddWorkActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_work);
        Toolbar toolbar = (Toolbar) findViewById(R.id.add_work_toolbar);
        toolbar.setTitle(getString(R.string.add_work_title));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        contentEdit = (EditText) findViewById(R.id.edit_work_content);
        descriptionEdit = (EditText) findViewById(R.id.edit_work_description);
        dateView = (TextView) findViewById(R.id.text_view_work_date);
        beginView = (TextView) findViewById(R.id.text_view_begin_time);
        endView = (TextView) findViewById(R.id.text_view_end_time);
        addressView = (TextView) findViewById(R.id.text_view_choose_address);
        membersView = (TextView) findViewById(R.id.text_view_choose_member);
        saveBtn = findViewById(R.id.button_save_work);
        dateView.setOnClickListener(this);
        beginView.setOnClickListener(this);
        endView.setOnClickListener(this);
        addressView.setOnClickListener(this);
        membersView.setOnClickListener(this);
        saveBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == dateView) {
            new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date chosen, View view) {
                    // The pattern has only year, month and day because setType switches on just
                    // those three wheels.
                    date = DateUtils.formatDate(chosen, "yyyy-MM-dd");
                    dateView.setText(date);
                }
            }).setType(new boolean[]{true, true, true, false, false, false}).build().show();
        } else if (v == beginView || v == endView) {
            // Captured as final so the one listener knows whether to write the begin or the end
            // field.
            final boolean begin = v == beginView;
            new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date chosen, View view) {
                    // A zero-padded 24-hour form lets saveWork order times by plain string
                    // comparison.
                    String time = DateUtils.formatDate(chosen, "HH:mm");
                    if (begin) {
                        beginTime = time;
                        beginView.setText(time);
                    } else {
                        endTime = time;
                        endView.setText(time);
                    }
                }
            }).setType(new boolean[]{false, false, false, true, true, false}).build().show();
        } else if (v == addressView) {
            startActivityForResult(WeekWorkAddressActivity.getStartIntent(this), REQUEST_ADDRESS);
        } else if (v == membersView) {
            startActivityForResult(AddMemberActivity2.getStartIntent(this), REQUEST_MEMBERS);
        } else if (v == saveBtn) {
            saveWork();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null data, for example when the child closes without setting a result, leaves every
        // field as it was.
        if (data == null) {
            return;
        }
        // Both the request code and the child's result code must match before the extras are read.
        if (requestCode == REQUEST_ADDRESS && resultCode == 2) {
            addressId = data.getStringExtra("id");
            addressView.setText(data.getStringExtra("address"));
        } else if (requestCode == REQUEST_MEMBERS && resultCode == 4) {
            ArrayList<PersonGroupBean.PersonInfoBean> picked = data.getParcelableArrayListExtra("members");
            // Cleared first so a new pick replaces the old one instead of adding to it; a null
            // list leaves the selection empty.
            members.clear();
            if (picked != null) {
                members.addAll(picked);
            }
            StringBuilder names = new StringBuilder();
            for (PersonGroupBean.PersonInfoBean member : members) {
                // The separator goes only before the second and later names, so three members read
                // as "A、B、C".
                names.append(names.length() > 0 ? "、" : "").append(member.getRealName());
            }
            // With nobody picked the label goes back to the prompt string, so the previous names
            // do not stay on screen.
            membersView.setText(names.length() > 0 ? names.toString() : getString(R.string.add_work_choose));
        }
    }

    private void saveWork() {
        // Trimmed, so content made only of spaces counts as empty.
        String content = contentEdit.getText().toString().trim();
        if (StrUtils.isEmpty(content)) {
            ToastUtils.showToast(this, "请输入工作内容");
            return;
        }
        if (StrUtils.isEmpty(date)) {
            ToastUtils.showToast(this, "请选择日期");
            return;
        }
        if (StrUtils.isEmpty(beginTime) || StrUtils.isEmpty(endTime)) {
            ToastUtils.showToast(this, "请选择开始和结束时间");
            return;
        }
        // String order matches time order for "HH:mm": "09:30".compareTo("10:00") is negative, so
        // that pair passes. A begin of "14:00" with an end of "09:00", or two equal times, gives a
        // result of zero or less and is refused, so an item cannot run past midnight.
        if (endTime.compareTo(beginTime) <= 0) {
            ToastUtils.showToast(this, "结束时间须晚于开始时间");
            return;
        }
        if (StrUtils.isEmpty(addressId)) {
            ToastUtils.showToast(this, "请选择地点");
            return;
        }
        if (members.isEmpty()) {
            ToastUtils.showToast(this, "请选择参与人");
            return;
        }
        // Keeps pick order and drops repeats: if two entries share a personId, it is sent once.
        // contains is a linear scan, so the cost grows with the square of the list.
        List<String> personIds = new ArrayList<>();
        for (PersonGroupBean.PersonInfoBean member : members) {
            if (!personIds.contains(member.getPersonId())) {
                personIds.add(member.getPersonId());
            }
        }
        AddWeekWorkParam param = new AddWeekWorkParam();
        // Both ids are read from shared preferences under these keys and sent as stored.
        param.setAccountId(AbSharedUtil.getString(this, "accountId"));
        param.setSchoolId(AbSharedUtil.getString(this, "schId"));
        param.setWorkContent(content);
        param.setDescription(descriptionEdit.getText().toString().trim());
        param.setDate(date);
        param.setBeginTime(beginTime);
        param.setEndTime(endTime);
        param.setAddressId(addressId);
        param.setPersonIds(personIds);
        // The call runs asynchronously; the form stays open and is finished only from onResponse.
        apiService.saveWorkContent(param).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // An HTTP error or an empty body ends here with no message and the form left open.
                if (response.isSuccessful() && response.body() != null) {
                    // The body's "code" 200 means saved; any other code shows the server's "desc"
                    // text and keeps the form for another try.
                    if (response.body().get("code").getAsInt() == 200) {
                        ToastUtils.showToast(AddWorkActivity.this, "添加成功");
                        // The caller reacts to result code 6; the empty intent carries no data.
                        setResult(6, new Intent());
                        finish();
                    } else {
                        ToastUtils.showToast(AddWorkActivity.this, response.body().get("desc").getAsString());
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // onFailure covers requests that got no usable response, such as a dropped
                // connection; the form stays filled so the user can save again.
                ToastUtils.showToast(AddWorkActivity.this, "网络异常，请稍后重试");
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate; closing here sets no result, so
        // the caller receives RESULT_CANCELED.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
