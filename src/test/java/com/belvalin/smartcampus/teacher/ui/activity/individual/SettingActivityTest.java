/*
 * Robolectric tests of the settings screen: the cache size and clearing, the version check with
 * the download of a newer package, and logging out. logIn runs before each test. It marks external
 * storage as mounted, logs zhanglaoshi in and deletes any smartTeacher.apk left in ImageFileUtils'
 * directory, so an earlier download cannot satisfy the checks. The version tests depend on the
 * server's appVersions record, published as 1.1.0 against the installed 1.0, and relabel it to
 * make the app current. Dialogs are found with ShadowDialog.getLatestDialog and their buttons are
 * clicked by text.
 */
package com.belvalin.smartcampus.teacher.ui.activity.individual;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.belvalin.smartcampus.teacher.AppTestSupport;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.ScreenText;
import com.belvalin.smartcampus.teacher.db.ISmileDBImpl;
import com.belvalin.smartcampus.teacher.ui.activity.LaunchActivity;
import com.belvalin.smartcampus.teacher.ui.activity.SmartHomeActivity;
import com.belvalin.smartcampus.teacher.ui.activity.login.ChooseLoginTypeActivity;
import com.hyphenate.chat.EMClient;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.ImageFileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import campusserver.CampusServer;

import static com.belvalin.smartcampus.teacher.ui.activity.individual.ProfileFlow.open;
import static com.belvalin.smartcampus.teacher.ui.activity.individual.ProfileFlow.profileTab;
import static com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow.click;
import static com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow.waitForToast;
import static com.belvalin.smartcampus.teacher.ui.activity.weekwork.WeekWorkFlow.clickText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private final CampusServer server = AppTestSupport.server();
    private SmartHomeActivity home;
    /**
     * The path where a downloaded package is expected to be saved.
     */
    private File apk;

    /** 张老师 logged in; the phone's storage is there. */
    @Before
    public void logIn() {
        // Mounted storage gives the download somewhere to write; one test later switches it to
        // removed to make the download fail.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        home = profileTab("zhanglaoshi");
        apk = new File(ImageFileUtils.getFileDirectory(), "smartTeacher.apk");
        // Removes the package a previous test may have saved; File.delete simply returns false
        // when there is none.
        apk.delete();
    }

    /**
     * Opens the settings screen from the profile tab's setting entry.
     */
    private SettingActivity settings() {
        return open(home, R.id.layout_setting, SettingActivity.class);
    }

    private static String text(SettingActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theCacheIsCleared() throws IOException {
        // 4096 zero bytes in the cache directory, so the shown size starts with "4.0" (4096 / 1024
        // = 4.0 K).
        File cached = new File(home.getCacheDir(), "image_cache.bin");
        Files.write(cached.toPath(), new byte[4096]);
        SettingActivity screen = settings();
        assertTrue(text(screen, R.id.text_view_cache_value).startsWith("4.0"));

        click(screen, R.id.layout_clear_cache);
        // Clearing asks for confirmation; only after 确定 does the size read "0K" and the file
        // disappear.
        clickText(screen.getWindow().getDecorView(), "确定");
        assertEquals("0K", text(screen, R.id.text_view_cache_value));
        assertFalse(cached.exists());
    }

    /** Installed 1.0, published 1.1.0: the notes, then 立即更新 downloads the package and opens the installer. */
    @Test
    public void aNewerVersionIsDownloadedAndHandedToTheInstaller() throws IOException {
        SettingActivity screen = settings();
        assertEquals("1.0", text(screen, R.id.text_version));
        click(screen, R.id.linear_version);
        // The dialog shows the release notes the server sends for the newer version.
        AppTestSupport.waitFor(() -> ScreenText.dialogs().contains("1.修复已知问题2.优化个人资料页面"));
        clickText(latestDialogView(), "立即更新");

        // The installer is started only after the download ends, so the test waits for it.
        Intent installer = waitForInstaller(screen);
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertTrue(installer.getData().toString().endsWith("smartTeacher.apk"));
        // The saved file is read as UTF-8 text; the version string inside it shows the bytes were
        // served for the 1.1.0 entry.
        String saved = new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8);
        assertTrue(saved, saved.contains("\"version\":\"1.1.0\""));
    }

    /** The same version is the newest; an update declined, or without storage, installs nothing. */
    @Test
    public void nothingIsInstalledWithoutANewerVersionAStorageOrAYes() {
        // Relabelling the published 1.1.0 record as 1.0, equal to the installed version, makes the
        // check report that the app is current.
        server.find("appVersions", "publishVersion", "1.1.0").addProperty("publishVersion", "1.0");
        SettingActivity screen = settings();
        click(screen, R.id.linear_version);
        waitForToast("您当前已是最新版本！");

        // Restores 1.1.0, so the next check offers the update again.
        server.find("appVersions", "publishVersion", "1.0").addProperty("publishVersion", "1.1.0");
        click(screen, R.id.linear_version);
        AppTestSupport.waitFor(() -> ScreenText.dialogs().contains("取消"));
        clickText(latestDialogView(), "取消");
        // 取消 closes the dialog and starts no download.
        assertFalse(ScreenText.dialogs().contains("取消"));

        // With storage removed, 立即更新 ends in the 下载失败 toast, no installer and no saved file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        click(screen, R.id.linear_version);
        AppTestSupport.waitFor(() -> ScreenText.dialogs().contains("立即更新"));
        clickText(latestDialogView(), "立即更新");
        waitForToast("下载失败");
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(apk.exists());

        // the screen left before the answer (the server answers nothing while the test holds it)
        synchronized (server) {
            // Inside the lock the request is sent and the screen finishes before any answer can
            // come.
            click(screen, R.id.linear_version);
            screen.finish();
        }
        // The condition is always true; the call is there only to let the late answer arrive
        // before the check that no update dialog appeared for the finished screen.
        AppTestSupport.waitFor(() -> true);
        assertFalse(ScreenText.dialogs().contains("立即更新"));
    }

    /** 退出登录: the chat client logs out, the account is forgotten, the chooser opens, and opens at the next start too. */
    @Test
    public void logOutLeavesForTheLoginChooser() {
        // The chat client is logged in first, so the log-out can be seen on it.
        EMClient.getInstance().login("t1001");
        SettingActivity screen = settings();
        click(screen, R.id.lay_logot);
        assertEquals(ChooseLoginTypeActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertFalse(EMClient.getInstance().isLoggedInBefore());
        // After logging out, the member stored in the local database has no id.
        assertNull(new ISmileDBImpl(screen).queryMemberContent().getId());
        // The default is true, so a false reading means isLogin was stored as false.
        assertFalse(AbSharedUtil.getBoolean(screen, "isLogin", true));

        // A fresh launch reads that cleared state and goes to the login chooser as well.
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertEquals(ChooseLoginTypeActivity.class.getName(),
                shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The latest dialog's decor view, where clickText finds buttons by their text.
     */
    private static View latestDialogView() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * Polls with peek, which leaves the intent in place, and then takes it with
     * getNextStartedActivity.
     */
    private static Intent waitForInstaller(SettingActivity screen) {
        AppTestSupport.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }
}
