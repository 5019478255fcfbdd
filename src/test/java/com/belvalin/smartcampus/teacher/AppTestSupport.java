package com.belvalin.smartcampus.teacher;

import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import campusserver.CampusServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the campus server stand-in, started once and laid anew for each test (the
 * app keeps its services for the run), and waiting on the main looper.
 */
public final class AppTestSupport {

    private static CampusServer server;

    private AppTestSupport() {
    }

    public static synchronized CampusServer server() {
        try {
            if (server == null) {
                server = new CampusServer().start();
            }
            server.reset();
            // ButterKnife takes one click per looper turn: a click whose view left the window before
            // the next turn would keep the clicks of the tests after it off
            ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds (a server answer has arrived), 10 s at most. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
