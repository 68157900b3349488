/*
 * Listens on a TCP port and hands each accepted socket to a listener as a TcpClient. All clients
 * of the service share one HeartManager, so a single thread checks them all. start opens the
 * server socket and an accept thread. stop closes the socket, which makes the blocked accept throw
 * and ends that thread. The listener must call open on each client to start its I/O threads.
 */
package com.telnelix.phonebak.socket;

import com.telnelix.phonebak.TLog;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

public class TcpService {

    private ServerSocket listenSocket;

    private int port;

    private ITcpService listener;

    private HeartManager heartManager;

    public TcpService(int port, int timeOut, int timeHeart, int timeResend) {
        this.port = port;
        heartManager = new HeartManager(timeOut, timeHeart, timeResend);
    }

    public boolean start() {
        // Calling start while already listening does nothing and reports success; after stop it
        // opens a new socket on the same port.
        if (listenSocket == null || listenSocket.isClosed()) {
            try {
                listenSocket = new ServerSocket(port);
                new Thread(() -> accept()).start();
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
            TLog.i("Server start " + port);
            return true;
        }
        return true;
    }

    public void stop() {
        if (listenSocket != null) {
            try {
                listenSocket.close();
                listenSocket = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        TLog.i("Server stop " + port);
    }

    private void accept() {
        // The loop also ends when the closed socket makes accept throw.
        while (listenSocket != null) {
            try {
                Socket s = listenSocket.accept();
                handleAccept(s);
            } catch (IOException e) {
                e.printStackTrace();
                break;
            }
        }
    }

    private void handleAccept(Socket s) {
        TLog.i("Server new client ");
        if (listener != null && s != null) {
            // Passing the shared manager keeps every client of this service on one checker thread.
            listener.onAccept(new TcpClient(s, heartManager));
        }
    }

    public int getPort() {
        return port;
    }

    public void setListener(ITcpService listener) {
        this.listener = listener;
    }

    public interface ITcpService {
        void onAccept(TcpClient client);
    }
}
