/*
 * Exercises the repair flow from both sides against the CampusServer: a teacher's request list
 * with unfinished and finished tabs, the form that files a request with place, item, note and
 * photo, and a maintainer's task list where tasks are accepted or handled. Every test starts
 * logged in as zhanglaoshi through logIn, which also grants camera and storage permissions and
 * empties FileProvider's cache; logInAs switches user mid-test. Lists are read by tab, which
 * selects a pager page and lays the screen out, and by shows, which polls until a given row count
 * appears. Results of started activities are handed back by hand with receiveResult, and stored
 * records are checked with server.find.
 */
package com.belvalin.smartcampus.teacher.ui.activity.educational.reparis;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvalin.smartcampus.teacher.AppTestSupport;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.ScreenText;
import com.belvalin.smartcampus.teacher.base.SmartApplication;
import com.belvalin.smartcampus.teacher.ui.activity.educational.maintain.MaintainDetailActivity;
import com.belvalin.smartcampus.teacher.ui.activity.educational.maintain.MaintainListActivity;
import com.belvalin.smartcampus.teacher.ui.activity.educational.maintain.MaintainTreatActivity;
import com.belvalin.smartcampus.teacher.ui.activity.weekwork.WeekWorkFlow;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;
import com.google.gson.JsonObject;
import com.johnson.commonlibs.common_utils.utils.ImageFileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import campusserver.CampusServer;

import static com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow.click;
import static com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RepairsTest {

    /**
     * Queried through find for stored records and through calls for which endpoints were
     * requested.
     */
    private final CampusServer server = AppTestSupport.server();
    /**
     * Serves as the context of the retargeted detail intent and as the application whose started
     * activities logInAs clears.
     */
    private final SmartApplication app = SmartApplication.getInstance();

    /** Logged in as the ordinary school's teacher, as the home screen's route has it. */
    @Before
    public void logIn() {
        logInAs("zhanglaoshi");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // FileProvider keeps the storage roots of the first test's sandbox; each test has its own
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    @Test
    public void myRequestsUnfinishedAndFinishedAndOnesDetail() {
        // Tab 0 holds the unfinished requests and tab 1 the finished ones; each list is read only
        // after shows has seen the expected row count.
        RepairsListActivity list = Robolectric.buildActivity(RepairsListActivity.class).setup().get();
        RecyclerView unfinished = tab(list, R.id.viewpager_tablayout_train, 0);
        shows(list, unfinished, 2);
        // Row texts are compared as one joined string in row order, so both content and order are
        // checked.
        assertEquals("[投影仪不亮, 空调不制冷]", texts(unfinished, R.id.text_view_repairs_detail));
        assertEquals("[已报修, 维修中]", texts(unfinished, R.id.text_view_reparis));

        RecyclerView finished = tab(list, R.id.viewpager_tablayout_train, 1);
        shows(list, finished, 1);
        // Clicking the only finished row starts the detail with a plain start, and the detail is
        // built from that intent.
        finished.getChildAt(0).performClick();
        RepairsDetailActivity detail = Robolectric.buildActivity(RepairsDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertTrue(ScreenText.of(detail).containsAll(java.util.Arrays.asList("已修好", "张老师", "EQ-1002", "投影仪", "办公楼/教务处", "投影仪灯泡坏了")));
    }

    @Test
    public void aFiledRequestShowsInMyListAndTheMaintainersPendingList() throws Exception {
        RepairsListActivity list = Robolectric.buildActivity(RepairsListActivity.class).setup().get();
        click(list, R.id.text_view_add_repairs);
        ShadowActivity.IntentForResult asked = shadowOf(list).getNextStartedActivityForResult();
        // The add button starts the form for a result with request code 102; the intent is kept to
        // return the form's result to the list.
        assertEquals(102, asked.requestCode);
        AddRepairsActivity add = Robolectric.buildActivity(AddRepairsActivity.class, asked.intent).setup().get();
        choosePlaceAndItem(add);
        type(add, R.id.edit_text_note, "课桌腿断了");
        takePhoto(add, R.id.image_add_img);
        click(add, R.id.button_submit);
        AppTestSupport.waitFor(add::isFinishing);
        assertEquals("报修成功", ShadowToast.getTextOfLatestToast());
        // The form's own result code is passed on with no data, as the list would receive it.
        shadowOf(list).receiveResult(asked.intent, shadowOf(add).getResultCode(), null);

        JsonObject filed = server.find("repairApplies", "note", "课桌腿断了");
        // The place 教学楼/202教室 and the item 课桌 picked in choosePlaceAndItem are stored as
        // locationId l2 and typeId k21.
        assertEquals("l2", filed.get("locationId").getAsString());
        assertEquals("k21", filed.get("typeId").getAsString());
        String doc = filed.getAsJsonArray("docs").get(0).getAsString();
        // The doc is a URL on the files host; cutting off its fixed prefix gives the key under
        // which the uploaded photo must be stored.
        assertTrue(server.find("files", "key", doc.substring("http://files.example/".length())) != null);
        RecyclerView unfinished = tab(list, R.id.viewpager_tablayout_train, 0);
        // The new request raises the unfinished count from 2 to 3 and comes first in the list.
        shows(list, unfinished, 3);
        assertEquals("课桌腿断了", ((TextView) unfinished.getChildAt(0).findViewById(R.id.text_view_repairs_detail)).getText().toString());

        // The furniture maintainer's pending tab holds only this new request, still waiting to be
        // accepted.
        logInAs("malaoshi"); // the maintainer of furniture
        MaintainListActivity tasks = Robolectric.buildActivity(MaintainListActivity.class).setup().get();
        RecyclerView pending = tab(tasks, R.id.view_pager, 0);
        shows(tasks, pending, 1);
        assertEquals("[待受理]", texts(pending, R.id.text_view_maintain));
        assertEquals("[课桌腿断了]", texts(pending, R.id.text_view_repairs_detail));
    }

    @Test
    public void theMaintainerAcceptsANewTaskAndHandlesOneThatTheRequesterThenSeesFinished() throws Exception {
        logInAs("huanglaoshi"); // the maintainer of electrical items
        MaintainListActivity tasks = Robolectric.buildActivity(MaintainListActivity.class).setup().get();
        RecyclerView pending = tab(tasks, R.id.view_pager, 0);
        shows(tasks, pending, 2);
        assertEquals("[待受理, 维修中]", texts(pending, R.id.text_view_maintain));
        // Clicking the status text of a waiting task starts the detail, which accepts it on
        // opening: the 受理成功 toast and progress "2" on ra3 show that the accept went through.
        pending.getChildAt(0).findViewById(R.id.text_view_maintain).performClick();
        MaintainDetailActivity opened = Robolectric.buildActivity(MaintainDetailActivity.class, shadowOf(tasks).getNextStartedActivityForResult().intent).setup().get();
        AppTestSupport.waitFor(() -> "受理成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ScreenText.of(opened).contains("投影仪不亮"));
        assertEquals("2", server.find("repairApplies", "id", "ra3").get("progress").getAsString());

        // Clicking the row, not its status text, starts the handling screen for the task that is
        // already in progress.
        pending.getChildAt(1).performClick(); // 空调不制冷
        // recreated, as on rotation: the task it handles stays
        MaintainTreatActivity treat = Robolectric.buildActivity(MaintainTreatActivity.class, shadowOf(tasks).getNextStartedActivityForResult().intent).setup().recreate().get();
        click(treat, R.id.image_scan_code);
        ShadowActivity.IntentForResult scan = shadowOf(treat).getNextStartedActivityForResult();
        // The scan button starts the scanner with request code 4; typing the code and confirming
        // gives a result, which is handed back to the handling screen.
        assertEquals(4, scan.requestCode);
        ScanCodeActivateActivity scanner = Robolectric.buildActivity(ScanCodeActivateActivity.class, scan.intent).setup().get();
        type(scanner, R.id.edit_code, "EQ-2001");
        click(scanner, R.id.button_ok);
        shadowOf(treat).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertEquals("EQ-2001", ((TextView) treat.findViewById(R.id.text_view_scan_code)).getText().toString());
        takePhoto(treat, R.id.image_add_repairs);
        type(treat, R.id.edit_text_detail, "已加注冷媒");
        // Finishing stores the scanned code as shapeCode and progress "3" on request ra1, and the
        // note and one photo on its task rt1; the screen closes with result code 103.
        click(treat, R.id.button_repair_done);
        AppTestSupport.waitFor(treat::isFinishing);
        assertEquals(103, shadowOf(treat).getResultCode());
        JsonObject apply = server.find("repairApplies", "id", "ra1");
        assertEquals("3", apply.get("progress").getAsString());
        assertEquals("EQ-2001", apply.get("shapeCode").getAsString());
        JsonObject task = server.find("repairTasks", "id", "rt1");
        assertEquals("已加注冷媒", task.get("note").getAsString());
        assertEquals(1, task.getAsJsonArray("docs").size());

        // Back as the requester, the handled request now sits in the finished tab, first and ahead
        // of the seeded one.
        logInAs("zhanglaoshi");
        RepairsListActivity list = Robolectric.buildActivity(RepairsListActivity.class).setup().get();
        RecyclerView finished = tab(list, R.id.viewpager_tablayout_train, 1);
        shows(list, finished, 2);
        assertEquals("[已修好, 已修好]", texts(finished, R.id.text_view_reparis));
        assertEquals("[空调不制冷, 投影仪灯泡坏了]", texts(finished, R.id.text_view_repairs_detail));
    }

    @Test
    public void aRequestWithoutPlaceOrItemIsRefusedAndAnAcceptedTaskIsNotAcceptedAgain() {
        // The form is built without a start intent; submit checks the place first, then the item,
        // and neither refusal sends addRepairApply.
        AddRepairsActivity add = Robolectric.buildActivity(AddRepairsActivity.class).setup().get();
        click(add, R.id.button_submit);
        assertEquals("请选择报修地点", ShadowToast.getTextOfLatestToast());
        RepairsAddressActivity places = open(add, R.id.layout_text_view_place, RepairsAddressActivity.class);
        pickAddress(add, places);
        click(add, R.id.button_submit);
        assertEquals("请选择报修物品", ShadowToast.getTextOfLatestToast());
        assertFalse(server.calls.contains("/smartcampus/api/mobile/repair/addRepairApply"));

        logInAs("huanglaoshi"); // the maintainer of electrical items
        MaintainListActivity tasks = Robolectric.buildActivity(MaintainListActivity.class).setup().get();
        RecyclerView pending = tab(tasks, R.id.view_pager, 0);
        shows(tasks, pending, 2);
        // A task already in progress shows no accept button, so clicking its status text starts
        // nothing.
        pending.getChildAt(1).findViewById(R.id.text_view_maintain).performClick(); // 维修中: no button
        assertEquals(null, shadowOf(tasks).getNextStartedActivityForResult());
        // the detail of a task accepted already shows its state and doesn't accept it again
        pending.getChildAt(1).performClick();
        // The row's intent targets the handling screen; a copy with setClass keeps its extras
        // while it opens the detail screen for the same task.
        Intent task = shadowOf(tasks).getNextStartedActivityForResult().intent;
        MaintainDetailActivity detail = Robolectric.buildActivity(MaintainDetailActivity.class,
                new Intent(task).setClass(app, MaintainDetailActivity.class)).setup().get();
        // The detail must show the state it loaded and must not call acceptedRepair for a task
        // that is already in progress.
        AppTestSupport.waitFor(() -> ScreenText.of(detail).contains("维修中"));
        assertFalse(server.calls.contains("/smartcampus/api/mobile/repair/acceptedRepair"));
    }

    // ---- helpers ----

    private void logInAs(String userName) {
        WeekWorkFlow.loginAs(userName);
        shadowOf(app).clearNextStartedActivities(); // the login's start of the home screen
    }

    /** The list of the pager's tab, shown. */
    private static RecyclerView tab(Activity screen, int pagerId, int index) {
        ViewPager pager = (ViewPager) screen.findViewById(pagerId);
        // Selecting the page and laying out creates its fragment's view; the recycler is then
        // taken from the fragment that the adapter's getItem returns for that index.
        pager.setCurrentItem(index);
        layOut(screen);
        View page = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
        return ((RefreshRecyclerView) page.findViewById(R.id.recycler_view_refresh)).getRecyclerView();
    }

    /** Waits until the list shows n rows (the screen laid out tall enough to hold them all). */
    private static void shows(Activity screen, RecyclerView list, int n) {
        // RecyclerView only binds rows into laid-out space, so the screen is laid out again on
        // each poll until exactly n rows are children.
        AppTestSupport.waitFor(() -> {
            layOut(screen);
            return list.getChildCount() == n;
        });
    }

    private static void layOut(Activity screen) {
        View root = screen.getWindow().getDecorView();
        // Exact bounds of 480 by 4000 pixels give the lists room for every row whatever the
        // configured screen; idling the main looper then runs posted work such as adapter updates.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 4000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String texts(RecyclerView list, int viewId) {
        // Collects the text of viewId in each shown row and returns the list's toString, for
        // example "[已报修, 维修中]".
        java.util.List<String> texts = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(viewId)).getText().toString());
        }
        return texts.toString();
    }

    private static <T extends Activity> T open(Activity from, int viewId, Class<T> type) {
        click(from, viewId);
        // Peeks rather than takes the started intent, so it stays queued; pickAddress later takes
        // it with getNextStartedActivityForResult to deliver the picker's result.
        ShadowActivity.IntentForResult next = shadowOf(from).peekNextStartedActivityForResult();
        // Checks that the click started the expected screen before building it.
        assertEquals(type.getName(), next.intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, next.intent).setup().get();
    }

    /** 教学楼 / 202教室, handed back to the form as the picker does. */
    private static void pickAddress(Activity form, RepairsAddressActivity places) {
        RecyclerView details = (RecyclerView) places.findViewById(R.id.recycler_view_address_detail);
        // The picker is expected to list two places; clicking the second makes it set its result,
        // which is then delivered to the form as the answer to its request.
        AppTestSupport.waitFor(() -> details.getChildCount() == 2);
        details.getChildAt(1).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        shadowOf(form).receiveResult(asked.intent, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
    }

    private static void choosePlaceAndItem(AddRepairsActivity add) {
        pickAddress(add, open(add, R.id.layout_text_view_place, RepairsAddressActivity.class));
        assertEquals("教学楼/202教室", ((TextView) add.findViewById(R.id.text_view_place)).getText().toString());
        RecyclerView categories = (RecyclerView) add.findViewById(R.id.recycler_view_category);
        // Two categories are awaited; clicking the second, 家具, fills the item list with its single
        // item, 课桌.
        AppTestSupport.waitFor(() -> categories.getChildCount() == 2);
        categories.getChildAt(1).findViewById(R.id.layout_article_view).performClick(); // 家具
        RecyclerView items = (RecyclerView) add.findViewById(R.id.recycler_view_article);
        AppTestSupport.waitFor(() -> items.getChildCount() == 1);
        items.getChildAt(0).findViewById(R.id.layout_article_view).performClick(); // 课桌
        assertEquals("课桌", ((TextView) add.findViewById(R.id.text_view_article)).getText().toString());
    }

    /** The photo dialog's camera, as that app would: writes a picture where the dialog asked for it. */
    static void takePhoto(Activity screen, int addId) throws Exception {
        click(screen, addId);
        shadowOf(Looper.getMainLooper()).idle();
        // The take-photo item starts the camera intent for a result, with an output URI in
        // EXTRA_OUTPUT.
        ShadowDialog.getLatestDialog().findViewById(R.id.text_view_take_photo).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The picture is written as an 8x8 PNG under ImageFileUtils' directory, named by the URI's
        // last path segment, so it lies where the screen asked the camera to put it.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", new File(ImageFileUtils.getFileDirectory(), out.getLastPathSegment()));
        // RESULT_OK is delivered with an empty intent, because the picture is already at the
        // output location and not in the returned data.
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
