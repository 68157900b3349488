/*
 * Runs one background checker shared by every client registered with it. addClient starts the
 * thread on first use. Every 200 ms the checker drops clients whose socket is gone, queues a
 * heartbeat for any client that has sent nothing lately, and closes clients that have received
 * nothing for too long. It then lets each client's DataManager requeue unacknowledged packets. The
 * thread ends once the list is empty, and a later addClient starts a new one.
 */
package com.telnelix.phonebak.socket;

import com.telnelix.phonebak.TLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 心跳机制与超时机制
 */
public class HeartManager {

    private int timeOut;   //毫秒
    private int timeHeart;   //毫秒
    private int timeResend;   //毫秒
    private List<TcpClient> clients = Collections.synchronizedList(new ArrayList<TcpClient>());
    private Thread checkThread;

    HeartManager(int timeOut, int timeHeart, int timeResend) {
        this.timeResend = timeResend;
        this.timeOut = timeOut;
        this.timeHeart = timeHeart;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    synchronized void addClient(TcpClient client) {
        clients.add(client);
        if (checkThread == null) {
            checkThread = new Thread(() -> checkRun());
            checkThread.start();
            TLog.i("HeartManager start");
        }
    }

    private void checkRun() {
        while (true) {
            // Checked under the lock addClient takes, so a client added now gets a checker.
            synchronized (this) {
                if (clients.size() == 0) {
                    checkThread = null;
                    break;
                }
            }
            for (int i = clients.size() - 1; i >= 0; i--) {
                // TcpClient.close nulls the socket, so closed clients are dropped here without
                // callbacks.
                if (clients.get(i).getBindSocket() == null) {
                    clients.remove(i);
                    continue;
                }
                // The receive timeout is tested only on passes where no heartbeat is due. The
                // heartbeat's lastSendTime refresh comes later, when SendThread writes it.
                if (System.currentTimeMillis() - clients.get(i).getLastSendTime() > timeHeart) {
                    clients.get(i).sendHeard();
                } else if (System.currentTimeMillis() - clients.get(i).getLastReceiveTime() > timeOut) { //超时
                    clients.get(i).close();
                    clients.get(i).handleClose("Client error 连接超时");
                    clients.remove(i);
                    continue;
                }
                // Runs for every remaining client, including one that just had a heartbeat queued.
                clients.get(i).getDataManager().checkResend(timeResend);
            }
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        TLog.i("HeartManager stop");
    }

}
