/*
 * Sends one fixed packet about once a second from a background thread to the given port of the
 * host named by AppState.udpTarget. start opens a broadcast-enabled socket and begins the loop;
 * stop clears the running flag and closes the socket, which ends the loop.
 */
package app.resources;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * Sends the web page's password packet to one UDP port of AppState.udpTarget once a second until
 * stopped.
 */
public class PwdSession {
    private final int port;
    private final byte[] data;
    private DatagramSocket socket;
    private volatile boolean running;

    public PwdSession(int port, byte[] data) {
        this.port = port;
        this.data = data;
    }

    public boolean start() {
        // A second start while running does nothing and reports success.
        if (running) {
            return true;
        }
        try {
            running = true;
            socket = new DatagramSocket();
            socket.setBroadcast(true);
            new Thread(this::send).start();
            LogUtils.logInfo(String.format("打开PWD-UDP  %s 端口---成功", port));
            return true;
        } catch (Exception e) {
            running = false;
            e.printStackTrace();
            LogUtils.logInfo(String.format("打开PWD-UDP  %s 端口---失败", port));
            return false;
        }
    }

    public void stop() {
        if (!running) return;
        running = false;
        if (socket != null) {
            socket.close();
            socket = null;
        }
    }

    private void send() {
        // Kept in a local so that stop setting the field to null cannot reach the loop; closing
        // the socket makes send throw, and the flag check then ends the loop.
        DatagramSocket s = socket;
        while (running) {
            try {
                // The target is resolved on every round, so a change to AppState.udpTarget takes
                // effect with the next packet.
                s.send(new DatagramPacket(data, data.length, InetAddress.getByName(AppState.udpTarget), port));
                Thread.sleep(1000);
            } catch (Exception e) {
                if (!running) break;
                e.printStackTrace();
            }
        }
    }
}
