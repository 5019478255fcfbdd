/*
 * Runs the app from LaunchActivity under Robolectric. Each activity that the previous one started
 * is built and set up in turn until none is left. Server answers then get about three seconds to
 * arrive. After that, the final screen's class, title, texts and dialogs are printed, and its
 * window is drawn into a PNG.
 */
package com.belvalin.smartcampus.teacher;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.belvalin.smartcampus.teacher.ui.activity.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import campusserver.CampusServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the README says (mvn -B -q test -Pstart): the campus server stand-in, then
 * LaunchActivity under Robolectric, following each screen it starts. It prints what the last
 * screen shows and writes it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        CampusServer server = AppTestSupport.server();
        Activity screen = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Intent next;
        // The chain stops when the current activity started nothing, or when it started an intent
        // without a component. Only the most recently started intent of each screen is followed.
        while ((next = shadowOf(screen).getNextStartedActivity()) != null && next.getComponent() != null) {
            // The intent's class name is loaded and checked against Activity; a class that is not
            // an Activity makes asSubclass throw ClassCastException.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup().get();
        }
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            // waitFor with an always-true condition just runs the looper and settles the calls in
            // flight. Repeating it for 3 s also takes the answers of calls that earlier answers
            // set off.
            AppTestSupport.waitFor(() -> true);
            Thread.sleep(50);
        }
        System.out.println("server:   " + server.baseUrl() + " (asked: " + server.calls + ")");
        System.out.println("activity: " + screen.getClass().getName());
        System.out.println("title:    " + screen.getTitle());
        System.out.println("texts:    " + ScreenText.of(screen));
        System.out.println("dialogs:  " + ScreenText.dialogs());
        View root = screen.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out width and height. NATIVE graphics mode is
        // what lets draw put real pixels into it.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture:  " + png.getAbsolutePath());
    }
}
