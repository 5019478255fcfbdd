/*
 * Tests portrait capture on GuardianEditActivity in the two modes its start intent takes, 1 for
 * manual and 0 for automatic. Each test seeds the teacher's login, grants storage write permission
 * and opens the screen. It then answers the photo chooser's request with a small PNG written to
 * the cache directory. After that it waits until the description shows the saved state, and checks
 * that account t2001 on the server and the portraitUrl preference hold the same uploaded URL.
 */
package com.belvalin.smartcampus.teacher.ui.activity.access;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.belvalin.smartcampus.teacher.AppTestSupport;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.base.SmartApplication;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import campusserver.CampusServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GuardianEditActivityTest {

    private final CampusServer server = AppTestSupport.server();

    /**
     * Runs before each test; t2001 is the account seeded by LabTestSupport and the one assertSaved
     * reads back.
     */
    @Before
    public void logIn() {
        LabTestSupport.loggedIn();
        // Granting the permission up front lets the screen go on to the chooser instead of
        // stopping at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** 手动模式 of the service "app_t_portrait_collection": shoot, then submit. */
    @Test
    public void theManualModeSavesThePortraitTakenWhenSubmitted() throws IOException {
        GuardianEditActivity screen = open(1);
        assertEquals("尚未采集人像", text(screen, R.id.text_des));
        screen.findViewById(R.id.button).performClick();
        // Submitting before any picture is taken is refused with a toast.
        assertEquals("请先拍摄人像！", ShadowToast.getTextOfLatestToast());

        // In manual mode the chooser opens only when the image is tapped; the automatic test skips
        // this tap because the chooser opens with the screen.
        screen.findViewById(R.id.image_shot).performClick();
        pickPortrait(screen);
        assertEquals("手动模式：拍摄后点击提交保存", text(screen, R.id.text_des));
        screen.findViewById(R.id.button).performClick();
        assertSaved(screen);
    }

    /** 自动模式: the picture is taken as the screen opens and saved as soon as it is taken. */
    @Test
    public void theAutomaticModeSavesThePortraitAsSoonAsItIsTaken() throws IOException {
        GuardianEditActivity screen = open(0);
        pickPortrait(screen);
        assertSaved(screen);
    }

    private static GuardianEditActivity open(int mode) {
        return Robolectric.buildActivity(GuardianEditActivity.class,
                GuardianEditActivity.getStartIntent(SmartApplication.getInstance(), mode)).setup().get();
    }

    /** 从相册选择 in the photo chooser; the album answers with a PNG file. */
    private static void pickPortrait(Activity screen) throws IOException {
        // Idling first lets the posted dialog fragment attach, so it can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment chooser = (DialogFragment) ((GuardianEditActivity) screen).getSupportFragmentManager()
                .findFragmentByTag("portraitDialog");
        chooser.getDialog().findViewById(R.id.text_view_photograph).performClick();
        // The chooser option started an activity for result; its intent is kept so the answer is
        // delivered to that request.
        ShadowActivity.IntentForResult album = shadowOf(screen).getNextStartedActivityForResult();
        File png = new File(screen.getCacheDir(), "portrait.png");
        // ImageIO writes a real 8×8 RGB PNG on the JVM, so the screen gets a file it can decode.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        // Delivers RESULT_OK with the file URI as data, as a picker would, to the screen's
        // onActivityResult.
        shadowOf(screen).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    private void assertSaved(GuardianEditActivity screen) {
        // The upload runs asynchronously, so the description is polled until it shows the saved
        // text.
        AppTestSupport.waitFor(() -> "人像已采集".equals(text(screen, R.id.text_des)));
        String url = server.find("accounts", "id", "t2001").get("portraitUrl").getAsString();
        assertTrue(url, url.startsWith("http://files.example/"));
        assertEquals(url, AbSharedUtil.getString(screen, "portraitUrl"));
        // The toast is checked only after the wait, when the save toast is the latest one.
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
