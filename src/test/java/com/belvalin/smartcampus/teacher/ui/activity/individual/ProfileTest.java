/*
 * Robolectric tests of the teacher's profile screens, run against the CampusServer test server
 * whose account records the tests edit. Each test logs in with ProfileFlow.profileTab and opens a
 * screen with ProfileFlow.open from a view id. It then checks that the views, the values
 * AbSharedUtil stores and the server's account record agree. The two avatar tests share
 * chooseNewPhoto, which goes through the chooser dialog and hands back a real PNG as the picker's
 * result. Uploads and reloads finish later, so the tests poll with AppTestSupport.waitFor before
 * reading the result.
 */
package com.belvalin.smartcampus.teacher.ui.activity.individual;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.belvalin.smartcampus.teacher.AppTestSupport;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.ScreenText;
import com.belvalin.smartcampus.teacher.ui.activity.SmartHomeActivity;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.imageio.ImageIO;

import campusserver.CampusServer;

import static com.belvalin.smartcampus.teacher.ui.activity.individual.ProfileFlow.imageAddress;
import static com.belvalin.smartcampus.teacher.ui.activity.individual.ProfileFlow.open;
import static com.belvalin.smartcampus.teacher.ui.activity.individual.ProfileFlow.profileTab;
import static com.belvalin.smartcampus.teacher.ui.activity.individual.ProfileFlow.tab;
import static com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow.click;
import static com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow.type;
import static com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow.waitForToast;
import static com.belvalin.smartcampus.teacher.ui.activity.weekwork.WeekWorkFlow.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Each test instance takes the server from AppTestSupport; records are reached with
     * find(collection, field, value) and changed with addProperty before the app asks for them.
     */
    private final CampusServer server = AppTestSupport.server();

    /** The medical school's teacher: the header, then 个人资料 opens the school's profile; both show the avatar. */
    @Test
    public void theHeaderShowsNameAndAvatarAndTheProfileItsDetails() {
        // Both addresses are files on the test server; only the head icon is expected on screen,
        // so setting the portrait too shows which of the two fields the views read.
        String portrait = server.baseUrl() + "files/li-portrait.png";
        String head = server.baseUrl() + "files/li-head.png";
        server.find("accounts", "id", "t2001").addProperty("portraitUrl", portrait);
        server.find("accounts", "id", "t2001").addProperty("headIconUrl", head);
        // lilaoshi is the t2001 account whose record was just edited, so the header must show its
        // name and head icon.
        SmartHomeActivity home = profileTab("lilaoshi");
        assertEquals("李老师", ((TextView) home.findViewById(R.id.text_view_user_name)).getText().toString());
        // tab(home) gives the profile tab's fragment; its img_avatar is the header avatar,
        // compared by the address imageAddress reads from it.
        assertEquals(head, imageAddress(tab(home).getView().findViewById(R.id.img_avatar)));

        // For this teacher the material entry opens the medical school's profile, which the extra
        // tag "院内" marks.
        MedicalSchoolIndividualActivity profile = open(home, R.id.layout_individual_material, MedicalSchoolIndividualActivity.class);
        assertEquals("院内", profile.getIntent().getStringExtra("tag"));
        // The profile's details arrive from the server, so the screen is read only once the name
        // has appeared.
        waitForText(profile, "李华");
        List<String> shown = ScreenText.of(profile);
        // The visible strings are the failure message, so a missing detail shows what was on
        // screen instead.
        assertTrue(shown.toString(), shown.containsAll(List.of("基础医学院", "在编教职工", "13800000002", "li@school.example")));
        // Opening the profile also stores the department under "department" in shared preferences.
        assertEquals("基础医学院", AbSharedUtil.getString(profile, "department"));
        assertEquals(head, imageAddress(profile.findViewById(R.id.headImg)));
    }

    /** Picks a new photo in the chooser that the avatar's view opens. */
    private static void chooseNewPhoto(FragmentActivity screen, int avatar) throws IOException {
        // Idling the main looper lets the chooser's fragment transaction commit, so
        // findFragmentByTag can find "headDialog".
        click(screen, avatar);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment chooser = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("headDialog");
        // The photo option must start a pick request for a result, checked on the next lines,
        // rather than open the camera.
        chooser.getDialog().findViewById(R.id.text_view_photograph).performClick();
        ShadowActivity.IntentForResult album = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        // An 8 by 8 RGB PNG is written into the screen's cache directory so the app gets a real,
        // decodable image to upload.
        File png = new File(screen.getCacheDir(), "avatar.png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        // The file's URI comes back as a RESULT_OK answer to that same pick intent, as if the user
        // had picked it.
        shadowOf(screen).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    /** The medical school's profile: a new avatar is saved, and shown when the profile opens again. */
    @Test
    public void theMedicalProfilesNewAvatarShowsWhenItOpensAgain() throws IOException {
        SmartHomeActivity home = profileTab("lilaoshi");
        MedicalSchoolIndividualActivity profile = open(home, R.id.layout_individual_material, MedicalSchoolIndividualActivity.class);
        chooseNewPhoto(profile, R.id.headImg);
        // The upload runs in the background; the stored headIconUrl is empty until it is done.
        AppTestSupport.waitFor(() -> !AbSharedUtil.getString(profile, "headIconUrl").isEmpty());
        String url = AbSharedUtil.getString(profile, "headIconUrl");
        // The same address must be stored in the t2001 record on the server and shown in the
        // avatar view.
        assertEquals(url, server.find("accounts", "id", "t2001").get("headIconUrl").getAsString());
        assertEquals(url, imageAddress(profile.findViewById(R.id.headImg)));

        // A second open from the same home screen builds a new activity, which has to load the
        // address again.
        MedicalSchoolIndividualActivity again = open(home, R.id.layout_individual_material, MedicalSchoolIndividualActivity.class);
        assertEquals(url, imageAddress(again.findViewById(R.id.headImg)));
    }

    /** The ordinary school's teacher: the avatar opens 个人资料, a new photo is uploaded, saved and shown in the header too. */
    @Test
    public void aNewAvatarIsUploadedSavedAndShownInTheHeader() throws IOException {
        // zhanglaoshi is the ordinary school's t1001 account; for this account the header avatar
        // opens IndividualMaterialActivity.
        SmartHomeActivity home = profileTab("zhanglaoshi");
        IndividualMaterialActivity material = open(home, R.id.img_avatar, IndividualMaterialActivity.class);
        assertEquals("zhanglaoshi", ((TextView) material.findViewById(R.id.text_view_user_code)).getText().toString());
        assertEquals("张老师", ((TextView) material.findViewById(R.id.text_view_nick_name)).getText().toString());

        chooseNewPhoto(material, R.id.image_view_head);

        AppTestSupport.waitFor(() -> !AbSharedUtil.getString(material, "headIconUrl").isEmpty());
        String url = AbSharedUtil.getString(material, "headIconUrl");
        assertTrue(url, url.startsWith("http://cdn.example/"));
        assertEquals(url, server.find("accounts", "id", "t1001").get("headIconUrl").getAsString());
        assertNotNull(server.find("files", "key", url.substring("http://cdn.example/".length())));
        assertEquals(url, imageAddress(material.findViewById(R.id.image_view_head)));
        // The header of the home screen already open shows the new avatar, and so does a fresh
        // login on the next line.
        assertEquals(url, imageAddress(tab(home).getView().findViewById(R.id.img_avatar)));
        assertEquals(url, imageAddress(tab(profileTab("zhanglaoshi")).getView().findViewById(R.id.img_avatar)));
    }

    /** 编辑 lets the tutor be typed, 保存 keeps it; the profile shows it when opened again. */
    @Test
    public void theTutorIsEditedAndSaved() {
        SmartHomeActivity home = profileTab("lilaoshi");
        MedicalSchoolIndividualActivity profile = open(home, R.id.layout_individual_material, MedicalSchoolIndividualActivity.class);
        waitForText(profile, "李华");
        TextView tutor = profile.findViewById(R.id.mentor_text);
        // The tutor field stays disabled until text_view_record is clicked; that click turns the
        // label from 编辑 to 保存, and a second click saves and turns it back.
        assertFalse(tutor.isEnabled());
        click(profile, R.id.text_view_record);
        assertEquals("保存", ((TextView) profile.findViewById(R.id.text_view_record)).getText().toString());
        assertTrue(tutor.isEnabled());
        type(profile, R.id.mentor_text, "王教授");
        click(profile, R.id.text_view_record);
        waitForToast("修改成功！");
        // The typed tutor is sent to the server as the account's originalTutor.
        assertEquals("王教授", server.find("accounts", "id", "t2001").get("originalTutor").getAsString());
        assertEquals("编辑", ((TextView) profile.findViewById(R.id.text_view_record)).getText().toString());

        // Opened this time from the header avatar, which also leads to the medical profile for
        // this teacher; its tutor loads later, hence the wait.
        MedicalSchoolIndividualActivity again = open(home, R.id.img_avatar, MedicalSchoolIndividualActivity.class);
        AppTestSupport.waitFor(() -> "王教授".equals(((TextView) again.findViewById(R.id.mentor_text)).getText().toString()));
    }
}
