/*
 * Tests notice sending against the test server, logged in through shared preferences as account
 * t1001 of school s1. The first test picks a whole group plus one member of another group,
 * attaches a camera photo and sends. It checks the stored message and uploaded file, sends a
 * second notice to one class, and confirms the chosen member sees the first notice after logging
 * in. The second publishes a school notice, finds it in the history above an older one, withdraws
 * the older one from its detail page and sees it leave the history. The third covers the refusals
 * for missing content, receivers or type.
 */
package com.belvalin.smartcampus.teacher.ui.activity.message;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.belvalin.smartcampus.teacher.AppTestSupport;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.ScreenText;
import com.belvalin.smartcampus.teacher.base.SmartApplication;
import com.belvalin.smartcampus.teacher.ui.activity.SmartHomeActivity;
import com.belvalin.smartcampus.teacher.ui.activity.news.NoticeDetailActivity;
import com.belvalin.smartcampus.teacher.ui.activity.news.NoticeHistoryActivity;
import com.belvalin.smartcampus.teacher.ui.activity.news.NoticeSendActivity;
import com.belvalin.smartcampus.teacher.ui.activity.weekwork.WeekWorkFlow;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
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

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import campusserver.CampusServer;

import static com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow.click;
import static com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow.open;
import static com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NoticeSendTest {

    private final CampusServer server = AppTestSupport.server();
    private final SmartApplication app = SmartApplication.getInstance();

    /** Logged in as the ordinary school's teacher, as the home screen's route has it. */
    @Before
    public void logIn() {
        // These stored values stand in for a login; the notice screens read them rather than
        // logging in.
        AbSharedUtil.putString(app, "accountId", "t1001");
        AbSharedUtil.putString(app, "schId", "s1");
        // Granted up front so that the photo steps are not stopped by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void aNoticeGoesToAGroupWithItsPhotoAndOneToAClass() throws Exception {
        // Built directly; its two entries each open NoticeInfoActivity, one for teachers and one
        // for students.
        NewNoticeSendActivity start = Robolectric.buildActivity(NewNoticeSendActivity.class).setup().get();
        NoticeInfoActivity info = open(start, R.id.text_to_teacher, NoticeInfoActivity.class);
        ReceiverActivity receivers = open(info, R.id.rlyt_receive, ReceiverActivity.class);
        ExpandableListView groups = (ExpandableListView) receivers.findViewById(R.id.expandable_list_view);
        // The adapter is filled from the server's reply, so the test waits until both groups are
        // there.
        AppTestSupport.waitFor(() -> groups.getAdapter() != null && groups.getAdapter().getCount() == 2);
        assertTrue(ScreenText.of(receivers).contains("数学教研组"));
        // groupRow builds a fresh view of group 0 from the adapter. Clicking its checkbox selects
        // the whole group.
        groupRow(groups, 0).findViewById(R.id.checkbox_select).performClick();
        // The group is expanded before childRow builds its first member's view.
        groups.expandGroup(1);
        childRow(groups, 1, 0).performClick(); // 王校长 of 数学教研组
        // title_right closes the picker, and answer hands its result back to the notice screen.
        answer(info, receivers, R.id.title_right);

        type(info, R.id.edit_content, "明天下午三点开会");
        // The photo is attached before submitting, so the stored message carries a picUrl.
        takePhoto(info);
        click(info, R.id.btn_submit);
        AppTestSupport.waitFor(info::isFinishing);
        assertEquals("发送成功！", ShadowToast.getTextOfLatestToast());
        JsonObject sent = server.find("messages", "content", "明天下午三点开会");
        assertEquals("明天下午三点开会", sent.get("content").getAsString());
        // The remark joins the chosen group's name and the chosen member's name with "、".
        assertEquals("初二年级组、王校长", sent.get("receivingRemark").getAsString());
        assertEquals("[t1003, t1004, t1005]", receiverIds(sent).toString()); // the sender is not his own receiver
        String picUrl = sent.get("picUrl").getAsString();
        assertTrue(picUrl.startsWith("http://uploads.example/"));
        // Removing the upload prefix from picUrl leaves the key, which must exist in the server's
        // files table.
        assertTrue(server.find("files", "key", picUrl.substring("http://uploads.example/".length())) != null);

        NoticeInfoActivity toStudents = open(start, R.id.text_to_student, NoticeInfoActivity.class);
        StudentReceiverActivity classes = open(toStudents, R.id.rlyt_receive, StudentReceiverActivity.class);
        RecyclerView list = (RecyclerView) classes.findViewById(R.id.recycler_view);
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getChildCount() == 2); // 初三(1)班 isn't his
        // Child 1 is the second of the two visible class rows; choosing it makes st3 the only
        // receiver.
        list.getChildAt(1).findViewById(R.id.checkbox_select).performClick();
        answer(toStudents, classes, R.id.title_right);
        type(toStudents, R.id.edit_content, "家长会通知");
        click(toStudents, R.id.btn_submit);
        AppTestSupport.waitFor(toStudents::isFinishing);
        JsonObject toClass = server.find("messages", "content", "家长会通知");
        assertEquals("[st3]", receiverIds(toClass).toString());
        assertEquals("0", toClass.get("sendToMsgType").getAsString());

        // From here on the test runs as the member chosen in the first notice.
        WeekWorkFlow.loginAs("wangxiaozhang"); // 王校长 finds it among the notices he received
        SmartHomeActivity home = Robolectric.buildActivity(SmartHomeActivity.class, SmartHomeActivity.getStartIntent(app)).setup().get();
        // Opens the 消息 tab of the home screen, where received notices are listed.
        WeekWorkFlow.clickText(home.findViewById(R.id.layout_home_tabs), "消息");
        WeekWorkFlow.waitForText(home, "明天下午三点开会");
    }

    @Test
    public void aPublishedNoticeShowsInTheHistoryAndAWithdrawnOneLeavesIt() {
        NoticeSendActivity send = Robolectric.buildActivity(NoticeSendActivity.class).setup().get();
        RadioGroup types = (RadioGroup) send.findViewById(R.id.radio_group_type);
        // The notice types come from the server, so the test waits for both radio buttons before
        // clicking the first.
        AppTestSupport.waitFor(() -> types.getChildCount() == 2);
        types.getChildAt(0).performClick(); // 学校通知
        type(send, R.id.edit_title, "运动会");
        type(send, R.id.edit_content, "周五举行秋季运动会");
        click(send, R.id.btn_publish);
        AppTestSupport.waitFor(send::isFinishing);
        // The school notice goes to the same three accounts as the group notice, without the
        // sender.
        assertEquals("[t1003, t1004, t1005]", receiverIds(server.find("messages", "title", "运动会")).toString());

        NoticeHistoryActivity history = open(send, R.id.text_history, NoticeHistoryActivity.class);
        RecyclerView rows = ((RefreshRecyclerView) history.findViewById(R.id.recycler_view_refresh)).getRecyclerView();
        // The history holds the notice just published and the older one, 期中考试安排.
        AppTestSupport.waitFor(() -> rows.getChildCount() == 2);
        List<String> texts = ScreenText.of(history);
        assertTrue(texts.indexOf("运动会") < texts.indexOf("期中考试安排")); // newest first
        assertTrue(texts.contains("0/3"));

        // Row 1 is the older notice, because the newest comes first.
        rows.getChildAt(1).findViewById(R.id.linear_item).performClick();
        Intent next = shadowOf(history).getNextStartedActivity();
        NoticeDetailActivity detail = Robolectric.buildActivity(NoticeDetailActivity.class, next).setup().get();
        AppTestSupport.waitFor(() -> ScreenText.of(detail).contains("下周三期中考试，请各位老师做好监考准备。"));
        // Idling the main looper lets the detail screen's posted updates land before its texts are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = ScreenText.of(detail);
        assertTrue(shown.contains("1/1"));
        assertTrue(shown.contains("黄老师")); // read
        assertTrue(shown.contains("马老师")); // not read yet
        // The detail's button withdraws the notice, after which the server's m1 row has state 1.
        click(detail, R.id.btn_submit);
        AppTestSupport.waitFor(detail::isFinishing);
        assertEquals(1, server.find("messages", "id", "m1").get("state").getAsInt());

        // A new history screen loads the list again, and only the newly published notice remains.
        history = Robolectric.buildActivity(NoticeHistoryActivity.class).setup().get();
        RecyclerView after = ((RefreshRecyclerView) history.findViewById(R.id.recycler_view_refresh)).getRecyclerView();
        AppTestSupport.waitFor(() -> after.getChildCount() == 1);
        assertFalse(ScreenText.of(history).contains("期中考试安排"));
    }

    @Test
    public void noticesWithoutContentReceiversOrTypeAreRefused() {
        // Built directly, so no receivers have been chosen.
        NoticeInfoActivity info = Robolectric.buildActivity(NoticeInfoActivity.class).setup().get();
        // These checks run right away on the click, so the toast is read without waiting. Content
        // is checked before receivers.
        click(info, R.id.btn_submit);
        assertEquals("通知内容不能为空!", ShadowToast.getTextOfLatestToast());
        type(info, R.id.edit_content, "明天下午三点开会");
        click(info, R.id.btn_submit);
        assertEquals("请先选择接收人群!", ShadowToast.getTextOfLatestToast());
        // a receiver screen left with nothing chosen is no receiver either
        ReceiverActivity receivers = open(info, R.id.rlyt_receive, ReceiverActivity.class);
        // The picker is closed with nothing ticked, and its result still counts as no receivers.
        answer(info, receivers, R.id.title_right);
        click(info, R.id.btn_submit);
        assertEquals("请先选择接收人群!", ShadowToast.getTextOfLatestToast());

        NoticeSendActivity send = Robolectric.buildActivity(NoticeSendActivity.class).setup().get();
        type(send, R.id.edit_title, "运动会");
        type(send, R.id.edit_content, "周五举行秋季运动会");
        click(send, R.id.btn_publish);
        // No type radio was clicked, so publishing is refused and nothing is stored under this
        // title.
        assertEquals("请选择通知类型!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, server.find("messages", "title", "运动会"));
    }

    // ---- helpers ----

    /** Closes the receiver screen with its click and hands its result to the screen that started it. */
    private static void answer(Activity info, Activity picker, int viewId) {
        // The click sets the picker's result. The notice screen's pending for-result intent is
        // needed to deliver that result back to it.
        click(picker, viewId);
        ShadowActivity.IntentForResult asked = shadowOf(info).getNextStartedActivityForResult();
        shadowOf(info).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The camera, as that app would: writes a picture where the screen asked for it. */
    private static void takePhoto(NoticeInfoActivity info) throws Exception {
        // In the sheet this opens, the second child of linear_choose starts the camera.
        click(info, R.id.image_view);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((LinearLayout) sheet.findViewById(R.id.linear_choose)).getChildAt(1).performClick(); // 相机
        ShadowActivity.IntentForResult camera = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The screen chose the output Uri, so the picture is written under ImageFileUtils'
        // directory with the same file name.
        File picture = new File(ImageFileUtils.getFileDirectory(), out.getLastPathSegment());
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", picture);
        // Data is null because the capture result is the file already written at the requested
        // place.
        shadowOf(info).receiveResult(camera.intent, Activity.RESULT_OK, null);
    }

    private static View groupRow(ExpandableListView list, int group) {
        // Each call inflates a new row that is not attached to the list, and clicks act through
        // the row's own listeners.
        return list.getExpandableListAdapter().getGroupView(group, false, null, list);
    }

    private static View childRow(ExpandableListView list, int group, int child) {
        return list.getExpandableListAdapter().getChildView(group, child, false, null, list);
    }

    /**
     * Collects the accountId of each receivers entry in the order the server stored them.
     */
    private static List<String> receiverIds(JsonObject message) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : message.getAsJsonArray("receivers")) {
            ids.add(e.getAsJsonObject().get("accountId").getAsString());
        }
        return ids;
    }
}
