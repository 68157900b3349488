/*
 * Keeps one connection's outgoing queue and its acknowledged-delivery bookkeeping. getData takes
 * packets in the order addData queued them. A packet flagged lost (ack wanted) is stamped and
 * parked in lostPacket. It leaves lostPacket when addReceive sees an ack with its ID, or when the
 * periodic checkResend moves it back to the send queue. containsID separately remembers recent
 * incoming IDs so that repeats can be dropped.
 */
package com.telnelix.phonebak.socket;

import com.telnelix.phonebak.TLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 解决数据包的重发，去处重复包的问题
 */
class DataManager {

    private List<DataPacket> sendPacket = Collections.synchronizedList(new ArrayList<DataPacket>());
    private List<DataPacket> lostPacket = Collections.synchronizedList(new ArrayList<DataPacket>());
    private List<Integer> receiverID = Collections.synchronizedList(new ArrayList<Integer>());

    void addData(DataPacket packet) {
        sendPacket.add(packet);
    }

    void addReceive(DataPacket packet) {
        synchronized (lostPacket) {
            if (lostPacket.size() > 0) {
                // Scans from the newest entry and removes only the first match, so a duplicate ack
                // is harmless.
                for (int i = lostPacket.size() - 1; i >= 0; i--) {
                    if (packet.getPacketID() == lostPacket.get(i).getPacketID()) {
                        lostPacket.remove(i);
                        break;
                    }
                }
            }
        }
    }

    void checkResend(int resendTime) {
        synchronized (lostPacket) {
            if (lostPacket.size() > 0) {
                long currTime = System.currentTimeMillis();
                for (int i = lostPacket.size() - 1; i >= 0; i--) {
                    // Example: with resendTime 3000, a packet sent at t is requeued by the first
                    // check after t+3000, and getData restamps it when it goes out again.
                    if (currTime - lostPacket.get(i).getSendTime() > resendTime) {
                        TLog.i(String.format("包ID:%s,没有收到回应,添加到发送队列", lostPacket.get(i).getPacketID()));
                        sendPacket.add(lostPacket.remove(i));
                    }
                }
            }
        }
    }

    DataPacket getData() {
        if (sendPacket.size() == 0) return null;
        DataPacket p = sendPacket.remove(0);
        if (p == null) {
            return null;
        }
        if (p.isLost()) {
            p.setSendTime(System.currentTimeMillis());
            lostPacket.add(p);
        }
        return p;
    }

    boolean containsID(int id) {
        if (!receiverID.contains(id)) {
            // Caps the list at 451 IDs by dropping the oldest, so only recent duplicates are
            // caught.
            if (receiverID.size() > 450) {
                receiverID.remove(0);
            }
            receiverID.add(id);
            return false;
        }
        return true;
    }
}
