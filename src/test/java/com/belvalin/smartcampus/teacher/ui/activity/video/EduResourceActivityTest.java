/*
 * Opens the education-resource list for school s1 and checks its banner and paged list. A video
 * opens from the list into its detail screen and from there into the homework player. The player's
 * media is a Robolectric ShadowMediaPlayer whose stream fails after one second. The tests check
 * the time label, the fitting of a 640×480 video to the screen, the reload after the failure, and
 * that the player's clock threads stop once it is destroyed.
 */
package com.belvalin.smartcampus.teacher.ui.activity.video;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalin.smartcampus.teacher.AppTestSupport;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.ScreenText;
import com.belvalin.smartcampus.teacher.base.SmartApplication;
import com.belvalin.smartcampus.teacher.model.video.VideoModel;
import com.belvalin.smartcampus.teacher.ui.activity.media.VideoPlayerHomeworkActivity;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import campusserver.CampusServer;

import static com.belvalin.smartcampus.teacher.ListRows.rowOf;
import static com.belvalin.smartcampus.teacher.ListRows.rowTexts;
import static com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The service "app_t_s_edu_resource" opens EduResourceActivity for the logged-in teacher's school. */
@RunWith(RobolectricTestRunner.class)
public class EduResourceActivityTest {

    private final CampusServer server = AppTestSupport.server();
    private EduResourceActivity screen;
    private RecyclerView rows;

    @Before
    public void open() {
        // The account and school ids are written straight into shared preferences instead of
        // logging in, and the screen is built with no intent.
        AbSharedUtil.putString(SmartApplication.getInstance(), "accountId", "t1001");
        AbSharedUtil.putString(SmartApplication.getInstance(), "schId", "s1");
        screen = Robolectric.buildActivity(EduResourceActivity.class).setup().get();
        rows = ((RefreshRecyclerView) screen.findViewById(R.id.recycler)).getRecyclerView();
        // ten fill the first page; the list, near its end, asks for the next one itself
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 12);
    }

    /** ButterKnife takes the next click once the looper has turned: let it, for the next test. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theBannerOfRecommendedVideosAndThePagedList() {
        // The recommended and paged videos show, but the two titles checked with assertFalse are
        // absent from the list's rows.
        List<String> shown = rowTexts(rows);
        assertTrue(shown.contains("古诗词鉴赏") && shown.contains("30人学过") && shown.contains("心理健康讲座"));
        assertFalse(shown.contains("校内教研课"));
        assertFalse(shown.contains("解剖学导论"));

        // The banner's first child is its ViewPager, which holds the pages.
        ViewPager pager = (ViewPager) ((Banner) screen.findViewById(R.id.banner)).getChildAt(0);
        AppTestSupport.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 5);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The page whose left edge equals the pager's scroll offset is the one in view, so
            // only that page is clicked.
            if (page.getLeft() == pager.getScrollX()) {
                page.performClick();
            }
        }
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail receives the model of video v1 as the serializable extra "VideoPageModel".
        assertEquals("v1", ((VideoModel) detail.getSerializableExtra("VideoPageModel")).getId());
    }

    @Test
    public void aVideosDetailPlays() throws ReflectiveOperationException {
        rowOf(rows, "函数入门").performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        // The detail is built from the intent the list queued, so it shows the clicked row's
        // video.
        VideoDetailActivity detail = Robolectric.buildActivity(VideoDetailActivity.class, next).setup().get();
        // "2人正在学" comes from a request, so the texts are read only after it has shown.
        AppTestSupport.waitFor(() -> ScreenText.of(detail).contains("2人正在学"));
        List<String> shown = ScreenText.of(detail);
        assertTrue(shown.contains("函数入门") && shown.contains("示例中学") && shown.contains("函数入门的讲解视频。"));

        click(detail, R.id.btn_start);
        Intent play = shadowOf(detail).getNextStartedActivity();
        assertEquals(VideoPlayerHomeworkActivity.class.getName(), play.getComponent().getClassName());
        String url = "http://media.school.example/video/v2.mp4";
        assertEquals(url, play.getStringExtra("play_url"));
        // the network fails once a second of the video has played
        ShadowMediaPlayer.MediaInfo video = new ShadowMediaPlayer.MediaInfo(125000, 0);
        video.scheduleErrorAtOffset(1000, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), video);
        List<MediaPlayer> players = new ArrayList<>();
        List<ShadowMediaPlayer> states = new ArrayList<>();
        // Each player the screen creates is recorded, along with its shadow, so the test can later
        // reach its listener and its state.
        ShadowMediaPlayer.setCreateListener((created, shadow) -> {
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE); // as a phone's player
            players.add(created);
            states.add(shadow);
        });
        // Threads are counted before the player opens, so the check does not depend on threads
        // left running by earlier screens.
        long clocks = ticking();
        ActivityController<VideoPlayerHomeworkActivity> player = Robolectric.buildActivity(VideoPlayerHomeworkActivity.class, play).setup();
        SurfaceView surface = player.get().findViewById(R.id.video_surface_view);
        // The surface's callbacks are called by hand so that the screen's surface-created handling
        // runs.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        AppTestSupport.waitFor(() -> "00:00/02:05".equals(((TextView) player.get().findViewById(R.id.control_time_text)).getText().toString()));
        assertEquals("函数入门", ((TextView) player.get().findViewById(R.id.header_middle_text)).getText().toString());

        // a 640x480 video on the portrait screen fills its width, centred from top to bottom
        Field sizeListener = MediaPlayer.class.getDeclaredField("mOnVideoSizeChangedListener");
        sizeListener.setAccessible(true);
        ((MediaPlayer.OnVideoSizeChangedListener) sizeListener.get(players.get(0))).onVideoSizeChanged(players.get(0), 640, 480);
        DisplayMetrics screen = player.get().getResources().getDisplayMetrics();
        FrameLayout.LayoutParams fitted = (FrameLayout.LayoutParams) surface.getLayoutParams();
        assertEquals(0, fitted.leftMargin);
        // For example, on a 320 × 470 px screen the video's height is 320 × 480 / 640 = 240, so
        // the top margin is (470 − 240) / 2 = 115.
        assertEquals((screen.heightPixels - screen.widthPixels * 480 / 640) / 2, fitted.topMargin);

        // the failure loads the video again, which plays on; one clock ticks, until the player is closed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(ShadowMediaPlayer.State.STARTED, states.get(0).getState());
        // One more clock thread is running than before the player opened.
        assertEquals(clocks + 1, ticking());
        player.pause().stop().destroy();
        // After destroy the count returns to its starting value, because the clock thread has
        // ended.
        AppTestSupport.waitFor(() -> ticking() == clocks);
    }

    /** The player screens' clock threads that run. */
    private static long ticking() {
        // Matches live threads by the end of their class name, which reaches the player's nested
        // clock thread class without referencing it.
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.isAlive() && t.getClass().getName().endsWith("VideoPlayerHomeworkActivity$DelayThread")).count();
    }
}
