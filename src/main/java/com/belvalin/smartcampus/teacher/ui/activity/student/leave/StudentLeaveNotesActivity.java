/*
 * Shows a paged list of student leave notes between a start and an end date, and opens an approval
 * detail when a note is tapped. onCreate binds the views, then builds the toolbar and list, sets
 * the default last-seven-days range and sends the first request, and finally attaches the
 * listeners. Pull-to-refresh, load-more and both date pickers all change startPage or the date
 * strings and then call requestLeaveNotes. That request's callback either fills the shared mDatas
 * list through refreshData or shows the empty or reload state. resetRefresh ends whichever spinner
 * matches the current page.
 */
package com.belvalin.smartcampus.teacher.ui.activity.student.leave;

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
import com.belvalin.smartcampus.teacher.adapter.educational.leave.StudentNotesAdapter;
import com.belvalin.smartcampus.teacher.model.leave.StudentApproveListModel;
import com.belvalin.smartcampus.teacher.model.leave.StudentLeaveNoteModel;
import com.belvalin.smartcampus.teacher.model.leave.StudentLeaveParam;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;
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
 * Acts as its own listener for the radio buttons, the two date fields and list item clicks from
 * StudentNotesAdapter.
 */
public class StudentLeaveNotesActivity extends SmartBaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener, StudentNotesAdapter.RecyclerViewInterface {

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

    private StudentNotesAdapter adapter;
    /**
     * The one list the adapter shows. Changes to it reach the screen only through
     * adapter.notifyDataSetChanged.
     */
    private List<StudentLeaveNoteModel> mDatas;
    private StudentLeaveParam addLeaveParam;
    /**
     * Page number sent as "start", counting from 1. Refresh and date changes reset it to 1,
     * load-more increments it and a failed load-more takes it back.
     */
    private int startPage=1;
    /**
     * Dates held as "yyyy-MM-dd" text. dateCompare parses them in that format.
     */
    private String startDate,endDate;
    private Calendar mCalendar;
    /**
     * Today's date, taken once in initData. Both pickers open on it, whatever range is already
     * chosen.
     */
    private int mYear,mMonth,mDay;

    public static Intent getStartIntent(Context context){
        Intent intent=new Intent(context,StudentLeaveNotesActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_leave_notes);
        // Must run before initView, since initView and initData dereference the bound views.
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
                // Pull-to-refresh restarts from page 1. Reset here, any in-flight later-page
                // response no longer matches startPage and is dropped.
                startPage = 1;
                recyclerView.hideMoreProgress();
                requestLeaveNotes();
            }
        });

        recyclerView.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                // Bumps the page before the request so the "start" parameter asks for the next
                // page. The refresh spinner is stopped so only the more-progress shows.
                startPage++;
                recyclerView.setRefreshing(false);
                requestLeaveNotes();
            }
        }, 20);
    }

    private void initData() {
        mCalendar=Calendar.getInstance();
        mYear = mCalendar.get(Calendar.YEAR);
        mMonth = mCalendar.get(Calendar.MONTH);
        mDay = mCalendar.get(Calendar.DAY_OF_MONTH);
        // 1000*60*60*24*7 is 604,800,000 ms, one week, which still fits in an int. The default
        // range is therefore seven days back through today.
        startDate=DateUtils.time2string(System.currentTimeMillis()-1000*60*60*24*7);
        endDate=DateUtils.time2string(System.currentTimeMillis());
        startValueView.setText(""+startDate);
        endValueView.setText(""+endDate);
        // Creates the list only once, so the adapter and refreshData keep sharing the same
        // instance.
        if (mDatas==null)mDatas=new ArrayList<>();
        adapter=new StudentNotesAdapter(mDatas);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        requestLeaveNotes();
    }


    /**
     * Validates the range, fills the reused StudentLeaveParam from the account id, page and dates,
     * then enqueues the call. A start date after the end date toasts and stops any spinner without
     * sending anything.
     */
    private void requestLeaveNotes() {
        if (!dateCompare()){
            ToastUtils.showToast(this,"结束日期必须大于开始日期");
            resetRefresh();
            return;
        }

        if (addLeaveParam==null)addLeaveParam=new StudentLeaveParam();
        addLeaveParam.setTeacherAccountId(AbSharedUtil.getString(this,"accountId"));
        addLeaveParam.setStart(startPage);
        // Page size of 10 per request.
        addLeaveParam.setLength(Integer.parseInt("10"));
        addLeaveParam.setStartDate(startDate);
        addLeaveParam.setEndDate(endDate);
       // Records the page this call asked for. The callbacks compare it with startPage so a reply
       // that arrives after the page changed is ignored.
       final int requestPage = startPage;
       apiService.studentLeaveNotes(addLeaveParam).enqueue(new Callback<JsonObject>() {
           @Override
           public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
               if (requestPage != startPage) {
                   return;
               }
               if (response.isSuccessful()&&response.isSuccessful()){
                   LogUtil.e("notes", "body===" + response.body().toString());
                   // Only a body "code" of 200 counts as success. Any other code, or a missing
                   // "body" object, ends the spinner and shows the reload layout.
                   if (response.body().get("code").getAsInt()==200){
                       JsonObject jsonBody=response.body().getAsJsonObject("body");
                       if (jsonBody==null) {
                           resetRefresh();
                           showReloadLay();
                           return;
                       }
                       JsonArray jsonArray=jsonBody.getAsJsonArray("data");
                       LogUtil.e("notes", "jsonArray ===" + (jsonArray == null ? 0 : jsonArray.size()));
                       // A non-empty "data" array hides the reload layout and is parsed into
                       // models. An empty or missing array goes to showEmptyLay.
                       if (jsonArray!=null&&jsonArray.size()>0){
                           reloadLay.setVisibility(View.GONE);
                           List<StudentLeaveNoteModel> leaveModels= gson.fromJson(jsonArray.toString(), new TypeToken<List<StudentLeaveNoteModel>>() {}.getType());
                           LogUtil.e("notes","leaveModels ==="+leaveModels.size());
                           refreshData(leaveModels);
                       } else {
                           showEmptyLay();
                       }
                   } else {
                       resetRefresh();
                       showReloadLay();
                   }
               } else {
                   resetRefresh();
                   showReloadLay();
               }
           }

           @Override
           public void onFailure(Call<JsonObject> call, Throwable t) {
               if (requestPage != startPage) {
                   return;
               }
               resetRefresh();
               // Steps the page back after a failed load-more, so the next load-more asks again
               // for the page that failed. For example, a failed page 3 leaves startPage at 2, and
               // the next scroll asks for 3 again.
               if (startPage > 1) startPage--;
               showReloadLay();
           }
       });
    }

    private void showReloadLay() {
        reloadLay.setVisibility(View.VISIBLE);
    }

    /**
     * Empties the list only on page 1. On a later page an empty result keeps the rows already
     * loaded and just ends the spinner.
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


    /**
     * Page 1 replaces the list, and any later page appends to it. For example, page 1 with 10 rows
     * then page 2 with 4 rows leaves 14.
     */
    private void refreshData(List<StudentLeaveNoteModel> datas){
        if (datas == null)
            return;
        if (startPage == 1 && mDatas != null) {
            mDatas.clear();
        }
        if (mDatas != null) {
            mDatas.addAll(datas);
            LogUtil.e("notes","mDatas ==="+mDatas.size());
        }
        if (adapter!=null)adapter.notifyDataSetChanged();
        resetRefresh();
    }

    /**
     * Page 1 means the pull-to-refresh spinner is active, and any later page means the load-more
     * progress is. This call stops the one that matches.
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
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light,
                android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_blue_dark);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == monthRadioBtn){
            setCheckedRadioBtn(monthRadioBtn,isChecked);
        } else  if (buttonView == weekRadioBtn){
            setCheckedRadioBtn(weekRadioBtn,isChecked);
        } else  if (buttonView == todayRadioBtn){
            setCheckedRadioBtn(todayRadioBtn,isChecked);
        }

    }

    /**
     * Checked buttons get white text, unchecked ones get the button_bound color.
     */
    private void setCheckedRadioBtn(CompoundButton buttonView,boolean isChecked){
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
        if (v == startValueView){
            startDatePicker();
        } else if (v == endValueView){
            endDatePicker();
        }
    }

    private void startDatePicker(){
        // dateStart runs when a date is picked, and then sets the new start date and reloads.
        DatePickerDialog dialog=new DatePickerDialog(this,dateStart,mYear,mMonth,mDay);
        dialog.show();
    }

    final DatePickerDialog.OnDateSetListener dateStart=new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            String monthStr="";
            // The picker's month counts from 0, so 1 is added before zero-padding. monthOfYear 8
            // gives "09" and 9 gives "10", which keeps the "yyyy-MM-dd" shape that dateCompare
            // parses.
            if (monthOfYear>=0&&monthOfYear<=8){
                monthStr="0"+(monthOfYear+1);
            } else {
                monthStr=""+(monthOfYear+1);
            }
            String dayStr="";
            // Pads days 1 to 9 to two digits, so day 5 becomes "05".
            if (dayOfMonth>0&&dayOfMonth<=9){
                dayStr="0"+dayOfMonth;
            } else {
                dayStr=""+dayOfMonth;
            }
            Log.e("date","year=="+year+"month=="+monthStr+"day===="+dayStr);
            startDate=year+"-"+monthStr+"-"+dayStr;
            startValueView.setText(startDate);
            // Reloads at once with the new range, from its first page.
            startPage=1;
            requestLeaveNotes();
        }
    };

    private void endDatePicker(){
        DatePickerDialog dialog=new DatePickerDialog(this,dateEnd,mYear,mMonth,mDay);
        dialog.show();
    }

    final DatePickerDialog.OnDateSetListener dateEnd=new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            String monthStr="";
            if (monthOfYear>=0&&monthOfYear<=8){
                monthStr="0"+(monthOfYear+1);
            } else {
                monthStr=""+(monthOfYear+1);
            }
            String dayStr="";
            if (dayOfMonth>0&&dayOfMonth<=9){
                dayStr="0"+dayOfMonth;
            } else {
                dayStr=""+dayOfMonth;
            }
            Log.e("date","year=="+year+"month=="+monthStr+"day===="+dayStr);
            // Same formatting as the start picker. This one writes endDate and its label, then
            // reloads from page 1.
            endDate=year+"-"+monthStr+"-"+dayStr;
            endValueView.setText(endDate);
            startPage=1;
            requestLeaveNotes();
        }
    };

    /**
     * Returns false only when the start date parses as later than the end date. Equal dates pass,
     * and if either string fails to parse, the exception is printed and the check passes too.
     */
    public boolean dateCompare(){
        DateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        String beginTime=startDate;
        String endTime=endDate;
        boolean isBreak=true;
        try {
            Date beginTimeD = sdf.parse(beginTime);
            Date endTimeD = sdf.parse(endTime);
            int flag = beginTimeD.compareTo(endTimeD);
             if (flag>0){
                 isBreak=false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isBreak;
    }

    @Override
    public void setOnItemClickListener(View view, int position) {
        // Uses the tapped position to index mDatas, the list the adapter displays. Only notes
        // whose appearStatus is 1 fetch a detail.
        StudentLeaveNoteModel model=mDatas.get(position);
        if (model!=null&&model.getAppearStatus() == 1){
            requestLeaveDetail(model.getId());
        }
    }

    private void requestLeaveDetail(String leaveId) {
        // The progress dialog is dismissed in both callbacks, so it closes on success or failure.
        final Dialog dialog=DialogFactory.createProgressDialog(this,"正在加载请假详情...");
        dialog.show();
        HashMap<String,String> params=new HashMap<>();
        params.put("studentLeaveId",leaveId);
        apiService.leaveStudentLeaveDetail(params).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                dialog.dismiss();
                // Expects "body" to be an array here, unlike the note list's object.
                if (response.isSuccessful()&&response.body().get("code").getAsInt()==200){
                    JsonArray jsonArray=response.body().getAsJsonArray("body");
                    if (jsonArray!=null&&jsonArray.size()>0){
                        List<StudentApproveListModel> approveListModels= gson.fromJson(jsonArray.toString(), new TypeToken<List<StudentApproveListModel>>() {}.getType());
                        if (approveListModels!=null&&approveListModels.size()>0){
                          // Opens the approval detail with only the first model of the returned
                          // array. A null or empty result leaves the screen as it is.
                          startActivity(StudentApproveDetailActivity.getStartIntent(StudentLeaveNotesActivity.this, approveListModels.get(0)));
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
