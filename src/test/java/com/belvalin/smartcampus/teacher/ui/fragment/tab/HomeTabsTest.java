/*
 * Exercises the teacher home screen after a real login and restart. It checks which tab shows,
 * which tiles and services each account's permissions give, where each tile, service, quick-menu
 * item and tab leads, and what happens to answers that arrive after the screen is gone. start logs
 * in, lets LaunchActivity route to SmartHomeActivity and builds it. shown idles the main looper
 * and returns the visible fragment in the home content frame, and opened waits for the next
 * started activity, checks its class and builds it. scrollTo and clickRow scroll a RecyclerView
 * one position at a time, so rows not yet bound can be found by their text.
 */
package com.belvalin.smartcampus.teacher.ui.fragment.tab;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.belvalin.smartcampus.teacher.AppTestSupport;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.ScreenText;
import com.belvalin.smartcampus.teacher.http.ConfigUtil;
import com.belvalin.smartcampus.teacher.ui.activity.CompleteInformationActivity;
import com.belvalin.smartcampus.teacher.ui.activity.LaunchActivity;
import com.belvalin.smartcampus.teacher.ui.activity.MoreFuncationActivity;
import com.belvalin.smartcampus.teacher.ui.activity.SmartHomeActivity;
import com.belvalin.smartcampus.teacher.ui.activity.WebActivity;
import com.belvalin.smartcampus.teacher.ui.activity.access.AccessControlActivity;
import com.belvalin.smartcampus.teacher.ui.activity.access.AccessControlRecordActivity;
import com.belvalin.smartcampus.teacher.ui.activity.access.LabTestSupport;
import com.belvalin.smartcampus.teacher.ui.activity.laboratory.GuardCardApplyThisActivity;
import com.belvalin.smartcampus.teacher.ui.activity.access.GuardianEditActivity;
import com.belvalin.smartcampus.teacher.ui.activity.consumable.ConsumableApplyPageListActivity;
import com.belvalin.smartcampus.teacher.ui.activity.consumable.ResourceManagementActivity;
import com.belvalin.smartcampus.teacher.ui.activity.evaluation.StudentEvaluationActivity;
import com.belvalin.smartcampus.teacher.ui.activity.filesmanage.FilesManageActivity;
import com.belvalin.smartcampus.teacher.ui.activity.service.SafeServiceTeacherActivity;
import com.belvalin.smartcampus.teacher.ui.activity.service.StudyTourActivity;
import com.belvalin.smartcampus.teacher.ui.activity.video.EduResourceActivity;
import com.belvalin.smartcampus.teacher.ui.activity.educational.leave.ApproveListActivity;
import com.belvalin.smartcampus.teacher.ui.activity.educational.leave.TeacherLeaveListActivity;
import com.belvalin.smartcampus.teacher.ui.activity.educational.maintain.MaintainListActivity;
import com.belvalin.smartcampus.teacher.ui.activity.educational.reparis.RepairsListActivity;
import com.belvalin.smartcampus.teacher.ui.activity.enroll.EnrollListActivity;
import com.belvalin.smartcampus.teacher.ui.activity.homework.HomeworkListActivity;
import com.belvalin.smartcampus.teacher.ui.activity.message.NewNoticeSendActivity;
import com.belvalin.smartcampus.teacher.ui.activity.news.NoticeSendActivity;
import com.belvalin.smartcampus.teacher.ui.activity.rentcar.CarOrderListActivity;
import com.belvalin.smartcampus.teacher.ui.activity.rentcar.TravelCarOrderListActivity;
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
import com.belvalin.smartcampus.teacher.ui.activity.weekwork.WeekWorkFlow;
import com.belvalin.smartcampus.teacher.util.ServiceClickManager;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import campusserver.CampusServer;

import static com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow.click;
import static com.belvalin.smartcampus.teacher.ui.activity.weekwork.WeekWorkFlow.clickText;
import static com.belvalin.smartcampus.teacher.ui.activity.weekwork.WeekWorkFlow.waitForText;
import static com.belvalin.smartcampus.teacher.ui.activity.weekwork.WeekWorkFlow.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen as the app's start opens it for a logged-in teacher: its tabs and routes. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    /**
     * Fake server whose chat users and recorded calls the tests read; two tests synchronize on it
     * to hold its answers back.
     */
    private final CampusServer server = AppTestSupport.server();

    /** ServiceClickManager is one per process: each test starts as a new process would, without it. */
    @Before
    public void newProcess() throws ReflectiveOperationException {
        // The singleton's static field is cleared by reflection before each test. Without this,
        // state such as the recent-use list filled by one test would carry over into the next.
        Field instance = ServiceClickManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Logs in, then starts the app again as a person would: LaunchActivity opens the home screen. */
    private SmartHomeActivity start(String userName) {
        WeekWorkFlow.loginAs(userName);
        // With a login just stored, LaunchActivity must go straight to the home screen; the
        // assertion catches any other route.
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(SmartHomeActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SmartHomeActivity.class, next).setup().get();
    }

    /** The tab that the home screen shows. */
    private static Fragment shown(SmartHomeActivity home) {
        // Idling the main looper first lets pending fragment transactions run, so a tab switch
        // that was just clicked is reflected here.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // Only a visible fragment placed in the home content frame counts, so tabs kept hidden
            // by the fragment manager are skipped. Returns null if none is visible.
            if (f.isVisible() && f.getId() == R.id.frame_home_content) {
                return f;
            }
        }
        return null;
    }

    /** Waits until the activity started from the screen is of the type, and opens it. */
    private static Activity opened(Activity from, Class<? extends Activity> type) {
        // The wait uses peek so the intent stays queued for the get below, which removes it.
        AppTestSupport.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Scrolls the list, as a person would, until a row shows the text, and clicks it. */
    private static void clickRow(RecyclerView list, String text) {
        scrollTo(list, text);
        clickText(list, text);
    }

    private static void scrollTo(RecyclerView list, String text) {
        AppTestSupport.waitFor(() -> {
            // Scrolling stops as soon as the text is bound to a view; otherwise each wait attempt
            // scrolls through every position once.
            for (int i = 0; i < list.getAdapter().getItemCount() && withText(list, text) == null; i++) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
            }
            return withText(list, text) != null;
        });
    }

    @Test
    public void theLoggedInStartOpensTheHomeTabAndRegistersTheChatUser() {
        SmartHomeActivity home = start("zhanglaoshi");
        assertTrue(shown(home) instanceof HomePageFragment);
        // The chat registration is not finished when the screen is built, so the test waits for
        // the account id to appear among the server's chat users.
        AppTestSupport.waitFor(() -> server.chatUsers().contains("t1001"));
        waitForText(home, "示例中学");
        assertTrue(ScreenText.of(home).contains("张老师(教师)"));
    }

    @Test
    public void theTilesAreThoseOfTheAccountsPermissionsWithThisWeeksWork() {
        SmartHomeActivity home = start("zhanglaoshi");
        waitForText(home, "会议管理");
        List<String> texts = ScreenText.of(home);
        assertTrue(texts.containsAll(Arrays.asList("教师请假", "周周计划", "报修", "保修", "请假审批", "发送通知", "7", "8", "4")));
        assertFalse(texts.contains("在线缴费"));
        // The student tab replaces the teacher tiles instead of adding to them, which is why a
        // teacher tile disappears.
        click(home, R.id.layout_student_relate);
        waitForText(home, "在线缴费");
        assertFalse(ScreenText.of(home).contains("会议管理"));
        waitForText(home, "行政例会"); // this week's work in the carousel

        // another teacher of the school with other permissions sees other tiles
        SmartHomeActivity other = start("wanglaoshi");
        // start logs in again within the same test, and the new home shows only the second
        // account's tiles.
        waitForText(other, "报修");
        texts = ScreenText.of(other);
        assertFalse(texts.contains("教师请假"));
        assertTrue(texts.containsAll(Arrays.asList("1", "0")));
        click(other, R.id.layout_student_relate);
        waitForText(other, "作业");
        assertFalse(ScreenText.of(other).contains("在线缴费"));
    }

    @Test
    public void eachTileOpensItsPartsScreen() {
        SmartHomeActivity home = start("zhanglaoshi");
        RecyclerView tiles = home.findViewById(R.id.recycler_view_relate_info);
        // LinkedHashMap keeps insertion order, so each tab is selected before its tiles are
        // clicked, in the order written. The labels 请假审批 and 教师请假 each appear in two tabs and lead
        // to different screens.
        Map<Integer, Map<String, Class<? extends Activity>>> groups = new LinkedHashMap<>();
        Map<String, Class<? extends Activity>> teacher = new LinkedHashMap<>();
        teacher.put("教师请假", TeacherLeaveListActivity.class);
        teacher.put("周周计划", WorkListActivity.class);
        teacher.put("报修", RepairsListActivity.class);
        teacher.put("保修", MaintainListActivity.class);
        teacher.put("请假审批", ApproveListActivity.class);
        teacher.put("会议管理", WebActivity.class);
        teacher.put("发送通知", NoticeSendActivity.class);
        groups.put(R.id.layout_relate_educational, teacher);
        Map<String, Class<? extends Activity>> student = new LinkedHashMap<>();
        student.put("请假审批", StudentLeaveApproveListActivity.class);
        student.put("在线缴费", StudentChargeActivity.class);
        student.put("作业", HomeworkListActivity.class);
        student.put("考勤", StudentAttendanceActivity.class);
        student.put("奖惩", StudentAwardActivity.class);
        student.put("强化情况", StudentStrongActivity.class);
        student.put("社团活动", StudentActivityActivity.class);
        groups.put(R.id.layout_student_relate, student);
        Map<String, Class<? extends Activity>> leader = new LinkedHashMap<>();
        leader.put("学生请假", LeaveStudentActivity.class);
        leader.put("教师请假", LeaveTeacherActivity.class);
        leader.put("收费统计", ChargeAgencyActivity.class);
        groups.put(R.id.layout_leader_service, leader);
        for (Map.Entry<Integer, Map<String, Class<? extends Activity>>> group : groups.entrySet()) {
            click(home, group.getKey());
            for (Map.Entry<String, Class<? extends Activity>> tile : group.getValue().entrySet()) {
                // opened removes the intent it checks, so each tile's check starts from an empty
                // queue and proves that this click started the listed screen.
                clickText(tiles, tile.getKey());
                assertNotNull(tile.getKey(), opened(home, tile.getValue()));
            }
        }
        // a tile that the code leaves without a screen opens none
        clickText(tiles, "服务统计");
        // The loop leaves the leader tab selected, which is where 服务统计 is found; a null next
        // intent shows the click started nothing.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /** The other sides of the jobs log in with their passwords and find their role's tile or service. */
    @Test
    public void theMaintainerTheApproverAndTheAgencysStaffReachTheirScreens() {
        // Each account logs in, restarts and reaches its own screen in turn; start replaces the
        // home each time.
        SmartHomeActivity home = start("huanglaoshi");
        clickText(home.findViewById(R.id.recycler_view_relate_info), "保修");
        opened(home, MaintainListActivity.class);
        home = start("wangxiaozhang");
        clickText(home.findViewById(R.id.recycler_view_relate_info), "请假审批");
        opened(home, ApproveListActivity.class);
        home = start("wangjingli");
        clickText(home.findViewById(R.id.layout_home_tabs), "服务");
        assertTrue(shown(home) instanceof ServiceFragment);
        // For this account's school the rental service opens the travel agency's order list,
        // whereas the same label opens CarOrderListActivity for the first account.
        clickRow(home.findViewById(R.id.recycler_view_service), "安全租车"); // a travel agency's school
        opened(home, TravelCarOrderListActivity.class);
    }

    @Test
    public void theQuickMenuAndMoreFunctionsOpenTheirScreens() {
        SmartHomeActivity home = start("zhanglaoshi");
        waitForText(home, "会议管理");
        click(home, R.id.image_quick_menu);
        // The popup is the latest one shown by the application, taken right after the click.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        LinearLayout items = menu.getContentView().findViewById(R.id.layout_menu_item);
        assertEquals(1, items.getChildCount()); // of the quick codes, only 发送通知 has a tile resource
        clickText(items, "发送通知");
        opened(home, NewNoticeSendActivity.class);

        click(home, R.id.text_view_more);
        MoreFuncationActivity more = (MoreFuncationActivity) opened(home, MoreFuncationActivity.class);
        RecyclerView functions = more.findViewById(R.id.recycler_view_function);
        // Every heading and sample item must be reachable by scrolling before a row is clicked.
        for (String shown : Arrays.asList("教务教学", "周周计划", "学生相关", "作业", "领导服务", "收费统计")) {
            scrollTo(functions, shown);
        }
        clickRow(functions, "周周计划");
        opened(more, WorkListActivity.class);
    }

    @Test
    public void eachServiceOpensItsPartsScreen() {
        SmartHomeActivity home = start("zhanglaoshi");
        clickText(home.findViewById(R.id.layout_home_tabs), "服务");
        assertTrue(shown(home) instanceof ServiceFragment);
        RecyclerView services = home.findViewById(R.id.recycler_view_service);
        Map<String, Class<? extends Activity>> routes = new LinkedHashMap<>();
        routes.put("教育资源", EduResourceActivity.class);
        routes.put("素质评价", StudentEvaluationActivity.class);
        // Two labels share one screen: both 素质评价 and 学情评价 open StudentEvaluationActivity.
        routes.put("学情评价", StudentEvaluationActivity.class);
        routes.put("公文管理", FilesManageActivity.class);
        routes.put("耗材申领", ConsumableApplyPageListActivity.class);
        routes.put("耗材管理", ResourceManagementActivity.class);
        routes.put("研学旅行", StudyTourActivity.class);
        routes.put("安全保障", SafeServiceTeacherActivity.class);
        routes.put("安全校园", WebActivity.class);
        routes.put("实验室门禁", AccessControlActivity.class);
        for (Map.Entry<String, Class<? extends Activity>> service : routes.entrySet()) {
            clickRow(services, service.getKey());
            assertNotNull(service.getKey(), opened(home, service.getValue()));
        }
        // 人像采集 first asks for a mode in a dialog instead of starting a screen at once.
        clickRow(services, "人像采集");
        AlertDialog modes = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ScreenText.dialogs().contains("请选择人像采集模式"));
        // The negative button picks the manual mode. The started intent must carry mode 1, and a
        // result of -1 would mean the extra is missing.
        modes.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // 手动模式
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(home).getNextStartedActivity().getIntExtra("mode", -1));
    }

    @Test
    public void theServiceCentreKeepsRecentClicksAndRefusesAServiceNotOpen() {
        SmartHomeActivity home = start("zhanglaoshi");
        clickText(home.findViewById(R.id.layout_home_tabs), "服务");
        assertTrue(shown(home) instanceof ServiceFragment);
        RecyclerView services = home.findViewById(R.id.recycler_view_service);
        waitForText(home, "教学服务");
        assertTrue(ScreenText.of(home).containsAll(Arrays.asList("最近使用", "教学服务", "教育资源", "活动报名")));

        clickRow(services, "图书借阅");
        // A service that is not open shows a toast and starts no activity.
        assertEquals("该功能暂未开通！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        // This school is not a travel agency's, so the same rental label leads to the ordinary
        // order list.
        clickRow(services, "安全租车"); // not a travel agency's school: the order list
        opened(home, CarOrderListActivity.class);
        clickRow(services, "智慧食堂");
        // The canteen opens a WebActivity; only its intent is checked here, and it is not built.
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        clickRow(services, "活动报名");
        opened(home, EnrollListActivity.class);
        // the recent section holds the services clicked; the refused one is not counted
        services.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Back at the top, the screen text starts with the recent section: its heading, then the
        // three services that were clicked and opened, then the 教学服务 heading. 图书借阅 is absent
        // because it was refused.
        List<String> texts = ScreenText.of(home);
        assertEquals("最近使用", texts.get(0));
        // Compared as sets, because the order of the recent items is not fixed by this test.
        assertEquals(new java.util.HashSet<>(Arrays.asList("活动报名", "智慧食堂", "安全租车")), new java.util.HashSet<>(texts.subList(1, 4)));
        assertEquals("教学服务", texts.get(4));
    }

    @Test
    public void theMedicalSchoolsHomeShowsItsIdentityServicesAndToDos() {
        SmartHomeActivity home = start("lilaoshi");
        // This account's school gets its own home fragment with the identity card and to-do list.
        assertTrue(shown(home) instanceof FuDanHomePageFragment);
        assertTrue(ScreenText.of(home).containsAll(Arrays.asList("李华", "基础医学院", "在编教职工")));
        // the ID number is missing: the prompt leads to completing the account's information
        assertNotNull(completeInformation(home).getSerializableExtra("egAccountBean"));

        // The identity and to-do sections load after the prompt, so each is waited for before the
        // text is read.
        waitForText(home, "年度考核");
        waitForText(home, "工资查询");
        List<String> texts = ScreenText.of(home);
        assertTrue(texts.containsAll(Arrays.asList("实验室门禁", "工资查询", "门禁申请", "去采集", "去填写")));
        assertFalse(texts.contains("人像采集")); // the first portrait collection is dropped
        clickText(home.findViewById(R.id.recycler_view_todo), "去采集");
        assertEquals("请去系办公室（复星楼102室）采集人脸头像，开通门禁！", ShadowToast.getTextOfLatestToast());
        clickText(home.findViewById(R.id.recycler_view_todo), "去填写");
        Intent page = shadowOf(home).getNextStartedActivity();
        // The URL itself is the assertion's message, so a failure shows the URL that was built. It
        // must end with the assess path and this account's id t2001.
        assertTrue(page.getStringExtra(ConfigUtil.WEB_URL), page.getStringExtra(ConfigUtil.WEB_URL).endsWith("/assess?accountId=t2001"));
    }

    /** Confirms the prompt to complete the account's information: the screen that it starts. */
    private static Intent completeInformation(SmartHomeActivity home) {
        // The prompt may share the screen with other dialogs, so every shown dialog is searched
        // for its text, and the last one that is showing and matches is used.
        AppTestSupport.waitFor(() -> ScreenText.dialogs().contains("请先去完善信息，以便能更好的使用平台功能！"));
        AlertDialog prompt = null;
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && withText(d.getWindow().getDecorView(), "请先去完善信息，以便能更好的使用平台功能！") != null) {
                prompt = (AlertDialog) d;
            }
        }
        // Confirming the prompt must start CompleteInformationActivity; the main looper is idled
        // so the start is recorded before it is read.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent complete = shadowOf(home).getNextStartedActivity();
        assertEquals(CompleteInformationActivity.class.getName(), complete.getComponent().getClassName());
        return complete;
    }

    @Test
    public void anIncompleteAnswerWithoutTheAccountsDetailsStillLeadsToCompletingThem() {
        // The check reply holds only the certNo and mobile fields and no account object. The
        // prompt still appears, and the completion screen then gets no egAccountBean extra.
        JsonObject check = new JsonObject();
        check.addProperty("certNo", 0);
        check.addProperty("mobile", 1);
        AppTestSupport.answer("/smartcampus/api/mobile/account/checkEgAccount", r -> CampusServer.ok(check));
        SmartHomeActivity home = start("lilaoshi");
        assertFalse(completeInformation(home).hasExtra("egAccountBean"));
    }

    /** The server answers nothing while the test holds it: the answers come after the home is left. */
    @Test
    public void answersThatComeAfterTheHomeIsLeftOpenAndShowNothing() {
        WeekWorkFlow.loginAs("lilaoshi");
        // The home is created and torn down while the test holds the server, so every answer it
        // asked for arrives only after destroy.
        synchronized (server) {
            Robolectric.buildActivity(SmartHomeActivity.class,
                    SmartHomeActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().pause().stop().destroy();
        }
        AppTestSupport.waitFor(() -> true);
        // The late answer opens no completion prompt on the destroyed screen.
        assertFalse(ScreenText.dialogs().contains("请先去完善信息，以便能更好的使用平台功能！"));

        WeekWorkFlow.loginAs("zhanglaoshi");
        ActivityController<SmartHomeActivity> controller = Robolectric.buildActivity(SmartHomeActivity.class,
                SmartHomeActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup();
        SmartHomeActivity home = controller.get();
        clickText(home.findViewById(R.id.layout_home_tabs), "服务");
        assertTrue(shown(home) instanceof ServiceFragment);
        RecyclerView services = home.findViewById(R.id.recycler_view_service);
        scrollTo(services, "安全租车");
        // The service click and the teardown both happen while answers are held, so whatever the
        // click asked of the server is answered only after the home is destroyed, and no activity
        // is started from it.
        synchronized (server) {
            clickText(services, "安全租车");
            controller.pause().stop().destroy();
        }
        AppTestSupport.waitFor(() -> true);
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void theMedicalSchoolsLabAccessTabShowsTheLabsWithMyStateAndOpensTheirScreens() {
        SmartHomeActivity home = start("lilaoshi");
        clickText(home.findViewById(R.id.layout_home_tabs), "门禁");
        assertTrue(shown(home) instanceof AccessControlFragment);
        RecyclerView labs = LabTestSupport.rows(home, R.id.recycler_view_access_control, 6);
        assertTrue(ScreenText.of(home).containsAll(Arrays.asList("基础医学院", "未申请", "公共卫生学院", "审核中", "法医学系", "已开通")));
        // Row 0 is clicked, and the intent it starts must be for the apply screen.
        Intent own = LabTestSupport.clickRow(home, labs, 0);
        assertEquals(GuardCardApplyThisActivity.class.getName(), own.getComponent().getClassName());
        click(home, R.id.text_view_record);
        opened(home, AccessControlRecordActivity.class);
    }

    @Test
    public void theBottomBarSwitchesBetweenTheFourTabs() {
        SmartHomeActivity home = start("zhanglaoshi");
        View bar = home.findViewById(R.id.layout_home_tabs);
        // Each bar label is clicked in turn, ending on 首页 to show that the first tab can be
        // returned to after the others.
        clickText(bar, "消息");
        assertTrue(shown(home) instanceof MessageFragment);
        clickText(bar, "服务");
        assertTrue(shown(home) instanceof ServiceFragment);
        clickText(bar, "我的");
        assertTrue(shown(home) instanceof IndividualFragment);
        clickText(bar, "首页");
        assertTrue(shown(home) instanceof HomePageFragment);
    }
}
