/*
 * Shows a dialog where a teacher marks one student absent or present for a date, picks which meals
 * the student did not eat, and submits the result through the host activity's apiService.
 * onCreateView reads the arguments. onViewCreated binds the views, then initData builds one
 * checkbox row per meal and fills an AddAttendanceParam, and initListener wires the buttons.
 * Checkbox listeners keep mealInfos and each meal's select flag current. The confirm click turns
 * them into the request's meal list and calls the ClickListener when the server answers with code
 * 200.
 */
package com.belvalin.smartcampus.teacher.ui.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.DialogFactory;
import com.johnson.commonlibs.common_utils.utils.LogUtil;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.attendance.AddAttendanceParam;
import com.belvalin.smartcampus.teacher.model.attendance.AttendanceListModel;
import com.belvalin.smartcampus.teacher.ui.activity.student.attendance.StudentAttendanceActivity;
import com.belvalin.smartcampus.teacher.view.AttendanceViewItem;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttendanceChooseDialog extends DialogFragment implements View.OnClickListener {
    @Bind(R.id.text_view_cancel)
    TextView cancelView;
    @Bind(R.id.text_view_certain)
    TextView certainView;
    @Bind(R.id.layout_absent)
    LinearLayout absentLay;
    @Bind(R.id.checkbox_select_absent)
    CheckBox absentCheckBox;

    /**
     * Host cast in onAttach; the meal rows and the submit call need it, and while it is null
     * initData and the confirm click do nothing.
     */
    private StudentAttendanceActivity activity;
    private Context mContext;
    /**
     * Student record from the arguments; its MealInfo objects are changed in place by the
     * checkboxes and on submit.
     */
    private AttendanceListModel attendanceListModel;
    private AddAttendanceParam addAttendanceParam;
    private String classId;
    private String teacherId;
    private String date;
    /**
     * Meals checked as not eaten during this dialog; it holds the same objects as the model's
     * list, which is what contains and remove match against on submit.
     */
    private List<AttendanceListModel.MealInfo> mealInfos;
    /**
     * Request-side meal entries, cleared and rebuilt on every confirm click.
     */
    private List<AddAttendanceParam.MealInfo> addMeals;
    /**
     * Told only after a submission the server accepts; it must be set through setClickListener
     * before the user confirms.
     */
    private ClickListener clickListener;

    public interface ClickListener{
        void callBack();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast is unconditional, so the dialog must be shown from StudentAttendanceActivity or
        // attaching throws ClassCastException.
        activity = (StudentAttendanceActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removes the title bar; the window feature has to be requested before the dialog gets its
        // content.
        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Arguments are required: the model under "attendanceListModel" and the strings under
        // "classesId", "teacherId" and "date".
        Bundle bundle = getArguments();
        attendanceListModel = bundle.getParcelable("attendanceListModel");
        classId = bundle.getString("classesId");
        teacherId = bundle.getString("teacherId");
        date = bundle.getString("date");
        View view = inflater.inflate(R.layout.dialog_attendance_choose, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initData, which reads absentLay and absentCheckBox.
        ButterKnife.bind(this, view);
        mContext = view.getContext();
        initData();
        initListener();
    }

    /**
     * Builds the meal rows first. It then creates the lists and the request object only if they
     * are still null, so a recreated view keeps earlier selections. Finally it copies the ids and
     * the date into the request.
     */
    private void initData() {
        if (activity != null) {
            showLeaveMeals();
            if (mealInfos == null) {
                mealInfos = new ArrayList<>();
            }
            if (addMeals == null) {
                addMeals = new ArrayList<>();
            }
            if (addAttendanceParam == null) {
                addAttendanceParam = new AddAttendanceParam();
            }
            if (attendanceListModel != null) {
                // 请假信息实体装载赋值
                addAttendanceParam.setClassId(classId);
                addAttendanceParam.setAbsenteeism(attendanceListModel.isAbsenteeism());
                addAttendanceParam.setStudentId(attendanceListModel.getId());
                addAttendanceParam.setTeacherId(teacherId);
                addAttendanceParam.setSchoolId(AbSharedUtil.getString(activity, "schId"));
                addAttendanceParam.setLeaveDate(date);
                // Meal rows are visible only while the student is absent, the same rule the absent
                // checkbox listener applies later.
                if (addAttendanceParam.isAbsenteeism()) {
                    absentLay.setVisibility(View.VISIBLE);
                } else {
                    absentLay.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Rebuilds absentLay from the model. Old rows are removed and the absent box mirrors the
     * model's flag. Each MealInfo gets a row whose box is checked when the meal was not eaten,
     * that is when isSelect is false.
     */
    private void showLeaveMeals() {
        if (attendanceListModel == null) {
            return;
        }
        absentLay.removeAllViews();
        // 如果整个学生是缺勤的，缺勤选框为勾选状态
        if (attendanceListModel.isAbsenteeism()) {
            absentCheckBox.setChecked(true);
        } else {
            absentCheckBox.setChecked(false);
        }
        List<AttendanceListModel.MealInfo> leaveMealModels = attendanceListModel.getList();
        for (final AttendanceListModel.MealInfo mealModel : leaveMealModels) {
            final AttendanceViewItem attendanceViewItem = new AttendanceViewItem(activity);
            attendanceViewItem.getAbsentTypeName().setText(mealModel.getMealsName() + " " + "(未食用)");
            // 复选框勾选状态与实体数据isSelect取反
            if (mealModel.isSelect()) {
                attendanceViewItem.getAbsentCheckBox().setChecked(false);
            } else {
                attendanceViewItem.getAbsentCheckBox().setChecked(true);
            }
            // The box state is set before this listener is attached, so building the rows adds
            // nothing to mealInfos.
            attendanceViewItem.getAbsentCheckBox().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (buttonView == attendanceViewItem.getAbsentCheckBox()) {
                        // Checking marks the meal not eaten and records it; unchecking sets
                        // isSelect back to true and drops it. For example, checking a lunch row
                        // sets its isSelect to false and adds it to mealInfos.
                        if (isChecked) {
                            mealModel.setSelect(false);
                            mealInfos.add(mealModel);
                            LogUtil.e("LeaveMealItemView", "check");
                            buttonView.setChecked(true);
                        } else {
                            mealModel.setSelect(true);
                            mealInfos.remove(mealModel);
                            LogUtil.e("LeaveMealItemView", "uncheck");
                        }
                    }
                }
            });
            // 添加餐别选项
            absentLay.addView(attendanceViewItem);
        }

    }

    private void initListener() {
        cancelView.setOnClickListener(this);
        certainView.setOnClickListener(this);
        // Flips the request's absenteeism flag and shows or hides the meal rows; the meal
        // selections are kept either way.
        absentCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    addAttendanceParam.setAbsenteeism(true);
                    absentLay.setVisibility(View.VISIBLE);
                } else {
                    addAttendanceParam.setAbsenteeism(false);
                    absentLay.setVisibility(View.GONE);
                }
            }
        });
    }

    public void setClickListener(ClickListener listener){
        clickListener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        // safety check
        if (getDialog() == null) {
            return;
        }

        // Width is three quarters of the screen width, so a 1080 px screen gives 810 px, and the
        // height follows the content.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setLayout((int) (0.75 * dm.widthPixels), ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setWindowAnimations(R.style.PopupAnimationTop);
    }

    @Override
    public void onClick(View v) {
        if (v == cancelView) {
            if (getDialog() != null) {
                getDialog().dismiss();
            }
        } else if (v == certainView) {
            if (activity == null) {
                return;
            }
            // The progress dialog is shown before the request and closed in both callbacks,
            // whatever the response.
            final Dialog dialog = DialogFactory.createProgressDialog(activity, "正在提交...");
            dialog.show();
            if (attendanceListModel != null && addMeals != null && mealInfos != null) {
                addMeals.clear();
                // Absent: meals left untouched go first, each with its current isSelect, then the
                // meals checked here with eating false. With meals A, B and C and only B checked,
                // the list becomes A, C, B.
                if (addAttendanceParam.isAbsenteeism()) {
                    List<AttendanceListModel.MealInfo> list = attendanceListModel.getList();

                    for (AttendanceListModel.MealInfo model : list) {
                        if (!mealInfos.contains(model)) {
                            addMealInfos(model);
                        }
                    }
                    for (AttendanceListModel.MealInfo info : mealInfos) {
                        addMealInfos(info);
                    }
                } else {
                    // Present: every meal is sent as eaten, which also sets isSelect to true on
                    // the model's own objects.
                    List<AttendanceListModel.MealInfo> list = attendanceListModel.getList();

                    for (AttendanceListModel.MealInfo info : list) {
                        info.setSelect(true);
                        addMealInfos(info);
                    }
                }
            }
            addAttendanceParam.setMealList(addMeals);
            ((StudentAttendanceActivity) activity).apiService.addAttendance(addAttendanceParam)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            if(response.isSuccessful()) {
                                LogUtil.e("onClick","addAttend"+response.body().toString());
                                // Both the HTTP status and the body's own code must show success.
                                // Only then is the listener told and the dialog closed, so any
                                // other answer leaves it open for another try.
                                int code = response.body().get("code").getAsInt();
                                if (code == 200 && clickListener != null) {
                                    clickListener.callBack();
                                    if (getDialog()  != null) {
                                        getDialog().dismiss();
                                    }
                                }
                            }
                            dialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            dialog.dismiss();
                        }
                    });

        }

    }


    /**
     * Copies one model meal into the request shape, with isSelect becoming the eating flag.
     */
    private void addMealInfos(AttendanceListModel.MealInfo model) {
        AddAttendanceParam.MealInfo info = new AddAttendanceParam.MealInfo();
        info.setEating(model.isSelect());
        info.setMealsId(model.getMealsId());
        info.setMealsName(model.getMealsName());
        addMeals.add(info);
    }
}
