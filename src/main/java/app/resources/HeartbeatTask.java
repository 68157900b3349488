/*
 * Server socket with one accept thread per start. Each loop is bound to the socket it was started
 * with and ends when that socket closes, so stopping and starting again never leaves an old loop
 * on the new socket. The listener is read again for every connection, so it can be set or changed
 * while the server runs.
 */
package app.resources;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * The old phone's TCP server. The new phone connects to it first for the control link and then
 * for each file connection; every accepted socket goes to the listener.
 */
public class HeartbeatTask {

    public interface AcceptListener {
        void onAccept(Socket socket);
    }

    private int port;
    private volatile ServerSocket serverSocket;
    private volatile AcceptListener listener;

    /** Port 0 takes any free port; {@link #getPort()} tells which. */
    public HeartbeatTask(int port) {
        this.port = port;
    }

    public boolean start() {
        // Starting a server that is already running does nothing and reports success.
        if (serverSocket != null && !serverSocket.isClosed()) {
            return true;
        }
        try {
            serverSocket = new ServerSocket(port);
            // Keeps the real port, so after starting with port 0, a later reset listens again on
            // that same port.
            port = serverSocket.getLocalPort();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        ServerSocket s = serverSocket;
        new Thread(() -> acceptLoop(s)).start();
        LogUtils.logInfo("Server start " + port);
        return true;
    }

    /** Listens again on the same port if the server was stopped. */
    public void reset() {
        start();
    }

    public void stop() {
        ServerSocket s = serverSocket;
        serverSocket = null;
        if (s != null) {
            try {
                s.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        LogUtils.logInfo("Server stop " + port);
    }

    private void acceptLoop(ServerSocket s) {
        while (!s.isClosed()) {
            try {
                Socket socket = s.accept();
                AcceptListener l = listener;
                if (l != null) {
                    l.onAccept(socket);
                } else {
                    // With no listener set, the connection is closed at once rather than left
                    // open.
                    socket.close();
                }
            } catch (IOException e) {
                // Once stop closes the socket, accept throws, which ends this loop.
                break;
            }
        }
    }

    public int getPort() {
        return port;
    }

    public void setListener(AcceptListener listener) {
        this.listener = listener;
    }
}
