/*
 * Shows a paged list of student leave records for the teacher whose account id is stored under
 * "accountId", filtered by a start and end date, and opens the approval detail when a record is
 * tapped. onCreate binds the views, sets up the toolbar and list, sets both dates to today and
 * sends the first request. Pull-to-refresh, load-more and each date pick all go through
 * requestLeaveNotes, which checks the range and asks for page startPage of ten records. Results go
 * into mDatas, the list given to the adapter: page one replaces its contents, later pages append.
 * startPage is shared state that decides both how results are merged and which progress indicator
 * resetRefresh stops.
 */
package com.belvalin.smartcampus.teacher.ui.activity.educational.leave;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.DateUtils;
import com.johnson.commonlibs.common_utils.utils.DialogFactory;
import com.johnson.commonlibs.common_utils.utils.LogUtil;
import com.johnson.commonlibs.common_utils.utils.ToastUtils;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.student.LeaveNotesAdapter;
import com.belvalin.smartcampus.teacher.model.leave.AddLeaveParam;
import com.belvalin.smartcampus.teacher.model.leave.StudentApproveListModel;
import com.belvalin.smartcampus.teacher.model.leave.TeacherLeaveNoteModel;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;
import com.belvalin.smartcampus.teacher.ui.activity.student.leave.StudentApproveDetailActivity;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Desc 学生请假记录
 */
public class TeacherLeaveNotesActivity extends SmartBaseActivity implements CompoundButton.OnCheckedChangeListener,
        View.OnClickListener, LeaveNotesAdapter.RecyclerViewInterface {

    @Bind(R.id.recycler_view_notes)
    RefreshRecyclerView recyclerView;
    @Bind(R.id.leave_detail_toolbar)
    Toolbar toolbar;
    @Bind(R.id.radiobtn_month)
    RadioButton monthRadioBtn;
    @Bind(R.id.radiobtn_week)
    RadioButton weekRadioBtn;
    @Bind(R.id.radiobtn_today)
    RadioButton todayRadioBtn;
    @Bind(R.id.text_leave_date_value)
    TextView startValueView;
    @Bind(R.id.text_leave_date_end_value)
    TextView endValueView;

    @Bind(R.id.include_reload)
    LinearLayout reloadLay;

    /**
     * Range sent with every request; after a pick they hold the picker's date as yyyy-MM-dd, which
     * dateCompare parses.
     */
    private String startDate;
    private String endDate;

    /**
     * One-based page number; 1 means a fresh load that replaces the list, and anything higher
     * means a load-more that appends.
     */
    private int startPage = 1;
    private LeaveNotesAdapter adapter;
    private List<TeacherLeaveNoteModel> mDatas;
    private AddLeaveParam addLeaveParam;


    /**
     * Date the pickers open on. It is read once in initData, so both dialogs always open on the
     * day the screen was created, not on the last date picked.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    private Calendar mCalendar;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, TeacherLeaveNotesActivity.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_leave_notes);
        // Binding must follow setContentView so the views exist, and initView must run before
        // initData, because initData sets the adapter and starts a request on the already
        // configured recycler view.
        ButterKnife.bind(this);

        initView();
        initData();

        initListener();
    }

    private void initListener() {
        monthRadioBtn.setOnCheckedChangeListener(this);
        weekRadioBtn.setOnCheckedChangeListener(this);
        todayRadioBtn.setOnCheckedChangeListener(this);
        startValueView.setOnClickListener(this);
        endValueView.setOnClickListener(this);

        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page one, so the result replaces the list rather than
                // being appended.
                startPage = 1;
                recyclerView.hideMoreProgress();
                requestLeaveNotes();
            }
        });

        recyclerView.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                // Advances the page before requesting; if requestLeaveNotes rejects the date range
                // it steps the page back, so a rejected load-more does not skip a page.
                startPage++;
                recyclerView.setRefreshing(false);
                requestLeaveNotes();
            }
        }, 20);
    }

    private void initData() {

        // Caches today's year, zero-based month and day for the DatePickerDialogs.
        mCalendar = Calendar.getInstance();
        mYear = mCalendar.get(Calendar.YEAR);
        mMonth = mCalendar.get(Calendar.MONTH);
        mDay = mCalendar.get(Calendar.DAY_OF_MONTH);

        // Both ends start as today, so the first query covers a single day.
        startDate = DateUtils.time2string(System.currentTimeMillis());
        endDate = DateUtils.time2string(System.currentTimeMillis());
        startValueView.setText("" + startDate);
        endValueView.setText("" + endDate);

        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }

        // The adapter receives mDatas; refreshData and showEmptyLay change this list in place and
        // then notify the adapter.
        adapter = new LeaveNotesAdapter(mDatas);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        requestLeaveNotes();
    }


    private void requestLeaveNotes() {
        // A start later than the end is refused before any network call, and the spinner for the
        // current mode is stopped.
        if (!dateCompare()) {
            ToastUtils.showToast(this, "结束日期必须大于开始日期");
            resetRefresh();
            // Undoes the increment made by the load-more listener. For example, a load-more that
            // raised the page from 2 to 3 is refused and the page returns to 2; page 1 is never
            // lowered.
            if (startPage > 1) {
                startPage--;
            }
            return;
        }

        if (addLeaveParam == null) {
            addLeaveParam = new AddLeaveParam();
        }
        // The whole request is rebuilt from current state every time, so the one param object can
        // be reused across calls.
        addLeaveParam.setReviewTeacherAccountId(AbSharedUtil.getString(this, "accountId"));
        addLeaveParam.setStart(startPage);
        // Page size is fixed at ten records; setStart takes the page number, not an item offset.
        addLeaveParam.setLength(Integer.parseInt("10"));

        addLeaveParam.setStartDate(startDate);
        addLeaveParam.setEndDate(endDate);

        Call<JsonObject> call = apiService.teacherLeaveNotes(addLeaveParam);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Stops the indicator before parsing, so every return path below leaves it
                // stopped.
                resetRefresh();
                List<TeacherLeaveNoteModel> leaveModels = null;
                if (response.isSuccessful()
                        && response.body() != null) {
                    LogUtil.e("notes", "body===" + response.body().toString());
                    // Only a code of 200 is handled; any other code, or an unsuccessful response,
                    // leaves the list and layouts unchanged.
                    if (response.body().get("code").getAsInt() == 200) {
                        JsonObject records = response.body().getAsJsonObject("body");
                        if (records == null) {
                            return;
                        }
                        JsonArray recordArray = records.getAsJsonArray("data");
                        LogUtil.e("notes", "jsonArray ===" + (recordArray == null ? 0 : recordArray.size()));
                        // A non-empty data array fills the list, while a missing or empty array
                        // goes to showEmptyLay, which clears the list only on page one.
                        if (recordArray != null && recordArray.size() > 0) {

                            reloadLay.setVisibility(View.GONE);

                            leaveModels = gson.fromJson(recordArray.toString(),
                                    new TypeToken<List<TeacherLeaveNoteModel>>() {
                                    }.getType());

                            LogUtil.e("notes", "leaveModels ===" + leaveModels.size());

                            refreshData(leaveModels);

                        } else {
                            showEmptyLay();
                        }
                    }

                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                resetRefresh();

                showReloadLay();
            }
        });
    }

    private void showReloadLay() {
        reloadLay.setVisibility(View.VISIBLE);
    }


    /**
     * On page one an empty result clears the old records; on later pages the list is left as is,
     * because reaching the end adds nothing.
     */
    private void showEmptyLay() {
        resetRefresh();

        if (mDatas != null && startPage == 1) {
            mDatas.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void refreshData(List<TeacherLeaveNoteModel> leaveModels) {
        if (leaveModels == null) {
            return;
        }

        // Page one replaces the list; higher pages append. For example, page 2 after ten records
        // gives twenty.
        if (startPage == 1 && mDatas != null) {
            mDatas.clear();
        }

        if (mDatas != null) {
            mDatas.addAll(leaveModels);

            LogUtil.e("notes", "mDatas ===" + mDatas.size());
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        resetRefresh();
    }

    /**
     * Picks the indicator to stop from startPage: the swipe spinner for page one, the load-more
     * footer otherwise.
     */
    private void resetRefresh() {
        if (startPage == 1) {
            recyclerView.setRefreshing(false);
        } else {
            recyclerView.hideMoreProgress();
        }
    }

    private void initView() {
        toolbar.setTitle(getResources().getString(R.string.leave_notes));

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Colours cycled by the pull-to-refresh spinner.
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_blue_dark);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow, enabled in initView, closes the screen.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Only restyles the three buttons; none of them changes the date range or sends a request.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == monthRadioBtn) {
            setCheckedRadioBtn(monthRadioBtn, isChecked);
        } else if (buttonView == weekRadioBtn) {
            setCheckedRadioBtn(weekRadioBtn, isChecked);

        } else if (buttonView == todayRadioBtn) {
            setCheckedRadioBtn(todayRadioBtn, isChecked);
        }
    }


    /**
     * Checked buttons get white text and unchecked ones the button_bound colour. Setting the same
     * checked state again does not call the listener a second time, so this does not loop.
     */
    private void setCheckedRadioBtn(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            buttonView.setChecked(true);
            buttonView.setTextColor(getResources().getColor(R.color.white));
        } else {
            buttonView.setChecked(false);
            buttonView.setTextColor(getResources().getColor(R.color.button_bound));
        }
    }

    @Override
    public void onClick(View v) {
        if (v == startValueView) {
            startDatePicker();
        } else if (v == endValueView) {
            endDatePicker();
        }
    }

    /**
     * Each tap builds a new dialog that opens on the cached date from initData.
     */
    private void startDatePicker() {
        new DatePickerDialog(this, dateStart, mYear, mMonth, mDay).show();
    }

    private void endDatePicker() {
        new DatePickerDialog(this, dateEnd, mYear, mMonth, mDay).show();
    }


    final DatePickerDialog.OnDateSetListener dateStart = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int month, int day) {
            String temp_month = "";
            // The picker's month is zero-based, so months 0 to 8 become "01" to "09" and 9 to 11
            // become "10" to "12". Days 1 to 9 get a leading zero.
            if (month >= 0 && month <= 8) {
                temp_month = "0" + (month + 1);
            } else {
                temp_month = "" + (month + 1);
            }
            String temp_day = "";
            if (day > 0 && day <= 9) {
                temp_day = "0" + day;
            } else {
                temp_day = "" + day;
            }
            Log.e("date", "year==" + year + "month==" + temp_month + "day====" + temp_day);
            // For example, month 2 and day 5 give "<year>-03-05", the yyyy-MM-dd form dateCompare
            // parses.
            startDate = year + "-" + temp_month + "-" + temp_day;

            startValueView.setText(startDate);

            // Choosing a date re-runs the query at once with the new range, from its first page.
            startPage = 1;
            requestLeaveNotes();
        }
    };


    /**
     * Same as dateStart, but it sets the end of the range.
     */
    final DatePickerDialog.OnDateSetListener dateEnd = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int month, int day) {
            String temp_month = "";
            if (month >= 0 && month <= 8) {
                temp_month = "0" + (month + 1);
            } else {
                temp_month = "" + (month + 1);
            }
            String temp_day = "";
            if (day > 0 && day <= 9) {
                temp_day = "0" + day;
            } else {
                temp_day = "" + day;
            }
            Log.e("date", "year==" + year + "month==" + temp_month + "day====" + temp_day);

            endDate = year + "-" + temp_month + "-" + temp_day;

            endValueView.setText(endDate);

            // Choosing an end date also restarts from page one, and the query is refused if it is
            // now before the start.
            startPage = 1;
            requestLeaveNotes();
        }
    };


    /**
     * 校验开始日期不晚于结束日期（格式 yyyy-MM-dd），解析失败时视为合法
     *
     * @return 合法返回true, 不合法返回false
     */
    public boolean dateCompare() {
        // Starts legal, and only a parsed start strictly after the parsed end makes it false;
        // equal dates pass.
        boolean isLegal = true;
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date startDate = formatter.parse(this.startDate);
            Date endDate = formatter.parse(this.endDate);
            //compareTo相同返回0，大于返回1，小于返回-1
            if (startDate.compareTo(endDate) > 0) {
                isLegal = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isLegal;
    }

    /**
     * Called by the adapter with the position of the tapped row in mDatas.
     */
    @Override
    public void setOnItemClickListener(View view, int position) {
        TeacherLeaveNoteModel teacherLeaveNoteModel = mDatas.get(position);

        // Only records whose appear status is 1 open a detail; a tap on any other record does
        // nothing.
        if (teacherLeaveNoteModel != null
                && teacherLeaveNoteModel.getAppearStatus() == 1) {
            requestLeaveDetail(teacherLeaveNoteModel.getLeaveId());
        }
    }

    /**
     * Shows a blocking progress dialog and asks for the leave with this id, sent under the
     * "studentLeaveId" key. The dialog is dismissed on both success and failure.
     */
    private void requestLeaveDetail(String leaveId) {
        final Dialog dialog = DialogFactory.createProgressDialog(this, "正在加载请假详情...");
        dialog.show();
        HashMap<String, String> leaveIdMap = new HashMap<>();
        leaveIdMap.put("studentLeaveId", leaveId);
        Call<JsonObject> call = apiService.leaveTeacherLeaveDetail(leaveIdMap);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                dialog.dismiss();
                // On code 200 the body is a JSON array; only its first element is passed to the
                // detail screen, and an empty array opens nothing.
                if (response.isSuccessful()
                        && response.body().get("code").getAsInt() == 200) {
                    JsonArray recordArray = response.body().getAsJsonArray("body");
                    if (recordArray != null && recordArray.size() > 0) {
                        List<StudentApproveListModel> modelList = gson.fromJson(recordArray.toString(),
                                new TypeToken<List<StudentApproveListModel>>() {
                                }.getType());
                        if (modelList != null && modelList.size() > 0) {
                            startActivity(StudentApproveDetailActivity.getStartIntent(TeacherLeaveNotesActivity.this,
                                    modelList.get(0)));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                dialog.dismiss();
            }
        });
    }
}
