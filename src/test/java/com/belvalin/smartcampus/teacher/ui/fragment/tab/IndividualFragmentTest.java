package com.belvalin.smartcampus.teacher.ui.fragment.tab;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalin.smartcampus.teacher.AppTestSupport;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.ScreenText;
import com.belvalin.smartcampus.teacher.base.SmartApplication;
import com.belvalin.smartcampus.teacher.db.ISmileDBImpl;
import com.belvalin.smartcampus.teacher.ui.activity.LaunchActivity;
import com.belvalin.smartcampus.teacher.ui.activity.SmartHomeActivity;
import com.belvalin.smartcampus.teacher.ui.activity.individual.IndividualMaterialActivity;
import com.belvalin.smartcampus.teacher.ui.activity.individual.MedicalSchoolIndividualActivity;
import com.belvalin.smartcampus.teacher.ui.activity.individual.SettingActivity;
import com.belvalin.smartcampus.teacher.ui.activity.login.ChooseLoginTypeActivity;
import com.belvalin.smartcampus.teacher.ui.activity.weekwork.WeekWorkFlow;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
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
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import campusserver.CampusServer;

import static com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow.click;
import static com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow.type;
import static com.belvalin.smartcampus.teacher.ui.activity.weekwork.WeekWorkFlow.clickText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndividualFragmentTest {

    private final CampusServer server = AppTestSupport.server();
    private final SmartApplication app = SmartApplication.getInstance();

    @Before
    public void freshFileRoots() {
        // FileProvider keeps the storage roots of the first test's sandbox; each test has its own
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
    }

    /** Logged in with the password, the home screen's bottom bar opens the profile tab. */
    private SmartHomeActivity profileTab(String userName) {
        WeekWorkFlow.loginAs(userName);
        SmartHomeActivity home = Robolectric.buildActivity(SmartHomeActivity.class,
                SmartHomeActivity.getStartIntent(app)).setup().get();
        clickText(home.findViewById(R.id.layout_home_tabs), "我的");
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void theHeaderAndMyDetailsAndANewAvatarThatTheHeaderShows() throws Exception {
        SmartHomeActivity home = profileTab("zhanglaoshi");
        assertEquals("张老师", ((TextView) home.findViewById(R.id.text_view_user_name)).getText().toString());
        click(home, R.id.layout_individual_material);
        Intent next = shadowOf(home).getNextStartedActivity();
        IndividualMaterialActivity material = Robolectric.buildActivity(IndividualMaterialActivity.class, next).setup().get();
        assertTrue(ScreenText.of(material).containsAll(java.util.Arrays.asList("张老师", "zhanglaoshi")));

        takePhoto(material, R.id.image_view_head);
        AppTestSupport.waitFor(() -> !AbSharedUtil.getString(app, "headIconUrl").isEmpty()
                && AbSharedUtil.getString(app, "headIconUrl").startsWith("http://cdn.example/"));
        String url = AbSharedUtil.getString(app, "headIconUrl");
        assertEquals(url, server.find("accounts", "id", "t1001").get("headIconUrl").getAsString());
        assertTrue(server.find("files", "key", url.substring("http://cdn.example/".length())) != null);
        assertEquals(url, loading((ImageView) home.findViewById(R.id.img_avatar))); // the header's picture
    }

    @Test
    public void theMedicalSchoolsProfileShowsItsDetailsAndKeepsAnEditedTutor() throws Exception {
        SmartHomeActivity home = profileTab("lilaoshi");
        click(home, R.id.img_avatar);
        MedicalSchoolIndividualActivity profile = Robolectric.buildActivity(MedicalSchoolIndividualActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        AppTestSupport.waitFor(() -> ScreenText.of(profile).contains("李华"));
        assertTrue(ScreenText.of(profile).containsAll(java.util.Arrays.asList("基础医学院", "13800000002", "在编教职工")));

        TextView tutor = (TextView) profile.findViewById(R.id.mentor_text);
        assertFalse(tutor.isEnabled());
        click(profile, R.id.text_view_record); // 编辑
        assertTrue(tutor.isEnabled());
        type(profile, R.id.mentor_text, "赵教授");
        click(profile, R.id.text_view_record); // 保存
        AppTestSupport.waitFor(() -> "修改成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("赵教授", server.find("accounts", "id", "t2001").get("originalTutor").getAsString());
        assertEquals("编辑", ((TextView) profile.findViewById(R.id.text_view_record)).getText().toString());

        takePhoto(profile, R.id.headImg); // the medical school's screen changes the avatar too
        AppTestSupport.waitFor(() -> AbSharedUtil.getString(app, "headIconUrl").startsWith("http://files.example/"));
        assertEquals(AbSharedUtil.getString(app, "headIconUrl"), loading((ImageView) home.findViewById(R.id.img_avatar)));
    }

    @Test
    public void clearingTheCache() throws Exception {
        SmartHomeActivity home = profileTab("zhanglaoshi");
        Files.write(new File(app.getCacheDir(), "pictures.bin").toPath(), new byte[2048]);
        click(home, R.id.layout_setting);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        TextView size = (TextView) setting.findViewById(R.id.text_view_cache_value);
        assertFalse(size.getText().toString().startsWith("0"));
        click(setting, R.id.layout_clear_cache);
        shadowOf(Looper.getMainLooper()).idle();
        clickText(setting.getWindow().getDecorView(), "确定");
        assertTrue(size.getText().toString().startsWith("0"));
        assertFalse(new File(app.getCacheDir(), "pictures.bin").exists());
    }

    @Test
    public void anOlderVersionDownloadsTheNewPackageForTheInstallerAndTheSameOneIsTheNewest() throws Exception {
        SmartHomeActivity home = profileTab("zhanglaoshi");
        click(home, R.id.layout_setting);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("1.0", ((TextView) setting.findViewById(R.id.text_version)).getText().toString());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the phone's storage, where the package goes
        click(setting, R.id.linear_version);
        AppTestSupport.waitFor(() -> ScreenText.dialogs().contains("新增报修图片修复已知问题"));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即更新");
        AppTestSupport.waitFor(() -> shadowOf(setting).peekNextStartedActivity() != null);
        Intent installer = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        File apk = new File(ImageFileUtils.getFileDirectory(), "smartTeacher.apk");
        assertEquals(apk.getName(), installer.getData().getLastPathSegment());
        assertTrue(new String(Files.readAllBytes(apk.toPath()), "UTF-8").contains("\"publishVersion\":\"1.1\""));

        server.find("appVersions", "publishVersion", "1.1").addProperty("publishVersion", "1.0");
        click(setting, R.id.linear_version);
        AppTestSupport.waitFor(() -> "您当前已是最新版本！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void loggingOutOpensTheChooserNowAndAtTheNextStart() {
        SmartHomeActivity home = profileTab("zhanglaoshi");
        click(home, R.id.layout_setting);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        EMClient.getInstance().login("t1001"); // the chat session of this login
        click(setting, R.id.lay_logot);
        assertEquals(ChooseLoginTypeActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        assertTrue(setting.isFinishing());
        assertTrue(home.isFinishing());
        assertFalse(EMClient.getInstance().isLoggedInBefore());
        assertNull(new ISmileDBImpl(app).queryMemberContent().getNickname());
        assertFalse(AbSharedUtil.getBoolean(app, "isLogin", false));

        LaunchActivity start = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertEquals(ChooseLoginTypeActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- helpers ----

    /** What Glide is loading into the view (its request's model). */
    private static Object loading(ImageView view) {
        return ReflectionHelpers.getField(view.getTag(), "model");
    }

    /** The photo dialog's camera, as that app would: writes a picture where the dialog asked for it. */
    private static void takePhoto(Activity screen, int headId) throws Exception {
        click(screen, headId);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_view_take_photo).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", new File(ImageFileUtils.getFileDirectory(), out.getLastPathSegment()));
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
