/*
 * Runs pairing over loopback, with RadarConnectActivity here and the old phone's screens in a
 * second JVM started through OldPhoneSide. The old side's "OLD:" lines arrive in a queue in the
 * order they were printed. The other two tests play the old phone in this JVM: one with a plain
 * server socket fed a UDP announcement, one with link classes on both ends of a single local
 * connection. Each test restores the AppState fields it changes, such as udpPorts and the link, so
 * later tests see their previous values. shows and waitForDialog search the latest dialog for an
 * exact text.
 */
package com.telnelix.phonebak.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import app.resources.AppState;
import app.resources.Connection;
import app.resources.ConnectionHolder;
import app.resources.HeartbeatTask;
import app.resources.PwdCodec;
import app.resources.TransferClient;

import com.telnelix.phonebak.R;
import com.telnelix.phonebak.activity.newPhone.RadarConnectActivity;

import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Pairing the old and the new phone over loopback (J1/J2). */
@RunWith(RobolectricTestRunner.class)
public class PairingTest {
    /**
     * The two entries have Num 3 and 5, so both wait screens show a total of 8; TotalSize 3145728
     * is 3 × 1024 × 1024 bytes.
     */
    static final String SEND_DATA = "{\"TotalSize\":3145728,\"TotalTime\":2,\"Data\":[{\"Type\":0,\"Num\":3},{\"Type\":2,\"Num\":5}]}";

    static boolean shows(View view, String text) {
        // The match is exact via contentEquals, searched depth-first.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Runs the UI thread until the latest dialog shows the text. */
    static boolean waitForDialog(String text, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Only the most recent dialog counts, and only while it is showing; an earlier dialog
            // with the same text does not match.
            if (dialog != null && dialog.isShowing() && shows(dialog.getWindow().getDecorView(), text)) return true;
            Thread.sleep(50);
        }
        return false;
    }

    /** The new phone's radar screen here; the old phone's wait screen in a second JVM ({@link OldPhoneSide}). */
    @Test
    public void radarFindsOldPhoneAndSendBringsReceivePrompt() throws Exception {
        int port;
        // Port 0 gets a free UDP port. The probe closes at once so that the second JVM can bind
        // the port.
        try (DatagramSocket probe = new DatagramSocket(0)) {
            port = probe.getLocalPort();
        }
        // udpPorts is global state, so the old value is saved here and restored in finally.
        int[] ports = AppState.udpPorts;
        // The radar screen searches on this one port, which is the same port passed to the old
        // side.
        AppState.udpPorts = new int[]{port};
        BlockingQueue<String> oldSays = new ArrayBlockingQueue<>(10000);
        Process old = OldPhoneSide.startSecondJvm(OldPhoneSide.class, oldSays::add,
                "-Dpair.udpPort=" + port, "-Dpair.sendData=" + SEND_DATA);
        ActivityController<RadarConnectActivity> radarScreen = null;
        ActivityController<WaitSendActivity> waitScreen = null;
        try {
            // the sound of the radar screen: a media stand-in
            ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
            radarScreen = Robolectric.buildActivity(RadarConnectActivity.class).setup();
            RadarConnectActivity radar = radarScreen.get();
            // The 300000 ms allow for the second JVM and its Robolectric setup to start before it
            // answers.
            Intent next = OldPhoneSide.waitForStart(radar, 300000);
            assertNotNull("the radar screen found no old phone", next);
            assertEquals(WaitSendActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(next.getBooleanExtra("IsNew", false));
            waitScreen = Robolectric.buildActivity(WaitSendActivity.class, next).setup();
            WaitSendActivity waitSend = waitScreen.get();
            assertEquals("共8份资料", ((TextView) waitSend.findViewById(R.id.Activity_WaitSend_Txt_TotalNum)).getText().toString());
            // The queue keeps the old side's print order: waiting first, then its next screen,
            // then the count it shows.
            assertEquals("OLD:WAITING", oldSays.poll(60, TimeUnit.SECONDS));
            assertEquals("OLD:NEXT " + WaitSendActivity.class.getName() + " IsNew=false", oldSays.poll(30, TimeUnit.SECONDS));
            assertEquals("OLD:SHOWS 共8份资料", oldSays.poll(30, TimeUnit.SECONDS));
            // The receive prompt appears only after the old side has tapped Send.
            assertTrue("no receive prompt", waitForDialog("是否要接收文件？", 30000));
        } finally {
            old.destroy();
            // Both screens are paused before the connection is closed and the AppState link is
            // cleared.
            if (radarScreen != null) radarScreen.pause();
            if (waitScreen != null) waitScreen.pause();
            if (AppState.connectionHolder != null) AppState.connectionHolder.getConnection().close();
            AppState.udpPorts = ports;
            AppState.setLink(null);
        }
    }

    /** Leaving the radar screen with the back key before the old phone answers closes the connection. */
    @Test
    public void leavingTheRadarScreenClosesItsConnection() throws Exception {
        int port;
        try (DatagramSocket probe = new DatagramSocket(0)) {
            port = probe.getLocalPort();
        }
        int[] ports = AppState.udpPorts;
        AppState.udpPorts = new int[]{port};
        // The old phone is played in this JVM by a TCP server on loopback and a UDP socket that
        // sends the announcement.
        try (ServerSocket old = new ServerSocket(0, 1, InetAddress.getLoopbackAddress()); DatagramSocket udp = new DatagramSocket()) {
            ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
            ActivityController<RadarConnectActivity> radarScreen = Robolectric.buildActivity(RadarConnectActivity.class).setup();
            // an old phone that announces its server port and then never answers
            byte[] announce = PwdCodec.encodePassword(old.getLocalPort());
            // Each accept waits 200 ms, so the 100 rounds resend the announcement for about 20 s
            // until the radar screen connects.
            old.setSoTimeout(200);
            Socket accepted = null;
            for (int i = 0; i < 100 && accepted == null; i++) {
                udp.send(new DatagramPacket(announce, announce.length, InetAddress.getLoopbackAddress(), port));
                try {
                    accepted = old.accept();
                } catch (SocketTimeoutException e) {
                    // not connected yet
                }
            }
            assertNotNull("the radar screen did not connect", accepted);
            radarScreen.get().onBackPressed();
            // After the back key, the screen is taken through the rest of its lifecycle down to
            // destroy.
            radarScreen.pause().stop().destroy();
            // the requests stop and the connection ends
            InputStream in = accepted.getInputStream();
            byte[] buffer = new byte[1024];
            long end = System.currentTimeMillis() + 10000;
            int read;
            // The loop reads until end of stream or for 10 s, and whatever it reads was sent
            // before the close. If the deadline passes while data still arrives, read is not -1
            // and the assertion below fails.
            while ((read = in.read(buffer)) >= 0 && System.currentTimeMillis() < end) {
                // requests sent before the close
            }
            // A read of -1 means the radar side closed its end of the connection.
            assertEquals(-1, read);
            accepted.close();
        } finally {
            AppState.udpPorts = ports;
        }
    }

    /** The new phone's wait screen against an old phone (its link classes) of another app version. */
    @Test
    public void versionMismatchShowsTheMessage() throws Exception {
        // With port 0 the heartbeat server listens on a free port, which getPort reads back.
        HeartbeatTask server = new HeartbeatTask(0);
        assertTrue(server.start());
        BlockingQueue<Socket> accepted = new ArrayBlockingQueue<>(1);
        // Each accepted socket is put into the queue, and the first one becomes the old side's
        // end.
        server.setListener(accepted::add);
        Connection newSide = new Connection(new Socket("127.0.0.1", server.getPort()), 30000, 5000, 3000);
        newSide.start();
        // The new side is made the app's link, so the wait screen talks over this connection.
        AppState.setLink(new TransferClient(newSide));
        Connection oldSide = new Connection(accepted.poll(5, TimeUnit.SECONDS), 30000, 5000, 3000);
        oldSide.start();
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), WaitSendActivity.class)
                    .putExtra("IsNew", true).putExtra("SendData", SEND_DATA);
            ActivityController<WaitSendActivity> waitScreen = Robolectric.buildActivity(WaitSendActivity.class, intent).setup();
            // This sends the old side's 0xAA device info with version code 99. The wait screen
            // must answer with the message checked below.
            oldSide.send(ConnectionHolder.encode((byte) 0xAA, "{\"VersionCode\":99}"));
            assertTrue(waitForDialog("新手机APP版本过低，请先升级", 10000));
            waitScreen.pause();
        } finally {
            // Both ends and the server are closed, and the link is cleared, even if the dialog
            // never shows.
            oldSide.close();
            newSide.close();
            server.stop();
            AppState.setLink(null);
        }
    }
}
