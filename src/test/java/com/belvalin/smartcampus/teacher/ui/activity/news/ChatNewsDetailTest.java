/*
 * Checks a demo chat page while logged in as zhanglaoshi. The page shows its canned lines and
 * ignores a blank line sent from the keyboard. It appends a typed line and clears the input, and
 * opens the emoji panel. Its member button opens GroupMemberActivity, whose member request comes
 * back with an empty list.
 */
package com.belvalin.smartcampus.teacher.ui.activity.news;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.belvalin.smartcampus.teacher.AppTestSupport;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.ScreenText;
import com.belvalin.smartcampus.teacher.ui.activity.weekwork.WeekWorkFlow;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import campusserver.CampusServer;

import static com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatNewsDetailTest {

    private final CampusServer server = AppTestSupport.server();

    /** Nothing starts this demo chat page; it is started through its own getStartIntent. */
    @Test
    public void theDemoChatKeepsTypedLinesAndItsMembersPageFindsNoGroup() {
        WeekWorkFlow.loginAs("zhanglaoshi");
        ChatNewsDetail chat = Robolectric.buildActivity(ChatNewsDetail.class,
                ChatNewsDetail.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
        WeekWorkFlow.waitForText(chat, "收到");
        assertTrue(ScreenText.of(chat).contains("你好"));

        EditText input = chat.findViewById(R.id.edit_text_chat_input);
        input.setText("   ");
        // A blank line sent with the keyboard's send action must not add a message; the index
        // check below proves it.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        input.setText("下午三点开会");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        WeekWorkFlow.waitForText(chat, "下午三点开会");
        // A successful send empties the input box.
        assertEquals("", input.getText().toString());
        List<String> texts = ScreenText.of(chat);
        // Only one text lies between 你好 and the new line, so the blank send added nothing.
        assertEquals(3, texts.indexOf("下午三点开会") - texts.indexOf("你好") + 1);

        click(chat, R.id.emotion_button);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.emotion_layout).getVisibility());

        click(chat, R.id.image_view_mul_member);
        GroupMemberActivity members = Robolectric.buildActivity(GroupMemberActivity.class,
                shadowOf(chat).getNextStartedActivity()).setup().get();
        // The test waits for the member request to reach the server, then idles the looper so the
        // reply reaches the adapter before counting.
        AppTestSupport.waitFor(() -> server.calls.contains("/smartcampus/api/mobile/emchat/groupMembersPage"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // No items: the members page finds no group for this chat.
        assertEquals(0, ((RefreshRecyclerView) members.findViewById(R.id.recycler_view_chat)).getAdapter().getItemCount());
    }
}
