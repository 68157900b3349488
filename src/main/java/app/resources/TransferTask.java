/*
 * Holds the state both ends share for one file connection: the connection, the item, the status
 * code and the error text. These are volatile because the connection's callbacks and the sender or
 * receiver loops read them from different threads. Subclasses drive the exchange and implement
 * closeStreams, while the base turns disconnects and errors into fail. With CHUNK_SIZE, a
 * 1,000,000-byte file goes as three chunks of 262144 bytes and one of 213568. The several release
 * methods differ in whether the connection stays open.
 */
package app.resources;

/**
 * One file connection of a transfer and the item it is carrying. Its state tells the sender's
 * FileSender and the receiver's DataReceiver what to do next: 0 idle, 1 busy, 2 done, 3 already on
 * the other phone, 4 the item must be read first (sender), 97 no space left, 98 checksum failed, 99
 * error.
 *
 * On the link, after {0xA1, 1} announces the connection, the sender sends the item (0xB1 + JSON),
 * the receiver answers 0xB3 (next chunk), 0xB4 (done), 0xB5 (already there) or 0xB6 (checksum
 * failed), and each chunk goes as 0xB2, last flag, data.
 */
public abstract class TransferTask implements Connection.ConnectionListener {
    public static final byte ITEM = (byte) 0xB1;
    public static final byte CHUNK = (byte) 0xB2;
    public static final byte NEXT = (byte) 0xB3;
    public static final byte OVER = (byte) 0xB4;
    public static final byte REPEAT = (byte) 0xB5;
    public static final byte CHECK_ERROR = (byte) 0xB6;
    public static final byte DEFER = (byte) 0xB7;
    /** Bytes per chunk; each chunk is answered before the next goes. */
    public static final int CHUNK_SIZE = 256 * 1024;

    protected Connection connection;
    protected volatile TransferItem item;
    protected volatile int status = 0;
    protected volatile String error;
    private int channelId;
    private int sequence;
    private long sentBytes;

    public TransferTask(Connection connection) {
        this.connection = connection;
        // The task listens from construction on, so packets reach it even before start is called.
        connection.setListener(this);
    }

    public Connection getConnection() {
        return connection;
    }

    public TransferItem getItem() {
        return item;
    }

    public void setItem(TransferItem item) {
        this.item = item;
    }

    public int getStatus() {
        return status;
    }

    public int getState() {
        return status;
    }

    public String getError() {
        return error;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    protected synchronized void addSentBytes(long n) {
        sentBytes += n;
    }

    /** Bytes moved since the last call (read and reset, for the speed shown). */
    public synchronized long takeSentBytes() {
        // After chunks of 262144 and 100000 bytes this returns 362144, and the next call returns 0
        // unless more bytes have come.
        long n = sentBytes;
        sentBytes = 0;
        return n;
    }

    /** The new phone's end asks for an item (SocketTask). */
    public void start() {
    }

    /** The old phone's end sends its item (FileTransferTask). */
    public void startSending() {
    }

    /** Leaves the connection: its packets no longer reach this task. */
    public void stop() {
        // The listener goes first, so packets arriving while the streams close no longer reach the
        // task.
        connection.setListener(null);
        closeStreams();
    }

    /** An idle link is not kept: the connection closes, and the other phone opens a new one when it needs it. */
    public void resetTimeout() {
        connection.setListener(null);
        connection.close();
    }

    /** The item is handed on; the task keeps its connection. */
    public void finish() {
        closeStreams();
    }

    /** Same as {@link #stop()}: the task leaves the connection, which may carry the next item. */
    public void close() {
        stop();
    }

    /** The connection failed: it is dropped, and a new one takes its place. */
    public void retry() {
        connection.close();
    }

    /** Ends the task and its connection. */
    public void cancel() {
        stop();
        connection.close();
    }

    protected abstract void closeStreams();

    protected void fail(String message) {
        // The end states 2, 3, 97 and 98 are final. A later failure, such as a disconnect after a
        // finished item, keeps them and leaves error untouched, and the streams are closed either
        // way.
        if (status != 2 && status != 3 && status != 98 && status != 97) {
            error = message;
            status = 99;
        }
        closeStreams();
    }

    @Override
    public void onDisconnect(Connection connection) {
        fail("连接已断开");
    }

    @Override
    public void onError(Connection connection, Exception e) {
        fail(String.valueOf(e));
    }
}
