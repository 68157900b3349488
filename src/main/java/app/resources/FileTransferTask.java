/*
 * Sender for one file connection. startSending announces the item as JSON. onMessage then reacts
 * to one-byte control messages from the receiver: it sends a chunk for each NEXT, and ends with
 * status 2 for OVER, 3 for REPEAT or 98 for CHECK_ERROR. Each chunk packet is the CHUNK byte, a
 * last-chunk flag, then up to CHUNK_SIZE data bytes.
 */
package app.resources;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The old phone's end of a file connection: sends its item, then one chunk each time the new phone
 * asks for the next.
 */
public class FileTransferTask extends TransferTask {
    private InputStream input;

    public FileTransferTask(Connection connection) {
        super(connection);
    }

    /**
     * Sends the item. A file whose checksum is not known yet goes back (state 4) to be read first.
     */
    public void startSending() {
        error = null;
        status = 1;
        // Items that are not files skip the stream and go straight to the JSON announcement.
        if (item.isFile()) {
            if (item.getChecksum() == null) {
                status = 4;
                connection.send(new byte[]{DEFER});
                return;
            }
            try {
                input = new FileInputStream(new File(item.getPath()));
            } catch (IOException e) {
                fail("文件不存在:" + item.getPath());
                return;
            }
        }
        connection.send(ConnectionHolder.encode(ITEM, Analytics.getGson().toJson(item)));
    }

    @Override
    public void onMessage(Connection conn, byte[] data) {
        // Messages are ignored unless an item is being sent (status 1), and empty messages are
        // always ignored.
        if (item == null || status != 1 || data.length == 0) {
            return;
        }
        if (data[0] == NEXT) {
            sendChunk();
        } else if (data[0] == OVER) {
            closeStreams();
            status = 2;
        } else if (data[0] == REPEAT) {
            closeStreams();
            status = 3;
        } else if (data[0] == CHECK_ERROR) {
            closeStreams();
            status = 98;
        }
    }

    /**
     * Synchronized with closeStreams, so reading a chunk never overlaps closing the stream on
     * another message.
     */
    private synchronized void sendChunk() {
        if (input == null) {
            return;
        }
        try {
            byte[] buffer = new byte[CHUNK_SIZE];
            int n = 0;
            int r;
            // Fills the buffer across several reads, since one read may return fewer bytes. The
            // loop stops at end of file or when the buffer is full.
            while (n < buffer.length && (r = input.read(buffer, n, buffer.length - n)) > 0) {
                n += r;
            }
            byte[] packet = new byte[n + 2];
            packet[0] = CHUNK;
            // Flag 1 marks the last chunk. A file of exactly CHUNK_SIZE bytes sends one full chunk
            // with flag 0, then, on the next NEXT, a 2-byte packet with flag 1 and no data.
            packet[1] = (byte) (n < buffer.length ? 1 : 0);
            System.arraycopy(buffer, 0, packet, 2, n);
            connection.send(packet);
            addSentBytes(n);
            // After the short chunk, input becomes null, so any later NEXT sends nothing.
            if (n < buffer.length) {
                closeStreams();
            }
        } catch (IOException e) {
            fail(String.valueOf(e));
        }
    }

    @Override
    protected synchronized void closeStreams() {
        if (input != null) {
            try {
                input.close();
            } catch (IOException ignored) {
            }
            input = null;
        }
    }
}
