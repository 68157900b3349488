/*
 * Drives the app's version check end to end against a local BackendServer, which serves a
 * version.json from a temporary folder and files from that folder's root. Each test rewrites the
 * JSON, taps the check item on the Mine tab, and waits through MineTestSupport until the update
 * dialog, the installer intent or a toast appears. Setup starts the server and points ApiClient at
 * it through a system property before the activity is built. Teardown stops the server and clears
 * the property. Downloads land in DownloadManager's external path and reach the installer through
 * the app's FileProvider.
 */
package com.telnelix.phonebak.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import app.resources.ApiClient;
import app.resources.UpdateDialog;
import backend.BackendServer;

import androidx.core.content.FileProvider;

import com.cyrilin.core.CoreApplication;
import com.telnelix.phonebak.R;
import com.telnelix.phonebak.utils.DownloadManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.Random;

/** J11: the Mine tab's check-version item against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendServer server;
    /**
     * The file the server answers version requests with; serveVersion and the cut-short test
     * overwrite it before each check.
     */
    private File version;
    private MainActivity main;

    @Before
    public void openMineTab() throws Exception {
        version = tmp.newFile("version.json");
        // The server gets both the version file and the temporary root, which is where the
        // download test later writes new.apk.
        server = new BackendServer(version, tmp.getRoot());
        server.start(0);
        // The property carries the running server's own address, so the port the server took on
        // start is the one the app calls.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.getBaseUrl());
        // Stored before the activity is built, so the value is already in preferences while setup
        // runs.
        CoreApplication.getPreferences().edit().putBoolean("isProtocol", true).apply();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switches to the Mine tab, which holds the check-version item that every test clicks.
        main.findViewById(R.id.Activity_Main_Layout_Btn2).performClick();
        // The condition never holds, so the call serves only its wait limit of 200, letting the
        // new tab settle before any test clicks.
        MineTestSupport.waitFor(() -> false, 200);
    }

    @After
    public void stopServer() {
        // Stopping the server and clearing the property keep this test's address out of later
        // tests that run in the same JVM.
        server.stop();
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
    }

    /**
     * Writes a version reply with the given code. With this setup, 53 gets the up-to-date toast
     * and 60 opens the update dialog. VersionExplain separates lines with |, and the dialog shows
     * them one per line under the version. The URL names new.apk under /files of the server.
     */
    private void serveVersion(int code) throws Exception {
        Files.write(version.toPath(), ("{\"VersionCode\":" + code + ",\"VersionName\":\"1.0.60\",\"VersionExplain\":\"更快|更稳\","
                + "\"VersionUrl\":\"{base}/files/new.apk\"}").getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Robolectric keeps external storage apart from its public folders (on a device Download is
     * inside it), and FileProvider keeps the roots of an earlier test.
     */
    private static void shareDownloadFolder() throws Exception {
        // Makes external storage the parent of the public Download folder, so files saved under
        // Download sit inside the storage root that FileProvider can share.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        // FileProvider's static cache of roots; clearing it makes the next lookup build its roots
        // from the storage directory just set.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    private void checkVersion() {
        main.findViewById(R.id.Fragment_Mine_Layout_Item_CheckVersion).performClick();
    }

    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        // A Random with the fixed seed 7 gives the same 40000 bytes on every run, and the
        // byte-for-byte comparison at the end proves the whole file arrived unchanged.
        byte[] apk = new byte[40000];
        new Random(7).nextBytes(apk);
        // Written into the server's root folder as the file that the version reply's URL points
        // to.
        Files.write(tmp.getRoot().toPath().resolve("new.apk"), apk);
        serveVersion(60);
        shareDownloadFolder();

        checkVersion();
        // Waits for an UpdateDialog specifically, so a dialog of any other kind does not end the
        // wait.
        MineTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The version name fills the first line, then each |-separated part of VersionExplain gets
        // a line of its own, so two parts become two lines.
        assertEquals("版本:1.0.60\n更快\n更稳", ((TextView) dialog.findViewById(R.id.Layout_UpdateDialog_Txt_Mark)).getText().toString());

        dialog.findViewById(R.id.Layout_UpdateDialog_Btn_OK).performClick();
        // A one-element array lets the lambda hand out the intent it saw. getNextStartedActivity
        // removes the intent it returns, so it could not be fetched a second time.
        Intent[] install = new Intent[1];
        MineTestSupport.waitFor(() -> (install[0] = shadowOf(main).getNextStartedActivity()) != null, 10000);
        assertNotNull(install[0]);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        Uri uri = install[0].getData();
        // The data is a content URI under the app's FileProvider authority, not a file path.
        assertEquals("com.telnelix.phonebak.fileprovider", uri.getAuthority());
        // The stored file is found by the URI's last segment inside DownloadManager's external
        // path, which lies in the shared Download folder.
        File stored = new File(DownloadManager.getExternalFilePath(), uri.getLastPathSegment());
        assertArrayEquals(apk, Files.readAllBytes(stored.toPath()));
    }

    /** A download that ends before its announced length is not handed to the installer. */
    @Test
    public void downloadCutShortIsNotInstalled() throws Exception {
        shareDownloadFolder();
        // A raw socket on a free port plays the download server, so the test controls exactly how
        // many bytes are sent.
        try (ServerSocket cut = new ServerSocket(0)) {
            new Thread(() -> {
                try (Socket client = cut.accept()) {
                    java.io.BufferedReader request = new java.io.BufferedReader(new java.io.InputStreamReader(client.getInputStream()));
                    // Reads and drops request lines up to the blank line that ends the headers, so
                    // the reply goes out only after the whole request has been read.
                    while (!request.readLine().isEmpty()) {
                    }
                    OutputStream out = client.getOutputStream();
                    // Announces 40000 bytes but sends only 1000 zero bytes. Leaving the try closes
                    // the socket, so the app reaches end of stream 39000 bytes early.
                    out.write("HTTP/1.1 200 OK\r\nContent-Length: 40000\r\n\r\n".getBytes(StandardCharsets.UTF_8));
                    out.write(new byte[1000]);
                    out.flush();
                } catch (Exception ignored) {
                }
            }).start();
            // The URL points straight at the cutting socket instead of at the BackendServer.
            Files.write(version.toPath(), ("{\"VersionCode\":60,\"VersionName\":\"1.0.60\",\"VersionExplain\":\"更快\","
                    + "\"VersionUrl\":\"http://127.0.0.1:" + cut.getLocalPort() + "/cut.apk\"}").getBytes(StandardCharsets.UTF_8));

            checkVersion();
            MineTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
            TextView ok = ShadowDialog.getLatestDialog().findViewById(R.id.Layout_UpdateDialog_Btn_OK);
            ok.performClick();
            // Waits until OK is enabled again, which marks the end of the failed attempt. Only
            // then are its label and the absence of an installer intent checked.
            MineTestSupport.waitFor(() -> ok.isEnabled(), 10000);
            assertEquals("重新下载", ok.getText().toString());
            assertNull(shadowOf(main).getNextStartedActivity());
        }
    }

    @Test
    public void sameVersionAndUnreachableBackendAnswerWithTheirMessages() throws Exception {
        // 53 is answered with the up-to-date toast rather than with the dialog.
        serveVersion(53);
        checkVersion();
        MineTestSupport.waitFor(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());

        // Binding and then closing a socket leaves a local port with nothing listening once the
        // block ends, so the next check's request cannot connect.
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
            System.setProperty(ApiClient.BASE_URL_PROPERTY, "http://127.0.0.1:" + closed.getLocalPort());
        }
        // The second check goes to the dead port and must end in the fetch-failure toast.
        checkVersion();
        MineTestSupport.waitFor(() -> "获取数据失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("获取数据失败", ShadowToast.getTextOfLatestToast());
    }
}
