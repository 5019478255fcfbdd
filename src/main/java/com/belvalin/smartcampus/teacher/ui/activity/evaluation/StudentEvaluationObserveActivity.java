/*
 * Lets the user pick a class and then one of that class's subjects from drop-down popups, and
 * lists the chosen subject's dimensions in a pull-to-refresh recycler view. The class list arrives
 * as an intent extra written by getStartIntent, and onCreate reads it back. onCreate builds the
 * views, then showDataTerms selects the first class and its first subject. The current choice
 * lives in selectBodyBean and selectSubjectBean. Every change of choice rewrites the two labels
 * and calls refreshTerms, which hands the subject's dimension list to the adapter. Both popups
 * share one popupWindow field.
 */
package com.belvalin.smartcampus.teacher.ui.activity.evaluation;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.johnson.commonlibs.common_utils.utils.DeviceUtils;
import com.johnson.commonlibs.common_utils.utils.StrUtils;
import com.johnson.commonlibs.common_utils.utils.ToastUtils;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.adapter.PopListAdapterClasses;
import com.belvalin.smartcampus.teacher.adapter.PopListAdapterSubject;
import com.belvalin.smartcampus.teacher.adapter.StudentEvaluationObserveAdapter;
import com.belvalin.smartcampus.teacher.contract.StudentEvaluationObserveContract;
import com.belvalin.smartcampus.teacher.contract.presenter.StudentEvaluationObservePresenter;
import com.belvalin.smartcampus.teacher.databinding.ActivityStudentEvaluationObserveBinding;
import com.belvalin.smartcampus.teacher.model.studyEvaluation.AllSelectListModel;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StudentEvaluationObserveActivity extends SmartBaseActivity implements View.OnClickListener, StudentEvaluationObserveContract.View {

    private ActivityStudentEvaluationObserveBinding binding;
    private StudentEvaluationObservePresenter presenter;
    /**
     * Read from the intent in onCreate; null when the extra is absent, in which case nothing gets
     * selected.
     */
    private List<AllSelectListModel.BodyBean> bodyBeanSelects;
    /**
     * The class currently chosen; selectSubjectBean is always taken from this class's subject
     * list.
     */
    private AllSelectListModel.BodyBean selectBodyBean;
    private AllSelectListModel.BodyBean.SubjectMapListBean selectSubjectBean;
    /**
     * Holds whichever popup was created last, so a tap on either label checks and dismisses the
     * same window.
     */
    private PopupWindow popupWindow;

    /**
     * Starts empty and is only the adapter's first list; refreshTerms later swaps lists in through
     * setmDatas.
     */
    private List<AllSelectListModel.BodyBean.SubjectMapListBean.DimensionListBean> mDatas = new ArrayList<>();
    private StudentEvaluationObserveAdapter adapter;

    /**
     * The list is cast to Serializable, so a list type that does not implement it fails here with
     * ClassCastException; the key must match the one read in onCreate.
     */
    public static Intent getStartIntent(Context context, List<AllSelectListModel.BodyBean> bodyBeanSelects) {
        Intent intent = new Intent(context, StudentEvaluationObserveActivity.class);
        intent.putExtra("bodyBeanSelects", (Serializable) bodyBeanSelects);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_student_evaluation_observe);

        presenter = new StudentEvaluationObservePresenter(this);
        // Unchecked cast of the extra stored by getStartIntent under the same key.
        bodyBeanSelects = (List<AllSelectListModel.BodyBean>) getIntent().getSerializableExtra("bodyBeanSelects");
        // initView must run first, because showDataTerms ends in refreshTerms, which uses the
        // adapter created there.
        initView();
        showDataTerms();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item is the up arrow enabled in initView; it closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initView() {
        // Empty title so the toolbar shows no default label.
        binding.toolbar.setTitle("");// 不设置默认的
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        binding.textClasses.setOnClickListener(this);
        binding.textCourses.setOnClickListener(this);


        // 设置下拉刷新的按钮的颜色
        binding.recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_blue_dark);
        // 设置布局管理器
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 设置Adapter
        adapter = new StudentEvaluationObserveAdapter(mDatas, apiService);
        binding.recyclerView.setAdapter(adapter);

    }

    /**
     * Picks index 0 at both levels. Example: if the first class has an empty subject list,
     * selectSubjectBean stays null, the course label is blank and the adapter gets an empty list.
     * With a null or empty class list, the fields keep their earlier values.
     */
    public void showDataTerms() {
        if (bodyBeanSelects != null && bodyBeanSelects.size() > 0) {
            selectBodyBean = bodyBeanSelects.get(0);
            if (selectBodyBean.getSubjectMapList() != null && selectBodyBean.getSubjectMapList().size() > 0) {
                selectSubjectBean = selectBodyBean.getSubjectMapList().get(0);
            }
        }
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

        // 刷新表格数据
        refreshTerms();
    }

    @Override
    public void refreshTerms() {
        // The adapter data is cleared when there is no selected subject or it has no dimensions.
        if (selectSubjectBean != null && selectSubjectBean.getDimensionList() != null && selectSubjectBean.getDimensionList().size() > 0) {
            adapter.setmDatas(selectSubjectBean.getDimensionList());
        } else {
            adapter.setmDatas(new ArrayList<AllSelectListModel.BodyBean.SubjectMapListBean.DimensionListBean>());
        }
    }


    @Override
    public void show(String msg) {
        // Shows the presenter's message as a toast.
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void onClick(View v) {
        // Matches the clicked view by identity against the two labels.
        if (binding.textClasses == v) {
            // If any popup is showing, the tap only dismisses it. Example: with the class popup
            // open, tapping the course label closes it, and a second tap opens the subject list.
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                showClassesPopup(bodyBeanSelects, binding.textClasses);
            }
        } else if (binding.textCourses == v) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else if (selectBodyBean != null) {
                showSubjectPopup(selectBodyBean.getSubjectMapList(), binding.textCourses);
            }
        }
    }

    /**
     * A new popup is built on every open and replaces the shared field.
     */
    private void showClassesPopup(List<AllSelectListModel.BodyBean> datas, View anchor){
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_list_eeeeee, null);
        popupWindow = new PopupWindow(this);
        popupWindow.setContentView(contentView);
        // Narrower than the anchor by getPx(this, 10); the drop-down is also shifted right by
        // getPx(this, 5) when shown.
        popupWindow.setWidth(anchor.getWidth() - DeviceUtils.getPx(this, 10));// 设置成外部view的宽度
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);// 外部可触摸
        popupWindow.setBackgroundDrawable(new BitmapDrawable());// 需要PopupWindow加这个才能触摸外部让popup消失
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        PopListAdapterClasses listAdapterClasses = new PopListAdapterClasses(datas);
        listAdapterClasses.setOnItemClickListener(new PopListAdapterClasses.RecyclerViewInterface() {
            @Override
            public void setItemClickListener(int position) {
                popupWindow.dismiss();
                // Picking the class already chosen does nothing, so the current subject is kept.
                if (!StrUtils.equals(selectBodyBean.getClassesId(), bodyBeanSelects.get(position).getClassesId())) {
                    // position indexes bodyBeanSelects, which is the same list the caller passed
                    // in as datas.
                    selectBodyBean = bodyBeanSelects.get(position);
                    // A new class resets the subject to its first one. If it has none, the subject
                    // becomes null, so no subject from the old class stays shown.
                    if (selectBodyBean.getSubjectMapList() != null && selectBodyBean.getSubjectMapList().size() > 0) {
                        selectSubjectBean = selectBodyBean.getSubjectMapList().get(0);
                    } else {
                        selectSubjectBean = null;
                    }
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

                    // 刷新表格数据
                    refreshTerms();
                }
            }

        });
        recyclerView.setAdapter(listAdapterClasses);
        // Opens below the anchor, offset by getPx(this, 5) horizontally and getPx(this, 2)
        // vertically.
        popupWindow.showAsDropDown(anchor, DeviceUtils.getPx(this, 5), DeviceUtils.getPx(this, 2));
    }

    /**
     * Same popup setup as the class list, but it lists the subjects of the current class.
     */
    private void showSubjectPopup(List<AllSelectListModel.BodyBean.SubjectMapListBean> datas, View anchor){
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_list_eeeeee, null);
        popupWindow = new PopupWindow(this);
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(anchor.getWidth() - DeviceUtils.getPx(this, 10));// 设置成外部view的宽度
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);// 外部可触摸
        popupWindow.setBackgroundDrawable(new BitmapDrawable());// 需要PopupWindow加这个才能触摸外部让popup消失
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        PopListAdapterSubject listAdapterSubject = new PopListAdapterSubject(datas);
        listAdapterSubject.setOnItemClickListener(new PopListAdapterSubject.RecyclerViewInterface() {
            @Override
            public void setItemClickListener(int position) {
                popupWindow.dismiss();
                // Choosing the subject already shown leaves the table as it is.
                if (!StrUtils.equals(selectSubjectBean.getSubjectId(), selectBodyBean.getSubjectMapList().get(position).getSubjectId())) {
                    // position indexes the current class's subject list, which the caller passed
                    // in as datas.
                    selectSubjectBean = selectBodyBean.getSubjectMapList().get(position);
                    if (selectSubjectBean != null) {
                        binding.textCourses.setText(selectSubjectBean.getSubjectName());
                    } else {
                        binding.textCourses.setText("");
                    }

                    // 刷新表格数据
                    refreshTerms();
                }
            }
        });
        recyclerView.setAdapter(listAdapterSubject);
        popupWindow.showAsDropDown(anchor, DeviceUtils.getPx(this, 5), DeviceUtils.getPx(this, 2));
    }

}
