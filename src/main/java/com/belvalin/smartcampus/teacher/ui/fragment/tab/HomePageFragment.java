/*
 * Drives the teacher home tab. After the view is created, it fills the profile header from the
 * local account database and builds a key-to-name/icon map from resource arrays. It then requests
 * the account's module permissions from the server. When that response arrives, it fills a
 * four-column grid with the teacher modules, shows a count for each group and requests the week
 * work list that feeds the cover flow. The three group layouts swap the grid's list and its
 * numeric type (0, 1 or 2). When a grid item is clicked, that type selects which switch maps the
 * module tag to an activity to start.
 */
package com.belvalin.smartcampus.teacher.ui.fragment.tab;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.GlideCircleTransform;
import com.johnson.commonlibs.common_utils.utils.LogUtil;
import com.selrolia.coverflowview.CoverFlowView;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.CoverFlowAdapter;
import com.belvalin.smartcampus.teacher.adapter.HomeRelateAdapter;
import com.belvalin.smartcampus.teacher.db.ISmileDB;
import com.belvalin.smartcampus.teacher.db.ISmileDBImpl;
import com.belvalin.smartcampus.teacher.http.ConfigUtil;
import com.belvalin.smartcampus.teacher.model.AccountModel;
import com.belvalin.smartcampus.teacher.model.home.HomeJurisdictionModel;
import com.belvalin.smartcampus.teacher.model.home.HomeResourceModel;
import com.belvalin.smartcampus.teacher.model.weekwork.WeekListModel;
import com.belvalin.smartcampus.teacher.model.weekwork.WeekWorkListParam;
import com.belvalin.smartcampus.teacher.ui.activity.MoreFuncationActivity;
import com.belvalin.smartcampus.teacher.ui.activity.SmartHomeActivity;
import com.belvalin.smartcampus.teacher.ui.activity.WebActivity;
import com.belvalin.smartcampus.teacher.ui.activity.educational.leave.ApproveListActivity;
import com.belvalin.smartcampus.teacher.ui.activity.educational.leave.TeacherLeaveListActivity;
import com.belvalin.smartcampus.teacher.ui.activity.educational.maintain.MaintainListActivity;
import com.belvalin.smartcampus.teacher.ui.activity.educational.reparis.RepairsListActivity;
import com.belvalin.smartcampus.teacher.ui.activity.homework.HomeworkListActivity;
import com.belvalin.smartcampus.teacher.ui.activity.news.NoticeSendActivity;
import com.belvalin.smartcampus.teacher.ui.activity.student.attendance.StudentAttendanceActivity;
import com.belvalin.smartcampus.teacher.ui.activity.student.charge.StudentChargeActivity;
import com.belvalin.smartcampus.teacher.ui.activity.student.leave.StudentLeaveApproveListActivity;
import com.belvalin.smartcampus.teacher.ui.activity.student.statistics.ChargeAgencyActivity;
import com.belvalin.smartcampus.teacher.ui.activity.student.statistics.LeaveStudentActivity;
import com.belvalin.smartcampus.teacher.ui.activity.student.statistics.LeaveTeacherActivity;
import com.belvalin.smartcampus.teacher.ui.activity.student.statistics.StudentActivityActivity;
import com.belvalin.smartcampus.teacher.ui.activity.student.statistics.StudentAwardActivity;
import com.belvalin.smartcampus.teacher.ui.activity.student.statistics.StudentStrongActivity;
import com.belvalin.smartcampus.teacher.ui.activity.weekwork.WorkListActivity;
import com.belvalin.smartcampus.teacher.view.PopupMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click listener for the three group layouts and as the item callback of the grid
 * adapter.
 */
public class HomePageFragment extends Fragment implements View.OnClickListener, HomeRelateAdapter.RecyclerViewInterface {
    /**
     * The generated binder assigns the bound fields directly, so they are package-private and
     * become null after onDestroyView.
     */
    @Bind(R.id.cover_flow_view)
    CoverFlowView coverFlowView;
    @Bind(R.id.layout_relate_educational)
    LinearLayout educationLay;
    @Bind(R.id.layout_student_relate)
    LinearLayout studentLay;
    @Bind(R.id.layout_leader_service)
    LinearLayout serviceLay;
    @Bind(R.id.recycler_view_relate_info)
    RecyclerView recyclerView;
    @Bind(R.id.image_teacher_tag)
    ImageView teacherTagImg;
    @Bind(R.id.image_student_tag)
    ImageView studentTagImg;
    @Bind(R.id.image_service_tag)
    ImageView serviceTagImg;

    @Bind(R.id.img_avatar)
    ImageView avatarImg;
    @Bind(R.id.text_view_teacher_name)
    TextView teacherNameView;
    @Bind(R.id.text_view_school)
    TextView schoolView;
    @Bind(R.id.text_teacher_count)
    TextView textTeacherCount;
    @Bind(R.id.text_student_count)
    TextView textStudentCount;
    @Bind(R.id.text_server_count)
    TextView textServerCount;

    private CoverFlowAdapter coverAdapter;
    private HomeRelateAdapter relateAdapter;
    private List<String> homeDatas;
    /**
     * Holds the last successful permissions response; it stays null until that response arrives.
     */
    private HomeJurisdictionModel homeJurisdictionModel;
    /**
     * Maps each module key to its display name and icon, and is filled by setHomeDefaultDatas
     * before any adapter reads it.
     */
    private HashMap<String, HomeResourceModel> homeModelMap;
    private SmartHomeActivity homeActivity;
    private RequestManager glideRequest;
    private HashMap<String, String> sectionMap;
    private ISmileDB smileDB;
    /**
     * The same list instance is handed to each new CoverFlowAdapter, and it is cleared and
     * refilled on every work list response.
     */
    private List<WeekListModel> mDatas;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be a SmartHomeActivity; any other host throws
        // ClassCastException at attach time.
        this.homeActivity = (SmartHomeActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_home_page, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, because initData and initListener both touch the bound views.
        ButterKnife.bind(this, view);
        // This request manager is tied to the fragment's lifecycle and is passed to the cover flow
        // adapter; the avatar instead uses the activity's manager.
        glideRequest = Glide.with(this);
        initData();
        initListener();
    }

    private void initData() {
        if (homeActivity != null) {
            smileDB = new ISmileDBImpl(homeActivity);
        }

        // The fragment instance can outlive its view, so these collections are created only once
        // and reused when the view is created again.
        if (homeModelMap == null) {
            homeModelMap = new HashMap<>();
        }
        if (homeDatas == null) {
            homeDatas = new ArrayList<>();
        }
        if (sectionMap == null) {
            sectionMap = new HashMap<>();
        }

        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        //设置个人信息
        AccountModel accountModel = smileDB.queryMemberContent();
        schoolView.setText((accountModel.getSchoolName()));
        // For example, a nickname "abc" with type 1 displays as "abc(1)".
        teacherNameView.setText(accountModel.getNickname() + "(" + accountModel.getType() + ")");
        showHeadImg(accountModel.getHeadIconUrl());

        //获取数据
        setHomeDefaultDatas();
        requestHomeTypeDatas();

    }


    /**
     * Loads the avatar through the activity's request manager with a circle crop. The RESULT
     * strategy caches the transformed image on disk, and the memory cache is skipped. The same
     * drawable is shown while loading and when the load fails.
     */
    private void showHeadImg(String url) {
        if (homeActivity != null) {
            ((SmartHomeActivity) homeActivity).requestManager.load(url)
                    .bitmapTransform(new GlideCircleTransform(homeActivity))
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .skipMemoryCache(true)
                    .placeholder(R.mipmap.male)
                    .error(R.mipmap.male)
                    .into(avatarImg);
        }
    }

    //获取周工作列表
    private void requetWorkList() {
        if (homeActivity == null) return;
        WeekWorkListParam param = new WeekWorkListParam();
        // Both indexes are fixed values; only the school id varies, and it is taken from the
        // stored account when the database exists.
        param.setDayIndex(7);
        param.setWeekIndex(0);
        if (smileDB != null)
            param.setSchoolId(smileDB.queryMemberContent().getSchoolId());

        ((SmartHomeActivity) homeActivity).apiService.getWorkList(param).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The code is matched as a string suffix, so "200" passes and "500" does not. The
                // home type request instead compares it as an integer.
                if (response.isSuccessful() && response.body().get("code").getAsString().endsWith("200")) {
                    JsonArray body = response.body().getAsJsonArray("body");
                    if (body != null) {
                        List<WeekListModel> infos = homeActivity.gson.fromJson(body.toString(), new TypeToken<List<WeekListModel>>() {
                        }.getType());
                        // A null coverFlowView means the view was unbound before the response
                        // arrived, so the result is dropped.
                        if (mDatas != null && coverFlowView != null) {
                            mDatas.clear();
                            mDatas.addAll(infos);
                            // A new adapter is set on each response instead of notifying the old
                            // one.
                            coverAdapter = new CoverFlowAdapter(glideRequest, homeActivity, mDatas);
                            coverFlowView.setAdapter(coverAdapter);

                        }
                    }

                }
            }

            // A failure is ignored, so the cover flow keeps whatever it last showed.
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });
    }

    /**
     * 加载首页数据
     */
    private void requestHomeTypeDatas() {
        if (homeActivity != null) {
            ((SmartHomeActivity) homeActivity).apiService.getHomeType(AbSharedUtil.getString(homeActivity, "accountId")).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful() && response.body().get("code").getAsInt() == 200) {
                        JsonObject jsonObject = response.body().getAsJsonObject("body");
                        if (jsonObject != null) {
                            homeJurisdictionModel = homeActivity.gson.fromJson(jsonObject.toString(), HomeJurisdictionModel.class);
                            // A null recyclerView means the view was already destroyed, so nothing
                            // is drawn.
                            if (homeJurisdictionModel != null && recyclerView != null) {
                                showView(homeJurisdictionModel);
                                refreshCountView(homeJurisdictionModel);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {

                }
            });
        }


    }

    /**
     * Zips three parallel arrays by index. Entry i takes its name from resStrings[i] and its icon
     * from home_imags[i], and is stored under resKeys[i]. The loop length comes from resStrings,
     * so the other two arrays must be at least that long. A duplicated key keeps only the last
     * entry.
     */
    private void setHomeDefaultDatas() {
        int homeResArg = R.array.home_text_res;
        int homeKey = R.array.home_key;
        String[] resStrings = getResources().getStringArray(homeResArg);
        String[] resKeys = getResources().getStringArray(homeKey);
        int[] resImags = ConfigUtil.home_imags;
        if (resStrings.length > 0 && resKeys.length > 0 && resImags.length > 0) {
            for (int i = 0; i < resStrings.length; i++) {
                HomeResourceModel resourceModel = new HomeResourceModel();
                resourceModel.setRecourceName(resStrings[i]);
                resourceModel.setRecourceImg(resImags[i]);
                homeModelMap.put(resKeys[i], resourceModel);
            }
        }


    }


    private void initListener() {
        studentLay.setOnClickListener(this);
        educationLay.setOnClickListener(this);
        serviceLay.setOnClickListener(this);
        // The popup receives the current homeJurisdictionModel at click time, which is null until
        // the permissions response arrives.
        getView().findViewById(R.id.image_quick_menu).setOnClickListener(v -> PopupMenu.getInstance()._show(homeActivity, v, homeModelMap, homeJurisdictionModel));
        getView().findViewById(R.id.text_view_more).setOnClickListener(v -> startActivity(MoreFuncationActivity.getStartIntent(homeActivity)));
    }

    private void showView(HomeJurisdictionModel jurisdictionModel) {
        if (homeActivity != null) {
            // The grid always shows four columns.
            recyclerView.setLayoutManager(new GridLayoutManager(homeActivity, 4));
            // The grid starts with the teacher list and type 0, which are the same values the
            // education branch of onClick sets.
            relateAdapter = new HomeRelateAdapter(homeModelMap, jurisdictionModel.getTeachingTeacher(), 0);
            relateAdapter.setOnItemClickListener(this);
            recyclerView.setAdapter(relateAdapter);
            // The work list is requested only after the permissions response succeeds, so the
            // cover flow stays empty until then.
            requetWorkList();
        }


    }

    private void refreshCountView(HomeJurisdictionModel homeJurisdictionModel) {
        if (homeJurisdictionModel == null) {
            return;
        }
        // Each count is the size of the group's list, or "0" when the list is null; for example,
        // five leader entries display "5".
        textTeacherCount.setText(homeJurisdictionModel.getTeachingTeacher()!=null?homeJurisdictionModel.getTeachingTeacher().size() + "":"0");
        textStudentCount.setText(homeJurisdictionModel.getTeachingStudent()!=null?homeJurisdictionModel.getTeachingStudent().size() + "":"0");
        textServerCount.setText(homeJurisdictionModel.getTeachingLeader()!=null?homeJurisdictionModel.getTeachingLeader().size() + "":"0");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any Glide loads still pending when the fragment is destroyed are paused.
        if (!glideRequest.isPaused()) {
            glideRequest.pauseRequests();
        }
    }

    @Override
    public void onClick(View v) {
        // Each branch shows its own marker image, hides the other two, and swaps the adapter's
        // list together with type 0, 1 or 2. The education and student branches do nothing until
        // the adapter exists, while the service branch toggles the markers even before that.
        if (v == educationLay) {
            if (relateAdapter != null) {
                teacherTagImg.setVisibility(View.VISIBLE);
                studentTagImg.setVisibility(View.INVISIBLE);
                serviceTagImg.setVisibility(View.INVISIBLE);
                if (relateAdapter != null && homeJurisdictionModel != null) {
                    relateAdapter.setViewNotify(homeJurisdictionModel.getTeachingTeacher(), 0);
                    relateAdapter.notifyDataSetChanged();
                }

            }
        } else if (v == studentLay) {
            if (relateAdapter != null) {
                studentTagImg.setVisibility(View.VISIBLE);
                teacherTagImg.setVisibility(View.INVISIBLE);
                serviceTagImg.setVisibility(View.INVISIBLE);
                if (relateAdapter != null && homeJurisdictionModel != null) {
                    relateAdapter.setViewNotify(homeJurisdictionModel.getTeachingStudent(), 1);
                    relateAdapter.notifyDataSetChanged();
                }
            }

        } else if (v == serviceLay) {

            serviceTagImg.setVisibility(View.VISIBLE);
            studentTagImg.setVisibility(View.INVISIBLE);
            teacherTagImg.setVisibility(View.INVISIBLE);
            if (relateAdapter != null && homeJurisdictionModel != null) {
                relateAdapter.setViewNotify(homeJurisdictionModel.getTeachingLeader(), 2);
                relateAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void setOnItemClickListener(View view, String moduleTag, int tag) {
        // 0, 1 and 2 are the same numbers this fragment gives the adapter for the teacher, student
        // and leader lists; any other tag is ignored.
        if (tag == 0) {
            showTeacherEvent(moduleTag);
        } else if (tag == 1) {
            showStudentEvent(moduleTag);
        } else if (tag == 2) {
            showServiceEvent(moduleTag);
        }
    }

    private void showServiceEvent(String moduleTag) {
        // A tag that matches no case starts nothing.
        switch (moduleTag) {
            case "app_t_l_service":


                break;
            case "app_t_l_stu_leave_s":
                startActivity(LeaveStudentActivity.getStartIntent(homeActivity));
                break;
            case "app_t_l_tea_leave_s":
                startActivity(LeaveTeacherActivity.getStartIntent(homeActivity));
                break;
            case "app_t_l_charge":
                startActivity(ChargeAgencyActivity.getStartIntent(homeActivity));
                break;
        }
    }

    private void showTeacherEvent(String moduleTag) {
        if (homeActivity == null) {
            return;
        }
        switch (moduleTag) {

            case "app_t_t_leaveApply":
                startActivity(ApproveListActivity.getStartIntent(homeActivity));
                break;
            case "app_t_t_leave":
                startActivity(TeacherLeaveListActivity.getStartIntent(homeActivity));
                break;
            case "app_t_t_meeting":
                // The page address carries the stored account id as a query parameter and opens in
                // WebActivity.
                String meetingWebUrl = "http://campus-portal.example/smartcampus/phone/meeting/meetingView?accountId=" + AbSharedUtil.getString(getContext(), "accountId");
                startActivity(WebActivity.getStartIntent(homeActivity, meetingWebUrl));
                break;
            case "app_t_t_weekWork":
                // Starting with request code 104 makes onActivityResult reload the cover flow when
                // the work list screen returns.
                startActivityForResult(WorkListActivity.getStartIntent(homeActivity), 104);
                break;
            case "app_t_q_send_msg":
                startActivity(NoticeSendActivity.getStartIntent(homeActivity));
                break;
            case "app_t_t_repair":
                startActivity(RepairsListActivity.getStartIntent(homeActivity));
                break;
            case "app_t_t_maintain":
                startActivity(MaintainListActivity.getStartIntent(homeActivity));
                break;
        }
    }

    private void showStudentEvent(String moduleTag) {
        if (homeActivity == null) {
            return;
        }
        switch (moduleTag) {
            case "app_t_s_leave":
                startActivity(StudentLeaveApproveListActivity.getStartIntent(homeActivity));
                break;
            case "app_t_s_payment":
                startActivity(StudentChargeActivity.getStartIntent(homeActivity));
                break;
            case "app_t_s_home_work":
                startActivity(HomeworkListActivity.getStartIntent(homeActivity));
                break;
            case "app_t_s_attendance":
                startActivity(StudentAttendanceActivity.getStartIntent(homeActivity));
                break;
            case "app_t_s_body":

                break;
            case "app_t_s_awards":
                startActivity(StudentAwardActivity.getStartIntent(homeActivity));
                break;
            case "app_t_s_strong":
                startActivity(StudentStrongActivity.getStartIntent(homeActivity));
                break;
            case "app_t_s_activity":
                startActivity(StudentActivityActivity.getStartIntent(homeActivity));
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e("onActivityResult", "onActivityResult=====");
        // The reload runs for 104 whatever the resultCode is.
        if (requestCode == 104) {
            requetWorkList();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is why the network callbacks check them for null
        // before updating.
        ButterKnife.unbind(this);
    }
}
