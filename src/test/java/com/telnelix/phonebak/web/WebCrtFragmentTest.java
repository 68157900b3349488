/*
 * Robolectric tests of MainActivity's web-transfer tab. Setup points CoreApplication's version
 * info at a local page address, gives the tab a free UDP port and save folders under external
 * storage, grants storage access, opens the tab and keeps its WebView. Teardown destroys the
 * activity and restores the static AppState fields and version info captured when the test object
 * was built. The tests drive the WebView's shadowed clients, its JavaScript bridge and its
 * download listener directly. They cover the page load with its pwd, the file chooser served
 * through WebSelectSendActivity, the error screen, saving what the page sends, and adopting a
 * higher pwd heard over UDP.
 */
package com.telnelix.phonebak.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import app.resources.AppState;
import app.resources.DbQuery;
import app.resources.JsBridge;
import app.resources.PwdCodec;
import app.resources.PwdSession;
import app.resources.TransferItem;
import app.resources.VersionInfo;
import app.resources.WebCrtFragment;

import com.cyrilin.core.CoreApplication;
import com.cyrilin.core.database.ReceiveLog;
import com.google.gson.Gson;
import com.telnelix.phonebak.R;
import com.telnelix.phonebak.activity.MainActivity;
import com.telnelix.phonebak.activity.ShowLogActivity;
import com.telnelix.phonebak.activity.WebSelectSendActivity;
import com.telnelix.phonebak.activity.oldPhone.AppSelectActivity;
import com.telnelix.phonebak.activity.oldPhone.DocumentSelectActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.net.DatagramSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** J4: the web-transfer tab: page address with its pwd, file chooser, received files, pwd sync. */
@RunWith(RobolectricTestRunner.class)
public class WebCrtFragmentTest {
    private static final String PAGE = "http://127.0.0.1:8123/files/web/index.html";
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private WebCrtFragment tab;
    private WebView web;
    /**
     * JUnit builds a new test object for each test, so these initializers capture the static
     * values before openWebTab changes them, and close puts them back.
     */
    private final int[] ports = AppState.udpPorts;
    private final String saveDir = AppState.saveDir, apkDir = AppState.apkDir;
    private final VersionInfo versionInfo = CoreApplication.getVersionInfo();

    @Before
    public void openWebTab() throws Exception {
        FileProviderRoots.reset();
        // The tab builds its page address from WebFileUrl and shows WebFileUrlByPc, without its
        // scheme, as the address for a computer.
        CoreApplication.setVersionInfo(new Gson().fromJson(
                "{\"WebFileUrl\":\"" + PAGE + "\",\"WebFileUrlByPc\":\"http://127.0.0.1:8123/pc\"}", VersionInfo.class));
        // Binding port 0 makes the system pick a free port; the socket closes at once, so the tab
        // can bind that port itself.
        try (DatagramSocket free = new DatagramSocket(0)) {
            AppState.udpPorts = new int[]{free.getLocalPort()};
        }
        AppState.saveDir = Environment.getExternalStorageDirectory() + "/Download/PhoneBak/";
        AppState.apkDir = AppState.saveDir + "App/";
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.QUERY_ALL_PACKAGES);
        ShadowEnvironment.addExternalDir("external");
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);

        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Btn0 switches to the web tab; idling lets the fragment transaction finish before
        // currentFragment is read.
        main.findViewById(R.id.Activity_Main_Layout_Btn0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tab = (WebCrtFragment) main.currentFragment;
        web = tab.getView().findViewById(R.id.Fragment_WebCRT_WebView);
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
        AppState.udpPorts = ports;
        AppState.saveDir = saveDir;
        AppState.apkDir = apkDir;
        CoreApplication.setVersionInfo(versionInfo);
    }

    @Test
    public void tabLoadsPageWithPwdAndChooserReturnsChosenFilesAsUris() throws Exception {
        // The static pwd becomes the page's query: a pwd of 1234 gives index.html?pwd=1234.
        assertEquals(PAGE + "?pwd=" + WebCrtFragment.pwd, shadowOf(web).getLastLoadedUrl());
        assertEquals("电脑请访问：127.0.0.1:8123/pc",
                ((TextView) tab.getView().findViewById(R.id.Fragment_WebCRT_WebView_Txt_Url)).getText().toString());
        // A finished page makes the tab run a javascript: URL that refers to the SnapdropAndroid
        // bridge's onFileReceived.
        shadowOf(web).getWebViewClient().onPageFinished(web, PAGE);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:"));
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("SnapdropAndroid.onFileReceived"));

        Uri[][] chosen = new Uri[1][];
        // The lambda stands in for the page's file callback and keeps whatever array it is given,
        // null included.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> chosen[0] = uris, null);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(WebSelectSendActivity.class.getName(), chooser.getComponent().getClassName());

        File doc = new File(Environment.getExternalStorageDirectory(), "Documents/report.pdf");
        doc.getParentFile().mkdirs();
        WebSelectSendActivity select = Robolectric.buildActivity(WebSelectSendActivity.class, chooser).setup().get();
        // Each picker's static items list is filled before its result is delivered to the select
        // screen.
        DocumentSelectActivity.items = selected(6, doc);
        select.onActivityResult(551, Activity.RESULT_OK, null);
        // an installed app's APK lies in the system's app folder, outside the shared storage
        File apk = Files.createTempDirectory("app").resolve("base.apk").toFile();
        AppSelectActivity.items = selected(4, apk);
        select.onActivityResult(553, Activity.RESULT_OK, null);
        select.findViewById(R.id.Activity_OldSelectSend_Btn_Send).performClick();
        // an app's data can't go, only its installer: "继续发送"
        ShadowDialog.getLatestDialog().findViewById(R.id.Layout_Tip_DiaLog_OK).performClick();
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());

        // Hands the picker's result intent back to main as the chooser's answer; the tab turns it
        // into content URIs for the callback.
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertEquals(2, chosen[0].length);
        List<String> paths = new ArrayList<>();
        for (Uri uri : chosen[0]) {
            assertEquals("com.telnelix.phonebak.fileprovider", uri.getAuthority());
            paths.add(uri.getPath());
        }
        assertTrue(paths.stream().anyMatch(p -> p.endsWith("/Documents/report.pdf")));
        // The APK's temp path is absolute, so the URI path ends with all of it; both files arrive
        // although only one lies in shared storage.
        assertTrue(paths.stream().anyMatch(p -> p.endsWith(apk.getPath())));
        // The shared selection must be emptied once the files are handed over.
        assertTrue(AppState.selectedFiles.isEmpty());

        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> chosen[0] = uris, null);
        // A cancelled chooser must still answer the callback, with null.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertNull(chosen[0]);

        tab.getView().findViewById(R.id.Layout_Top_Btn_Other).performClick();
        assertEquals(ShowLogActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onlyAnErrorOfThePageItselfShowsTheErrorScreen() {
        View error = tab.getView().findViewById(R.id.Fragment_WebCRT_Layout_Error);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // A 404 for a subresource leaves the error view hidden, while a 400 for the main frame
        // shows it.
        client.onReceivedHttpError(web, request(false), new WebResourceResponse("image/png", "utf-8", 404, "Not Found", null, null));
        assertEquals(View.GONE, error.getVisibility());
        client.onReceivedHttpError(web, request(true), new WebResourceResponse("text/html", "utf-8", 400, "Bad Request", null, null));
        assertEquals(View.VISIBLE, error.getVisibility());
    }

    private static WebResourceRequest request(boolean mainFrame) {
        // Only isForMainFrame varies; the URL is always PAGE and the headers are null.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(PAGE); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
    }

    /** A picker's list holding one chosen file of this type (written with 12 bytes). */
    private static ArrayList<TransferItem> selected(int type, File file) throws Exception {
        // The file gets 12 bytes, so its real length agrees with the size set on the item.
        Files.write(file.toPath(), new byte[12]);
        TransferItem item = new TransferItem();
        item.setType(type);
        item.setPath(file.getPath());
        item.setSize(12);
        item.setSelected(true);
        ArrayList<TransferItem> items = new ArrayList<>();
        items.add(item);
        return items;
    }

    /**
     * Plays both halves of a page transfer: the bridge call gives the name, the mime type, the
     * size as a decimal string and the Base64 data, then the listener reports a blob download of
     * the same length.
     */
    private void pageSends(String name, String mime, byte[] data) {
        JsBridge bridge = (JsBridge) shadowOf(web).getJavascriptInterface("SnapdropAndroid");
        bridge.onFileReceived(name, mime, String.valueOf(data.length), Base64.encodeToString(data, Base64.NO_WRAP));
        shadowOf(web).getDownloadListener().onDownloadStart("blob:" + PAGE, "ua", "", mime, data.length);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Scans every ReceiveLog row for the path; null when none matches.
     */
    private static ReceiveLog logged(String path) {
        for (Object o : new DbQuery<>(ReceiveLog.class).findAll())
            if (path.equals(((ReceiveLog) o).getPath()))
                return (ReceiveLog) o;
        return null;
    }

    /**
     * Depth-first search for the first TextView whose text equals the string; contentEquals
     * compares any CharSequence, styled text included.
     */
    private static TextView findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()))
            return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) v).getChildAt(i), text);
                if (t != null)
                    return t;
            }
        return null;
    }

    @Test
    public void downloadedFileLandsInItsFolderIsLoggedScannedAndOffered() throws Exception {
        byte[] png = "picture-bytes".getBytes(StandardCharsets.UTF_8);
        // Only the last part of the climbing name is kept, and the image/png type puts the file
        // under Photo, logged as type 0.
        pageSends("../../holiday.png", "image/png", png);
        File saved = new File(AppState.saveDir + "Photo/holiday.png");
        assertArrayEquals(png, Files.readAllBytes(saved.toPath()));
        assertEquals(0, logged(saved.getPath()).getType());
        // The first broadcast is the media scan of the saved picture.
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
        assertNotNull(findText(main.getWindow().getDecorView(), "收到文件"));
        findText(main.getWindow().getDecorView(), "打开").performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("image/png", open.getType());

        byte[] apk = new byte[]{'P', 'K', 3, 4, 9};
        pageSends("tool.apk", "application/vnd.android.package-archive", apk);
        // APKs go to apkDir and are logged with type 4.
        File savedApk = new File(AppState.apkDir + "tool.apk");
        assertArrayEquals(apk, Files.readAllBytes(savedApk.toPath()));
        assertEquals(4, logged(savedApk.getPath()).getType());
        // Still one broadcast: the APK was not sent for a media scan.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size());

        // A download whose size matches no file the page handed over saves nothing.
        JsBridge bridge = (JsBridge) shadowOf(web).getJavascriptInterface("SnapdropAndroid");
        bridge.onFileReceived("song.mp3", "audio/mpeg", "3", Base64.encodeToString(new byte[3], Base64.NO_WRAP));
        // The 777-byte download matches no pending file, so the song stays pending and no Music
        // file appears.
        shadowOf(web).getDownloadListener().onDownloadStart("blob:" + PAGE, "ua", "", "audio/mpeg", 777);
        assertEquals(1, tab.pendingReceives.size());
        assertFalse(new File(AppState.saveDir + "Music/song.mp3").exists());
    }

    @Test
    public void higherPwdHeardOnUdpIsAdoptedAndPageReloadsLowerIsIgnored() throws Exception {
        int own = WebCrtFragment.pwd;
        int port = AppState.udpPorts[0];
        // A session on the tab's port announcing a pwd one below the tab's own; after 1.5 seconds
        // of it, the tab must keep its value.
        PwdSession lower = new PwdSession(port, PwdCodec.encodePassword(own - 1));
        lower.start();
        Thread.sleep(1500);
        lower.stop();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(own, WebCrtFragment.pwd);

        PwdSession higher = new PwdSession(port, PwdCodec.encodePassword(own + 1));
        higher.start();
        // Waits up to 60 × 50 ms = 3 seconds for the higher pwd to be taken, then idles so the
        // reload posted to the main looper runs.
        for (int i = 0; i < 60 && WebCrtFragment.pwd == own; i++)
            Thread.sleep(50);
        higher.stop();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(own + 1, WebCrtFragment.pwd);
        assertEquals(PAGE + "?pwd=" + (own + 1), shadowOf(web).getLastLoadedUrl());
    }
}
