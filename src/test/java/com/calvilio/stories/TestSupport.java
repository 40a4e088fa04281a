package com.calvilio.stories;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.calvilio.stories.Utils.ApiConstants;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import storyapp.StoriesServer;

/** Runs the app against the stories stand-in and steps through what it starts. */
public final class TestSupport {
    private static StoriesServer server;

    /** Starts the stand-in once and points ApiConstants.BASE_URL at it. */
    public static StoriesServer useServer() throws IOException {
        if (server == null) {
            server = StoriesServer.start(0);
        }
        ApiConstants.BASE_URL = server.baseUrl();
        return server;
    }

    /** Points ApiConstants.BASE_URL at a port where nothing listens, so every request fails. */
    public static void useDeadServer() throws IOException {
        useSilentServer().close();
    }

    /**
     * Points ApiConstants.BASE_URL at a socket that takes connections and never answers, so
     * requests stay pending until the returned socket is closed, and then fail.
     */
    public static ServerSocket useSilentServer() throws IOException {
        ServerSocket socket = new ServerSocket(0);
        ApiConstants.BASE_URL = "http://127.0.0.1:" + socket.getLocalPort() + "/storyapp/webservices/";
        return socket;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(20);
        }
    }

    /** Creates and shows the activity that the manifest names as LAUNCHER. */
    public static Activity launch() throws ClassNotFoundException {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String name = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
    }

    /** Creates and shows the activity that from started last, which must be of the expected class. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }
}
