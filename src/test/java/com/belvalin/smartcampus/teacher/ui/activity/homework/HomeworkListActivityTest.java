/*
 * Tests the homework list: each class's homework sits under its own tab, and a long press opens a
 * menu whose delete option asks for confirmation before removing the homework. The long press is
 * simulated by dispatching a down event, advancing the main looper, and then dispatching the up
 * event. The test then checks that only h1 left both the screen and the server.
 */
package com.belvalin.smartcampus.teacher.ui.activity.homework;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.belvalin.smartcampus.teacher.AppTestSupport;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.ScreenText;
import com.belvalin.smartcampus.teacher.base.SmartApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import campusserver.CampusServer;

import static com.belvalin.smartcampus.teacher.ui.activity.homework.HomeworkScreens.inRowOf;
import static com.belvalin.smartcampus.teacher.ui.activity.homework.HomeworkScreens.waitForText;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeworkListActivityTest {

    /**
     * Read after the delete to see which homework records remain.
     */
    private final CampusServer server = AppTestSupport.server();

    @Before
    public void logIn() {
        HomeworkScreens.loggedIn();
    }

    private HomeworkListActivity open() {
        return Robolectric.buildActivity(HomeworkListActivity.class,
                HomeworkListActivity.getStartIntent(SmartApplication.getInstance())).setup().get();
    }

    @Test
    public void homeworkPerClassInTabsAndDeleteAfterTheConfirmation() {
        HomeworkListActivity screen = open();
        waitForText(screen, "背诵《岳阳楼记》第一段");
        // Both class tabs show, and the row shows its submission count "已提交 3/5 人".
        assertTrue(ScreenText.of(screen).containsAll(java.util.Arrays.asList("初二1班", "初二2班", "已提交 3/5 人")));

        // a long press, held and released, opens the menu alone and not the homework
        View row = inRowOf(screen, "背诵《岳阳楼记》第一段", R.id.linear_item);
        // Down and up share the same down time; idling the main looper for one second between them
        // holds the press long enough for the long click to fire.
        long down = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // No activity was started, so the release was not also taken as a tap that opens the
        // homework.
        assertNull(shadowOf(screen).getNextStartedActivity());
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Clicking the popup's content view picks delete and shows the confirmation dialog.
        menu.getContentView().performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ScreenText.dialogs().contains("确定要删除该作业？"));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Deletion is asynchronous; the row vanishes only after the server call returns.
        AppTestSupport.waitFor(() -> !ScreenText.of(screen).contains("背诵《岳阳楼记》第一段"));
        assertNull(server.find("homework", "itemId", "h1"));
        // Only the long-pressed homework went; h2 is still stored.
        assertFalse(server.find("homework", "itemId", "h2") == null);
    }
}
