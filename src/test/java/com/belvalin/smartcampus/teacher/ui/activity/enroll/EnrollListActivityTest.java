/*
 * Robolectric tests drive the teacher's sign-up screens against a CampusServer test double. They
 * cover the month list with its statistics line and month filter, launching a sign-up with an
 * attached file, the order in which the launch form refuses missing input, the detail screen with
 * participants and its file, and stop and delete for the creator but not for another teacher. Each
 * test first writes the login into shared preferences, then builds its activity, waits with
 * AppTestSupport.waitFor until the server's answers show on screen, and checks both the screen and
 * the records the server now holds. openDetail and attach are the shared steps from list to detail
 * and through the file chooser.
 */
package com.belvalin.smartcampus.teacher.ui.activity.enroll;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belvalin.smartcampus.teacher.AppTestSupport;
import com.belvalin.smartcampus.teacher.ListRows;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.ScreenText;
import com.belvalin.smartcampus.teacher.base.SmartApplication;
import com.belvalin.smartcampus.teacher.ui.activity.WebActivity;
import com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;
import com.google.gson.JsonObject;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import campusserver.CampusServer;

import static com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow.click;
import static com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow.type;
import static com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The service "app_t_s_activity_apply" opens EnrollListActivity for the logged-in teacher. */
@RunWith(RobolectricTestRunner.class)
public class EnrollListActivityTest {

    /**
     * Test server whose stored records are checked after the screens act. find yields null when
     * nothing matches, which the refusal and delete tests assert.
     */
    private final CampusServer server = AppTestSupport.server();

    /**
     * Runs before every test, so each activity built afterwards acts as teacher t1001 of school
     * s1.
     */
    @Before
    public void loggedIn() {
        AbSharedUtil.putString(SmartApplication.getInstance(), "accountId", "t1001");
        AbSharedUtil.putString(SmartApplication.getInstance(), "schId", "s1");
    }

    /** ButterKnife takes the next click once the looper has turned: let it, for the next test. */
    @After
    public void settle() {
        // idle() runs the tasks already queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theSignUpsOfAMonthWithTheirStatistics() {
        EnrollListActivity list = Robolectric.buildActivity(EnrollListActivity.class).setup().get();
        TextView info = list.findViewById(R.id.tv_info);
        RecyclerView rows = ((RefreshRecyclerView) list.findViewById(R.id.recycler_view)).getRecyclerView();
        // Waits for both the statistics line and all four rows, since either can arrive first and
        // asserting on one alone could read a half-loaded screen.
        AppTestSupport.waitFor(() -> info.getText().length() > 0 && rows.getAdapter().getItemCount() == 4);
        assertEquals("共计4个活动报名，其中2个报名中，2个已结束报名", info.getText().toString());
        List<String> shown = ListRows.rowTexts(rows);
        assertTrue(shown.contains("寒假安全教育"));
        assertTrue(shown.contains("已有3人报名"));

        // Picking May 2030 reloads the list for that month: two rows instead of four, and the
        // statistics line is hidden rather than recomputed.
        click(list, R.id.iv_calendar);
        ListRows.pickDate(2030, 5);
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        shown = ListRows.rowTexts(rows);
        assertTrue(shown.contains("校园歌手大赛"));
        assertTrue(shown.contains("春季运动会"));
        assertTrue(shown.contains("报名对象：初一、初二"));
        assertEquals(View.GONE, info.getVisibility());
    }

    @Test
    public void aLaunchedSignUpWithItsFileShowsInTheList() throws Exception {
        // The controller is kept so the list can be paused and resumed later, which makes it
        // reload after the new sign-up is saved.
        ActivityController<EnrollListActivity> controller = Robolectric.buildActivity(EnrollListActivity.class).setup();
        EnrollListActivity list = controller.get();
        LaunchEnrollActivity launch = LoginFlow.open(list, R.id.btn_create, LaunchEnrollActivity.class);
        RecyclerView grades = launch.findViewById(R.id.recycler_view);
        // "初三" on screen means the grade list has loaded, so row lookups below find their rows.
        AppTestSupport.waitFor(() -> ScreenText.of(launch).contains("初三"));

        type(launch, R.id.et_activity_name, "科技节");
        // Only 初二 is chosen. The server record stores grade ids, not names, hence ["g2"] below.
        ListRows.rowOf(grades, "初二").findViewById(R.id.iv_choose).performClick();
        click(launch, R.id.rlyt_activity_time);
        // The activity is on 2030-09-20 and the deadline on 2030-09-15, so the deadline is earlier
        // and accepted. The refusal test uses 09-25 to fail the same check.
        ListRows.pickDate(2030, 9, 20);
        click(launch, R.id.rlyt_end_time);
        ListRows.pickDate(2030, 9, 15);
        type(launch, R.id.et_address, "实验楼");
        type(launch, R.id.et_introduce, "展示小发明。");
        attach(launch, "plan.pdf");
        AppTestSupport.waitFor(() -> ScreenText.of(launch).contains("plan.pdf"));
        click(launch, R.id.btn_create);
        waitForToast("发起报名成功");
        assertTrue(launch.isFinishing());

        JsonObject stored = server.find("enrollActivities", "activityName", "科技节");
        assertEquals("[\"g2\"]", stored.get("activityObjects").toString());
        assertEquals("2030-09-15", stored.get("endTime").getAsString());
        assertEquals("plan.pdf", stored.get("fileName").getAsString());
        // Strips the CDN prefix from the stored URL to get the storage key, then checks that a
        // file record exists under that key.
        String key = stored.get("fileUrl").getAsString().replace("http://cdn.school.example/", "");
        assertTrue(key.startsWith("fileSources/filesManagerment/") && server.find("files", "key", key) != null);
        // After the resume, the totals go from 4 to 5 and the open count from 2 to 3, while the
        // ended count stays 2.
        controller.pause().resume();
        RecyclerView rows = ((RefreshRecyclerView) list.findViewById(R.id.recycler_view)).getRecyclerView();
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 5
                && ScreenText.of(list).contains("共计5个活动报名，其中3个报名中，2个已结束报名"));
        assertTrue(ListRows.rowTexts(rows).contains("科技节"));
    }

    @Test
    public void aMissingFieldOrADeadlineAfterTheActivityIsRefused() {
        // Built directly rather than from the list, since only the form's checks are under test.
        LaunchEnrollActivity launch = Robolectric.buildActivity(LaunchEnrollActivity.class).setup().get();
        RecyclerView grades = launch.findViewById(R.id.recycler_view);
        AppTestSupport.waitFor(() -> ScreenText.of(launch).contains("初三"));
        // Each click reports only the first missing item, in a fixed order: name, grade, activity
        // time, deadline, place, introduction. Each step fills exactly one so the next message
        // appears.
        click(launch, R.id.btn_create);
        waitForToast("请填写活动名称");
        type(launch, R.id.et_activity_name, "科技节");
        click(launch, R.id.btn_create);
        waitForToast("请选择参加活动的年级");
        ListRows.rowOf(grades, "初一").findViewById(R.id.iv_choose).performClick();
        click(launch, R.id.btn_create);
        waitForToast("请选择活动时间");
        click(launch, R.id.rlyt_activity_time);
        ListRows.pickDate(2030, 9, 20);
        click(launch, R.id.btn_create);
        waitForToast("请选择活动截止时间");
        click(launch, R.id.rlyt_end_time);
        ListRows.pickDate(2030, 9, 25);
        click(launch, R.id.btn_create);
        waitForToast("请填写活动地点");
        type(launch, R.id.et_address, "实验楼");
        click(launch, R.id.btn_create);
        waitForToast("请填写活动介绍");
        type(launch, R.id.et_introduce, "展示小发明。");
        click(launch, R.id.btn_create);
        // Comes last: the date order is checked only once every field is filled. 09-25 after 09-20
        // is refused, the screen stays open and nothing is stored.
        waitForToast("报名截止时间不能晚于活动时间");
        assertFalse(launch.isFinishing());
        assertNull(server.find("enrollActivities", "activityName", "科技节"));
    }

    @Test
    public void aSignUpShowsItsParticipantsByGradeAndOpensItsFile() {
        EnrollDetailActivity detail = openDetail("校园歌手大赛");
        AppTestSupport.waitFor(() -> ScreenText.of(detail).contains("王小明"));
        List<String> shown = ScreenText.of(detail);
        // The period shows two dates joined by 至, and each participant's class follows in brackets
        // under the grade it belongs to.
        for (String text : new String[]{"校园歌手大赛", "报名中", "初一、初二", "张明", "2030-05-20至2030-05-10", "学校礼堂",
                "singer.pdf", "初一", "初二", "李小红", "(初一2班)", "赵小刚", "(初二1班)"}) {
            assertTrue(text, shown.contains(text));
        }
        click(detail, R.id.btn_check);
        Intent web = shadowOf(detail).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The extra is matched through the Bundle's text, so the check holds whatever key
        // WebActivity reads the address from.
        assertTrue(web.getExtras().toString().contains("http://cdn.school.example/fileSources/singer.pdf"));
    }

    @Test
    public void itsCreatorStopsItThenDeletesIt() {
        EnrollDetailActivity detail = openDetail("校园歌手大赛");
        AppTestSupport.waitFor(() -> ScreenText.of(detail).contains("报名中"));
        click(detail, R.id.btn_stop);
        waitForToast("截止报名成功");
        // The status reads 已截止 right after the toast, without any reload being awaited.
        assertTrue(ScreenText.of(detail).contains("已截止"));
        // The sign-up clicked here is record ea1 on the server. Stopping sets its stopped flag
        // before delete removes the record.
        assertTrue(server.find("enrollActivities", "id", "ea1").get("stopped").getAsBoolean());
        click(detail, R.id.btn_delete);
        waitForToast("活动删除成功");
        assertTrue(detail.isFinishing());
        assertNull(server.find("enrollActivities", "id", "ea1"));
    }

    @Test
    public void anotherTeachersSignUpOffersNeitherStopNorDelete() {
        EnrollDetailActivity detail = openDetail("春季运动会");
        AppTestSupport.waitFor(() -> ScreenText.of(detail).contains("已截止"));
        // This sign-up belongs to another teacher, so both the stop/delete bar and the upload area
        // stay hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.llyt_operation).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.rlyt_upload).getVisibility());
    }

    /** Opens the list and clicks the sign-up's row. */
    private EnrollDetailActivity openDetail(String name) {
        // A fresh list is built for each call and only needs some rows loaded before the click.
        EnrollListActivity list = Robolectric.buildActivity(EnrollListActivity.class).setup().get();
        RecyclerView rows = ((RefreshRecyclerView) list.findViewById(R.id.recycler_view)).getRecyclerView();
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() > 0);
        ListRows.rowOf(rows, name).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        // Checking the target class first makes a wrong screen fail here, not later on a missing
        // view.
        assertEquals(EnrollDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail is built from the intent the row click started, so it receives exactly the
        // extras the list put in.
        return Robolectric.buildActivity(EnrollDetailActivity.class, next).setup().get();
    }

    /** The file chooser answers with a file of that name. */
    private static void attach(Activity screen, String name) throws Exception {
        click(screen, R.id.rlyt_btn_upload);
        // The chooser is the next activity started for a result. Passing that same intent to
        // receiveResult lets Robolectric deliver the result under the request code the screen
        // used.
        ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
        File file = new File(screen.getCacheDir(), name);
        // Writes four bytes so the chosen file exists with content.
        Files.write(file.toPath(), "plan".getBytes());
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }
}
