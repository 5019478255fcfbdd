/*
 * Shows the services returned for the stored accountId as a sectioned four-column grid, and opens
 * the matching screen when one is tapped. On every resume it fetches the list, drops three codes
 * and hands the rest to serviceClickManager. It then rebuilds sectionTitleRefSimObjMap as a 最近使用
 * section followed by one section per serviceType. The adapter gets that same map once in
 * initDatas, so later changes are made in place and followed by notifyDataSetChanged. A tap
 * records the click, refreshes the 最近使用 section and then dispatches on the item's code or type.
 */
package com.belvalin.smartcampus.teacher.ui.fragment.tab;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.DialogFactory;
import com.johnson.commonlibs.common_utils.utils.StrUtils;
import com.johnson.commonlibs.common_utils.utils.ToastUtils;
import com.truizlop.sectionedrecyclerview.SectionedSpanSizeLookup;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.service.ServiceSectionedRecyclerViewAdapter;
import com.belvalin.smartcampus.teacher.model.rentcar.CarRequestParam;
import com.belvalin.smartcampus.teacher.model.rentcar.IsTravelModel;
import com.belvalin.smartcampus.teacher.model.service.ServiceItemModel;
import com.belvalin.smartcampus.teacher.ui.activity.SmartHomeActivity;
import com.belvalin.smartcampus.teacher.ui.activity.WebActivity;
import com.belvalin.smartcampus.teacher.ui.activity.access.AccessControlActivity;
import com.belvalin.smartcampus.teacher.ui.activity.access.GuardianEditActivity;
import com.belvalin.smartcampus.teacher.ui.activity.consumable.ConsumableApplyPageListActivity;
import com.belvalin.smartcampus.teacher.ui.activity.consumable.ResourceManagementActivity;
import com.belvalin.smartcampus.teacher.ui.activity.enroll.EnrollListActivity;
import com.belvalin.smartcampus.teacher.ui.activity.evaluation.StudentEvaluationActivity;
import com.belvalin.smartcampus.teacher.ui.activity.filesmanage.FilesManageActivity;
import com.belvalin.smartcampus.teacher.ui.activity.rentcar.CarOrderListActivity;
import com.belvalin.smartcampus.teacher.ui.activity.rentcar.TravelCarOrderListActivity;
import com.belvalin.smartcampus.teacher.ui.activity.service.SafeServiceTeacherActivity;
import com.belvalin.smartcampus.teacher.ui.activity.service.StudyTourActivity;
import com.belvalin.smartcampus.teacher.ui.activity.video.EduResourceActivity;
import com.belvalin.smartcampus.teacher.util.ServiceClickManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import wfc.service.util.OrderedHashMap;

/**
 * 服务主页面 Fragment
 */
public class ServiceFragment extends Fragment implements ServiceSectionedRecyclerViewAdapter.RecyclerViewInterface {
    @Bind(R.id.recycler_view_service)
    RecyclerView recyclerView;
    @Bind(R.id.no_permission_llyt)
    LinearLayout emptyLayout;

    /**
     * Taken from the view in onViewCreated and used to build most intents and toasts.
     */
    private Context mContext;
    /**
     * Host cast in onAttach; requestServiceDatas returns early while it is null, and its
     * apiService and gson serve both network calls.
     */
    private SmartHomeActivity activity;
    private ServiceSectionedRecyclerViewAdapter adapter;
    /**
     * Maps a section title to its items and is read by index in setOnItemClickListener. It is
     * cleared and refilled but never replaced after initDatas, so the adapter keeps seeing the
     * current data.
     */
    private OrderedHashMap<String, List<ServiceItemModel>> sectionTitleRefSimObjMap;

    /**
     * Glide manager tied to this fragment, created in onViewCreated before initDatas hands it to
     * the adapter.
     */
    public RequestManager requestManager;

    private ServiceClickManager serviceClickManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be SmartHomeActivity; any other host fails this cast with
        // ClassCastException.
        activity = (SmartHomeActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_service_home_page, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = view.getContext();
        // Order matters: views must be bound before initView and initDatas touch recyclerView, and
        // requestManager must exist before the adapter is built.
        requestManager = Glide.with(this);
        ButterKnife.bind(this, view);
        initView();
        initDatas();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the list is refreshed whenever the tab comes back. onResume
        // follows onViewCreated, so the adapter and map already exist.
        requestServiceDatas();
    }

    private void initDatas() {
        serviceClickManager = ServiceClickManager.getInstance(activity);
        // Keeps an existing map if the view is recreated while this fragment instance survives, so
        // the last loaded sections are reused.
        if (sectionTitleRefSimObjMap == null) {
            sectionTitleRefSimObjMap = new OrderedHashMap<>();
        }
        adapter = new ServiceSectionedRecyclerViewAdapter(activity, sectionTitleRefSimObjMap, requestManager);
        adapter.setOnItemClickListener(this);

        recyclerView.setAdapter(adapter);

        // Four columns replace the two-column manager that initView set just before.
        // SectionedSpanSizeLookup lets section headers span the whole row while each item fills
        // one column.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 4);
        SectionedSpanSizeLookup lookup = new SectionedSpanSizeLookup(adapter, layoutManager);
        layoutManager.setSpanSizeLookup(lookup);
        recyclerView.setLayoutManager(layoutManager);
    }


    private void requestServiceDatas() {
        if (activity == null) return;
        // Retrofit on Android delivers this callback on the main thread, which is why the views
        // below are changed directly.
        activity.apiService.getServicePermission(AbSharedUtil.getString(activity, "accountId"))
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                        // Both checks must pass: an HTTP error, or an HTTP 200 whose JSON code is
                        // not 200 (say 500), leaves the grid and the empty layout as they were.
                        if (!response.isSuccessful() || response.body().get("code").getAsInt() != 200) return;
                        JsonArray bodyJsonArray = response.body().getAsJsonArray("body");
                        if (bodyJsonArray == null) return;
                        // The array is serialized again and parsed through a TypeToken, because a
                        // generic List type cannot be passed as a plain class.
                        List<ServiceItemModel> datas = activity.gson.fromJson(bodyJsonArray.toString(), new TypeToken<List<ServiceItemModel>>() {
                        }.getType());
                        // An empty list shows the empty layout and leaves the previous sections
                        // untouched.
                        if (datas == null || datas.size() == 0) {
                            emptyLayout.setVisibility(View.VISIBLE);
                            return;
                        } else {
                            emptyLayout.setVisibility(View.GONE);
                        }

                        // Iterator.remove avoids ConcurrentModificationException while these three
                        // codes are dropped from every section, including the recent one built
                        // below.
                        Iterator<ServiceItemModel> it = datas.iterator();
                        while (it.hasNext()) {
                            ServiceItemModel model = it.next();
                            if (model.getCode().equals("app_t_eg_application")
                                    || model.getCode().equals("app_t_eg_user_manage")
                                    || model.getCode().equals("app_t_eg_approve")) {
                                it.remove();
                            }
                        }

                        if (sectionTitleRefSimObjMap == null) return;
                        sectionTitleRefSimObjMap.clear();


                        // serviceClickManager must get the filtered list before the 最近使用 items are
                        // asked for, and putting that key first after clear makes it the first
                        // section.
                        serviceClickManager.init(datas);
                        List<ServiceItemModel> hostestServiceItemModel = serviceClickManager.getHostestServiceItemModel(4);
                        sectionTitleRefSimObjMap.put("最近使用", hostestServiceItemModel);


                        // Each item is appended to the list for its serviceType. For example,
                        // items typed A, B, A give section A holding items one and three, and
                        // section B holding item two.
                        for (ServiceItemModel model : datas) {
                            String type = model.getServiceType();
                            List<ServiceItemModel> sectionList;
                            if (sectionTitleRefSimObjMap.containsKey(type)) {
                                sectionList = sectionTitleRefSimObjMap.get(type);
                            } else {
                                sectionList = new ArrayList<>();
                                sectionTitleRefSimObjMap.put(type, sectionList);
                            }
                            sectionList.add(model);
                        }
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {

                    }
                });
    }


    /**
     * Sets a two-column grid as soon as a context exists; initDatas, which runs right after,
     * replaces it with the sectioned four-column one.
     */
    private void initView() {
        if (mContext != null) {
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        }
    }

    /**
     * secion is the section index and position the row inside that section, both as the adapter
     * reports them, resolved through sectionTitleRefSimObjMap.getValue.
     */
    @Override
    public void setOnItemClickListener(View v, int secion, int position) {
        ServiceItemModel itemModel = sectionTitleRefSimObjMap.getValue(secion).get(position);

        //判断是否开放
        if (StrUtils.equals(itemModel.getServiceType(), "未开通")) {

            // Items typed 未开通 only show this toast; they are neither recorded as clicked nor
            // opened.
            ToastUtils.showToast(mContext, "该功能暂未开通！");
            return;
        }

        // The click is recorded first, so the 最近使用 section already reflects this tap when the grid
        // redraws, before the target screen opens.
        serviceClickManager.click(itemModel);
        List<ServiceItemModel> hostestServiceItemModel = serviceClickManager.getHostestServiceItemModel(4);
        sectionTitleRefSimObjMap.put("最近使用", hostestServiceItemModel);

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Dispatch runs top to bottom: three codes are checked first, then types 2 and 3, then the
        // remaining codes. So an item of type 2 or 3 opens a web page even if its code matches a
        // later branch.
        if (itemModel.getCode().equals("app_t_s_edu_resource")) {
            Intent intent = new Intent(activity, EduResourceActivity.class);
            startActivity(intent);

        } else if (itemModel.getCode().equals("app_t_s_activity_apply")) {
            Intent intent = new Intent(activity, EnrollListActivity.class);
            startActivity(intent);

        } else if (itemModel.getCode().equals("app_t_s_car_rental")) {
            if (activity != null) {
                CarRequestParam carRequestParam = new CarRequestParam();
                // isTravel is asked with the stored schId, and its answer picks between the two
                // order-list screens below.
                carRequestParam.setSchoolId(AbSharedUtil.getString(activity, "schId"));
                activity.apiService.isTravel(carRequestParam).enqueue(new Callback<IsTravelModel>() {
                    @Override
                    public void onResponse(Call<IsTravelModel> call, Response<IsTravelModel> response) {
                        // The answer opens nothing once the fragment has left its activity.
                        if (!isAdded()) {
                            return;
                        }
                        if(response.isSuccessful()){
                            IsTravelModel model = response.body();
                            // JSON code 200 with isTravel true opens the travel list only when
                            // travelInfo is present, and otherwise opens nothing. isTravel false
                            // opens CarOrderListActivity, any other code shows desc as a toast,
                            // and an HTTP failure does nothing.
                            if(model.getCode() == 200){

                                if (model.getBody().isIsTravel()) {
                                    //去旅行社首页
                                    if(model.getBody().getTravelInfo()!=null ){
                                        Intent intent = new Intent(activity,TravelCarOrderListActivity.class);
                                        intent.putExtra("travelInfo",model.getBody().getTravelInfo());
                                        startActivity(intent);
                                    }
                                } else {
                                    startActivity(CarOrderListActivity.getStartIntent(mContext));
                                }
                            } else {
                                ToastUtils.showToast(activity, model.getDesc());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<IsTravelModel> call, Throwable t) {

                    }
                });

            }

        } else if (itemModel.getType() == 2) {
            // Type 2 opens phoneUrl as it is in WebActivity, titled with the item name.
            startActivity(WebActivity.getStartIntent(mContext, itemModel.getPhoneUrl(), itemModel.getName()));
        } else if (itemModel.getType() == 3) {
            String url = itemModel.getPhoneUrl();
            // Type 3 appends the account id as a query string, so a phoneUrl of page becomes
            // page?accountId=<stored id>.
            url = url + "?accountId=" + AbSharedUtil.getString(mContext, "accountId");
            mContext.startActivity(WebActivity.getStartIntent(mContext, url, itemModel.getName()));
        } else if (StrUtils.equals(itemModel.getCode(), "app_t_consumbles_manage")) {
            startActivity(ResourceManagementActivity.getStartIntent(mContext));
        } else if (StrUtils.equals(itemModel.getCode(), "app_t_consumbles_apply")) {
            startActivity(ConsumableApplyPageListActivity.getStartIntent(mContext));
        } else if (StrUtils.equals(itemModel.getCode(), "app_p_payment")) {

        } else if (StrUtils.equals(itemModel.getCode(), "app_t_s_travel")) {// 研学旅行
            startActivity(StudyTourActivity.getStartIntent(mContext));

        } else if (StrUtils.equals(itemModel.getCode(), "app_t_s_ensure")) {// 安全保障
            startActivity(SafeServiceTeacherActivity.getStartIntent(mContext));
        } else if (StrUtils.equals(itemModel.getCode(), "app_t_s_safe")) {// 安全校园
            // This entry opens a fixed page with a fixed title instead of a URL taken from the
            // item.
            startActivity(WebActivity.getStartIntent(mContext, "http://portal.example/smartcampus/security/index", "安全校园"));
        } else if (StrUtils.equals(itemModel.getCode(), "app_t_s_document_management")) {// 公文管理
            startActivity(FilesManageActivity.getStartIntent(mContext));
        } else if (StrUtils.equals(itemModel.getCode(), "app_t_s_quality_evaluation")) {
            // Both evaluation codes, this one and the next, open the same
            // StudentEvaluationActivity.
            startActivity(StudentEvaluationActivity.getStartIntent(mContext));
        } else if (StrUtils.equals(itemModel.getCode(), "app_t_student_studying_evaluate")) {
            startActivity(StudentEvaluationActivity.getStartIntent(mContext));
        } else if (StrUtils.equals(itemModel.getCode(), "app_t_laboratory_entrance_apply")) {// 实验室门禁
            startActivity(AccessControlActivity.getStartIntent(mContext));
        } else if (StrUtils.equals(itemModel.getCode(), "app_t_portrait_collection")) { // 人像采集
            // The first listener, labeled 自动模式, opens GuardianEditActivity with mode 0; the
            // second, labeled 手动模式, opens it with mode 1.
            Dialog dialog = DialogFactory.createConfirmDialog(getContext(), "", "请选择人像采集模式",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            startActivity(GuardianEditActivity.getStartIntent(mContext, 0));
                        }
                    }, "自动模式", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            startActivity(GuardianEditActivity.getStartIntent(mContext, 1));
                        }
                    }, "手动模式");
            dialog.show();

            // The buttons are fetched only after show(), since an AlertDialog creates them when it
            // is shown; the cast relies on DialogFactory returning an AlertDialog.
            Button button = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
            Button button2 = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE);
            button.setTextColor(getResources().getColor(R.color.colorPrimary));
            button2.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else if (StrUtils.equals(itemModel.getCode(), "app_t_portrait_collection")) { // 人像采集
        }
    }

    /**
     * Empties every section, 最近使用 included, and redraws the grid; unlike the empty-response path,
     * it leaves emptyLayout as it is.
     */
    private void showEmptyLay() {
        if (sectionTitleRefSimObjMap != null) {
            sectionTitleRefSimObjMap.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

}
