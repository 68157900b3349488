/*
 * Plays the old phone of a pairing test in a second JVM and reports to the parent through stdout
 * lines that start with "OLD:". startSecondJvm launches such a class with the parent's class path
 * and forwards only those lines. main runs the serve test through JUnitCore and turns its result
 * into the exit code. serve opens the wait screen, waits for it to start the next activity, builds
 * that screen and taps Send. waitForStart is also used by the parent tests to wait for their own
 * screens' next activity.
 */
package com.telnelix.phonebak.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import app.resources.AppState;
import app.resources.BackupStats;

import com.telnelix.phonebak.R;
import com.telnelix.phonebak.activity.oldPhone.RadarWaitConnectActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The old phone for {@link PairingTest}, run in a second JVM (its own Robolectric app and storage):
 * opens the wait screen with the SendData of system property pair.sendData, follows it to
 * WaitSendActivity, prints what that screen shows and taps Send. Not a test of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class OldPhoneSide {
    public static void main(String[] args) {
        // The test is run in-process, because this class is launched as a plain main class and not
        // by a test runner.
        Result result = JUnitCore.runClasses(OldPhoneSide.class);
        for (Failure failure : result.getFailures()) {
            // The "OLD:" prefix lets failures pass the parent's filter.
            System.out.println("OLD:FAILED " + failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Starts an old phone's main class in a second JVM on this class path, with these extra JVM
     * options, and hands each line it prints that starts with "OLD:" to oldSays.
     */
    static Process startSecondJvm(Class<?> side, Consumer<String> oldSays, String... options) throws IOException {
        List<String> command = new ArrayList<>(Arrays.asList(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
                "-cp", System.getProperty("java.class.path"), "-Drobolectric.usePreinstrumentedJars=false"));
        command.addAll(Arrays.asList(options));
        command.add(side.getName());
        // Stderr is merged into stdout so that the one reader thread drains both streams.
        Process old = new ProcessBuilder(command).redirectErrorStream(true).start();
        new Thread(() -> {
            try (BufferedReader r = new BufferedReader(new InputStreamReader(old.getInputStream()))) {
                for (String line; (line = r.readLine()) != null; ) {
                    // Only prefixed lines are handed on; the child's other output is read and
                    // dropped.
                    if (line.startsWith("OLD:")) oldSays.accept(line);
                }
            } catch (Exception ignored) {
            }
        }).start();
        return old;
    }

    /**
     * Returns the first activity the given one starts within ms, or null. The main looper is idled
     * before each check, every 50 ms, so a startActivity posted by a worker thread gets to run.
     */
    static Intent waitForStart(android.app.Activity activity, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void serve() throws Exception {
        // Integer.getInteger reads the port the parent picked, so both JVMs search on the same UDP
        // port.
        AppState.udpPorts = new int[]{Integer.getInteger("pair.udpPort")};
        // as OldSelectSendActivity does before it opens the wait screen
        AppState.setBackupStats(new BackupStats());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RadarWaitConnectActivity.class)
                .putExtra("SendData", System.getProperty("pair.sendData"));
        RadarWaitConnectActivity wait = Robolectric.buildActivity(RadarWaitConnectActivity.class, intent).setup().get();
        System.out.println("OLD:WAITING");
        // The new phone gets up to 300000 ms (5 minutes) to connect.
        Intent next = waitForStart(wait, 300000);
        // The default of true makes a missing IsNew extra print IsNew=true, which differs from the
        // IsNew=false the parent expects.
        System.out.println("OLD:NEXT " + (next == null ? null : next.getComponent().getClassName()) + " IsNew=" + (next == null ? null : next.getBooleanExtra("IsNew", true)));
        WaitSendActivity send = Robolectric.buildActivity(WaitSendActivity.class, next).setup().get();
        // The parent compares this line with the text on its own screen.
        System.out.println("OLD:SHOWS " + ((TextView) send.findViewById(R.id.Activity_WaitSend_Txt_TotalNum)).getText());
        // let the device info (0xAA) of both sides cross before sending
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        send.findViewById(R.id.Activity_WaitSend_Btn_Send).performClick();
        System.out.println("OLD:SENT");
        // This keeps the JVM running for 3 s after the tap, because main calls System.exit right
        // after the test returns.
        Thread.sleep(3000);
    }
}
