/*
 * Wraps a TcpClient and passes its receive, error and close callbacks on to one ConnectionListener
 * that can be swapped. The usual order is to construct, set the listener, then start or handshake,
 * send, and finally close. Callbacks that arrive while no listener is set are dropped, so the
 * listener should be set before start to catch the first packets.
 */
package app.resources;

import com.telnelix.phonebak.socket.TcpClient;

import java.io.IOException;
import java.net.Socket;

/**
 * The link to the other phone: one TCP socket carrying framed packets, with heartbeat, time-out
 * and resend (the older {@link TcpClient}). Callbacks run on the link's own threads.
 */
public class Connection {

    public interface ConnectionListener {
        void onMessage(Connection connection, byte[] data);

        void onDisconnect(Connection connection);

        void onError(Connection connection, Exception error);
    }

    private final TcpClient client;
    /**
     * Volatile because it is set from the caller's thread and read on the link's threads.
     */
    private volatile ConnectionListener listener;

    /**
     * @param timeout    ms without any packet before the link is closed
     * @param heartTime  ms without sending before a heartbeat goes out
     * @param resendTime ms before an unanswered packet is sent again
     */
    public Connection(Socket socket, int timeout, int heartTime, int resendTime) {
        this(new TcpClient(socket, timeout, heartTime, resendTime));
    }

    /** A link over a client that may already be open (the QR pairing's, through CommTransfers). */
    public Connection(TcpClient client) {
        this.client = client;
        client.setListener(new TcpClient.ITcpClient() {
            @Override
            public void onReceiveData(TcpClient c, byte[] data) {
                // Copied to a local, so a concurrent setListener(null) between the check and the
                // call cannot cause a null dereference.
                ConnectionListener l = listener;
                if (l != null) l.onMessage(Connection.this, data);
            }

            @Override
            public void onError(TcpClient c, Exception e) {
                ConnectionListener l = listener;
                if (l != null) l.onError(Connection.this, e);
            }

            @Override
            public void onClose(TcpClient c) {
                ConnectionListener l = listener;
                if (l != null) l.onDisconnect(Connection.this);
            }
        });
    }

    /** Starts the send, receive and heartbeat threads; false if it was already started. */
    public boolean start() throws IOException {
        return client.open();
    }

    /** Starts the link and declares it a file connection ({0xA1, 1}), which the sender waits for. */
    public boolean handshake() throws IOException {
        // A link that was already started sends no second declaration packet.
        if (!start()) {
            return false;
        }
        // Two bytes: the command 0xA1, then 1.
        send(new byte[]{(byte) 0xA1, 1});
        return true;
    }

    public void setListener(ConnectionListener listener) {
        this.listener = listener;
    }

    public void send(byte[] data) {
        client.send(data);
    }

    public void close() {
        client.close();
    }

    public void setTimeout(int timeout) {
        // Changes the limit on the running heartbeat manager, so it also applies to a link that is
        // already open.
        client.getHeartmanager().setTimeOut(timeout);
    }

    public boolean isConnected() {
        return client.isConnected();
    }

    public boolean isReady() {
        // Same answer as isConnected; no separate ready state is kept.
        return isConnected();
    }

    /** The other phone's address. */
    public String getHost() {
        return client.getHostIP();
    }

    /** The other phone's port: on the new phone, the old phone's server port. */
    public int getPort() {
        return client.getPort();
    }
}
