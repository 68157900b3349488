/*
 * Runs a TcpService and a TcpClient over loopback and checks that each send arrives at the other
 * end as one whole array, in order and in both directions. The service's listener attaches an
 * Inbox and passes each accepted connection out through a queue. Both ends are opened before any
 * data is sent, and the 200,000-byte packet shows that large payloads keep their boundaries.
 */
package com.telnelix.phonebak.socket;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Two ends of the older link exchange framed packets over loopback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TcpClientTest {
    static class Inbox implements TcpClient.ITcpClient {
        /**
         * Holds at most 8 unread packets; add throws if a ninth arrives before polls have drained
         * the queue.
         */
        final BlockingQueue<byte[]> received = new ArrayBlockingQueue<>(8);
        public void onReceiveData(TcpClient client, byte[] data) { received.add(data); }
        public void onError(TcpClient client, Exception e) { }
        public void onClose(TcpClient client) { }
    }

    @Test
    public void framedDataCrossesBothWays() throws Exception {
        int port;
        // Opens and closes a socket on port 0 only to learn a free port number for the service.
        try (ServerSocket probe = new ServerSocket(0)) { port = probe.getLocalPort(); }
        Inbox serverSide = new Inbox(), clientSide = new Inbox();
        BlockingQueue<TcpClient> accepted = new ArrayBlockingQueue<>(1);
        TcpService service = new TcpService(port, 10000, 1000, 3000);
        // The inbox is set before the connection is handed out, and the server end is opened only
        // after it has been taken from the queue.
        service.setListener(c -> { c.setListener(serverSide); accepted.add(c); });
        assertTrue(service.start());
        TcpClient client = new TcpClient(new Socket("127.0.0.1", port), 10000, 1000, 3000);
        client.setListener(clientSide);
        client.open();
        TcpClient server = accepted.poll(5, TimeUnit.SECONDS);
        server.open();

        byte[] big = new byte[200_000];
        // i * 31 cut to a byte gives a varied pattern, so a dropped, duplicated or reordered chunk
        // changes the compared array.
        for (int i = 0; i < big.length; i++) big[i] = (byte) (i * 31);
        client.send(new byte[]{(byte) 0xA1, 0, 1});
        client.send(big);
        // The two sends must come out as two separate arrays, neither merged nor split, and in the
        // order they were sent.
        assertArrayEquals(new byte[]{(byte) 0xA1, 0, 1}, serverSide.received.poll(5, TimeUnit.SECONDS));
        assertArrayEquals(big, serverSide.received.poll(5, TimeUnit.SECONDS));
        server.send(new byte[]{(byte) 0xA2});
        assertArrayEquals(new byte[]{(byte) 0xA2}, clientSide.received.poll(5, TimeUnit.SECONDS));
        client.close();
        server.close();
        service.stop();
    }
}
