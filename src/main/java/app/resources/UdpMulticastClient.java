/*
 * Listens for UDP datagrams on a port and joins the group address only when it is a multicast
 * address. A background thread decodes a code from each packet and passes any positive code, with
 * the sender IP, to the listener. open starts the socket and the thread. close clears the running
 * flag and closes the socket, which lets the loop end. Both fields are volatile because the
 * receive thread reads them.
 */
package app.resources;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;

public class UdpMulticastClient   {

    private int port;
    private String groupAddressText = "255.255.255.0";
    private InetAddress groupAddress = null;
    private volatile MulticastSocket socket;
    private volatile boolean running;
    private OnPacketListener listener;

    public interface OnPacketListener {
        void onPacket(UdpMulticastClient client, String ip,int codeID);
    }

    public UdpMulticastClient(int port,String ip){
        super();
        this.port = port;
        groupAddressText = ip;
    }

    private void receiveLoop() {
        // After close, receive fails on the closed or null socket. The exception is caught, and
        // the loop exits when it next checks running.
        while (running) {
            try {
                // 准备一个packet接收数据
                byte[] buffer = new byte[128];
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                // 阻塞等待数据
                socket.receive(packet);
               // The IP passed on is the sender address with the leading slash removed.
               int codeID = PacketDecoder.readPort(buffer);
               if(codeID > 0) {
                   LogUtils.log(String.format("收到数据-IP:%s  Port:%s ",packet.getAddress().toString().replace("/",""),codeID));
                   notifyListener(this, packet.getAddress().toString().replace("/",""),codeID);
               }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void notifyListener(UdpMulticastClient client,String ip,int codeID) {
        if (listener != null) {
            listener.onPacket(client,ip,codeID );
        }
    }

    private void runReceiveLoop() {
        receiveLoop();
    }

    public boolean isRunning() {
        return running;
    }

    public void close() {
        // Returns early when not running, so a repeated close does nothing.
        if (!running) return;
        running = false;
        if (socket != null) {
            socket.close();
            socket = null;
        }
        LogUtils.log(String.format("关闭UDP  %s 端口---成功" ,port));

    }

    public int getPort() {
        return port;
    }

    public boolean open() {
        if (running) return true;
        try {
            // running is set first so that the close call in the catch block really closes the
            // socket.
            running = true;
            // 打开组播
            groupAddress = InetAddress.getByName(groupAddressText);
            socket = new MulticastSocket(port);
            // 加入组播组
            if (groupAddress.isMulticastAddress()) socket.joinGroup(groupAddress);
            // 开始获取组播数据
            new Thread(() -> runReceiveLoop()).start();
            LogUtils.log(String.format("打开UDP  %s 端口---成功" ,port));
            return true;
        }catch (Exception e) {
            close();
            e.printStackTrace();
            LogUtils.log(String.format("打开UDP  %s 端口---失败" ,port));
            return false;
        }


    }

    public void setListener(OnPacketListener listener) {
        this.listener = listener;
    }




}
