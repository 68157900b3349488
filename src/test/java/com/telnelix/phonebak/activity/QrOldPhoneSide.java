/*
 * Runs one Robolectric session as the old phone and talks to the parent process only through
 * stdout lines that begin with OLD:, which the parent can match. main runs the single test under
 * JUnitCore, prints each failure and ends the JVM with a status the parent can check. serve calls
 * joinWifi before the wait screen is built, so the shadowed Wi-Fi and connectivity services
 * already report a connected loopback network when the screen reads them. It then pumps the main
 * looper and re-sends the network broadcast until the QR image is set, decodes it with readQr, and
 * hands the activity to OldPhoneSide.waitForStart to learn which page comes next.
 */
package com.telnelix.phonebak.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.AppState;
import app.resources.BackupStats;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.telnelix.phonebak.R;
import com.telnelix.phonebak.activity.oldPhone.WaitConnectActivity;

import java.net.InetAddress;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * The old phone of the QR pairing ({@link OlderScreensTest}), run in
 * a second JVM: joins a Wi-Fi whose address is this machine's loopback, opens WaitConnectActivity
 * with the SendData of property pair.sendData, prints the text its QR code holds, follows it to
 * WaitSendActivity and prints what that screen shows. Not a test of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class QrOldPhoneSide {
    public static void main(String[] args) {
        // runClasses runs serve under its RobolectricTestRunner inside this JVM, so the Android
        // environment exists only for that call.
        Result result = JUnitCore.runClasses(QrOldPhoneSide.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("OLD:FAILED " + failure.getTrace());
        }
        // Status 0 only when every test passed; the failure traces are printed first so the parent
        // can show why a non-zero status came back.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Joins the stand-in Wi-Fi: connected, this phone's address is loopback. */
    public static void joinWifi() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A WifiInfo made by the shadow has no real radio behind it; giving it the loopback
        // address means any address the app takes from it can be reached from another process on
        // this machine.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getLoopbackAddress());
        // The Wi-Fi info and the connectivity state are set on two different services, so code
        // that checks either one sees the same connected network.
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        // The network info is TYPE_WIFI, detailed state CONNECTED, state CONNECTED, with the true
        // argument marking it available.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** The camera's part: reads the code the screen shows. */
    public static String readQr(ImageView image) throws Exception {
        // Expects a BitmapDrawable: any other drawable fails the cast, and a null drawable fails
        // with a NullPointerException, which ends serve.
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // One ARGB int per pixel in row-major order, so a 300 by 300 bitmap gives 90000 entries.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // A stride equal to the width packs the rows with no gap between them, which is the layout
        // RGBLuminanceSource expects.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        // PURE_BARCODE tells the reader the image holds only the code with no surrounding scene,
        // which suits a generated bitmap; if no code is found, decode throws and the test fails.
        return new QRCodeReader().decode(binary, Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    static void idle(long ms) throws InterruptedException {
        // Runs every task already queued on the paused main looper, then sleeps in real time so
        // background threads such as the pairing server can make progress.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(ms);
    }

    @Test
    public void serve() throws Exception {
        joinWifi();
        // as OldSelectSendActivity does before it opens a wait screen
        AppState.setBackupStats(new BackupStats());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WaitConnectActivity.class)
                .putExtra("SendData", System.getProperty("pair.sendData"));
        WaitConnectActivity wait = Robolectric.buildActivity(WaitConnectActivity.class, intent).setup().get();
        ImageView qr = wait.findViewById(R.id.Activity_WaitConnect_Img_QrCode);
        // the system announces the network once the server listens
        for (int i = 0; i < 200 && qr.getDrawable() == null; i++) {
            // At most 200 rounds of about 50 ms, roughly 10 seconds; if the drawable is still null
            // after that, readQr fails.
            wait.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
            idle(50);
        }
        System.out.println("OLD:QR " + readQr(qr));
        // A null result is printed as null for both fields on the NEXT line, so the parent can
        // tell that no next page was started.
        Intent next = OldPhoneSide.waitForStart(wait, 60000);
        // getBooleanExtra defaults to true here, so a missing IsNew extra is printed as true.
        System.out.println("OLD:NEXT " + (next == null ? null : next.getComponent().getClassName()) + " IsNew=" + (next == null ? null : next.getBooleanExtra("IsNew", true)));
        WaitSendActivity send = Robolectric.buildActivity(WaitSendActivity.class, next).setup().get();
        System.out.println("OLD:SHOWS " + ((TextView) send.findViewById(R.id.Activity_WaitSend_Txt_TotalNum)).getText());
        // Keeps this process running for one more second after the last line, before main calls
        // System.exit.
        Thread.sleep(1000);
    }
}
