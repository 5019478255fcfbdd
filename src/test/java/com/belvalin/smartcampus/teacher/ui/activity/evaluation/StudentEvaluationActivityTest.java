/*
 * Robolectric tests drive the student evaluation screen against CampusServer. It has four
 * cascading selectors (class, course, dimension, viewpoint) whose choice reloads the rows, a
 * remind-all confirmation, rows that open a detail, and an observe screen that opens or closes a
 * viewpoint. open() builds the screen from getStartIntent before every test and waits for three
 * rows, so each test starts on 初二(1)班, 语文, 学习习惯, 课前预习. choose picks from a selector's popup, and
 * lockOf finds a viewpoint's lock icon in the observe screen's rows.
 */
package com.belvalin.smartcampus.teacher.ui.activity.evaluation;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvalin.smartcampus.teacher.AppTestSupport;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.ScreenText;
import com.belvalin.smartcampus.teacher.base.SmartApplication;
import com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow;
import com.belvalin.smartcampus.teacher.view.ItemObserveView;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;
import com.google.gson.JsonObject;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import campusserver.CampusServer;

import static com.belvalin.smartcampus.teacher.ListRows.row;
import static com.belvalin.smartcampus.teacher.ListRows.rowOf;
import static com.belvalin.smartcampus.teacher.ListRows.rowTexts;
import static com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow.click;
import static com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The services "app_t_s_quality_evaluation" and "app_t_student_studying_evaluate" open
 * StudentEvaluationActivity for the logged-in teacher.
 */
@RunWith(RobolectricTestRunner.class)
public class StudentEvaluationActivityTest {

    private final CampusServer server = AppTestSupport.server();
    /**
     * Set anew by open() before each test; rows is the inner list of the screen's
     * RefreshRecyclerView.
     */
    private StudentEvaluationActivity screen;
    private RecyclerView rows;

    @Before
    public void open() {
        AbSharedUtil.putString(SmartApplication.getInstance(), "accountId", "t1001");
        screen = Robolectric.buildActivity(StudentEvaluationActivity.class,
                StudentEvaluationActivity.getStartIntent(SmartApplication.getInstance())).setup().get();
        rows = ((RefreshRecyclerView) screen.findViewById(R.id.recycler_view)).getRecyclerView();
        // Three rows means both the terms and the first page of evaluations have arrived.
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 3);
    }

    @Test
    public void evaluationsByClassSubjectDimensionAndViewpoint() {
        assertEquals(Arrays.asList("初二(1)班", "语文", "学习习惯", "课前预习"), terms());
        // Each student yields four texts: name, then the self, teacher and parent states. Three
        // students give twelve.
        assertEquals(Arrays.asList("刘洋", "自评已评", "教师已评", "家长已评", "陈晨", "自评已评", "教师未评", "家长未评",
                "周婷", "自评未评", "教师未评", "家长未评"), rowTexts(rows));

        choose(R.id.text_observe, "按时完成作业");
        // Only the rows are awaited here. The viewpoint's own list differs from the first, with no
        // 自评已评 left.
        AppTestSupport.waitFor(() -> !rowTexts(rows).contains("自评已评"));
        choose(R.id.text_dimension, "学习能力");
        // Changing the dimension resets the viewpoint to that dimension's first one. Changing the
        // course resets dimension and viewpoint, and changing the class resets the course as well.
        assertEquals(Arrays.asList("初二(1)班", "语文", "学习能力", "阅读理解"), terms());
        AppTestSupport.waitFor(() -> rowTexts(rows).contains("教师已评"));
        assertEquals(Arrays.asList("刘洋", "自评未评", "教师已评", "家长未评"), rowTexts(rows).subList(0, 4));
        choose(R.id.text_courses, "数学");
        assertEquals(Arrays.asList("初二(1)班", "数学", "思维能力", "逻辑推理"), terms());
        choose(R.id.text_classes, "初二(2)班");
        assertEquals(Arrays.asList("初二(2)班", "英语", "口语表达", "课堂发言"), terms());
        // 初二(2)班 has a single student.
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("吴昊", "自评已评", "教师已评", "家长已评"), rowTexts(rows));
        // server.calls records every request path, so this proves the rows came from the page-list
        // endpoint.
        assertTrue(server.calls.contains("/smartcampus/api/mobile/studying/teacher/studyingEvaPageList"));
    }

    @Test
    public void remindAllAfterTheConfirmation() {
        click(screen, R.id.image_more);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ScreenText.dialogs().contains("是否全部发送提示？"));
        // The negative button only closes the dialog. Clicking again shows a new dialog, which
        // getLatestDialog then returns.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        click(screen, R.id.image_more);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("发送成功！");
        // vp1 is the starting viewpoint's id. The reminder names the class and two student ids out
        // of the three rows shown.
        JsonObject reminder = server.find("evaluationReminders", "viewpointId", "vp1");
        assertEquals("c1", reminder.get("classesId").getAsString());
        assertEquals("[\"st2\",\"st3\"]", reminder.get("studentIds").toString());
    }

    @Test
    public void aClosedViewpointGetsNoReminder() {
        // Selects the closed viewpoint, whose id the server holds as vp2. The refusal leaves no
        // reminder record for it.
        choose(R.id.text_observe, "按时完成作业");
        click(screen, R.id.image_more);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("观测点未开放，无法提醒");
        assertNull(server.find("evaluationReminders", "viewpointId", "vp2"));
    }

    @Test
    public void anEvaluationOpensItsDetailAndOneWithoutAnyDoesNot() {
        rowOf(rows, "周婷").performClick();
        // A row with nothing evaluated starts no activity.
        assertNull(shadowOf(screen).getNextStartedActivity());
        rowOf(rows, "刘洋").performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(StudentEvaluationDetailActivity.class.getName(), next.getComponent().getClassName());
        StudentEvaluationDetailActivity detail = Robolectric.buildActivity(StudentEvaluationDetailActivity.class, next).setup().get();
        List<String> shown = ScreenText.of(detail);
        for (String text : new String[]{"刘洋", "初二(1)班", "语文", "学习习惯", "课前预习", "每天都预习。", "在家主动预习。", "预习认真。"}) {
            assertTrue(text, shown.contains(text));
        }
    }

    @Test
    public void openingAViewpointRefreshesTheTermsWithItsNewState() {
        StudentEvaluationObserveActivity observe = LoginFlow.open(screen, R.id.image_observe, StudentEvaluationObserveActivity.class);
        RecyclerView dimensions = ((RefreshRecyclerView) observe.findViewById(R.id.recycler_view)).getRecyclerView();
        AppTestSupport.waitFor(() -> dimensions.getAdapter().getItemCount() == 2);
        ImageView lock = lockOf(dimensions, "按时完成作业");
        assertEquals(R.mipmap.icon_observe_close, shadowOf(lock.getDrawable()).getCreatedFromResId());
        // Counts the term loads before the click, so the wait below can tell that a new load
        // happened.
        int loads = Collections.frequency(server.calls, "/smartcampus/api/mobile/studying/teacher/getAllSelectList");
        lock.performClick();
        // The icon changes at once on click, before any server answer.
        assertEquals(R.mipmap.icon_observe_open, shadowOf(lock.getDrawable()).getCreatedFromResId());
        AppTestSupport.waitFor(() -> Collections.frequency(server.calls,
                "/smartcampus/api/mobile/studying/teacher/getAllSelectList") > loads && rows.getAdapter().getItemCount() == 3);

        // Reopening shows the open icon again, so the new state was stored and reloaded, not only
        // drawn.
        StudentEvaluationObserveActivity again = LoginFlow.open(screen, R.id.image_observe, StudentEvaluationObserveActivity.class);
        RecyclerView refreshed = ((RefreshRecyclerView) again.findViewById(R.id.recycler_view)).getRecyclerView();
        AppTestSupport.waitFor(() -> refreshed.getAdapter().getItemCount() == 2);
        assertEquals(R.mipmap.icon_observe_open, shadowOf(lockOf(refreshed, "按时完成作业").getDrawable()).getCreatedFromResId());
    }

    private List<String> terms() {
        // In on-screen order: class, course, dimension, viewpoint.
        return Arrays.asList(text(R.id.text_classes), text(R.id.text_courses), text(R.id.text_dimension), text(R.id.text_observe));
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Clicks the selector and picks the entry of its popup list. */
    private void choose(int selector, String entry) {
        click(screen, selector);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Lets the popup's list lay out its rows before the entry is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = popup.getContentView().findViewById(R.id.recycler_view_popup);
        rowOf(list, entry).findViewById(R.id.text_view_popup_content).performClick();
        // Picking an entry must also close the popup.
        assertTrue(!popup.isShowing());
    }

    /**
     * Walks every dimension row and each ItemObserveView inside it, and matches on the viewpoint's
     * text.
     */
    private static ImageView lockOf(RecyclerView dimensions, String viewpoint) {
        for (int i = 0; i < dimensions.getAdapter().getItemCount(); i++) {
            ViewGroup content = row(dimensions, i).findViewById(R.id.linear_content);
            for (int j = 0; j < content.getChildCount(); j++) {
                ItemObserveView item = (ItemObserveView) content.getChildAt(j);
                if (viewpoint.equals(((TextView) item.findViewById(R.id.text_content)).getText().toString())) {
                    return item.getImageLock();
                }
            }
        }
        // A missing viewpoint fails with its name rather than a null pointer.
        throw new AssertionError("no viewpoint " + viewpoint);
    }
}
