/*
 * Wraps one TCP socket with framed, acknowledged messaging. open starts two threads: a send thread
 * that drains the DataManager queue into the socket, and a receive thread that appends raw bytes
 * to a growing buffer and repeatedly cuts frames out of it. It then registers the client with a
 * HeartManager for heartbeats, timeouts and resends. Payload frames are acknowledged when flagged,
 * deduplicated by ID and handed to the listener, while payload-less frames clear pending
 * acknowledgements. close stops both loops and nulls the socket, so the heart manager drops the
 * client.
 */
package com.telnelix.phonebak.socket;

import com.telnelix.phonebak.TLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public class TcpClient {


    private Socket bindSocket;
    private OutputStream outputStream;
    private InputStream inputStream;

    public String getHostIP() {
        // Caches the peer address on first use, so after close nulls the socket an earlier value
        // is still returned.
        if (hostIP == null && bindSocket != null) {
            this.hostIP = bindSocket.getInetAddress().getHostAddress();
        }
        return hostIP;
    }

    public int getPort() {
        if (bindSocket != null) {
            return bindSocket.getPort();
        }
        return 0;
    }

    private String hostIP;
    private ITcpClient listener;
    /**
     * Bytes [0, bufferDataLength) are input not yet parsed; checkBuffer grows the array when a
     * read would not fit.
     */
    private byte[] bufferData = new byte[1024 * 300];
    private int bufferDataLength;
    /**
     * Starts at 1, while heartbeats use ID 0.
     */
    private int sendPacketID = 1;    //自增，要注意线程安全


    private DataManager dataManager = new DataManager();

    /**
     * Written by the receive and send threads, and read by HeartManager for timeout and heartbeat
     * decisions.
     */
    long lastReceiveTime;
    long lastSendTime;

    long getLastReceiveTime() {
        return lastReceiveTime;
    }

    long getLastSendTime() {
        return lastSendTime;
    }

    private volatile boolean connected;

    public boolean isConnected() {
        return connected;
    }

    public Socket getBindSocket() {
        return bindSocket;
    }

    DataManager getDataManager() {
        return dataManager;
    }

    private HeartManager heartmanager;

    public void setListener(ITcpClient listener) {
        this.listener = listener;
    }

    private TcpClient(Socket bindSocket) {
        this.bindSocket = bindSocket;
    }

    public TcpClient(Socket bindSocket, int timeOut, int timeHeart, int timeResend) {
        this(bindSocket, new HeartManager(timeOut, timeHeart, timeResend));
    }

    public TcpClient(Socket bindSocket, HeartManager heartManager) {
        this(bindSocket);
        this.heartmanager = heartManager;
    }

    /**
     * Must be called after construction, for example from the TcpService listener. connected is
     * set before the threads start so their loops run; a call while already connected closes the
     * client and returns false.
     */
    public boolean open() throws IOException {
        if (!isConnected()) {
            this.connected = true;
            this.inputStream = bindSocket.getInputStream();
            this.outputStream = bindSocket.getOutputStream();
            this.lastSendTime = System.currentTimeMillis();
            this.lastReceiveTime = System.currentTimeMillis();
            //发送数据线程
            new Thread(new SendThread()).start();
            //接收线程
            new Thread(new ReceiveThread()).start();
            // Registered last, so the checker sees fresh timestamps and open streams.
            heartmanager.addClient(this);
            return true;
        }
        close();
        return false;
    }

    public void close() {
        if (bindSocket != null) {
            try {
                // Cleared first so both worker loops end on their next check.
                this.connected = false;
                if (this.inputStream != null) this.inputStream.close();
                if (this.outputStream != null) this.outputStream.close();
                this.bindSocket.close();
                this.inputStream = null;
                this.outputStream = null;
                // A null socket is what HeartManager uses to drop this client.
                this.bindSocket = null;
                TLog.e("TcpClient关闭成功");
            } catch (Exception e) {
                e.printStackTrace();
                TLog.e("TcpClient关闭出错");
            }
        }
    }

    public void send(byte[] data) {
        if (data != null) {
            Send(data, true, true);
        }
    }

    public HeartManager getHeartmanager() {
        return heartmanager;
    }

    /**
     * Synchronized so each packet gets a distinct ID. needCallback becomes the lost flag, so
     * DataManager holds the packet for acknowledgement and resends it until acked.
     */
    public synchronized void Send(byte[] data, boolean needCallback, boolean needVerify) {
        dataManager.addData(new DataPacket(sendPacketID++, needCallback, needVerify, data));
    }

    private void sleep(int millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private void checkBuffer(int size) {
        int currentLength = bufferDataLength + size;
        // Example: the 307200-byte buffer holds 300000 bytes and a 10000-byte read arrives; 310000
        // is needed, so a 620000-byte buffer is made and the pending bytes are copied over.
        if (bufferData.length <= currentLength) {
            byte[] newBuffer = new byte[currentLength * 2];   //加倍扩容
            System.arraycopy(bufferData, 0, newBuffer, 0, bufferDataLength);
            bufferData = null;
            bufferData = newBuffer;
        }
    }

    public void handleError(Exception e) {
        e.printStackTrace();
        if (listener != null) {
            listener.onError(this, e);
        }
    }

    public void handleClose(String reason) {
        if (listener != null) {
            listener.onClose(this);
        }
        TLog.i(reason);
    }

    public void handleReceiveData(byte[] data) {
        if (listener != null) {
            listener.onReceiveData(this, data);
        }
    }

    /**
     * 发送心跳包
     */
    public void sendHeard() {
        // A payload-less frame with ID 0 and no ack request; on a receiver running this code it
        // only refreshes lastReceiveTime and matches no pending packet.
        dataManager.addData(new DataPacket(0));
    }

    /**
     * 数据的合法性判断 CRC判断 提取数据
     */
    private boolean isDataLegal() {
        // Returns true when it consumed or discarded bytes and should be called again, and false
        // when more input is needed or the buffer was emptied.
        if (bufferDataLength < DataPacket.PACKET_LENGTH) {  //先判断长度是否足够
            return false;
        }

        if (bufferData[0] != DataPacket.DATA_HEAD[0] || bufferData[1] != DataPacket.DATA_HEAD[1]) {  //判断包头格式是否正确
            TLog.i("数据包头错误,重新寻找包头");
            // Searches from index 2 for the head pair; a match at i drops the first i bytes, and
            // the next call validates the new frame. With no match by the second-to-last byte,
            // everything buffered is discarded.
            for (int i = 2; i < bufferDataLength - 1; i++) {  //寻找首包，后面再包头
                if (bufferData[i] == DataPacket.DATA_HEAD[0] && bufferData[i + 1] == DataPacket.DATA_HEAD[1]) {
                    TLog.i("找到数据包头了");
                    bufferDataLength -= i;
                    System.arraycopy(bufferData, i, bufferData, 0, bufferDataLength);
                    return true;
                } else if (i == bufferDataLength - 2) {
                    bufferDataLength = 0;
                    TLog.i("没有找到数据包头,清空缓存");
                    return false;
                }
            }
        }
        // The same bytes DataPacket hashes for the header CRC: length, ID, flags and data CRC,
        // skipping byte 12.
        byte[] b = new byte[]{bufferData[2], bufferData[3], bufferData[4], bufferData[5], bufferData[6], bufferData[7], bufferData[8], bufferData[9], bufferData[10], bufferData[11], bufferData[13]};

        if (Util.createCRC(b) != bufferData[12]) {    //判断头部数据是否损坏
            // Dropping only the two head bytes lets the next call resync on a later head instead
            // of trusting a damaged length.
            bufferDataLength -= 2;
            System.arraycopy(bufferData, 2, bufferData, 0, bufferDataLength);
            TLog.i("数据包CRC错误，删除指令头，开始下一次判断");
            return true;
        }

        int length = Util.byteToInt4(new byte[]{bufferData[2], bufferData[3], bufferData[4], bufferData[5]});
        if (length < DataPacket.PACKET_LENGTH) {  //长度小于包头长度，数据包错误
            bufferDataLength -= 2;
            System.arraycopy(bufferData, 2, bufferData, 0, bufferDataLength);
            TLog.i("数据包长度错误，删除指令头，开始下一次判断");
            return true;
        }
        // Example: a header announcing 40 bytes with 30 buffered waits for another read.
        if (bufferDataLength < length) { //判断指令长度是否足够
            return false;
        }

        if (bufferData[length - 1] != DataPacket.DATA_TAIL[1] || bufferData[length - 2] != DataPacket.DATA_TAIL[0]) {  //判断包尾格式是否正确
            bufferDataLength -= 2;
            System.arraycopy(bufferData, 2, bufferData, 0, bufferDataLength);
            TLog.i("数据包尾错误，删除指令头，开始下一次判断");
            return true;
        }

        // The payload CRC is checked only when the verify byte is 1 and a payload exists. On a
        // mismatch the whole frame is skipped, since its length already passed the header CRC.
        if (length != DataPacket.PACKET_LENGTH && bufferData[11] == 1) {  //判断数据长度是否大于0
            byte[] dataPacket = new byte[length - DataPacket.PACKET_LENGTH];
            System.arraycopy(bufferData, DataPacket.PACKET_LENGTH - 2, dataPacket, 0, dataPacket.length);

            if (Util.createCRC(dataPacket, dataPacket.length) != bufferData[13]) {    //判断数据是否损坏
                bufferDataLength -= length;
                System.arraycopy(bufferData, length, bufferData, 0, bufferDataLength);
                TLog.i("数据体CRC错误，删除指令头，开始下一次判断");
                return true;
            }
        }

        byte[] byteData = new byte[length];
        System.arraycopy(bufferData, 0, byteData, 0, byteData.length);

        bufferDataLength -= length;
        System.arraycopy(bufferData, length, bufferData, 0, bufferDataLength);

        DataPacket packet = DataPacket.format(byteData);
        // Any complete valid frame, heartbeats and acks included, counts as activity for the
        // HeartManager timeout.
        lastReceiveTime = System.currentTimeMillis();

        if (packet.isLost()) {
            // Acknowledged before the duplicate check, so a resent copy is acked again even though
            // it is not delivered twice.
            dataManager.addData(new DataPacket(packet.getPacketID()));    //收到数据包,进行应答
        }

        // A 16-byte frame is an acknowledgement or heartbeat and only clears the matching pending
        // packet.
        if (length == DataPacket.PACKET_LENGTH) {     //判断完一个数据包，如果是应答包，则清除应答列表
            dataManager.addReceive(packet);
        } else if (!dataManager.containsID(packet.getPacketID())) { //判断是否为之前发过的包
            handleReceiveData(packet.getData());
        }
        return true;

    }

    private class ReceiveThread implements Runnable {
        public void run() {
            byte[] arry = new byte[1024 * 90];  //接收数据的缓冲区，由于是无定位结构，数据接收后存到bufferData
            while (isConnected()) {
                try {
                    if (null != inputStream && inputStream.available() > 0) {  //available(),返回可无阻塞读取的字节数
                        int c = inputStream.read(arry);  //读取数据，但是是阻塞型的,必须要确定inputStream有可读状态才调用
                        if (c > 0) {
                            checkBuffer(c);
                            System.arraycopy(arry, 0, bufferData, bufferDataLength, c);
                            bufferDataLength += c;
                            while (isDataLegal()) {
                            }//轮询直到合法的数据都找出来
                        }

                    } else {
                        sleep(5);
                    }
                } catch (Exception e) {
                    // Errors reach the listener but do not end the loop; only a cleared connected
                    // flag does.
                    handleError(e);
                }
            }
            close();
        }
    }

    private class SendThread implements Runnable {
        public void run() {
            while (isConnected()) {
                DataPacket packet = dataManager.getData();
                try {
                    if (packet != null) {
                        outputStream.write(packet.toArray());
                        // HeartManager compares this with timeHeart to decide when to queue a
                        // heartbeat.
                        lastSendTime = System.currentTimeMillis();
                    } else {
                        sleep(5);
                    }
                } catch (Exception e) {
                    // The packet goes back to the end of the queue, and close then clears
                    // connected, so this loop ends.
                    dataManager.addData(packet);  //添加到队列，一会儿再发
                    TLog.i("发送线程出错：" + e.toString());
                    sleep(500);
                    close();
                    handleClose("Client error 连接被关闭");
                }
            }
        }
    }


    /**
     * Callbacks run on the receive thread, the send thread or the HeartManager thread, never on
     * the thread that called open.
     */
    public interface ITcpClient {
        void onReceiveData(TcpClient client, byte[] data);

        void onError(TcpClient client, Exception e);

        void onClose(TcpClient client);
    }
}
