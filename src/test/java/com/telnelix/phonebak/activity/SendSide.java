/*
 * Plays the old phone of a transfer in its own process and speaks to the parent only through say.
 * It starts a BackendServer on a free port and points the app at it through the phonebak.backend
 * property, loads the queue and member level into AppState, accepts exactly one incoming
 * connection and installs it as the app's link, then opens SendActivity and polls it. The order
 * matters: the backend and AppState have to be ready before the activity is built. PORT is printed
 * only after the accept listener is set, so a connection the parent makes as soon as it reads the
 * line lands in the queue.
 */
package com.telnelix.phonebak.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import app.resources.Analytics;
import app.resources.AppState;
import app.resources.BackupStats;
import app.resources.Connection;
import app.resources.ConnectionHolder;
import app.resources.HeartbeatTask;
import app.resources.TransferItem;

import backend.BackendServer;

import com.google.gson.reflect.TypeToken;
import com.telnelix.phonebak.R;
import com.telnelix.phonebak.activity.oldPhone.SendActivity;
import com.telnelix.phonebak.data.UserData;

import java.io.File;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The old phone for {@link TransferTest}, run in a second JVM (its own Robolectric app): serves the
 * link, sends the queue of system property xfer.queue (a JSON list of TransferItems) from
 * SendActivity at member level xfer.level, with the backend replacement running, and prints what
 * it shows. Not a test of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class SendSide {
    public static void main(String[] args) {
        // Only the exit status reports the outcome; unlike QrOldPhoneSide, failure traces are not
        // printed.
        System.exit(JUnitCore.runClasses(SendSide.class).wasSuccessful() ? 0 : 1);
    }

    static void say(String line) {
        System.out.println("OLD:" + line);
        // Flushing after every line lets the parent, reading the pipe, see each line at once
        // rather than when the buffer fills.
        System.out.flush();
    }

    @Test
    public void send() throws Exception {
        File dir = Files.createTempDirectory("backend").toFile();
        File version = new File(dir, "version.json");
        // The folder and its version.json, holding VersionCode 60, are what the BackendServer
        // below is given; the folder is left behind as a temporary directory.
        Files.write(version.toPath(), "{\"VersionCode\":60}".getBytes(StandardCharsets.UTF_8));
        BackendServer backend = new BackendServer(version, dir);
        // Port 0 binds any free port; getBaseUrl then carries the port that was actually chosen.
        backend.start(0);
        System.setProperty("phonebak.backend", backend.getBaseUrl());

        // Integer.getInteger gives 0 when xfer.level is unset or not a number, and at level 0 no
        // user is stored.
        int level = Integer.getInteger("xfer.level", 0);
        if (level > 0) {
            // The user is built by Gson from literal JSON; for level 1 the text is
            // {"ID":7,"MemberLevel":1}.
            AppState.setUser(Analytics.getGson().fromJson("{\"ID\":7,\"MemberLevel\":" + level + "}", UserData.class));
        }
        ArrayList<TransferItem> queue = Analytics.getGson().fromJson(
                new String(Files.readAllBytes(new File(System.getProperty("xfer.queue")).toPath()), StandardCharsets.UTF_8),
                new TypeToken<ArrayList<TransferItem>>() {}.getType());
        long total = 0;
        // Summed as a long so a queue with a 104857600-byte file and more cannot overflow; the sum
        // is passed to the page as TotalSize.
        for (TransferItem item : queue) total += item.getSize();
        // sendQueue is static shared state, so it is cleared before this run's items are added.
        AppState.sendQueue.clear();
        AppState.sendQueue.addAll(queue);
        AppState.setBackupStats(new BackupStats());

        // Port 0 again means a free port, which getPort reports after start.
        HeartbeatTask server = new HeartbeatTask(0);
        server.start();
        // Capacity 1 holds the first accepted socket for the poll below.
        BlockingQueue<Socket> accepted = new ArrayBlockingQueue<>(1);
        server.setListener(accepted::add);
        say("PORT " + server.getPort());
        // Waits up to 60 seconds for the parent to connect to the printed port.
        Connection link = new Connection(accepted.poll(60, TimeUnit.SECONDS), 30000, 5000, 3000);
        // Cleared once the socket is taken, so later accepts are no longer added to the queue.
        server.setListener(null);
        link.start();
        AppState.setLink(new ConnectionHolder(link));
        AppState.setLinkServer(server);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendActivity.class)
                .putExtra("TotalSize", total).putExtra("MemberLevel", level);
        SendActivity page = Robolectric.buildActivity(SendActivity.class, intent).setup().get();
        boolean paused = false;
        // The page gets at most 240 seconds of real time to start its next page.
        long end = System.currentTimeMillis() + 240000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity also removes the intent, so each start is reported once and
            // then the loop ends.
            Intent next = shadowOf(page).getNextStartedActivity();
            if (next != null) {
                // The short class name comes out like .activity.OverActivity, followed by the Size
                // extra and the progress text at that moment, e.g. Progress=100%.
                say("NEXT " + next.getComponent().getShortClassName() + " Size=" + next.getStringExtra("Size")
                        + " Progress=" + ((TextView) page.findViewById(R.id.Activity_SendReceiveData_Txt_Progress)).getText());
                break;
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The paused flag makes PAUSED print only once, even though the dialog stays showing
            // across many polls.
            if (!paused && dialog != null && dialog.isShowing() && TransferTest.shows(dialog.getWindow().getDecorView(), "等待新手机付费")) {
                paused = true;
                say("PAUSED");
            }
            Thread.sleep(50);
        }
        // Gives uploads started by the page half a second before the backend's stats are read.
        Thread.sleep(500);
        for (Map<String, String> upload : backend.getStats()) {
            say("STATS " + upload.get("Data"));
        }
        say("END");
        // Keeps this process, and with it the link, alive for 60 seconds after a pause and for 1
        // second otherwise; the parent may end it sooner.
        Thread.sleep(paused ? 60000 : 1000);
        backend.stop();
    }
}
