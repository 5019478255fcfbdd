/*
 * Shows a teacher's weekly work list fetched from the server, filtered by weekday, account, time
 * of day, department and week offset. The filter fields hold the current query. Each filter
 * change, week step, pull-to-refresh or result code 6 from a child screen rebuilds the request
 * from them in requetWorkList and refills the shared list behind WeekListAdapter. Four header tabs
 * open one dropdown PopupWindow, tracked by isShow. Three tabs fill it from bundled asset files
 * and the department tab fills it from a server call. A pick in the dropdown comes back through
 * setItemClickListener with a type that selects which filter field to update.
 */
package com.belvalin.smartcampus.teacher.ui.activity.weekwork;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.TimeUtil;
import com.johnson.commonlibs.common_utils.utils.ToastUtils;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.weekwork.PopUpListAdapter;
import com.belvalin.smartcampus.teacher.adapter.weekwork.WeekListAdapter;
import com.belvalin.smartcampus.teacher.db.ISmileDB;
import com.belvalin.smartcampus.teacher.db.ISmileDBImpl;
import com.belvalin.smartcampus.teacher.model.WeekWorkModel;
import com.belvalin.smartcampus.teacher.model.weekwork.WeekListModel;
import com.belvalin.smartcampus.teacher.model.weekwork.WeekWorkListParam;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkListActivity extends SmartBaseActivity implements View.OnClickListener,
        PopUpListAdapter.RecyclerViewInterface, WeekListAdapter.RecyclerViewInterface {
    @Bind(R.id.recycler_view_refresh)
    RefreshRecyclerView recyclerView;
    @Bind(R.id.week_work_toolbar)
    Toolbar toolbar;
    @Bind(R.id.layout_week_classify)
    LinearLayout weekClassifyLay;
    @Bind(R.id.layout_week)
    LinearLayout weekLay;
    @Bind(R.id.layout_departments)
    LinearLayout departmentsLay;
    @Bind(R.id.layout_all_day)
    LinearLayout allDayLay;
    @Bind(R.id.layout_all)
    LinearLayout allLay;

    @Bind(R.id.textview_week)
    TextView weekView;
    @Bind(R.id.textview_departments)
    TextView departmentsView;
    @Bind(R.id.textview_all_day)
    TextView allDayView;
    @Bind(R.id.textview_all)
    TextView allView;
    @Bind(R.id.text_view_time_value)
    TextView timeValue;
    @Bind(R.id.text_view_current_time)
    TextView currentWeekTimeView;

    @Bind(R.id.image_week)
    ImageView weekImg;
    @Bind(R.id.image_departments)
    ImageView departmentsImg;
    @Bind(R.id.image_all_day)
    ImageView allDayImg;
    @Bind(R.id.image_all)
    ImageView allImg;
    @Bind(R.id.text_view_add_work)
    ImageView addWork;
    @Bind(R.id.image_last_week_time)
    ImageView lastTimeImg;
    @Bind(R.id.image_next_week_time)
    ImageView nextTimeImg;
    @Bind(R.id.include_reload)
    LinearLayout reloadLay;//重新加载页面

    private PopupWindow popupWindow;
    /**
     * True while a dropdown opened by one of the four header tabs is considered open. Each tab
     * click either dismisses the dropdown or opens its own, depending on this flag.
     */
    private boolean isShow;
    private List<WeekListModel> mDatas;
    private WeekListAdapter adapter;
    private Handler handler;
    /**
     * Backing list for the dropdown. It is reused for every tab and is cleared and refilled before
     * each showing.
     */
    private List<WeekWorkModel> weeks;
    private HashMap<String, String> sectionMap;
    /**
     * The default of 7 is the same value that setItemClickListener assigns when position 0 is
     * picked in the weekday list.
     */
    private int dayIndex = 7;//记录查询条件:--星期
    private String accountId;//记录查询条件:--账号id
    private String timeInterval;//记录查询条件:--时间段
    private String sectionId;//记录查询条件:--部门id
    /**
     * Offset in weeks from the current week, passed to TimeUtil and to the request. onClick keeps
     * it within -2 to 2.
     */
    private int weekIndex;//记录查询条件:--周时间
    private ISmileDB smileDB;

    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, WorkListActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must follow setContentView, and both must come before initView and
        // initListener, which dereference the bound views. The Handler is created first because
        // dismissRefresh posts to it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_list);
        handler = new Handler();
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    /**
     * Any popup still showing is dismissed, and a new one is inflated on every call. The list is
     * anchored below weekClassifyLay, offset 10 pixels down. Row clicks go to this activity's
     * setItemClickListener.
     */
    private void showPopup(List<WeekWorkModel> weeks) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        View view = LayoutInflater.from(this).inflate(R.layout.popup_week, null);
        popupWindow = new PopupWindow(this);
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        RecyclerView recyclerView = (RecyclerView)view.findViewById(R.id.recycler_view_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        PopUpListAdapter adapter = new PopUpListAdapter(weeks);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        popupWindow.showAsDropDown(weekClassifyLay, 0, 10);
    }

    private void initView() {
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_blue_dark);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initData() {
        // smileDB is created before requetWorkList so that the first request already carries a
        // school id. The lists are created before the adapter so the adapter receives a non-null
        // list.
        smileDB = new ISmileDBImpl(this);
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        if (weeks == null) {
            weeks = new ArrayList<>();
        }
        if (sectionMap == null) {
            sectionMap = new HashMap<>();
        }
        adapter = new WeekListAdapter(mDatas);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        requetWorkList();
        showCurrentWeekTime();
    }

    /**
     * 向服务端发起工作列表请求
     */
    private void requetWorkList() {
        // Every call builds a fresh parameter object from the current filter fields. Filters that
        // have never been chosen, such as accountId, are passed as null.
        Log.e("requetWorkList dayIndex", " " + dayIndex);
        WeekWorkListParam param = new WeekWorkListParam();
        param.setDayIndex(dayIndex);
        param.setAccountId(accountId);
        param.setTimeInterval(timeInterval);
        param.setSectionId(sectionId);
        param.setWeekIndex(weekIndex);
        if (smileDB != null){
            param.setSchoolId(smileDB.queryMemberContent().getSchoolId());
        }
        Call<JsonObject> call = apiService.getWorkList(param);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Only a successful HTTP response whose code string ends with "200" changes the
                // screen. Any other code leaves the current list and the reload layout as they
                // are.
                if (response.isSuccessful()) {
                    if (response.body().get("code").getAsString().endsWith("200")) {
                        reloadLay.setVisibility(View.GONE);
                        JsonArray array = response.body().getAsJsonArray("body");
                        if (array != null && array.size() > 0) {
                            List<WeekListModel> temps = gson.fromJson(array.toString(), new TypeToken<List<WeekListModel>>() {
                            }.getType());
                            // The list given to WeekListAdapter in initData is cleared and
                            // refilled in place, not replaced, and then notifyDataSetChanged is
                            // called. The adapter therefore sees the new rows without a new
                            // adapter being set.
                            if (mDatas != null) {
                                mDatas.clear();
                                mDatas.addAll(temps);
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }else {
                            // An empty or missing body array empties the shown list rather than
                            // keeping the previous week's rows.
                            showEmptyLay();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                showReloadLay();
            }
        });
    }

    /**
     * 显示重新加载页面
     */
    private void showReloadLay() {
        reloadLay.setVisibility(View.VISIBLE);
    }

    /**
     * 显示空页面
     */
    private void showEmptyLay() {
        // Clearing the shared list and notifying the adapter shows an empty list. This method does
        // not change any other view.
        if (mDatas != null) {
            mDatas.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void initListener() {
        weekLay.setOnClickListener(this);
        departmentsLay.setOnClickListener(this);
        allDayLay.setOnClickListener(this);
        allLay.setOnClickListener(this);
        addWork.setOnClickListener(this);
        nextTimeImg.setOnClickListener(this);
        lastTimeImg.setOnClickListener(this);
        currentWeekTimeView.setOnClickListener(this);
        // The refresh spinner is hidden on a fixed 2-second timer from dismissRefresh, not when
        // requetWorkList's response arrives.
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                dismissRefresh();
                requetWorkList();
            }
        });

        // The threshold argument is 2. The callback only hides the load-more progress and the
        // refresh spinner and requests nothing more, so the list is never paged.
        recyclerView.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int numberOfItems, int numberBeforeMore, final int currentItemPos) {
                recyclerView.hideMoreProgress();
                recyclerView.setRefreshing(false);
            }
        }, 2);
    }

    /**
     * 结束刷新展示停留2秒
     */
    private void dismissRefresh() {
        // The runnable runs 2 × 1000 = 2000 ms after posting, whether or not the request has
        // finished.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerView.hideMoreProgress();
                recyclerView.setRefreshing(false);
            }
        }, 2 * 1000);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow, enabled in initView, arrives as android.R.id.home and closes the
        // screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // Each of the four tabs toggles. When any dropdown is open, a click on any tab only closes
        // it, so opening another tab's list takes a second click.
        if (v == weekLay) {
            if (isShow) {
                dismissPopup();
            } else {
                showPopupValue(weekImg,"week_work");
            }
        } else if (v == departmentsLay) {
            if (isShow) {
                dismissPopup();
            } else {
                // The department list comes from the server, so the popup opens later, inside
                // requestSchoolSection's callback. If that request fails, no popup opens.
                requestSchoolSection();
            }
        } else if (v == allDayLay) {
            if (isShow) {
                dismissPopup();
            } else {
                showPopupValue(allDayImg,"all_day");
            }
        } else if (v == allLay) {
            if (isShow) {
                dismissPopup();
            } else {
                showPopupValue(allImg,"departments");
            }
        } else if (addWork == v) {
            // A result code of 6 from this screen reloads the list in onActivityResult.
            startActivityForResult(AddWorkActivity.getStartIntent(this), 3);
        } else if (lastTimeImg == v) {
            // Steps back one week down to -2. For example, from -1 weekIndex becomes -2 and that
            // week is loaded. A further click at -2 only shows a toast and returns without a
            // request.
            if (weekIndex > -2){
                weekIndex --;
            }else if (weekIndex == -2){
                ToastUtils.showToast(this,"您只能查看往前2周的计划");
                return;
            }
            String fristTime = TimeUtil.getSpecifiedMonday(weekIndex);
            String lastTime = TimeUtil.getSpecifiedSunday(weekIndex);
            timeValue.setText(fristTime + "-" + lastTime);
            requetWorkList();
        } else if (nextTimeImg == v) {
            // Mirror of the previous-week branch: the offset goes up to 2, and at 2 a toast is
            // shown without a request.
            if (weekIndex < 2){
                weekIndex ++;
            }else if (weekIndex == 2){
                ToastUtils.showToast(this,"您只能查看往后2周的计划");
                return;
            }
            String fristTime = TimeUtil.getSpecifiedMonday(weekIndex);
            String lastTime = TimeUtil.getSpecifiedSunday(weekIndex);
            timeValue.setText(fristTime + "-" + lastTime);
            requetWorkList();
        } else if (currentWeekTimeView == v){
            // Returns to the current week and redraws the range label before reloading.
            weekIndex = 0;
            showCurrentWeekTime();
            requetWorkList();
        }
    }

    /**
     * 显示当前周的起止时间
     */
    private void showCurrentWeekTime() {
        // The label is the Monday and the Sunday of the week at weekIndex, joined with "-".
        String fristTime = TimeUtil.getSpecifiedMonday(weekIndex);
        String lastTime = TimeUtil.getSpecifiedSunday(weekIndex);
        timeValue.setText(fristTime + "-" + lastTime);
    }

    /**
     * 发起请求获取当前学校的所有部门信息
     */
    private void requestSchoolSection() {
        // sectionMap is reused on each call, so these two puts overwrite the previous values. The
        // school id is read from shared preferences, while requetWorkList reads it from smileDB.
        sectionMap.put("schId", AbSharedUtil.getString(this, "schId"));
        sectionMap.put("weekWorkId", "");
        Call<JsonObject> call = apiService.getSchoolSection(sectionMap);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    if (response.body().get("code").getAsString().equals("200")) {
                        JsonArray array = response.body().getAsJsonArray("body");
                        if (array != null) {
                            List<WeekWorkModel> temps = gson.fromJson(array.toString(), new TypeToken<List<WeekWorkModel>>() {
                            }.getType());
                            if (weeks != null) {
                                weeks.clear();
                                // A first entry with an empty id is placed before the fetched
                                // departments. Picking it sets sectionId to "" through case 3 of
                                // setItemClickListener.
                                WeekWorkModel model = new WeekWorkModel();
                                model.setId("");
                                model.setValue("所有");
                                model.setType(3);
                                weeks.add(model);
                                for (WeekWorkModel temp : temps) {
                                    // Every department row is given type 3 so that its click
                                    // reaches the department branch of setItemClickListener.
                                    temp.setType(3);
                                    weeks.add(temp);
                                }
                                showPopup(weeks);
                                isShow = true;
                                departmentsImg.setImageResource(R.mipmap.icon_focus_up_arrow);
                            }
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
     * 展示下拉列表信息: 读取静态数据资源
     *
     */
    private void showPopupValue(ImageView temp,String type) {
        try {
            // If getJsonData throws, the exception is printed and weeks keeps whatever it held
            // before. The popup is still shown with that older content.
            List<WeekWorkModel> weekWorkModels = getJsonData(type);
            if (weeks != null) {
                weeks.clear();
                weeks.addAll(weekWorkModels);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        showPopup(weeks);
        isShow = true;
        temp.setImageResource(R.mipmap.icon_focus_up_arrow);
    }

    /**
     * 关闭下拉列表显示
     *
     */
    private void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // All four arrows are reset because this method does not know which tab opened the popup.
        isShow = false;
        weekImg.setImageResource(R.mipmap.icon_down_arrow);
        departmentsImg.setImageResource(R.mipmap.icon_down_arrow);
        allDayImg.setImageResource(R.mipmap.icon_down_arrow);
        allImg.setImageResource(R.mipmap.icon_down_arrow);
    }

    /**
     * 从静态资源文件中读取下拉列表数据
     *
     */
    public List<WeekWorkModel> getJsonData(String fileName) throws Exception{
        StringBuilder builder = new StringBuilder();
        // The asset is opened under the exact name given, with no extension added. Lines are
        // appended without separators, which is enough for JSON because line breaks are only
        // whitespace there.
        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(getResources().getAssets().open(fileName)))) {
            String line;
            while ((line = bufferedReader.readLine()) != null){
                builder.append(line);
            }
        }
        JSONObject root = new JSONObject(builder.toString());
        // optJSONArray returns null when there is no "datas" array. The toString call below then
        // throws, and showPopupValue catches that.
        JSONArray array = root.optJSONArray("datas");
        List<WeekWorkModel> temps = gson.fromJson(array.toString(), new TypeToken<List<WeekWorkModel>>() {
        }.getType());
        return temps;
    }

    /**
     * 静态数据资源列表回掉处理
     *
     * @param position
     * @param value
     * @param type
     * @param id
     */
    @Override
    public void setItemClickListener(int position, String value, int type,String id) {
        // Any open dropdown is closed first. After the switch, requetWorkList always reloads with
        // the updated filters, even when the type matches no case.
        if (isShow) {
            dismissPopup();
        }
        switch (type) {
            case 0:
                showSelectedView(weekView, value);
                // Position 0 maps to 7 and position 7 maps to 0, and other positions pass through
                // unchanged. For example, picking position 3 sets dayIndex to 3.
                if (position == 0) {
                    dayIndex = 7;
                } else if (position == 7){
                    dayIndex = 0;
                }else {
                    dayIndex = position;
                }
                break;
            case 1:
                showSelectedView(allView, value);
                // Position 0 clears accountId and also resets dayIndex to 7. Any other position
                // uses the account id stored in shared preferences.
                if (position == 0) {
                    dayIndex = 7;
                    accountId = "";
                } else {
                    accountId = AbSharedUtil.getString(this, "accountId");
                }
                break;
            case 2:
                showSelectedView(allDayView, value);
                // Positions 0, 1 and 2 give "", "0" and "1". Any other position leaves
                // timeInterval unchanged.
                if (position == 0) {
                    timeInterval = "";
                } else if (position == 1) {
                    timeInterval = "0";
                } else if (position == 2) {
                    timeInterval = "1";
                }
                break;
            case 3:
                showSelectedView(departmentsView, value);
                // The id of the chosen department row is used as is, so the "所有" row added in
                // requestSchoolSection yields "".
                sectionId = id;
                break;
        }
        requetWorkList();
    }

    /**
     * 展示选中的对应文本
     *
     * @param temp
     * @param value
     */
    private void showSelectedView(TextView temp, String value) {
        // Besides showing the chosen text, the tab label is recolored with the accent color to
        // mark an active filter.
        temp.setText(value);
        temp.setTextColor(getResources().getColor(R.color.colorAccentTeacher));
    }

    /**
     * 列表被点击时的回调处理
     *
     * @param view
     * @param position
     */
    @Override
    public void setOnItemClickListener(View view, int position) {
        // The detail screen receives the item's own id and its account's id. It is started with
        // request code 5, and its result is handled in onActivityResult.
        if (mDatas != null && mDatas.size() > 0) {
            startActivityForResult(WorkDetailActivity.getStartIntent(this, mDatas.get(position).getId(), mDatas.get(position).getAccount().getId()),5);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 6 triggers a reload, whatever the request code was, so it covers both
        // the add screen (3) and the detail screen (5).
        if (resultCode == 6){
            requetWorkList();
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed so that the calling activity receives code
        // 105.
        setResult(105,new Intent());
        super.onBackPressed();
        finish();
    }
}
