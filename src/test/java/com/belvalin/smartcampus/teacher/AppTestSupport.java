package com.belvalin.smartcampus.teacher;

import android.os.Looper;
import android.support.v4.content.FileProvider;

import butterknife.internal.DebouncingOnClickListener;
import com.johnson.commonlibs.common_utils.api.ServiceGenerator;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import campusserver.CampusServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the campus server stand-in, started once and laid anew for each test (the
 * app keeps its services for the run), and waiting on the main looper.
 */
public final class AppTestSupport {

    private static CampusServer server;
    /** The server's own handlers of the paths that a test has had answered otherwise. */
    private static final Map<String, CampusServer.Handler> replaced = new HashMap<>();

    private AppTestSupport() {
    }

    public static synchronized CampusServer server() {
        try {
            if (server == null) {
                server = new CampusServer().start();
            }
            // a call that the last test left on its way answers before the data is laid anew
            long end = System.currentTimeMillis() + 10_000;
            while (inFlight() > 0 && System.currentTimeMillis() < end) {
                Thread.sleep(10);
            }
            server.reset();
            handlers().putAll(replaced);
            replaced.clear();
            // ButterKnife takes the next click only once the re-enable that it posts has run; a
            // click on a view that a test left detached never runs it, so each test starts enabled
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            // FileProvider keeps the roots it resolved per authority, and each test has its own
            // storage folders: each test resolves them anew
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
            return server;
        } catch (IOException | ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper until the condition holds (a server answer has arrived), 10 s at most;
     * then lets the other answers on their way arrive too, so that what is checked next has come.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                settle(end);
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

    /** Waits (until the deadline at most) for the app's calls in flight, and takes their answers. */
    private static void settle(long end) {
        try {
            while (inFlight() > 0 && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Has the server answer the path by the handler (null: as a path it lacks, 404) for this test. */
    public static void answer(String path, CampusServer.Handler handler) {
        try {
            replaced.putIfAbsent(path, handlers().get(path));
            handlers().put(path, handler);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, CampusServer.Handler> handlers() throws ReflectiveOperationException {
        Field handlers = CampusServer.class.getDeclaredField("handlers");
        handlers.setAccessible(true);
        return (Map<String, CampusServer.Handler>) handlers.get(server);
    }

    /** The app's calls running or queued. */
    private static int inFlight() throws ReflectiveOperationException {
        Field client = ServiceGenerator.class.getDeclaredField("CLIENT");
        client.setAccessible(true);
        Dispatcher calls = ((OkHttpClient) client.get(null)).dispatcher();
        return calls.runningCallsCount() + calls.queuedCallsCount();
    }
}
