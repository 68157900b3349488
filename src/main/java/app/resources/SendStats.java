/*
 * Hands out increasing channel and item numbers starting from 1. It also tracks failures per
 * channel and moves the slot count between 1 and 3. All methods are synchronized, so connection
 * threads can share one instance.
 */
package app.resources;

import java.util.HashMap;
import java.util.Map;

/**
 * The old phone's count of its file connections: numbers each connection and each item sent, and
 * how many connections the new phone may open (slots). A failure takes a slot away, a success on a
 * connection that had failed gives it back.
 */
public class SendStats {
    private static final int MAX_SLOTS = 3;
    private int nextChannel = 0;
    private int nextSequence = 0;
    private int slots = MAX_SLOTS;
    private final Map<Integer, String> failures = new HashMap<>();

    public synchronized int nextChannelId() {
        return ++nextChannel;
    }

    public synchronized int nextSequence() {
        return ++nextSequence;
    }

    public synchronized void markDone(int channelId) {
        // A channel that never failed changes nothing; one that did is removed, so a second
        // success does not add another slot.
        if (failures.remove(channelId) != null && slots < MAX_SLOTS) {
            slots++;
        }
    }

    public synchronized void markFailed(int channelId, String error) {
        LogUtils.logError("连接" + channelId + "出错:" + error);
        // For example, starting from 3 slots: channel 2 fails, leaving 2; it fails again, still 2;
        // channel 5 fails, leaving 1; channel 7 fails, still 1, the floor; channel 2 then
        // succeeds, giving 2.
        if (!failures.containsKey(channelId) && slots > 1) {
            slots--;
        }
        failures.put(channelId, error);
    }

    public synchronized int getSlotCount() {
        return slots;
    }
}
