/*
 * Tests publishing homework from the create screen, which opens from the homework list's action
 * button and loads the classes. The full flow picks a class, types content, adds an album image
 * through the chooser dialog, picks a one-week deadline, and previews before submitting. It then
 * checks the stored record (class ids, uploaded picture, end date) and the list for that class. A
 * second test shows that a missing class or blank content is refused and nothing is stored.
 */
package com.belvalin.smartcampus.teacher.ui.activity.homework;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.belvalin.smartcampus.teacher.AppTestSupport;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.ScreenText;
import com.belvalin.smartcampus.teacher.base.SmartApplication;
import com.google.gson.JsonObject;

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

import javax.imageio.ImageIO;

import campusserver.CampusServer;

import static com.belvalin.smartcampus.teacher.ui.activity.homework.HomeworkScreens.tap;
import static com.belvalin.smartcampus.teacher.ui.activity.homework.HomeworkScreens.waitForText;
import static com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow.click;
import static com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow.started;
import static com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeworkCreateActivityTest {

    /**
     * The content doubles as the key for finding the published record on the server.
     */
    private static final String CONTENT = "完成课本第30页练习";

    private final CampusServer server = AppTestSupport.server();

    @Before
    public void logIn() {
        HomeworkScreens.loggedIn();
    }

    /** The list's action button opens the create screen, which loads the classes. */
    private HomeworkCreateActivity openCreate() {
        // Classes load asynchronously, so a class name must show before the action button is used.
        HomeworkListActivity list = Robolectric.buildActivity(HomeworkListActivity.class,
                HomeworkListActivity.getStartIntent(SmartApplication.getInstance())).setup().get();
        waitForText(list, "初二2班");
        click(list, R.id.action_btn);
        HomeworkCreateActivity create = Robolectric.buildActivity(HomeworkCreateActivity.class,
                started(list, HomeworkCreateActivity.class)).setup().get();
        // The create screen loads the classes again on its own, so the test waits for them here
        // too.
        waitForText(create, "初二2班");
        return create;
    }

    @Test
    public void classesContentImageAndDeadlineArePreviewedAndPublishedToThoseClassesLists() throws Exception {
        HomeworkCreateActivity screen = openCreate();
        tap(screen, "初二2班");
        type(screen, R.id.edit_homework_content, CONTENT);
        addImage(screen);
        tap(screen, "1周");

        // Preview opens from the create screen without leaving it, so the same screen is submitted
        // afterwards.
        click(screen, R.id.btn_preview);
        HomeworkPreviewActivity preview = Robolectric.buildActivity(HomeworkPreviewActivity.class,
                started(screen, HomeworkPreviewActivity.class)).setup().get();
        assertTrue(ScreenText.of(preview).contains("2班"));
        assertTrue(!ScreenText.of(preview).contains("1班"));

        // Submitting starts the result screen and finishes the create screen.
        click(screen, R.id.btn_submit);
        HomeworkResultActivity result = Robolectric.buildActivity(HomeworkResultActivity.class,
                started(screen, HomeworkResultActivity.class)).setup().get();
        assertTrue(screen.isFinishing());
        assertTrue(ScreenText.of(result).contains("初二2班"));

        JsonObject item = server.find("homework", "content", CONTENT);
        // Only the tapped class is sent: a JSON array holding the single id c702.
        assertEquals("[\"c702\"]", item.get("classesIds").toString());
        String picture = item.getAsJsonArray("picUrl").get(0).getAsString();
        // The picture is stored under the homework upload folder; stripping the host part of the
        // address gives the key the server's files collection must hold.
        assertTrue(picture.startsWith("http://uploads.example/homework/"));
        assertTrue(server.find("files", "key", picture.substring("http://uploads.example/".length())) != null);
        // For the one-week deadline, endDate minus now must fall within the last day before 7
        // days: above 6 × 86400000 ms and at most 7 × 86400000 ms.
        long week = item.get("endDate").getAsLong() - System.currentTimeMillis();
        assertTrue(week > 6L * 86400000 && week <= 7L * 86400000);

        // A fresh list screen lists the new homework under the chosen class with no submissions
        // yet, "已提交 0/2 人".
        HomeworkListActivity list = Robolectric.buildActivity(HomeworkListActivity.class,
                HomeworkListActivity.getStartIntent(SmartApplication.getInstance())).setup().get();
        waitForText(list, "初二2班");
        tap(list, "初二2班");
        waitForText(list, CONTENT);
        assertTrue(ScreenText.of(list).contains("已提交 0/2 人"));
    }

    @Test
    public void noClassOrNoContentIsRefused() {
        HomeworkCreateActivity screen = openCreate();
        click(screen, R.id.btn_submit);
        // With no class chosen, this toast is shown first.
        assertEquals("请选择班级！", ShadowToast.getTextOfLatestToast());

        tap(screen, "初二1班");
        // Content of spaces only counts as empty and is refused.
        type(screen, R.id.edit_homework_content, "   ");
        click(screen, R.id.btn_submit);
        assertEquals("请输入作业内容！", ShadowToast.getTextOfLatestToast());
        // Neither refusal reached the server or closed the screen.
        assertEquals(null, server.find("homework", "content", "   "));
        assertTrue(!screen.isFinishing());
    }

    /** The add tile, then 从相册选择 in the chooser, and the album answers with a PNG file. */
    private static void addImage(Activity screen) throws Exception {
        // The storage permission is granted up front so the image picking can proceed without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView images = screen.findViewById(R.id.recycler_view_images);
        // Child 0 is the add tile; the adapter holds one item before the image is added.
        images.getChildAt(0).performClick();
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog chooser = ShadowDialog.getLatestDialog();
        chooser.findViewById(R.id.text_view_photograph).performClick();
        // The chooser option must start a pick for result; ACTION_PICK confirms it went to the
        // album.
        ShadowActivity.IntentForResult album = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        File png = new File(screen.getCacheDir(), "homework.png");
        // A real 8×8 RGB PNG in the cache dir gives the app a file it can decode and upload.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        // Hands the file URI back as the album's result, as if the user had picked it.
        shadowOf(screen).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // Two items means the picked image plus the add tile.
        AppTestSupport.waitFor(() -> images.getAdapter().getItemCount() == 2);
    }
}
