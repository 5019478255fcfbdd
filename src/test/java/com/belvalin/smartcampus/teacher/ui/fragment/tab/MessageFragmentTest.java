/*
 * Robolectric tests that log in as the teacher account "zhanglaoshi", open the home screen's
 * message tab and check its received, sent and news pages against the test CampusServer. Each test
 * builds SmartHomeActivity and clicks the "消息" tab. page() then finds a pager page by fragment
 * class among MessageFragment's child fragments, and row() scrolls that page's list until a text
 * appears. Robolectric records started activities instead of launching them, so each test reads
 * the recorded Intent and builds the next screen from it. Some tests then rebuild the home screen
 * to check what the server kept.
 */
package com.belvalin.smartcampus.teacher.ui.fragment.tab;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belvalin.smartcampus.teacher.AppTestSupport;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.ScreenText;
import com.belvalin.smartcampus.teacher.news.ui.ChatActivity;
import com.belvalin.smartcampus.teacher.ui.activity.SmartHomeActivity;
import com.belvalin.smartcampus.teacher.ui.activity.news.GroupMemberActivity;
import com.belvalin.smartcampus.teacher.ui.activity.news.NewsSystemActivity;
import com.belvalin.smartcampus.teacher.ui.activity.weekwork.AddMemberActivity;
import com.belvalin.smartcampus.teacher.ui.activity.weekwork.WeekWorkFlow;
import com.belvalin.smartcampus.teacher.ui.fragment.message.ReceiveMsgFragment;
import com.belvalin.smartcampus.teacher.ui.fragment.message.SendMsgFragment;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import campusserver.CampusServer;

import static com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow.click;
import static com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow.type;
import static com.belvalin.smartcampus.teacher.ui.activity.weekwork.WeekWorkFlow.clickText;
import static com.belvalin.smartcampus.teacher.ui.activity.weekwork.WeekWorkFlow.waitForText;
import static com.belvalin.smartcampus.teacher.ui.activity.weekwork.WeekWorkFlow.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    /**
     * The server's baseUrl gives the expected picture URL, and its calls list records request
     * paths, which the news test polls.
     */
    private final CampusServer server = AppTestSupport.server();
    /**
     * Reassigned by tests that rebuild the home screen, so later page() lookups search that
     * activity's fragments.
     */
    private SmartHomeActivity home;

    /** Logged in as 张老师, the home screen's bottom bar opens the message tab. */
    @Before
    public void openTheMessageTab() {
        WeekWorkFlow.loginAs("zhanglaoshi");
        home = openHome();
    }

    private SmartHomeActivity openHome() {
        // setup() runs the lifecycle through resume, so the bottom tab bar exists before clickText
        // searches it for the "消息" label.
        SmartHomeActivity screen = Robolectric.buildActivity(SmartHomeActivity.class,
                SmartHomeActivity.getStartIntent(org.robolectric.RuntimeEnvironment.getApplication())).setup().get();
        clickText(screen.findViewById(R.id.layout_home_tabs), "消息");
        return screen;
    }

    /** The list (of the page that holds the text) scrolled row by row until the text shows. */
    private static View row(View list, String text) {
        // A RefreshRecyclerView is unwrapped to its inner RecyclerView; any other view is cast
        // directly and must already be a RecyclerView.
        RecyclerView recycler = list instanceof RefreshRecyclerView ? ((RefreshRecyclerView) list).getRecyclerView() : (RecyclerView) list;
        // Each retry scrolls through every position and idles the main looper so the row gets
        // bound. getItemCount() is read on every step, so rows appended when scrolling reaches the
        // end of a page (the first ten, then the next ten) are scanned on a later pass.
        AppTestSupport.waitFor(() -> {
            for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
                recycler.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                if (withText(recycler, text) != null) {
                    return true;
                }
            }
            return false;
        });
        // The match may be nested inside a row, so the loop climbs parents until it reaches the
        // RecyclerView's direct child, the whole row, which callers click or search again.
        View view = withText(recycler, text);
        while (view.getParent() != recycler) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The list of the pager's page at index (0 received, 1 sent, 2 news), once it is shown. */
    private View page(int index) {
        // 0 is received, 1 sent and 2 news; any other index throws ArrayIndexOutOfBoundsException.
        Class<?> type = new Class<?>[]{ReceiveMsgFragment.class, SendMsgFragment.class, NewsFragment.class}[index];
        // The pager may create a page and its view after the tab switch, so the lookup waits for
        // both before reading the list.
        AppTestSupport.waitFor(() -> fragment(type) != null && fragment(type).getView() != null);
        return fragment(type).getView().findViewById(R.id.recycler_view_refresh);
    }

    private Fragment fragment(Class<?> type) {
        // Pages are child fragments of MessageFragment, not of the activity, so the search goes
        // one level down. It returns the first instance of the class, or null while the page does
        // not exist yet.
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (tab instanceof MessageFragment) {
                for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(f)) {
                        return f;
                    }
                }
            }
        }
        return null;
    }

    @Test
    public void receivedAndSentNoticesArePagedAndAPictureOpensFullSize() {
        View received = page(0);
        View newest = row(received, "寒假值班表已排定，请查看。");
        assertNotNull(withText(newest, "王老师"));
        assertNotNull(withText(newest, "未读"));
        // the second page of ten comes with scrolling down
        assertNotNull(row(received, "本周五下午开展消防演练，请各班主任组织学生有序撤离。"));
        assertNotNull(withText(row(received, "下周一升旗仪式由初二(1)班负责。"), "已读"));

        // The picture inside the newest notice row starts the full-size viewer, and picUrl joins
        // the server's base URL with the file's relative path.
        row(received, "寒假值班表已排定，请查看。").findViewById(R.id.iv_content).performClick();
        Intent full = shadowOf(home).getNextStartedActivity();
        assertEquals(ThumbnailActivity.class.getName(), full.getComponent().getClassName());
        assertEquals(server.baseUrl() + "files/notice-drill.png", full.getStringExtra("picUrl"));
        ThumbnailActivity picture = Robolectric.buildActivity(ThumbnailActivity.class, full).setup().get();
        // A tap on the full-size picture finishes the viewer.
        click(picture, R.id.iv_content);
        assertTrue(picture.isFinishing());

        // The send tab switches the pager to page 1, whose row shows its target group, "1/2" and a
        // visible "撤回" action.
        click(home, R.id.text_send);
        View sent = row(page(1), "请初二各班周四前上交作业本。");
        assertNotNull(withText(sent, "初二年级组"));
        assertNotNull(withText(sent, "1/2"));
        assertTrue(withText(sent, "撤回").isShown());
    }

    @Test
    public void aNewsChannelShowsItsUnreadNoticesAndOpeningItMarksThemRead() {
        // The group tab switches to page 2, where each news channel row shows its latest notice
        // and an unread badge (2 for 学校通知, 1 for 系统通知).
        click(home, R.id.text_group);
        View school = row(page(2), "学校通知");
        assertNotNull(withText(school, "元旦放假安排：1月1日至3日。"));
        assertNotNull(withText(school, "2"));
        assertNotNull(withText(row(page(2), "系统通知"), "1"));

        school.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        NewsSystemActivity news = Robolectric.buildActivity(NewsSystemActivity.class, next).setup().get();
        waitForText(news, "元旦放假安排：1月1日至3日。");
        List<String> texts = ScreenText.of(news);
        assertTrue(texts.contains("学校将于下周三召开全体教职工大会。"));
        assertTrue(texts.contains("新学期校历已发布。"));
        // Waits until the read request has reached the server; rebuilding the home screen earlier
        // could load the old unread count.
        AppTestSupport.waitFor(() -> server.calls.contains("/smartcampus/api/mobile/message/read"));

        // A fresh home screen reloads the channels: the opened channel's badge is hidden, while
        // 系统通知 keeps its badge.
        home = openHome();
        click(home, R.id.text_group);
        View again = row(page(2), "学校通知");
        assertNotNull(withText(again, "元旦放假安排：1月1日至3日。"));
        assertFalse(again.findViewById(R.id.text_view_news_count).isShown());
        assertTrue(row(page(2), "系统通知").findViewById(R.id.text_view_news_count).isShown());
    }

    @Test
    public void aGroupChatIsOpenedWrittenToAndRenamed() {
        click(home, R.id.text_group);
        row(page(2), "初二年级组群").performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals("cg1", next.getStringExtra("groupId"));
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, next).setup().get();
        // The whitespace-only message is sent first; the single item counted after the real
        // message shows it was not added.
        type(chat, R.id.chat_input, "  ");
        click(chat, R.id.chat_send);
        type(chat, R.id.chat_input, "明天的教研活动改到下午");
        click(chat, R.id.chat_send);
        assertNotNull(row(chat.findViewById(R.id.chat_recycler_view), "明天的教研活动改到下午"));
        assertEquals(1, ((RecyclerView) chat.findViewById(R.id.chat_recycler_view)).getAdapter().getItemCount());

        click(chat, R.id.chat_members);
        GroupMemberActivity members = Robolectric.buildActivity(GroupMemberActivity.class,
                shadowOf(chat).getNextStartedActivity()).setup().get();
        waitForText(members, "王老师");
        assertTrue(ScreenText.of(members).contains("张老师"));
        // a member without a nickname shows the user name
        assertTrue(ScreenText.of(members).contains("13800000013"));
        assertTrue(ScreenText.of(members).contains("联系电话:13800000012"));

        click(members, R.id.image_view_modify_icon);
        // Idling commits the fragment transaction that shows the rename dialog under the tag
        // "modify".
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) members.getSupportFragmentManager().findFragmentByTag("modify");
        View form = dialog.getView();
        // Confirming with an empty name only shows the empty-name toast; the dialog stays for the
        // second attempt.
        form.findViewById(R.id.text_view_certain).performClick();
        assertEquals("群组名称不能为空!", ShadowToast.getTextOfLatestToast());
        ((android.widget.EditText) form.findViewById(R.id.edit_text_group)).setText("初二教研群");
        form.findViewById(R.id.text_view_certain).performClick();
        com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow.waitForToast("修改成功！");
        // The rename is complete only when the dialog is dismissed.
        AppTestSupport.waitFor(() -> !dialog.isAdded());

        // The rebuilt group list shows the new group name, with the chat message sent earlier as
        // its latest line.
        home = openHome();
        click(home, R.id.text_group);
        View renamed = row(page(2), "初二教研群");
        assertNotNull(withText(renamed, "明天的教研活动改到下午"));
    }

    @Test
    public void theCreateGroupButtonOpensThePeopleChooser() {
        click(home, R.id.text_group);
        // Waiting for a known group row ensures the news page has loaded before the floating
        // button is pressed.
        row(page(2), "行政通知群");
        home.findViewById(R.id.fab).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(AddMemberActivity.class.getName(), next.getComponent().getClassName());
        AddMemberActivity chooser = Robolectric.buildActivity(AddMemberActivity.class, next).setup().get();
        waitForText(chooser, "创建群聊");
    }
}
