/*
 * Receiving-side finisher. Items are enqueued as their data arrives. The thread polls every 50 ms,
 * renames or copies each item's .temp file onto its final path, records a ReceiveLog row and asks
 * the media scanner to index the file. enqueue counts the total and the thread counts items done;
 * getStatus reports both with the current file's name. The loop stops when running is cleared,
 * when it is interrupted during its idle sleep, or, once finishing is set, at the first empty
 * poll.
 */
package app.resources;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.cyrilin.core.database.ReceiveLog;

import java.io.File;
import java.util.LinkedList;
import java.util.Locale;

/**
 * The new phone's file processor: on its own thread, moves each received file from its temporary
 * file into the save folder, logs it in ReceiveLog and gives it to the media scanner (apps
 * excepted).
 */
public class FileProcessor extends Thread {
    private final Context context;
    private final LinkedList<TransferItem> queue = new LinkedList<>();
    private volatile boolean running = true;
    private volatile boolean finishing = false;
    private volatile boolean working = false;
    private volatile TransferItem current;
    private int done = 0;
    private int total = 0;

    public FileProcessor(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Where a received file is kept: Photo/, Video/ or Music/ of the save folder, apps in the apk folder, others in the save folder. */
    public static String targetPath(TransferItem item) {
        String fileName = new File(item.getPath()).getName();
        switch (item.getType()) {
            case 0:
                return AppState.saveDir + "Photo/" + fileName;
            case 1:
                return AppState.saveDir + "Video/" + fileName;
            case 5:
                return AppState.saveDir + "Music/" + fileName;
            case 4:
                // An app with no name falls back to the file name, and ".apk" is added only when
                // missing, so "Maps" becomes apkDir + "Maps.apk".
                String name = item.getName() == null || item.getName().isEmpty() ? fileName : item.getName();
                return AppState.apkDir + (name.endsWith(".apk") ? name : name + ".apk");
            default:
                return AppState.saveDir + fileName;
        }
    }

    /** The file a received item is written to until it is processed: beside its target. */
    public static File tempFile(TransferItem item) {
        // process later moves this file onto the item's own path.
        return new File(item.getPath() + ".temp");
    }

    public void enqueue(TransferItem item) {
        synchronized (queue) {
            queue.add(item);
            // Counted under the queue lock together with the add, so total includes every item
            // ever enqueued, not only those still pending.
            total++;
        }
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    /** Once set, the thread ends when nothing is left to process. */
    public void setFinishing(boolean finishing) {
        this.finishing = finishing;
    }

    public boolean isProcessing() {
        synchronized (queue) {
            return !queue.isEmpty() || working;
        }
    }

    public String getStatus() {
        TransferItem item = current;
        // With 3 items done, 10 enqueued and "a.jpg" in progress, this gives "3/10 a.jpg". When
        // nothing is in progress, the name part is empty.
        return String.format(Locale.getDefault(), "%d/%d %s", done, total, item == null ? "" : new File(item.getPath()).getName());
    }

    @Override
    public void run() {
        while (running) {
            TransferItem item;
            synchronized (queue) {
                item = queue.poll();
                working = item != null;
            }
            if (item == null) {
                // finishing ends the thread only on an empty poll, so every item already queued is
                // processed first.
                if (finishing) {
                    return;
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
                continue;
            }
            current = item;
            process(item);
            current = null;
            // done also rises when process gave up on an item, so it counts attempts rather than
            // successes.
            done++;
            working = false;
        }
    }

    private void process(TransferItem item) {
        File temp = tempFile(item);
        File target = new File(item.getPath());
        // Any older file at the target is removed first, because renameTo may not replace an
        // existing file.
        if (target.exists()) {
            target.delete();
        }
        // A rename is tried first because it moves the file without copying; copying is the
        // fallback, for example across filesystems. The temp file is deleted only after a copy
        // succeeds.
        if (!temp.renameTo(target)) {
            if (!Analytics.copyFile(temp.getAbsolutePath(), target.getAbsolutePath())) {
                LogUtils.logError("文件处理出错:" + item.getPath());
                // After a failed copy the item gets no remaining-bytes reset, no log row and no
                // media scan.
                return;
            }
            temp.delete();
        }
        // Zero remaining bytes marks the item as complete for anything that reads it later.
        item.setRemainingBytes(0);
        LogUtils.logInfo("文件接收完成:" + item.getPath());
        ReceiveLog.createLog(item.getType(), false, item.getName(), item.getPath(), target.length()).insert();
        // Type 4, which is apps kept in the apk folder, is not sent to the media scanner.
        if (item.getType() != 4) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(target)));
        }
    }
}
