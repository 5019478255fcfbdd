/*
 * Robolectric tests drive the teacher's homework check flow against the CampusServer test server,
 * then assert on both the screen text and the records the server holds. Each test logs in, opens
 * the list, taps homework h1 to reach its check screen, and then reminds students, grades a
 * submission or plays a submitted video. Each screen a click launches is built from the intent
 * that started(...) returns for it, so every step needs the click on the previous screen first.
 * The same server instance is queried after each action to confirm the app wrote the change
 * through.
 */
package com.belvalin.smartcampus.teacher.ui.activity.homework;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.belvalin.smartcampus.teacher.AppTestSupport;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.ScreenText;
import com.belvalin.smartcampus.teacher.base.SmartApplication;
import com.belvalin.smartcampus.teacher.ui.activity.media.VideoPlayerHomeworkActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import campusserver.CampusServer;

import static com.belvalin.smartcampus.teacher.ui.activity.homework.HomeworkScreens.inRowOf;
import static com.belvalin.smartcampus.teacher.ui.activity.homework.HomeworkScreens.tap;
import static com.belvalin.smartcampus.teacher.ui.activity.homework.HomeworkScreens.waitForText;
import static com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow.click;
import static com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow.started;
import static com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeworkCheckActivityTest {

    /**
     * One server handle per test instance; lookups by collection and field, such as homework by
     * itemId, read what the app stored.
     */
    private final CampusServer server = AppTestSupport.server();

    @Before
    public void logIn() {
        // Writes the login keys to shared preferences before each test, so every screen starts as
        // a logged-in teacher.
        HomeworkScreens.loggedIn();
    }

    /** The homework list, then a tap on the homework opens its check screen. */
    private HomeworkCheckActivity openCheck() {
        // setup() runs the activity to its resumed state, but the list fills in asynchronously, so
        // the test waits for the homework title before tapping it.
        HomeworkListActivity list = Robolectric.buildActivity(HomeworkListActivity.class,
                HomeworkListActivity.getStartIntent(SmartApplication.getInstance())).setup().get();
        waitForText(list, "背诵《岳阳楼记》第一段");
        tap(list, "背诵《岳阳楼记》第一段");
        // The tap on the list row must come first: started(list, ...) yields the intent that this
        // tap launched, and the check screen is built from it.
        HomeworkCheckActivity check = Robolectric.buildActivity(HomeworkCheckActivity.class,
                started(list, HomeworkCheckActivity.class)).setup().get();
        // A student name only shows once the submissions have loaded, so tests can act on rows
        // right after this returns.
        waitForText(check, "陈小芳");
        return check;
    }

    private JsonObject submission(String studentId) {
        // Scans the submissions of homework h1 for the first entry with a matching studentId; it
        // returns null when none matches, and a following get(...) call would then throw
        // NullPointerException.
        for (JsonElement e : server.find("homework", "itemId", "h1").getAsJsonArray("submissions")) {
            if (studentId.equals(e.getAsJsonObject().get("studentId").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void whoHasNotFinishedAndWhoHasRemindOneThenABatch() {
        HomeworkCheckActivity screen = openCheck();
        assertTrue(ScreenText.of(screen).containsAll(java.util.Arrays.asList("陈小芳", "刘小强", "一键催交")));
        // Before reminding, the unfinished student's row button reads "催交".
        assertEquals("催交", ((TextView) inRowOf(screen, "陈小芳", R.id.text_btn)).getText().toString());
        inRowOf(screen, "陈小芳", R.id.text_btn).performClick();
        // The reminder goes out asynchronously, so the toast is the signal that the call finished
        // before the server is checked.
        AppTestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        // Clicking that row stored a reminder for person p04.
        assertNotNull(server.find("homeworkReminders", "personId", "p04"));
        // The toast's view is a TextView, so its text is read straight from the view.
        assertEquals("已提醒", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());

        // text_end switches to the finished submissions; the header then offers "批量批改" and the
        // finished students appear.
        click(screen, R.id.text_end);
        waitForText(screen, "批量批改");
        waitForText(screen, "王小明");
        assertTrue(ScreenText.of(screen).containsAll(java.util.Arrays.asList("王小明", "李小红", "批改")));

        // Back on the unfinished tab, the right header button opens the batch reminder screen for
        // the students who have not finished.
        click(screen, R.id.text_no_end);
        click(screen, R.id.text_view_right);
        HomeworkCallBatchActivity batch = Robolectric.buildActivity(HomeworkCallBatchActivity.class,
                started(screen, HomeworkCallBatchActivity.class)).setup().get();
        waitForText(batch, "刘小强");
        // Ticks one student's checkbox only; once the batch screen finishes, a reminder for p05
        // exists.
        inRowOf(batch, "刘小强", R.id.checkbox).performClick();
        click(batch, R.id.btn_submit);
        AppTestSupport.waitFor(batch::isFinishing);
        assertNotNull(server.find("homeworkReminders", "personId", "p05"));
    }

    @Test
    public void correctOneWithALevelAndCommentThenTheOthersInABatch() {
        HomeworkCheckActivity screen = openCheck();
        click(screen, R.id.text_end);
        inRowOf(screen, "王小明", R.id.text_btn).performClick();
        HomeworkCheckOneActivity one = Robolectric.buildActivity(HomeworkCheckOneActivity.class,
                started(screen, HomeworkCheckOneActivity.class)).setup().get();
        // The single-grading screen shows the student, the class and the submitted text.
        assertTrue(ScreenText.of(one).containsAll(java.util.Arrays.asList("王小明", "初二1班", "已背诵，录音见图")));
        click(one, R.id.btn_submit);
        // Submitting without a level is refused with this toast, and the screen stays open.
        assertEquals("等级不能为空！", ShadowToast.getTextOfLatestToast());
        click(one, R.id.image_choose_b);
        type(one, R.id.edit_homework_comment, "书写工整");
        click(one, R.id.btn_submit);
        // Saving is asynchronous; the screen finishes only after the server accepted the grade.
        AppTestSupport.waitFor(one::isFinishing);
        assertEquals("B", submission("st01").get("score").getAsString());
        assertEquals("书写工整", submission("st01").get("comment").getAsString());
        // Graded submissions carry state 1 along with the chosen level "B" and the comment.
        assertEquals(1, submission("st01").get("state").getAsInt());

        click(screen, R.id.text_view_right);
        HomeworkCheckBatchActivity batch = Robolectric.buildActivity(HomeworkCheckBatchActivity.class,
                started(screen, HomeworkCheckBatchActivity.class)).setup().get();
        waitForText(batch, "李小红");
        // The batch grading screen leaves out the student who was just graded.
        assertTrue(!ScreenText.of(batch).contains("王小明"));
        click(batch, R.id.image_choose_c);
        click(batch, R.id.btn_submit);
        // A level alone is not enough: with no student ticked, submit is refused.
        assertEquals("请选择要批改作业的学生！", ShadowToast.getTextOfLatestToast());
        inRowOf(batch, "李小红", R.id.checkbox).performClick();
        click(batch, R.id.btn_submit);
        AppTestSupport.waitFor(batch::isFinishing);
        assertEquals("C", submission("st02").get("score").getAsString());
        // The batch applied level C to the ticked student and marked the submission as graded with
        // state 1.
        assertEquals(1, submission("st02").get("state").getAsInt());
    }

    @Test
    public void aSubmittedVideoPlays() {
        HomeworkCheckActivity screen = openCheck();
        click(screen, R.id.text_end);
        waitForText(screen, "背诵视频");
        inRowOf(screen, "背诵视频", R.id.image_play).performClick();
        // The play icon in the video's row starts the player, and the intent carries the
        // submission's file address as play_url.
        Intent play = started(screen, VideoPlayerHomeworkActivity.class);
        String url = "http://uploads.example/homework/st02.mp4";
        assertEquals(url, play.getStringExtra("play_url"));
        // Registers the clip with ShadowMediaPlayer so it can be prepared: a 65000 ms duration and
        // a 0 ms preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(65000, 0));

        ActivityController<VideoPlayerHomeworkActivity> player = Robolectric.buildActivity(VideoPlayerHomeworkActivity.class, play).setup();
        VideoPlayerHomeworkActivity video = player.get();
        // the device's surface is ready: what the platform tells the holder's callbacks
        SurfaceView surface = video.findViewById(R.id.video_surface_view);
        // Each callback registered on the fake holder gets surfaceCreated; the time text below
        // only appears after this.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        // 65000 ms is 65 s, shown as 01:05, with the position still at 00:00.
        AppTestSupport.waitFor(() -> "00:00/01:05".equals(((TextView) video.findViewById(R.id.control_time_text)).getText().toString()));
        assertEquals("作业", ((TextView) video.findViewById(R.id.header_middle_text)).getText().toString());
        // Moves the player through onPause and onStop before the test ends.
        player.pause().stop();
    }
}
