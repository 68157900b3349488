/*
 * Starts and stops a local BackendServer for tests and points ApiClient at it through a system
 * property, so app code under Robolectric talks to that server. startBackend also loads the
 * server's version info into CoreApplication, and Backend wraps the same start and stop as a JUnit
 * rule with its own temporary folder. The remaining helpers drive the main looper. waitFor polls a
 * condition while idling the looper, and tap clicks a view and then idles. texts, clickText and
 * find walk a view tree depth-first to read TextViews or click one by its exact text.
 */
package com.telnelix.phonebak.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.resources.ApiClient;
import app.resources.Analytics;
import app.resources.VersionInfo;
import backend.BackendServer;

import com.cyrilin.core.CoreApplication;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

/** The backend replacement for the Mine, pay and page tests, and waits for their worker threads. */
final class MineTestSupport {
    private MineTestSupport() {
    }

    /** The replacement started by startBackend around each test, with a folder of its own. */
    static final class Backend extends ExternalResource {
        private final TemporaryFolder folder = new TemporaryFolder();
        BackendServer server;

        @Override
        protected void before() throws Throwable {
            // The folder must exist before the server gets it as its files directory.
            folder.create();
            server = startBackend(folder.getRoot());
        }

        @Override
        protected void after() {
            // The server is stopped first and the folder deleted after, so the server no longer
            // uses the folder when it goes away.
            stopBackend(server);
            folder.delete();
        }
    }

    /** Starts the replacement with this version file and points ApiClient at it. */
    static BackendServer startServer(File versionFile, File filesDir) throws Exception {
        BackendServer server = new BackendServer(versionFile, filesDir);
        // Port 0 lets the system pick a free port, and getBaseUrl then carries the port actually
        // bound.
        server.start(0);
        // This must be set before any ApiClient call, because startBackend's fetch right after
        // already goes through this address.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.getBaseUrl());
        return server;
    }

    /** Starts the replacement with stubs/backend/version.json and loads its version info into the app. */
    static BackendServer startBackend(File filesDir) throws Exception {
        BackendServer server = startServer(new File("stubs/backend/version.json"), filesDir);
        Analytics.clearUserInfo(); // a new backend knows no signed-in user
        // This depends on the property set by startServer. The version info is fetched from this
        // server, its data is parsed with the app's Gson, and the result is stored in
        // CoreApplication.
        CoreApplication.setVersionInfo(Analytics.getGson().fromJson(ApiClient.fetchVersionInfo(53, "test").getData(), VersionInfo.class));
        return server;
    }

    static void stopBackend(BackendServer server) {
        server.stop();
        // The property is cleared so that a later test without a backend does not reach the
        // stopped port.
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
    }

    /** Runs the main looper until the condition holds (worker threads post their results to it). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // With 20000 ms in 25 ms steps, this allows at most 800 rounds.
        waitFor(condition, 20000);
    }

    static void waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        // The condition is checked before each round of idle plus a 25 ms sleep. Running out of
        // time is not an error here; the caller's own assertion reports it.
        for (long i = 0; i < millis / 25 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // One more idle runs after the loop, so results posted during the last sleep, or when the
        // condition already held at the start, still run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view of the activity and lets the main looper run what the tap posted. */
    static void tap(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** All texts shown in a view tree, joined by "|". */
    static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        // Buttons are TextViews too, so their labels appear; a layout holding texts "Hi" and "Go"
        // gives "Hi|Go|".
        if (view instanceof TextView) sb.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }

    /** Clicks the view of a dialog that shows this text. */
    static void clickText(Dialog dialog, String text) {
        View view = find(dialog.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no \"" + text + "\" in " + texts(dialog));
        view.performClick();
    }

    private static View find(View view, String text) {
        // The match is exact via contentEquals, and the first hit in depth-first child order is
        // returned.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String texts(Dialog dialog) {
        // A null dialog gives an empty string instead of an exception.
        return dialog == null ? "" : texts(dialog.getWindow().getDecorView());
    }
}
