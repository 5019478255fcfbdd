/*
 * Shows one day's student attendance for the signed-in account's classes, and lets the user choose
 * the class, the day and a name filter. On creation it requests the class list. The buttons built
 * from that list select the first class, which requests that class's attendance for the shown
 * date. Each attendance response refills studentAttends and then runs the name filter, which hands
 * the filtered list to the adapter. classId and the text in textViewTimeValue are the state every
 * reload reads: the text is both the date the user sees and the date sent to the server.
 */
package com.belvalin.smartcampus.teacher.ui.activity.student.attendance;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.DateUtils;
import com.johnson.commonlibs.common_utils.utils.LogUtil;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.SimpleDividerDecoration;
import com.belvalin.smartcampus.teacher.adapter.student.StudentAttendanceItemAdapter;
import com.belvalin.smartcampus.teacher.model.attendance.AttendanceClassModel;
import com.belvalin.smartcampus.teacher.model.attendance.AttendanceListModel;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;
import com.belvalin.smartcampus.teacher.ui.fragment.dialog.AttendanceChooseDialog;
import com.belvalin.smartcampus.teacher.view.AttendanceClassView;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudentAttendanceActivity extends SmartBaseActivity implements View.OnClickListener,
        StudentAttendanceItemAdapter.RecyclerViewInterface {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.image_last_week_time)
    ImageView imageLastWeekTime;
    @Bind(R.id.text_view_time_value)
    TextView textViewTimeValue;
    @Bind(R.id.image_next_week_time)
    ImageView imageNextWeekTime;
    @Bind(R.id.image_search)
    ImageView imageSearch;
    @Bind(R.id.edit_search)
    EditText editSearch;
    @Bind(R.id.recycler_view_refresh)
    RefreshRecyclerView recyclerView;
    @Bind(R.id.linear_classes)
    LinearLayout linear_classes;

    private Date date = new Date();
    /**
     * Full attendance list for the selected class and day. The adapter is built on this list, and
     * each response clears and refills it in place rather than replacing it.
     */
    private List<AttendanceListModel> studentAttends;
    /**
     * Subset of studentAttends whose names contain the search text. After every load or search,
     * this is the list given to the adapter.
     */
    private List<AttendanceListModel> searchAttends;
    private Calendar mCalendar; // 用来装日期的
    private StudentAttendanceItemAdapter itemAdapter;
    /**
     * Read once in onCreate. It is the upper bound of mDay for the next-day arrow.
     */
    private int maxDay;// 本月份的最大天数
    /**
     * mMonth is one-based (1 for January), unlike Calendar.MONTH, and is the month shown in the
     * date text.
     */
    private int mYear, mMonth, mDay; // 年月日
    private String classId, teacherId;
    /**
     * Text views of the class buttons, used to reset their highlight before a newly clicked class
     * is marked.
     */
    private List<TextView> classViews;
    /**
     * One-based month at creation. The date picker accepts only dates in this month.
     */
    private int monthNow;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, StudentAttendanceActivity.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_attendance);
        ButterKnife.bind(this);
        mCalendar = Calendar.getInstance();
        mYear = mCalendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so one is added: a Calendar month of 2 is shown as 3.
        mMonth = mCalendar.get(Calendar.MONTH);
        mMonth = mMonth + 1;
        monthNow = mMonth;
        mDay = mCalendar.get(Calendar.DATE);
        maxDay = DateUtils.getCurrentMonthDay();
        // Built without zero padding, so day 5 appears as 5. This same text is later sent as the
        // date of each attendance request.
        String datePrint = mYear + "-" + mMonth + "-" + mDay;
        textViewTimeValue.setText(datePrint);

        // Only classesId is read back here. When the class list arrives, showClassView sets
        // classId to the first class again.
        if (savedInstanceState != null) {
            classId = savedInstanceState.getString("classesId");
        }
        // initView creates the lists and the adapter before request starts loading, so the rows
        // that come back have an attached adapter to fill.
        initView();

        initListener();
        request();
    }

    private void initView() {
        toolbar.setTitle(getResources().getString(R.string.student_attendance));
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light,
                android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_blue_dark);
        // Attendance rows are laid out in a two-column grid.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        if (studentAttends == null) {
            studentAttends = new ArrayList<>();
        }
        if (searchAttends == null) {
            searchAttends = new ArrayList<>();
        }
        // The adapter starts on studentAttends itself; searchStudentData later passes it
        // searchAttends instead.
        itemAdapter = new StudentAttendanceItemAdapter(studentAttends);
        itemAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(itemAdapter);
        recyclerView.addItemDecoration(new SimpleDividerDecoration(this));

        textViewTimeValue.setOnClickListener(this);
        imageLastWeekTime.setOnClickListener(this);
        imageNextWeekTime.setOnClickListener(this);
    }

    /**
     * Stops any load-more and refresh indicators, then starts the chain: class list, then first
     * class, then attendance list.
     */
    private void request() {
        recyclerView.hideMoreProgress();
        recyclerView.setRefreshing(false);
        refreshClasses();
    }

    private void initListener() {
        imageSearch.setOnClickListener(this);
        //下拉刷新
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //重新请求班级列表的考勤
                requestAttendanceList(classId, textViewTimeValue.getText().toString());
            }
        });

        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs the filter. Returning false leaves the
                // event to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchStudentData();
                }
                return false;
            }
        });
    }


    private void refreshClasses() {
        requestAttendanceClass();
    }

    /**
     * Rebuilds the class row from scratch, with one button per class tagged with its classesId.
     * The first entry is highlighted and made current at once, so its attendance is requested
     * while the row is still being built. A later click resets every highlight and selects the
     * clicked class. A null list just leaves the row empty.
     */
    private void showClassView(List<AttendanceClassModel> attendanceClassModels) {
        if (classViews == null) {
            classViews = new ArrayList<>();
        }
        linear_classes.removeAllViews();
        if (attendanceClassModels == null) {
            return;
        }
        for (final AttendanceClassModel attendanceClassModel : attendanceClassModels) {
            final AttendanceClassView attendanceViewItem = new AttendanceClassView(this);
            attendanceViewItem.getAttendanceClassView().setText(
                    attendanceClassModel.getGradeName() + attendanceClassModel.getCalssName());
            attendanceViewItem.getAttendanceClassView().setTag(attendanceClassModel.getClassesId());
            classViews.add(attendanceViewItem.getAttendanceClassView());

            // The first model, compared by reference, gets the selected style and becomes the
            // current class and teacher.
            if (attendanceClassModels.get(0) == attendanceClassModel) {
                attendanceViewItem.getAttendanceClassView().setBackgroundResource(R.drawable.shape_student_bg);
                attendanceViewItem.getAttendanceClassView().setTextColor(getResources().getColor(R.color.white));
                classId = attendanceClassModel.getClassesId();
                teacherId = attendanceClassModel.getTeacherId();
                requestAttendanceList(classId, textViewTimeValue.getText().toString());
            }
            attendanceViewItem.getAttendanceClassView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cleanButtonsState();
                    attendanceViewItem.getAttendanceClassView().setBackgroundResource(R.drawable.shape_student_bg);
                    attendanceViewItem.getAttendanceClassView().setTextColor(getResources().getColor(R.color.white));
                    // The class id is read back from the tag set above, while teacherId comes from
                    // the captured model.
                    classId = (String) attendanceViewItem.getAttendanceClassView().getTag();
                    teacherId = attendanceClassModel.getTeacherId();
                    requestAttendanceList(classId, textViewTimeValue.getText().toString());
                }
            });
            linear_classes.addView(attendanceViewItem);
        }
    }

    /**
     * Restores the unselected background and text colour on every button in classViews.
     */
    private void cleanButtonsState() {
        for (TextView textView : classViews) {
            textView.setBackgroundResource(R.drawable.shape_student_class_bg);
            textView.setTextColor(getResources().getColor(R.color.color_reparis));
        }
    }

    /**
     * Runs asynchronously. On a code of 200 it replaces the contents of studentAttends with the
     * body's array, then reapplies the search filter, so the shown list matches both the new data
     * and the current text. Any other code, or a failed call, only stops the refresh spinner and
     * leaves the list unchanged.
     */
    private void requestAttendanceList(String classId, String date) { //班级ID, 日期
        apiService.getAttendanceList(classId, date).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Stopped first on every response, so a pull-to-refresh spinner ends even when the
                // body is rejected.
                recyclerView.setRefreshing(false);
                if (response.isSuccessful() && response.isSuccessful()) {
                    LogUtil.e("class", "body===" + response.body().toString());
                    if (response.body().get("code").getAsInt() == 200) {
                        JsonElement element = response.body().get("body");
                        if (studentAttends != null) {
                            // Cleared before parsing, so a null, missing or empty body leaves no
                            // rows from the previous class or day.
                            studentAttends.clear();
                        }

                        // A JSON null body arrives as a JsonNull instance, not a Java null, so it
                        // is screened out here before the cast. A missing key gives a Java null,
                        // which the next check catches. Either way, and for an empty array, the
                        // list is left empty.
                        if (!(element instanceof JsonNull)) {
                            JsonArray body = (JsonArray) element;
                            if (body != null && body.size() > 0) {
                                List<AttendanceListModel> attendanceLists = gson.fromJson(body.toString(), new TypeToken<List<AttendanceListModel>>() {
                                }.getType());
                                if (studentAttends != null) {
                                    studentAttends.clear();
                                    studentAttends.addAll(attendanceLists);
                                    if (itemAdapter != null) {
                                        itemAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                        // Runs for every 200 response, empty or not, so the adapter always
                        // receives the filtered list, which is empty when no rows came back.
                        searchStudentData();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                recyclerView.setRefreshing(false);
            }
        });
    }

    /**
     * 获取 班级id
     */
    private void requestAttendanceClass() {
        // The account id comes from shared preferences under the key accountId. Only a code of 200
        // with a non-empty body array builds the class row. Otherwise, or on failure, the row and
        // the attendance list stay as they were and no attendance is requested.
        apiService.getAttendanceClass(AbSharedUtil.getString(this, "accountId")).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful() && response.isSuccessful()) {
                    LogUtil.e("class", "body===" + response.body().toString());
                    if (response.body().get("code").getAsInt() == 200) {
                        JsonArray body = response.body().getAsJsonArray("body");

                        if (body != null && body.size() > 0) {
                            List<AttendanceClassModel> attendanceClassModels = gson.fromJson(body.toString(), new TypeToken<List<AttendanceClassModel>>() {
                            }.getType());
                            showClassView(attendanceClassModels);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });
    }


    /**
     * Opens the picker on mYear, mMonth and mDay. Because mMonth is one-based, one is subtracted,
     * so an mMonth of 3 opens on picker month 2.
     */
    private void chooseDatePicker() {
        // DatePickerDialog 的月份从 0 开始
        new DatePickerDialog(StudentAttendanceActivity.this, chooseTimeListener, mYear, mMonth - 1, mDay).show();
    }

    private long chooseTime;
    /**
     * Accepts a picked date only within the month and year at creation. The picker's month is made
     * one-based, so a pick of month 2 becomes 3 and is accepted only when monthNow is 3 and the
     * year equals mYear. Any other pick shows a toast and changes nothing.
     */
    final DatePickerDialog.OnDateSetListener chooseTimeListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
            month = month + 1;
            if (month == monthNow && year == mYear) {  //选择的日期需要是当前月的
                mMonth = month;
                mDay = dayOfMonth;
                refreshTimeView();
            } else {
                Toast.makeText(StudentAttendanceActivity.this, "只能选择当前月份!", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * 获取考勤的表格
     */
    private void refreshTimeView() {
        // Rewrites the date text and reloads the current class for that date. Because the text is
        // rebuilt from mYear, mMonth and mDay, later refreshes and the dialog use the same date.
        String datePrint = mYear + "-" + mMonth + "-" + mDay;
        textViewTimeValue.setText(datePrint);
        requestAttendanceList(classId, datePrint);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        // After finish, home still falls through to the superclass handler.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        if (view == textViewTimeValue) {
            chooseDatePicker();
        } else if (view == imageLastWeekTime) {
            // The arrows move one day at a time within 1 and maxDay, so at day 1 the back arrow
            // does nothing and the month never changes.
            if (mDay > 1) {
                mDay--;
                refreshTimeView();
            }
        } else if (view == imageNextWeekTime) {
            if (mDay < maxDay) {
                mDay++;
                refreshTimeView();
            }
        } else if (view == imageSearch) {
            searchStudentData();
        }
    }

    //按搜索框的内容过滤学生
    private void searchStudentData() {
        if (studentAttends == null) {
            return;
        }
        if (searchAttends != null) {
            searchAttends.clear();
        }
        for (AttendanceListModel studentAttend : studentAttends) {
            // The trimmed text is matched as a case-sensitive substring, so an empty box matches
            // every student and the adapter then shows the whole list.
            if (studentAttend.getName().contains(editSearch.getText().toString().trim())) {
                searchAttends.add(studentAttend);
            }
        }
        if (itemAdapter != null) {
            itemAdapter.setNotifyDatas(searchAttends);
        }
    }

    @Override // recycler的回调
    public void setOnItemClickListener(View view, AttendanceListModel attendanceListModel) {
        if (studentAttends != null) {
            AttendanceChooseDialog dialog = new AttendanceChooseDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable("attendanceListModel", attendanceListModel);
            bundle.putString("classesId", classId);
            bundle.putString("teacherId", teacherId);
            bundle.putString("date", textViewTimeValue.getText().toString());
            dialog.setArguments(bundle);
            dialog.show(getSupportFragmentManager(), "attendance");
            dialog.setClickListener(new AttendanceChooseDialog.ClickListener() { // 弹出框的回调
                @Override
                public void callBack() {
                    requestAttendanceList(classId, textViewTimeValue.getText().toString());
                }
            });
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // The key matches the one onCreate reads for classesId. teacherId is written under its own
        // key, but onCreate does not read it back.
        outState.putString("classesId", classId);
        outState.putString("teacherId", teacherId);
    }
}
