/*
 * Receives one item per connection on the new phone. start announces this end and keeps asking,
 * and onMessage routes each packet by its first byte. receiveItem then finishes a non-file at
 * once, skips a file already in place, or opens a temp file; receiveChunk appends chunks and
 * checks the digest on the last one. The status, shared with the base class and read from other
 * threads, moves from 1 to 2, 3, 97, 98 or 99. Streams close only through closeStreams, which
 * takes the same lock as the chunk writer.
 */
package app.resources;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.MessageDigest;

/**
 * The new phone's end of a file connection: announces itself ({0xA1, 1}), takes the item the old
 * phone sends and writes a file's chunks to a temporary file, checked against the item's MD5.
 * A complete file keeps its bytes outstanding ({@link TransferItem#getRemainingBytes()}) until the
 * {@link FileProcessor} has moved it into the save folder.
 */
public class SocketTask extends TransferTask {
    private OutputStream output;
    private MessageDigest digest;
    private File tempFile;

    public SocketTask(Connection connection) {
        super(connection);
    }

    /**
     * Asks for an item, again every half second until one comes: a link the old phone has closed
     * shows itself through the failing send.
     */
    public void start() {
        status = 1;
        connection.send(new byte[]{(byte) 0xA1, 1});
        new Thread(() -> {
            while (status == 1 && item == null && connection.isConnected()) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    return;
                }
                // Checked again after the sleep, so an item that arrived meanwhile doesn't trigger
                // one more announcement.
                if (status == 1 && item == null) {
                    connection.send(new byte[]{(byte) 0xA1, 1});
                }
            }
        }).start();
    }

    @Override
    public void onMessage(Connection conn, byte[] data) {
        // Packets that arrive after the item has finished (status no longer 1) and empty packets
        // are dropped.
        if (status != 1 || data.length == 0) {
            return;
        }
        if (data[0] == DEFER) {
            connection.send(new byte[]{(byte) 0xA1, 1});
        } else if (data[0] == ITEM && item == null) {
            receiveItem(ConnectionHolder.decode(data));
        } else if (data[0] == CHUNK && output != null) {
            receiveChunk(data);
        }
    }

    private void receiveItem(String json) {
        TransferItem received = Analytics.getGson().fromJson(json, TransferItem.class);
        // Contacts and call-log entries carry their data in the JSON, so the item is done as it
        // arrives.
        if (!received.isFile()) {
            item = received;
            status = 2;
            connection.send(new byte[]{OVER});
            return;
        }
        File target = new File(FileProcessor.targetPath(received));
        received.setPath(target.getAbsolutePath());
        // A file already in place with the same length is skipped: nothing stays outstanding, the
        // status is 3 and the sender is told.
        if (target.exists() && target.length() == received.getSize()) {
            received.setRemainingBytes(0);
            item = received;
            status = 3;
            connection.send(new byte[]{REPEAT});
            return;
        }
        try {
            tempFile = FileProcessor.tempFile(received);
            tempFile.getParentFile().mkdirs();
            digest = MessageDigest.getInstance("MD5");
            output = new FileOutputStream(tempFile);
            // The whole size stays outstanding until FileProcessor moves the finished file.
            received.setRemainingBytes(received.getSize());
            item = received;
            connection.send(new byte[]{NEXT});
        } catch (Exception e) {
            // The item is set first so the failed task still reports what it carried; fail then
            // deletes the temp file if one was made.
            item = received;
            fail(String.valueOf(e));
        }
    }

    private synchronized void receiveChunk(byte[] data) {
        try {
            // A chunk packet is the marker byte, the last flag, then data, so the payload starts
            // at offset 2. A full 262146-byte packet writes 262144 bytes.
            output.write(data, 2, data.length - 2);
            digest.update(data, 2, data.length - 2);
            addSentBytes(data.length - 2);
            // Flag 1 marks the last chunk: the file is closed, and the MD5 of everything written
            // is compared with the item's checksum.
            if (data[1] == 1) {
                closeStreams();
                if (FileLoader.toHex(digest.digest()).equals(item.getChecksum())) {
                    status = 2;
                    connection.send(new byte[]{OVER});
                } else {
                    LogUtils.logError("校验出错" + item.getPath());
                    tempFile.delete();
                    status = 98;
                    connection.send(new byte[]{CHECK_ERROR});
                }
            } else {
                connection.send(new byte[]{NEXT});
            }
        } catch (IOException e) {
            closeStreams();
            tempFile.delete();
            File dir = tempFile.getParentFile();
            // When the temp file's folder has less room than the whole item, the failure counts as
            // no space (97) rather than an error.
            if (dir != null && dir.getUsableSpace() < item.getSize()) {
                status = 97;
            } else {
                fail(String.valueOf(e));
            }
        }
    }

    @Override
    protected synchronized void closeStreams() {
        if (output != null) {
            try {
                output.close();
            } catch (IOException ignored) {
            }
            output = null;
        }
    }

    @Override
    protected void fail(String message) {
        super.fail(message);
        // The temp file is removed only when the task ends in error; the base fail leaves the
        // done, skipped, no-space and checksum states as they are.
        if (status == 99 && tempFile != null) {
            tempFile.delete();
        }
    }
}
