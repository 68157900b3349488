/*
 * Tests screens of the older app version under Robolectric. The QR test pairs this JVM's scan
 * screen with an old phone's QR screen in a second JVM and reads that side's "OLD:" lines from a
 * queue. Two more tests feed the scan screen an unreadable code, or a local server socket that
 * hangs up. Other tests open the older activities, dialogs and fragments in Host and Share, and
 * check stored fragment results and back navigation. The last tests share or draw pictures while
 * downloads fail because nothing listens on the port.
 */
package com.telnelix.phonebak.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.resources.AppState;
import app.resources.LogFragment;
import app.resources.LoginDialog;
import backend.BackendServer;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.telnelix.phonebak.R;
import com.telnelix.phonebak.activity.newPhone.ScanActivity;
import com.telnelix.phonebak.base.BaseFragment;
import com.telnelix.phonebak.base.BaseFragmentActivity;
import com.telnelix.phonebak.base.BaseShareActivity;
import com.telnelix.phonebak.base.MyHandler;
import com.telnelix.phonebak.data.ShareConfig;
import com.telnelix.phonebak.data.ShareType;
import com.telnelix.phonebak.fragment.MainFragment;
import com.telnelix.phonebak.fragment.MineFragment;
import com.telnelix.phonebak.utils.DownloadManager;
import com.telnelix.phonebak.utils.PaySelectDialog;
import com.telnelix.phonebak.utils.ScanLayout;
import com.telnelix.phonebak.utils.ShareDataBitmap;
import com.telnelix.phonebak.utils.TipBuyMemberDialog;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The older version's screens: QR pairing of two instances, and the other older screens open. */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {
    /** A host for the older fragments, as the older main screen was. */
    public static class Host extends BaseFragmentActivity {
        /**
         * This is empty, so the host does nothing when a session times out during a test.
         */
        @Override
        public void onSessionTimeout() {
        }

        /** An older fragment that counts the results handed to it. */
        public static class Page extends BaseFragment {
            int results;

            @Override
            public void onFragmentResult(int requestCode, int resultCode, Intent data) {
                // The count lets a test check that a stored result is handed over exactly once.
                results++;
            }

            @Override
            public void onLoginTimeOut() {
            }
        }
    }

    public static class Share extends BaseShareActivity {
        /**
         * This is left empty because the share tests only check that sharing ends without an
         * exception.
         */
        @Override
        protected void onComplete(boolean success, ShareType shareType, Object msg) {
        }
    }

    /** The new phone's scan screen here; the old phone's QR screen in a second JVM ({@link QrOldPhoneSide}). */
    @Test
    public void scanningTheQrCodeConnectsBothPhonesToWaitSend() throws Exception {
        // The large capacity keeps add from failing on a full queue while the reader thread
        // forwards lines.
        BlockingQueue<String> oldSays = new ArrayBlockingQueue<>(10000);
        Process old = OldPhoneSide.startSecondJvm(QrOldPhoneSide.class, oldSays::add, "-Dpair.sendData=" + PairingTest.SEND_DATA);
        try {
            // The old side's first line must carry its QR contents; 120 s leaves time for its JVM
            // and Robolectric to start.
            String qr = oldSays.poll(120, TimeUnit.SECONDS);
            assertTrue(qr, qr != null && qr.startsWith("OLD:QR "));
            // This strips the 7 characters of "OLD:QR " and parses the rest as JSON.
            JSONObject code = new JSONObject(qr.substring(7));
            assertEquals(45555, code.getInt("P"));
            assertEquals("127.0.0.1", code.getString("I"));

            ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
            ScanLayout scanLayout = scan.findViewById(R.id.Activity_Scan_Layout_Scan);
            // The code is handed to the scan layout as if the camera had decoded it; the
            // re-serialised JSON holds the same P and I.
            scanLayout.handleDecode(new Result(code.toString(), null, null, BarcodeFormat.QR_CODE), null);
            Intent next = OldPhoneSide.waitForStart(scan, 30000);
            assertNotNull("the scan screen did not connect", next);
            assertEquals(WaitSendActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(next.getBooleanExtra("IsNew", false));
            WaitSendActivity waitSend = Robolectric.buildActivity(WaitSendActivity.class, next).setup().get();
            // The 8 is the sum of the Num values 3 and 5 in PairingTest.SEND_DATA.
            assertEquals("共8份资料", ((TextView) waitSend.findViewById(R.id.Activity_WaitSend_Txt_TotalNum)).getText().toString());
            // The old side reports its own next screen with IsNew=false, which is the opposite
            // role.
            assertEquals("OLD:NEXT " + WaitSendActivity.class.getName() + " IsNew=false", oldSays.poll(30, TimeUnit.SECONDS));
            assertEquals("OLD:SHOWS 共8份资料", oldSays.poll(30, TimeUnit.SECONDS));
        } finally {
            // This ends the second JVM even when an assertion fails.
            old.destroy();
        }
    }

    @Test
    public void unreadableQrCodeOffersRetry() throws Exception {
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        ((ScanLayout) scan.findViewById(R.id.Activity_Scan_Layout_Scan)).handleDecode(new Result("http://example.org", null, null, BarcodeFormat.QR_CODE), null);
        assertTrue(PairingTest.waitForDialog("无法识别二维码", 10000));
    }

    /** Whether a thread runs ScanActivity's handshake loop. */
    private static boolean handshaking() {
        // This searches every live thread's stack for a frame of ScanActivity itself, in a method
        // whose name ends with "connect". Frames of inner or lambda classes have other class names
        // and do not count.
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().equals(ScanActivity.class.getName()) && frame.getMethodName().endsWith("connect")) return true;
            }
        }
        return false;
    }

    /** An old phone that closes the connection before it answers: the scan screen says so and its handshake ends. */
    @Test
    public void oldPhoneClosingBeforeItAnswersEndsTheHandshake() throws Exception {
        // A backlog of 1 on loopback is enough, because the scan screen makes a single connection.
        try (ServerSocket old = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
            ((ScanLayout) scan.findViewById(R.id.Activity_Scan_Layout_Scan)).handleDecode(
                    new Result("{\"P\":" + old.getLocalPort() + ",\"I\":\"127.0.0.1\"}", null, null, BarcodeFormat.QR_CODE), null);
            // Accepting and closing at once means the scan screen never gets a reply.
            old.accept().close();
            assertTrue(PairingTest.waitForDialog("请确保两部手机在同一个局域网内", 20000));
            // The handshake thread gets up to 100 × 50 ms = 5 s to end after the dialog shows.
            for (int i = 0; i < 100 && handshaking(); i++) {
                Thread.sleep(50);
            }
            assertFalse("the handshake goes on", handshaking());
        }
    }

    @Test
    public void olderScreensOpen() throws Exception {
        UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        assertTrue(((TextView) update.findViewById(R.id.Activity_Update_Txt_Mark)).getText().toString().startsWith("版本:"));
        assertNotNull(Robolectric.buildActivity(TestActivity.class).setup().get().findViewById(R.id.Activity_Test_RippleBackground));
        assertTrue(!Robolectric.buildActivity(WhiteActivity.class).setup().get().isFinishing());
        // Type 2 selects the history whose title is checked below.
        LogActivity log = Robolectric.buildActivity(LogActivity.class, new Intent(RuntimeEnvironment.getApplication(), LogActivity.class).putExtra("Type", 2)).setup().get();
        assertEquals("联系人传输历史", ((TextView) log.findViewById(R.id.Layout_Top_Txt_Title)).getText().toString());
        assertEquals(View.VISIBLE, log.findViewById(R.id.Activity_Log_Btn_Recover).getVisibility());
        // The dialog uses the activity's session manager. The register click opens a second
        // dialog, which is then found as the latest dialog shown.
        LoginDialog login = new LoginDialog(log, log.sessionManager);
        login.show();
        assertTrue(PairingTest.shows(login.getWindow().getDecorView(), "联系客服"));
        login.findViewById(R.id.Layout_Login_Btn_Register).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.Layout_Register_Btn_Register));
        new TipBuyMemberDialog(log).show();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.Layout_Tip_DiaLog_OK));
        new PaySelectDialog(log).show();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.Layout_SelectPay_DiaLog_Btn_Wx));
        Share share = Robolectric.buildActivity(Share.class).setup().get();
        // Building a BaseShareActivity records it as AppState.currentActivity.
        assertSame(share, AppState.currentActivity);

        Host host = Robolectric.buildActivity(Host.class).setup().get();
        LogFragment logFragment = new LogFragment();
        host.showFragmentInContainer(logFragment, true, android.R.id.content);
        // The fragment's view may not exist right after showFragmentInContainer, so the test waits
        // for it on the looper.
        MineTestSupport.waitFor(() -> logFragment.getView() != null);
        assertNotNull(logFragment.getView().findViewById(R.id.Fragment_Log_List));
        // Detaching and attaching rebuilds the fragment's view. The decoration count of 1 below
        // shows that the list does not get its decoration twice.
        host.getSupportFragmentManager().beginTransaction().detach(logFragment).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(logFragment).commitNow();
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) logFragment.getView().findViewById(R.id.Fragment_Log_List)).getItemDecorationCount());
        MainFragment main = new MainFragment();
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, main).commitNow();
        assertNotNull(main.getView().findViewById(R.id.Fragment_Main_Btn_New_Phone));

        BackendServer backend = MineTestSupport.startBackend(RuntimeEnvironment.getApplication().getFilesDir());
        try {
            MineFragment mine = new MineFragment();
            // The handler and parent are wired to the host before the commit that creates the
            // fragment's view.
            host.myHandler = new MyHandler(host, mine);
            mine.setParent(host);
            host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, mine).commitNow();
            TextView time = mine.getView().findViewById(R.id.Fragment_Mine_Layout_Txt_Time);
            // The label turns visible only after the backend's answer has been posted to the main
            // looper.
            MineTestSupport.waitFor(() -> time.getVisibility() == View.VISIBLE);
            assertEquals("立即激活", time.getText().toString());
        } finally {
            // This stops the server and clears ApiClient's address even if an assertion fails.
            MineTestSupport.stopBackend(backend);
        }
    }

    /** A stored result reaches its fragment once; going back after a tab switch does not add that tab again. */
    @Test
    public void fragmentResultsAndGoingBackAfterASwitch() throws Exception {
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class).setup();
        Host host = controller.get();
        Host.Page page = new Host.Page();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // The result is stored on the fragment, not delivered yet. Two pause and resume rounds
        // must hand it over only once, so the count ends at 1.
        page.setFragmentResult(1, 2, null);
        controller.pause().resume();
        controller.pause().resume();
        assertEquals(1, page.results);

        common.AppFragment tab = new common.AppFragment();
        // switchFragment puts the tab into this container, which is the activity's root view.
        host.containerId = android.R.id.content;
        host.switchFragment(tab, 0, 0);
        host.goBack();
        // This runs the pending back transaction now, so that isAdded reflects it.
        host.getSupportFragmentManager().executePendingTransactions();
        assertFalse(tab.isAdded());
    }

    /** A closed port on this machine: downloads from it fail. */
    private static String unreachable() throws Exception {
        // Binding port 0 picks a free port. The socket closes on return, so nothing listens there
        // and any download from the address fails.
        try (ServerSocket closed = new ServerSocket(0)) {
            return "http://127.0.0.1:" + closed.getLocalPort() + "/share.png";
        }
    }

    /** Shares whose icon or background cannot be downloaded end without a crash (native graphics: no stand-in bitmap). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sharesWithoutIconOrBackground() throws Exception {
        Share share = Robolectric.buildActivity(Share.class).setup().get();
        // The handler routes the share's messages back to the same activity.
        share.myHandler = new MyHandler(share, share);
        // DownloadManager is set up with this activity before the shares below run.
        DownloadManager.init(share, null, null);
        ShareConfig link = new ShareConfig();
        link.Icon = unreachable();
        // This is a link share whose only icon cannot be downloaded; the test passes if no
        // exception is thrown.
        share.myShare(ShareType.WX, link);

        ShareConfig picture = new ShareConfig();
        // The second share sets DataType 3, an empty icon and a background that cannot be
        // downloaded.
        picture.DataType = 3;
        picture.Icon = "";
        picture.BG = unreachable();
        share.myShare(ShareType.WX, picture);
    }

    /** A link that makes no QR code leaves the share picture without one. */
    @Test
    public void sharePictureWithoutQrCode() throws Exception {
        DownloadManager.init(RuntimeEnvironment.getApplication(), null, null);
        // createBitmap writes its file under this path, so the folders must exist first.
        new File(DownloadManager.getExternalFilePath()).mkdirs();
        ShareConfig picture = new ShareConfig();
        picture.BG = unreachable();
        picture.QRCodeSize = 100;
        // These are the size and position of a QR code. With an empty link none is drawn, yet a
        // file must still be written.
        picture.QRCodePoint = "150,150";
        assertTrue(new File(ShareDataBitmap.createBitmap(picture, "")).exists());
    }
}
