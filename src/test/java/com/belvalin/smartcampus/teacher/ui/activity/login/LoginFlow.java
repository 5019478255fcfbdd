package com.belvalin.smartcampus.teacher.ui.activity.login;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.belvalin.smartcampus.teacher.AppTestSupport;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.ScreenText;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.function.Supplier;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The way into the account jobs: the login-type chooser and the screens that clicks open. */
public final class LoginFlow {

    static final String WARNING = "当前app有问题，请前往官方渠道下载正版app";

    private LoginFlow() {
    }

    /**
     * The chooser once its checks have answered, so that its inside login is allowed. The person
     * has allowed the storage that the login screens ask for.
     */
    public static ChooseLoginTypeActivity chooser() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return checked(() -> Robolectric.buildActivity(ChooseLoginTypeActivity.class).setup().get());
    }

    /** Opens a screen that runs the signature and CRC checks and waits for both warnings. */
    public static <T> T checked(Supplier<T> open) {
        int before = Collections.frequency(ScreenText.dialogs(), WARNING);
        T screen = open.get();
        AppTestSupport.waitFor(() -> Collections.frequency(ScreenText.dialogs(), WARNING) == before + 2);
        return screen;
    }

    /** Clicks the view and builds the screen that the click starts. */
    public static <T extends Activity> T open(Activity from, int viewId, Class<T> type) {
        click(from, viewId);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    public static void click(Activity screen, int viewId) {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per looper turn
        screen.findViewById(viewId).performClick();
    }

    public static void type(Activity screen, int viewId, String text) {
        ((TextView) screen.findViewById(viewId)).setText(text);
    }

    public static void waitForToast(String text) {
        AppTestSupport.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits until the screen of the type is the last one started, and takes it. */
    public static Intent started(Activity from, Class<?> type) {
        AppTestSupport.waitFor(() -> {
            Intent next = shadowOf(from).peekNextStartedActivity();
            return next != null && next.getComponent() != null && type.getName().equals(next.getComponent().getClassName());
        });
        return shadowOf(from).getNextStartedActivity();
    }

    /** The ID photo: iv_idcard, then 从相册选择, and the album answers with a PNG file. */
    public static void pickPhoto(Activity screen) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(screen, R.id.iv_idcard);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.text_two).performClick();
        ShadowActivity.IntentForResult album = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(1, album.requestCode);
        File png = new File(screen.getCacheDir(), "idcard.png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        shadowOf(screen).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }
}
