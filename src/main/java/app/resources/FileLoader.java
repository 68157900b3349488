/*
 * Background reader for the sending side. Callers enqueue items; the thread polls the queue every
 * 50 ms, computes each file's MD5 and moves the item to a ready list that takeReadyFiles drains.
 * The queue and the ready list each have their own lock. The working flag marks an item taken from
 * the queue but not yet ready, so isBusy covers all three stages. Clearing running ends the loop
 * after the current item, and an interrupt during the idle sleep ends it at once.
 */
package app.resources;

import android.content.Context;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * The old phone's file reader: reads each file handed to it once, on its own thread, to take its
 * MD5, and gives it back ready to send.
 */
public class FileLoader extends Thread {
    private final Context context;
    private final LinkedList<TransferItem> queue = new LinkedList<>();
    private final ArrayList<TransferItem> ready = new ArrayList<>();
    private volatile boolean running = true;
    private volatile boolean working = false;

    public FileLoader(Context context) {
        this.context = context;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public void enqueue(TransferItem item) {
        synchronized (queue) {
            queue.add(item);
        }
    }

    /** The files read since the last call, or null when there are none. */
    public ArrayList<TransferItem> takeReadyFiles() {
        synchronized (ready) {
            if (ready.isEmpty()) {
                return null;
            }
            // The caller gets a copy, and the shared list is cleared under the same lock, so each
            // item is handed out once.
            ArrayList<TransferItem> list = new ArrayList<>(ready);
            ready.clear();
            return list;
        }
    }

    /** True while a file waits to be read, is being read or has not been taken yet. */
    public boolean isBusy() {
        synchronized (queue) {
            if (!queue.isEmpty() || working) {
                return true;
            }
        }
        synchronized (ready) {
            return !ready.isEmpty();
        }
    }

    @Override
    public void run() {
        while (running) {
            TransferItem item;
            synchronized (queue) {
                item = queue.poll();
                // Set under the same lock as the poll, so isBusy never sees an item that is
                // neither queued nor marked as working.
                working = item != null;
            }
            if (item == null) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
                continue;
            }
            try {
                item.setChecksum(md5(item.getPath()));
            } catch (Exception e) {
                LogUtils.logError("读取文件出错:" + item.getPath());
                item.setChecksum("");
            }
            synchronized (ready) {
                ready.add(item);
            }
            // Cleared only after the item is in the ready list, so isBusy sees it in one stage or
            // the other.
            working = false;
        }
    }

    public static String md5(String path) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        try (InputStream in = new FileInputStream(path)) {
            // Reads in 256 KiB blocks, so large files are hashed without being loaded whole.
            byte[] buffer = new byte[256 * 1024];
            int n;
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
        }
        return toHex(digest.digest());
    }

    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xff stops negative bytes from sign-extending; the 16-byte MD5 digest
            // becomes 32 lowercase hex characters.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
