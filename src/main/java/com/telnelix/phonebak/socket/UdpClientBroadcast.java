package com.telnelix.phonebak.socket;

import com.telnelix.phonebak.TLog;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;

/**
 * Udp广播服务
 */
public class UdpClientBroadcast {

    private int port;
    private DatagramSocket udpService;
    private boolean isRun;
    private String sendData;

    public UdpClientBroadcast(int port, String sendData) {
        this.port = port;
        this.sendData = sendData;
    }

    public boolean start() {
        if (isRun) {
            return true;
        }
        try {
            // Set before the thread starts, because send loops only while it is true.
            isRun = true;
            udpService = new DatagramSocket();
            udpService.setBroadcast(true);
            new Thread(() -> send()).start();
            TLog.i(String.format("打开广播UDP  %s 端口---成功", port));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            TLog.i(String.format("打开广播UDP  %s 端口---失败", port));
        }
        return false;
    }

    public void stop() {
        if (!isRun) return;
        isRun = false;
        if (udpService != null) {
            udpService.close();
            udpService = null;
        }
        TLog.i(String.format("关闭广播UDP  %s 端口---成功", port));
    }

    private void send() {
        DatagramPacket packet;
        // The datagram is built once and reused for every send.
        byte[] send = sendData.getBytes(StandardCharsets.UTF_8);

        try {
            packet = new DatagramPacket(send, send.length, InetAddress.getByName("255.255.255.255"), port);
        } catch (UnknownHostException e) {
            e.printStackTrace();
            packet = null;
        }
        while (isRun) {
            try {
                udpService.send(packet);
                Thread.sleep(1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
