/*
 * Listens on a UDP port for small JSON datagrams, turns each into a UdpData and hands those whose
 * pwd matches the configured password to the registered OnUdpDate callback, with the sender's
 * address filled in. start binds the socket and launches a background thread running receive,
 * while stop clears isRun and closes the socket so that loop ends. A second start while running
 * returns true without binding again.
 */
package com.telnelix.phonebak.socket;

import com.telnelix.phonebak.MyContext;
import com.telnelix.phonebak.TLog;
import com.telnelix.phonebak.data.UdpData;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.nio.charset.StandardCharsets;

public class UdpService {
    private int port;
    private String password;

    public void setOnUdpDate(OnUdpDate onUdpDate) {
        this.onUdpDate = onUdpDate;
    }

    private OnUdpDate onUdpDate;

    public UdpService(int port, String password) {
        this.port = port;
        this.password = password;
    }

    private boolean isRun = false;

    /**
     * 开启Udp服务
     *
     * @return t成功 f失败
     */
    public boolean start() {
        if (isRun) {
            return true;
        }

        try {
            isRun = true;
            // Binding fails if the port is already in use; the catch then clears the flag and
            // reports failure, so a later start() tries again.
            udpService = new DatagramSocket(port);
            // The receive loop runs on its own thread, so start returns as soon as the socket is
            // bound.
            new Thread(() -> receive()).start();

            TLog.i(String.format("打开UDP  %s 端口---成功", port));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            isRun = false;
            TLog.i(String.format("打开UDP  %s 端口---失败", port));
            return false;
        }
    }

    public void stop() {
        if (!isRun) {
            return;
        }
        // The flag is cleared before closing so that when the blocked receive call throws on the
        // closed socket, the loop sees isRun false and exits instead of retrying.
        isRun = false;
        if (udpService != null) {
            udpService.close();
            udpService = null;
        }
        TLog.i(String.format("关闭UDP  %s 端口---成功", port));
    }


    private DatagramSocket udpService;

    private void receive() {
        while (isRun) {
            try {
                // A DatagramPacket keeps only as many bytes as its buffer, so a datagram longer
                // than 128 bytes arrives cut short and its JSON then fails to parse in the catch
                // below.
                byte[] inBuff = new byte[128];

                DatagramPacket inPacket = new DatagramPacket(inBuff, inBuff.length);

                udpService.receive(inPacket);

                String json = new String(inBuff, 0, inPacket.getLength(), StandardCharsets.UTF_8.name());

                UdpData data = MyContext.getGson().fromJson(json, UdpData.class);
                if (data != null) {
                    data.setIp(inPacket.getAddress().toString());
                    //判断密码
                    if (data.getPwd().equals(this.password)) {
                        TLog.i(String.format("收到数据-IP:%s  Port:%s  品牌:%s  机型:%s", data.getIp(), data.getPort(), data.getBrand(), data.getModel()));

                        handleUdpData(this, data);

                    }
                }
            } catch (Exception e) {
                // Any parse or socket error skips only the current datagram; the loop keeps
                // running while isRun is true.
                e.printStackTrace();
            }
        }
    }

    private void handleUdpData(UdpService udpService, UdpData data) {
        // The callback runs on the receive thread, and with no listener set the datagram is
        // dropped.
        if (onUdpDate != null) {
            onUdpDate.onUdpData(udpService, data);
        }
    }

    public interface OnUdpDate {
        void onUdpData(UdpService udpService, UdpData data);
    }
}
