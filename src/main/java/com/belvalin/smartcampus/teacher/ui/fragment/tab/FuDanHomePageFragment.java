package com.belvalin.smartcampus.teacher.ui.fragment.tab;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.DialogFactory;
import com.johnson.commonlibs.common_utils.utils.ToastUtils;
import com.johnson.commonlibs.common_utils.views.CircleImageView;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.access.ToDoAdapter;
import com.belvalin.smartcampus.teacher.adapter.service.ServiceAdapter;
import com.belvalin.smartcampus.teacher.model.access.CheckAccountInfoResultModel;
import com.belvalin.smartcampus.teacher.model.access.TodoListModel;
import com.belvalin.smartcampus.teacher.model.service.ServiceItemModel;
import com.belvalin.smartcampus.teacher.ui.activity.CompleteInformationActivity;
import com.belvalin.smartcampus.teacher.ui.activity.SmartHomeActivity;
import com.belvalin.smartcampus.teacher.ui.activity.WebActivity;
import com.belvalin.smartcampus.teacher.ui.activity.access.AccessControlActivity;
import com.belvalin.smartcampus.teacher.ui.activity.access.GuardianEditActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FuDanHomePageFragment extends Fragment implements ServiceAdapter.RecyclerViewInterface {

    /* 服务集合列表 */
    List<ServiceItemModel> serviceItemModels = new ArrayList<>();
    /* 服务集合Adapter */
    private ServiceAdapter serviceAdapter;
    /* todo列表 */
    List<TodoListModel.BodyBean> todoList = new ArrayList<>();
    /* todoAdapter */
    private ToDoAdapter toDoAdapter;
    /* 首页 */
    private SmartHomeActivity homeActivity;


    /**
     * The bound fields below are set by the generated binder in onCreateView and set to null in
     * onDestroyView. Outside that window they are null.
     */
    @Bind(R.id.iv_avator)
    CircleImageView ivAvator;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_unit)
    TextView tvUnit;
    @Bind(R.id.tv_identity)
    TextView tvIdentity;
    @Bind(R.id.recyclerview_service)
    RecyclerView recyclerviewService;
    @Bind(R.id.recycler_view_todo)
    RecyclerView recyclerViewTodo;
    @Bind(R.id.tv_empty_todo)
    TextView tvEmptyTodo;
    /* 账号信息检查返回的egAccount数据 */
    private CheckAccountInfoResultModel.BodyBean.EgAccountBean egAccountBean;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means this fragment can only be attached to a SmartHomeActivity. Any other host
        // throws ClassCastException at attach time.
        homeActivity = (SmartHomeActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_access_control, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run before onResume's requests, because their callbacks call
        // notifyDataSetChanged on the adapters built there.
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();

        initDatas();

        /* 验证账号信息是否完善（验证身份证、手机号信息等） */
        checkAccountInfoComplete();
    }

    /**
     * Starts two independent asynchronous requests keyed by the stored accountId. Their answers
     * can arrive in either order on the main thread, and each one touches only its own list and
     * views.
     */
    private void initDatas() {
        ((SmartHomeActivity) homeActivity).apiService.getServicePermission(AbSharedUtil.getString(homeActivity, "accountId")).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Answers that come after onDestroyView find no views and are dropped.
                if (getView() == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    // The body is read as a JSON object with an integer code. A code of 200 means
                    // the body array is present; any other code shows the server's desc text.
                    if (response.body().get("code").getAsInt() == 200) {
                        JsonArray jsonArray = response.body().get("body").getAsJsonArray();
                        if (jsonArray != null) {
                            List<ServiceItemModel> newServiceItemModels = homeActivity.gson.fromJson(jsonArray.toString(),
                                    new TypeToken<List<ServiceItemModel>>() {
                                    }.getType());
                            // An empty or missing array leaves the previous services on screen,
                            // because clear is only reached when at least one item has arrived.
                            if (newServiceItemModels != null && newServiceItemModels.size() > 0) {
                                serviceItemModels.clear();


                                // Only the first item with this code is removed. The break also
                                // ends the index loop right after the list shrinks. For example,
                                // codes [a, app_t_portrait_collection, b] become [a, b].
                                for (int i = 0; i < newServiceItemModels.size(); i++) {
                                    ServiceItemModel each = newServiceItemModels.get(i);

                                    /* 隐藏人像采集入口 */
                                    if (each.getCode().equals("app_t_portrait_collection")) {
                                        newServiceItemModels.remove(each);
                                        break;
                                    }
                                }


                                // The adapter was built over this same list object, so filling it
                                // in place and notifying the adapter is enough to redraw the grid.
                                serviceItemModels.addAll(newServiceItemModels);
                                serviceAdapter.notifyDataSetChanged();

                                recyclerViewTodo.setVisibility(View.VISIBLE);

                            }
                        }
                    } else {
                        ToastUtils.showToast(homeActivity, response.body().get("desc").getAsString());
                    }
                } else {
                    ToastUtils.showToast(homeActivity, "请求失败，请检查网络设置后重试");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });

        /* 获取todo列表 */
        ((SmartHomeActivity) homeActivity).apiService.getTodoItem(AbSharedUtil.getString(homeActivity, "accountId")).enqueue(new Callback<TodoListModel>() {
            @Override
            public void onResponse(Call<TodoListModel> call, Response<TodoListModel> response) {
                // ButterKnife.unbind has already set recyclerViewTodo and tvEmptyTodo to null at
                // that point, so without this check the visibility calls below would fail.
                if (getView() == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    TodoListModel mTodoListModel = response.body();

                    if (mTodoListModel.getCode() == 200) {
                        if (mTodoListModel.getBody() != null && mTodoListModel.getBody().size() > 0) {

                            todoList.clear();
                            todoList.addAll(mTodoListModel.getBody());
                            toDoAdapter.notifyDataSetChanged();

                            recyclerViewTodo.setVisibility(View.VISIBLE);
                            tvEmptyTodo.setVisibility(View.GONE);

                        } else {
                            recyclerViewTodo.setVisibility(View.GONE);
                            tvEmptyTodo.setVisibility(View.VISIBLE);
                        }

                    } else {
                        ToastUtils.showToast(homeActivity, mTodoListModel.getDesc());
                    }

                } else {
                    ToastUtils.showToast(homeActivity, "请求失败，请检查网络后重试！");
                }
            }

            @Override
            public void onFailure(Call<TodoListModel> call, Throwable t) {

            }
        });
    }

    private void initViews() {

        // These stored values are read once each time the view is created. A resume does not
        // refresh them.
        tvName.setText(AbSharedUtil.getString(homeActivity, "realName"));
        tvUnit.setText(AbSharedUtil.getString(homeActivity, "originalUnit"));

        int identityCode = AbSharedUtil.getInt(homeActivity, "identity");

        // Codes without a case, such as 2 or 9, leave tvIdentity with whatever text the layout
        // gives it.
        switch (identityCode) {
            case 0:
                tvIdentity.setText("在编教职工");
                break;
            case 1:
                tvIdentity.setText("院外人员");
                break;
            case 3:
                tvIdentity.setText("非编教师");
                break;
            case 4:
                tvIdentity.setText("外编教师");
                break;
            case 5:
                tvIdentity.setText("本科生");
                break;
            case 6:
                tvIdentity.setText("硕士生");
                break;
            case 7:
                tvIdentity.setText("博士生");
                break;
            case 8:
                tvIdentity.setText("博士后");
                break;
            default:
                break;
        }

        String avatarImageUrl = AbSharedUtil.getString(homeActivity, "portraitUrl");

        // Glide loads the stored portrait URL into the circular view, with the request tied to the
        // host activity's lifecycle.
        Glide.with(homeActivity).load(AbSharedUtil.getString(homeActivity, "portraitUrl")).into(ivAvator);


        /* 功能集初始化 */
        serviceAdapter = new ServiceAdapter(serviceItemModels, Glide.with(homeActivity));
        // Passing this routes taps to setOnItemClickListener below, which looks up
        // serviceItemModels by position.
        serviceAdapter.setOnItemClickListener(this);
        recyclerviewService.setAdapter(serviceAdapter);
        // Three columns, so seven services lay out as rows of 3, 3 and 1.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(homeActivity, 3);
        recyclerviewService.setLayoutManager(linearLayoutManager);


        /* todo列表初始化 */
        toDoAdapter = new ToDoAdapter(todoList);
        recyclerViewTodo.setAdapter(toDoAdapter);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(homeActivity);
        recyclerViewTodo.setLayoutManager(linearLayoutManager1);
    }


    /* 检查手机号、身份证号信息是否填写完整 */
    private void checkAccountInfoComplete() {
        ((SmartHomeActivity) homeActivity).apiService.checkAccountInfoComplete(AbSharedUtil.getString(homeActivity, "accountId"))
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (getView() == null) {
                            return;
                        }
                        if (response.isSuccessful()) {

                            int code = response.body().get("code").getAsInt();
                            String desc = response.body().get("desc").getAsString();
                            if (code == 200) {
                                JsonObject body = response.body().get("body").getAsJsonObject();
                                int certNo = body.get("certNo").getAsInt();
                                int mobile = body.get("mobile").getAsInt();
                                // Both flags must equal 1 for the account to count as complete.
                                // For example, certNo 1 with mobile 0 still opens the dialog.
                                if (certNo != 1 || mobile != 1) {

                                    // instanceof rejects both an absent key (null) and a JSON
                                    // null. In those cases egAccountBean is not replaced and keeps
                                    // whatever an earlier check stored in this fragment.
                                    if (body.get("egAccount") instanceof JsonObject) {

                                        JsonObject jsonObject = body.get("egAccount").getAsJsonObject();
                                        egAccountBean = homeActivity.gson.fromJson(jsonObject.toString(), CheckAccountInfoResultModel.BodyBean.EgAccountBean.class);
                                    }
                                    Dialog dialog = DialogFactory.createConfirmDialog(homeActivity, "", "请先去完善信息，以便能更好的使用平台功能！", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent(homeActivity, CompleteInformationActivity.class);
                                            // The bean is attached only when one has been parsed,
                                            // so the information screen can start without this
                                            // extra.
                                            if (egAccountBean != null) {
                                                intent.putExtra("egAccountBean", egAccountBean);
                                            }
                                            homeActivity.startActivity(intent);
                                        }
                                    }, "确定", null, null);

                                    // An AlertDialog creates its buttons only when shown, so
                                    // getButton and the colour change must come after show.
                                    dialog.show();
                                    AlertDialog alertDialog = (AlertDialog) dialog;
                                    Button button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                    button.setTextColor(getResources().getColor(R.color.colorPrimary));
                                    // The dialog cannot be cancelled, and the key listener
                                    // consumes Back by returning true. The confirm button is
                                    // therefore the only way to close it.
                                    dialog.setCancelable(false);
                                    dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                                        @Override
                                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                                            boolean flag = false;

                                            switch (keyCode) {
                                                case KeyEvent.KEYCODE_BACK:
                                                    flag = true;
                                                    break;

                                                default:
                                                    break;
                                            }

                                            return flag;
                                        }
                                    });
                                }


                            } else {
                                ToastUtils.showToast(homeActivity, desc);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        ToastUtils.showToast(homeActivity, "请求失败，请检查网络后重试");
                    }
                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This sets the bound fields to null. Requests still in flight depend on getView() being
        // null after this so that they skip their view updates.
        ButterKnife.unbind(this);
    }

    @Override
    public void setOnItemClickListener(View view, int position) {
        Dialog dialog;
        // position comes from the grid adapter, which displays this same list, so the index lines
        // up with the tapped cell.
        ServiceItemModel itemModel = serviceItemModels.get(position);

        // Type is checked before code, so a type 2 or 3 item opens a web page even if its code
        // matches a later branch. An item that matches no branch does nothing.
        if (itemModel.getType() == 2) {
            startActivity(WebActivity.getStartIntent(homeActivity, itemModel.getPhoneUrl(), itemModel.getName()));

        } else if (itemModel.getType() == 3) {
            // Type 3 appends the account as a query parameter. For example, phoneUrl /page with
            // accountId 42 becomes /page?accountId=42.
            homeActivity.startActivity(WebActivity.getStartIntent(homeActivity, itemModel.getPhoneUrl() + "?accountId=" + AbSharedUtil.getString(homeActivity, "accountId"), itemModel.getName()));

        } else if (itemModel.getCode().equals("app_t_portrait_collection")) {

            /* 弹出选择dialog */
            dialog = DialogFactory.createConfirmDialog(getContext(), "", "请选择人像采集模式", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                    startActivity(GuardianEditActivity.getStartIntent(homeActivity, 0));
                }
            }, "自动模式", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                    startActivity(GuardianEditActivity.getStartIntent(homeActivity, 1));
                }
            }, "手动模式");

            dialog.show();
            AlertDialog alertDialog = (AlertDialog) dialog;
            // Both buttons are fetched only after show, for the same reason as in the account
            // dialog, and both get the primary colour.
            Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            positiveButton.setTextColor(getResources().getColor(R.color.colorPrimary));
            negativeButton.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else if (itemModel.getCode().equals("app_t_eg_application")) {
            startActivity(AccessControlActivity.getStartIntent(homeActivity));
        }
    }
}
