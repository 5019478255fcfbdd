/*
 * Shows a teacher's student evaluation records, filtered by a four-level cascade of class,
 * subject, dimension and viewpoint. On creation the presenter is asked for the selection tree for
 * the stored "accountId". Its answer arrives in showDataTerms, which selects the first entry at
 * each level, updates the four labels through refreshTerms and requests the record list for the
 * chosen viewpoint and class. Each label opens a dropdown that changes one level and resets the
 * levels below it to their first child before reloading; the records then arrive in showDataList.
 * The selection fields, the paging values and the single popupWindow field are shared by all these
 * callbacks, and any String posted on EventBus rebuilds everything from the terms request.
 */
package com.belvalin.smartcampus.teacher.ui.activity.evaluation;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.DeviceUtils;
import com.johnson.commonlibs.common_utils.utils.DialogFactory;
import com.johnson.commonlibs.common_utils.utils.StrUtils;
import com.johnson.commonlibs.common_utils.utils.ToastUtils;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.PopListAdapterClasses;
import com.belvalin.smartcampus.teacher.adapter.PopListAdapterDimension;
import com.belvalin.smartcampus.teacher.adapter.PopListAdapterPoint;
import com.belvalin.smartcampus.teacher.adapter.PopListAdapterSubject;
import com.belvalin.smartcampus.teacher.adapter.StudentEvaluationAdapter;
import com.belvalin.smartcampus.teacher.contract.StudentEvaluationContract;
import com.belvalin.smartcampus.teacher.contract.presenter.StudentEvaluationPresenter;
import com.belvalin.smartcampus.teacher.databinding.ActivityStudentEvaluationBinding;
import com.belvalin.smartcampus.teacher.model.studyEvaluation.AllSelectListModel;
import com.belvalin.smartcampus.teacher.model.studyEvaluation.EvaDetail;
import com.belvalin.smartcampus.teacher.model.studyEvaluation.StudyingEvaModel;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Desc : 学情评价
 */
public class StudentEvaluationActivity extends SmartBaseActivity implements View.OnClickListener, StudentEvaluationContract.View, StudentEvaluationAdapter.RecyclerViewInterface {

    /**
     * View binding from setContentView in onCreate; initView and every callback read widgets from
     * it, so it must be set before initView runs.
     */
    private ActivityStudentEvaluationBinding binding;
    private StudentEvaluationPresenter presenter;
    /**
     * One field serves all four dropdowns, so at most one is referenced at a time; onClick uses it
     * to close whichever dropdown is open before another can be opened.
     */
    private PopupWindow popupWindow;
    /**
     * Full selection tree from the presenter; the class dropdown lists it and the
     * observe-registration screen receives it unchanged.
     */
    private List<AllSelectListModel.BodyBean> bodyBeanSelects;
    /**
     * The four selected beans form one path through the tree: each is null or a child of the one
     * above it. When the viewpoint is null the record list is cleared instead of loaded.
     */
    private AllSelectListModel.BodyBean selectBodyBean;
    private AllSelectListModel.BodyBean.SubjectMapListBean selectSubjectBean;
    private AllSelectListModel.BodyBean.SubjectMapListBean.DimensionListBean selectDimensionBean;
    private AllSelectListModel.BodyBean.SubjectMapListBean.DimensionListBean.ViewpointListBean selectPointBean;
    private StudentEvaluationAdapter evaluationAdapter;
    /**
     * The list the adapter shows. Item clicks index into it, so it must be the same list last
     * handed to the adapter with setmDatas.
     */
    private List<StudyingEvaModel.BodyBean> mDatas = new ArrayList<>();
    /**
     * Paging values sent as strings to getDataList: page start 1 and page length 100. Every reload
     * here resets start to 1, so showDataList replaces rather than appends.
     */
    private int start = 1;
    private int length = 100;


    /**
     * Builds the launch intent with no extras; the screen loads its own data from the stored
     * account id.
     */
    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, StudentEvaluationActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_student_evaluation);

        presenter = new StudentEvaluationPresenter(this);

        initView();

        // Starts the chain: the presenter answers through showDataTerms, which then triggers the
        // record request.
        presenter.getTerms(AbSharedUtil.getString(StudentEvaluationActivity.this, "accountId"));


        //注册到事件主线
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //反注册
        EventBus.getDefault().unregister(this);
    }


    /**
     * Any String posted on the default bus, whatever its content, reloads the selection tree on
     * the main thread. The selection then resets to the first class, subject, dimension and
     * viewpoint.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)  //定义接收事件的线程
    public void onEvent(String event) {
        presenter.getTerms(AbSharedUtil.getString(StudentEvaluationActivity.this, "accountId"));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen; the item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initView() {
        // The title is cleared so the toolbar does not show the default label next to the selector
        // labels.
        binding.toolbar.setTitle("");
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        binding.textClasses.setOnClickListener(this);
        binding.textCourses.setOnClickListener(this);
        binding.textDimension.setOnClickListener(this);
        binding.textObserve.setOnClickListener(this);
        binding.imageMore.setOnClickListener(this);
        binding.imageObserve.setOnClickListener(this);


        binding.recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_blue_dark);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        evaluationAdapter = new StudentEvaluationAdapter(mDatas);
        evaluationAdapter.setOnItemClickListener(this);
        binding.recyclerView.setAdapter(evaluationAdapter);
        // Pull-to-refresh reloads page 1 for the current viewpoint and class. With no viewpoint
        // selected there is nothing to query, so the gesture sends no request.
        binding.recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                if (selectPointBean != null) {
                    // Hides the load-more indicator before the reload restarts paging at 1.
                    binding.recyclerView.hideMoreProgress();
                    start = 1;
                    presenter.getDataList(selectPointBean.getVipointId(), selectBodyBean.getClassesId(), String.valueOf(start), String.valueOf(length));
                }
            }

        });
    }


    @Override
    public void showDataTerms(List<AllSelectListModel.BodyBean> bodyBeanSelects) {
        this.bodyBeanSelects = bodyBeanSelects;
        if (bodyBeanSelects != null && bodyBeanSelects.size() > 0) {
            selectBodyBean = bodyBeanSelects.get(0);
            if (selectBodyBean.getSubjectMapList() != null && selectBodyBean.getSubjectMapList().size() > 0) {
                selectSubjectBean = selectBodyBean.getSubjectMapList().get(0);
                if (selectSubjectBean != null) {
                    selectDimensionBean = null;
                    selectPointBean = null;
                    if (selectSubjectBean.getDimensionList() != null && selectSubjectBean.getDimensionList().size() > 0) {
                        selectDimensionBean = selectSubjectBean.getDimensionList().get(0);
                    }
                    if (selectDimensionBean != null && selectDimensionBean.getViewpointList() != null && selectDimensionBean.getViewpointList().size() > 0) {
                        selectPointBean = selectDimensionBean.getViewpointList().get(0);
                    }
                }

            }
        }
        // Labels are updated before the request so they show the chosen path even while the
        // records are still loading.
        refreshTerms();

        if (selectPointBean != null) {
            start = 1;
            presenter.getDataList(selectPointBean.getVipointId(), selectBodyBean.getClassesId(), String.valueOf(start), String.valueOf(length));
        } else {
            start = 1;
            mDatas.clear();
            evaluationAdapter.setmDatas(mDatas);
        }
    }

    /**
     * Builds and shows the class dropdown under the class label. The same popup setup is repeated
     * in the subject, dimension and viewpoint dropdowns.
     */
    private void showClassesPopup(List<AllSelectListModel.BodyBean> bodyBeanSelects, View view) {

        View popupArchive = LayoutInflater.from(this).inflate(R.layout.popup_list_eeeeee, null);
        popupWindow = new PopupWindow(StudentEvaluationActivity.this);
        popupWindow.setContentView(popupArchive);
        // Width is the anchor width minus getPx(10), and showAsDropDown shifts it by getPx(5).
        // This leaves the same getPx(5) margin on each side of the label.
        popupWindow.setWidth(view.getWidth() - DeviceUtils.getPx(this, 10));
        popupWindow.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        // A background is set alongside setOutsideTouchable so a touch outside the popup dismisses
        // it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        RecyclerView recyclerView = (RecyclerView) popupArchive.findViewById(R.id.recycler_view_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        PopListAdapterClasses popupSubjectAdapter = new PopListAdapterClasses(bodyBeanSelects);
        popupSubjectAdapter.setOnItemClickListener(new PopListAdapterClasses.RecyclerViewInterface() {
            @Override
            public void setItemClickListener(int position) {
                // The popup closes on any pick. Picking the class that is already selected,
                // compared by classesId, returns without resetting the levels below or reloading.
                popupWindow.dismiss();
                // Indexes the field rather than the parameter; onClick passes that same field, so
                // positions match the rows shown.
                if (StrUtils.equals(selectBodyBean.getClassesId(), StudentEvaluationActivity.this.bodyBeanSelects.get(position).getClassesId())) {
                    return;
                }
                selectBodyBean = StudentEvaluationActivity.this.bodyBeanSelects.get(position);
                // A new class resets the path to its first subject, that subject's first dimension
                // and that dimension's first viewpoint. Each missing or empty level nulls itself
                // and every level below it.
                if (selectBodyBean.getSubjectMapList() != null && selectBodyBean.getSubjectMapList().size() > 0) {
                    selectSubjectBean = selectBodyBean.getSubjectMapList().get(0);
                    if (selectSubjectBean.getDimensionList() != null && selectSubjectBean.getDimensionList().size() > 0) {
                        selectDimensionBean = selectSubjectBean.getDimensionList().get(0);
                        if (selectDimensionBean.getViewpointList() != null && selectDimensionBean.getViewpointList().size() > 0) {
                            selectPointBean = selectDimensionBean.getViewpointList().get(0);
                        } else {
                            selectPointBean = null;
                        }
                    } else {
                        selectDimensionBean = null;
                        selectPointBean = null;
                    }
                } else {
                    selectSubjectBean = null;
                    selectDimensionBean = null;
                    selectPointBean = null;
                }
                refreshTerms();
                // Reload only when a full path down to a viewpoint exists; otherwise clear the
                // rows, as in showDataTerms.
                if (selectPointBean != null) {
                    start = 1;
                    presenter.getDataList(selectPointBean.getVipointId(), selectBodyBean.getClassesId(), String.valueOf(start), String.valueOf(length));
                } else {
                    start = 1;
                    mDatas.clear();
                    evaluationAdapter.setmDatas(mDatas);
                }
            }
        });
        recyclerView.setAdapter(popupSubjectAdapter);
        popupWindow.showAsDropDown(view, DeviceUtils.getPx(this, 5), DeviceUtils.getPx(this, 2));
    }

    /**
     * Subject dropdown for the selected class. A pick resets dimension and viewpoint to the new
     * subject's first entries and reloads.
     */
    private void showSubjectPopup(List<AllSelectListModel.BodyBean.SubjectMapListBean> subjectMapList, View view) {
        View popupArchive = LayoutInflater.from(this).inflate(R.layout.popup_list_eeeeee, null);
        popupWindow = new PopupWindow(StudentEvaluationActivity.this);
        popupWindow.setContentView(popupArchive);
        popupWindow.setWidth(view.getWidth() - DeviceUtils.getPx(this, 10));
        popupWindow.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        RecyclerView recyclerView = (RecyclerView) popupArchive.findViewById(R.id.recycler_view_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        PopListAdapterSubject popupSubjectAdapter = new PopListAdapterSubject(subjectMapList);
        popupSubjectAdapter.setOnItemClickListener(new PopListAdapterSubject.RecyclerViewInterface() {
            @Override
            public void setItemClickListener(int position) {
                popupWindow.dismiss();
                // Same-subject picks, compared by subjectId, return early. The list is read from
                // the selected class, which is the list onClick passed in.
                if (StrUtils.equals(selectSubjectBean.getSubjectId(), selectBodyBean.getSubjectMapList().get(position).getSubjectId())) {
                    return;
                }
                selectSubjectBean = selectBodyBean.getSubjectMapList().get(position);
                if (selectSubjectBean.getDimensionList() != null && selectSubjectBean.getDimensionList().size() > 0) {
                    selectDimensionBean = selectSubjectBean.getDimensionList().get(0);
                    if (selectDimensionBean.getViewpointList() != null && selectDimensionBean.getViewpointList().size() > 0) {
                        selectPointBean = selectDimensionBean.getViewpointList().get(0);
                    } else {
                        selectPointBean = null;
                    }
                } else {
                    selectDimensionBean = null;
                    selectPointBean = null;
                }

                // Only the three lower labels are updated here, because the class label cannot
                // change in this dropdown.
                if (selectSubjectBean != null) {
                    binding.textCourses.setText(selectSubjectBean.getSubjectName());
                } else {
                    binding.textCourses.setText("");
                }
                if (selectDimensionBean != null) {
                    binding.textDimension.setText(selectDimensionBean.getDimensionName());
                } else {
                    binding.textDimension.setText("");
                }
                if (selectPointBean != null) {
                    binding.textObserve.setText(selectPointBean.getVipointName());
                } else {
                    binding.textObserve.setText("");
                }

                if (selectPointBean != null) {
                    start = 1;
                    presenter.getDataList(selectPointBean.getVipointId(), selectBodyBean.getClassesId(), String.valueOf(start), String.valueOf(length));
                } else {
                    start = 1;
                    mDatas.clear();
                    evaluationAdapter.setmDatas(mDatas);
                }
            }
        });
        recyclerView.setAdapter(popupSubjectAdapter);
        popupWindow.showAsDropDown(view, DeviceUtils.getPx(this, 5), DeviceUtils.getPx(this, 2));
    }


    /**
     * Dimension dropdown for the selected subject. A pick resets the viewpoint to the new
     * dimension's first one, or null if it has none, then reloads or clears the rows.
     */
    private void showDimensionPopup(List<AllSelectListModel.BodyBean.SubjectMapListBean.DimensionListBean> dimensionListBeans, View view) {
        View popupArchive = LayoutInflater.from(this).inflate(R.layout.popup_list_eeeeee, null);
        popupWindow = new PopupWindow(StudentEvaluationActivity.this);
        popupWindow.setContentView(popupArchive);
        popupWindow.setWidth(view.getWidth() - DeviceUtils.getPx(this, 10));
        popupWindow.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        RecyclerView recyclerView = (RecyclerView) popupArchive.findViewById(R.id.recycler_view_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        PopListAdapterDimension popupDimensionAdapter = new PopListAdapterDimension(dimensionListBeans);
        popupDimensionAdapter.setOnItemClickListener(new PopListAdapterDimension.RecyclerViewInterface() {
            @Override
            public void setItemClickListener(int position) {
                popupWindow.dismiss();
                // Compares by dimensionId against the selected subject's list; picking the current
                // dimension returns early without a reload.
                if (StrUtils.equals(selectDimensionBean.getDimensionId(), selectSubjectBean.getDimensionList().get(position).getDimensionId())) {
                    return;
                }
                selectDimensionBean = selectSubjectBean.getDimensionList().get(position);

                if (selectDimensionBean.getViewpointList() != null && selectDimensionBean.getViewpointList().size() > 0) {
                    selectPointBean = selectDimensionBean.getViewpointList().get(0);
                } else {
                    selectPointBean = null;
                }

                if (selectDimensionBean != null) {
                    binding.textDimension.setText(selectDimensionBean.getDimensionName());
                } else {
                    binding.textDimension.setText("");
                }
                if (selectPointBean != null) {
                    binding.textObserve.setText(selectPointBean.getVipointName());
                } else {
                    binding.textObserve.setText("");
                }

                if (selectPointBean != null) {
                    start = 1;
                    presenter.getDataList(selectPointBean.getVipointId(), selectBodyBean.getClassesId(), String.valueOf(start), String.valueOf(length));
                } else {
                    start = 1;
                    mDatas.clear();
                    evaluationAdapter.setmDatas(mDatas);
                }
            }
        });
        recyclerView.setAdapter(popupDimensionAdapter);
        popupWindow.showAsDropDown(view, DeviceUtils.getPx(this, 5), DeviceUtils.getPx(this, 2));
    }

    /**
     * Viewpoint dropdown for the selected dimension; only the viewpoint label and the record list
     * change.
     */
    private void showPointPopup(List<AllSelectListModel.BodyBean.SubjectMapListBean.DimensionListBean.ViewpointListBean> viewpointListBeans, View view) {
        View popupArchive = LayoutInflater.from(this).inflate(R.layout.popup_list_eeeeee, null);
        popupWindow = new PopupWindow(StudentEvaluationActivity.this);
        popupWindow.setContentView(popupArchive);
        popupWindow.setWidth(view.getWidth() - DeviceUtils.getPx(this, 10));
        popupWindow.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        RecyclerView recyclerView = (RecyclerView) popupArchive.findViewById(R.id.recycler_view_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        PopListAdapterPoint popupPointAdapter = new PopListAdapterPoint(viewpointListBeans);
        popupPointAdapter.setOnItemClickListener(new PopListAdapterPoint.RecyclerViewInterface() {
            @Override
            public void setItemClickListener(int position) {
                popupWindow.dismiss();
                // Compares by vipointId. Picking the current viewpoint returns early; a different
                // one reloads page 1 for the same class.
                if (StrUtils.equals(selectPointBean.getVipointId(), selectDimensionBean.getViewpointList().get(position).getVipointId())) {
                    return;
                }
                selectPointBean = selectDimensionBean.getViewpointList().get(position);

                if (selectPointBean != null) {
                    binding.textObserve.setText(selectPointBean.getVipointName());
                } else {
                    binding.textObserve.setText("");
                }
                if (selectPointBean != null) {
                    start = 1;
                    presenter.getDataList(selectPointBean.getVipointId(), selectBodyBean.getClassesId(), String.valueOf(start), String.valueOf(length));
                }
            }
        });
        recyclerView.setAdapter(popupPointAdapter);
        popupWindow.showAsDropDown(view, DeviceUtils.getPx(this, 5), DeviceUtils.getPx(this, 2));
    }


    @Override
    public void refreshTerms() {

        if (selectBodyBean != null) {
            binding.textClasses.setText(selectBodyBean.getClassesName());
        } else {
            binding.textClasses.setText("");
        }
        if (selectSubjectBean != null) {
            binding.textCourses.setText(selectSubjectBean.getSubjectName());
        } else {
            binding.textCourses.setText("");
        }
        if (selectDimensionBean != null) {
            binding.textDimension.setText(selectDimensionBean.getDimensionName());
        } else {
            binding.textDimension.setText("");
        }
        if (selectPointBean != null) {
            binding.textObserve.setText(selectPointBean.getVipointName());
        } else {
            binding.textObserve.setText("");
        }
    }

    @Override
    public void showDataList(List<StudyingEvaModel.BodyBean> bodyBeen) {
        if (start == 1) {
            mDatas = bodyBeen;
        } else {
            mDatas.addAll(bodyBeen);
        }
        evaluationAdapter.setmDatas(mDatas);
    }

    @Override
    public void show(String toastStr) {
        ToastUtils.showToast(StudentEvaluationActivity.this, toastStr);
    }

    @Override
    public void setOnItemClickListener(View view, int position) {
        StudyingEvaModel.BodyBean bodyBean = mDatas.get(position);
        if (!StrUtils.isEmpty(bodyBean.getSelfEvaluation()) || !StrUtils.isEmpty(bodyBean.getTeacherEvaluation())
                || !StrUtils.isEmpty(bodyBean.getParentEvaluation())) {
            // The detail is built from the row plus the four selected names. Rows exist only after
            // a load made with a viewpoint selected, and every path that leaves the viewpoint null
            // also clears the rows.
            startActivity(StudentEvaluationDetailActivity.getStartIntent(StudentEvaluationActivity.this,
                    new EvaDetail(bodyBean.getRealName(), selectBodyBean.getClassesName(), selectSubjectBean.getSubjectName(),
                            selectDimensionBean.getDimensionName(), selectPointBean.getVipointName(), bodyBean.getSelfEvaluation(),
                            bodyBean.getParentEvaluation(), bodyBean.getTeacherEvaluation())));
        }
    }

    @Override
    public void onClick(View v) {
        //选班级
        if (binding.textClasses == v) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
                return;
            }
            // The class dropdown is shown from the tree as it stands; the other selectors first
            // check that their parent selection exists.
            showClassesPopup(bodyBeanSelects, binding.textClasses);
        }
        //选科目
        else if (binding.textCourses == v) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else if (selectBodyBean != null) {
                showSubjectPopup(selectBodyBean.getSubjectMapList(), binding.textCourses);
            }

        }
        //选维度
        else if (binding.textDimension == v) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                // The dimension list is also checked for null here; the subject and viewpoint
                // branches pass their list without that check.
                if (selectSubjectBean != null && selectSubjectBean.getDimensionList() != null) {
                    showDimensionPopup(selectSubjectBean.getDimensionList(), binding.textDimension);
                }
            }

        }
        //选观测点
        else if (binding.textObserve == v) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else if (selectDimensionBean != null) {
                showPointPopup(selectDimensionBean.getViewpointList(), binding.textObserve);
            }
        }
        //更多按钮
        else if (binding.imageMore == v) {
            createSendMessage();
        }
        //观测登记
        else if (binding.imageObserve == v) {
            // Hands the whole selection tree to the observe-registration screen rather than only
            // the current path.
            startActivity(StudentEvaluationObserveActivity.getStartIntent(StudentEvaluationActivity.this, bodyBeanSelects));
        }
    }

    /**
     * Asks for confirmation before sending a batch reminder. The positive button calls batchRemind
     * with the stored account id, the selected viewpoint and the selected class, and only when a
     * viewpoint is selected. The cancel button only closes the dialog.
     */
    private void createSendMessage() {

        DialogFactory.createConfirmDialog(StudentEvaluationActivity.this, "", "是否全部发送提示？",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (selectPointBean != null) {
                            presenter.batchRemind(AbSharedUtil.getString(StudentEvaluationActivity.this, "accountId"), selectPointBean.getVipointId(), selectBodyBean.getClassesId());
                        }
                    }
                }, "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }, "取消").show();

    }
}
