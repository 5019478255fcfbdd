package com.belvalin.smartcampus.teacher.ui.activity.rentcar;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.belvalin.smartcampus.teacher.AppTestSupport;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.ScreenText;
import com.belvalin.smartcampus.teacher.base.SmartApplication;
import com.belvalin.smartcampus.teacher.http.ApiService;
import com.belvalin.smartcampus.teacher.http.BaseApiUrl;
import com.belvalin.smartcampus.teacher.model.rentcar.CarRequestParam;
import com.belvalin.smartcampus.teacher.model.rentcar.IsTravelModel;
import com.belvalin.smartcampus.teacher.ui.activity.SmartHomeActivity;
import com.belvalin.smartcampus.teacher.ui.activity.calendar.CalendarActivity;
import com.belvalin.smartcampus.teacher.ui.activity.login.ChooseLoginTypeActivity;
import com.belvalin.smartcampus.teacher.ui.activity.login.LoginActivity;
import com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow;
import com.johnson.commonlibs.common_utils.api.ServiceGenerator;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The way into the rent-car jobs: a logged-in teacher or travel agency, the lists, the pickers. */
final class RentCarFlow {

    private RentCarFlow() {
    }

    /** The ordinary school's teacher logs in with the password (as the login tests do). */
    static void loginTeacher() {
        login("zhanglaoshi");
    }

    /** Logs in with the password login (every seeded password is 123456). */
    static void login(String userName) {
        ChooseLoginTypeActivity chooser = LoginFlow.chooser();
        LoginActivity login = LoginFlow.checked(() -> LoginFlow.open(chooser, R.id.button_outside_login, LoginActivity.class));
        LoginFlow.type(login, R.id.login_input_num, userName);
        LoginFlow.type(login, R.id.login_input_password, "123456");
        LoginFlow.click(login, R.id.button_login);
        LoginFlow.started(login, SmartHomeActivity.class);
    }

    /**
     * What the service "app_t_s_car_rental" asks first: safetyCarRental/istravel with the school of
     * the account, through the app's own service.
     */
    static IsTravelModel.BodyBean isTravel() {
        CarRequestParam param = new CarRequestParam();
        param.setSchoolId(AbSharedUtil.getString(SmartApplication.getInstance(), "schId"));
        AtomicReference<IsTravelModel> answer = new AtomicReference<>();
        ServiceGenerator.generate(SmartApplication.getInstance()).setEndpoint(BaseApiUrl.class).getApiService(ApiService.class)
                .isTravel(param).enqueue(new Callback<IsTravelModel>() {
                    @Override
                    public void onResponse(Call<IsTravelModel> call, Response<IsTravelModel> response) {
                        answer.set(response.body());
                    }

                    @Override
                    public void onFailure(Call<IsTravelModel> call, Throwable t) {
                    }
                });
        AppTestSupport.waitFor(() -> answer.get() != null);
        assertEquals(200, answer.get().getCode());
        return answer.get().getBody();
    }

    /**
     * The travel agency's staff (wangjingli, 王经理 of 示例旅行社) logs in: his account's school is
     * the agency's ("s9"), for which istravel answers the agency; the route starts the agency's
     * order list with that travelInfo.
     */
    static TravelCarOrderListActivity openAgencyList() {
        SmartApplication app = SmartApplication.getInstance();
        login("wangjingli");
        IsTravelModel.BodyBean travel = isTravel();
        assertTrue(travel.isIsTravel());
        return Robolectric.buildActivity(TravelCarOrderListActivity.class,
                new Intent(app, TravelCarOrderListActivity.class).putExtra("travelInfo", travel.getTravelInfo())).setup().get();
    }

    /** The day's order list, moved to the day through the calendar as a person does. */
    static CarOrderListActivity openDay(String day) {
        CarOrderListActivity list = Robolectric.buildActivity(CarOrderListActivity.class,
                CarOrderListActivity.getStartIntent(SmartApplication.getInstance())).setup().get();
        // Today's list and count answer first, so that neither lands on the chosen day.
        AppTestSupport.waitFor(() -> true);
        LoginFlow.click(list, R.id.tv_date);
        Intent toCalendar = shadowOf(list).getNextStartedActivityForResult().intent;
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, toCalendar).setup().get();
        String[] ymd = day.split("-");
        ((DatePicker) calendar.findViewById(R.id.date_picker))
                .updateDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
        assertEquals(Activity.RESULT_OK, shadowOf(calendar).getResultCode());
        shadowOf(list).receiveResult(toCalendar, Activity.RESULT_OK, shadowOf(calendar).getResultIntent());
        return list;
    }

    /** Waits until the screen shows the text. */
    static void waitForText(Activity screen, String text) {
        AppTestSupport.waitFor(() -> ScreenText.of(screen).contains(text));
    }

    /** The row of the list at the position, scrolled into sight. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts that the rows of the list show, one row after the other. */
    static List<String> rowTexts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts(row(list, i), texts);
        }
        return texts;
    }

    private static void texts(View view, List<String> into) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /** Clicks the row's view and builds the screen it starts. */
    static <T extends Activity> T openFromRow(Activity from, View row, int viewId, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
        Intent next = LoginFlow.started(from, type);
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Clicks the view and builds the screen it starts. */
    static <T extends Activity> T open(Activity from, int viewId, Class<T> type) {
        LoginFlow.click(from, viewId);
        Intent next = LoginFlow.started(from, type);
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** In the picker now shown, turns each column to the value given and confirms. */
    static void pick(int... values) {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> columns = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), columns);
        for (int i = 0; i < values.length; i++) {
            columns.get(i).setValue(values[i]);
        }
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void collect(View view, List<NumberPicker> into) {
        if (view instanceof NumberPicker) {
            into.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }
}
