/*
 * Wires two Connections over a loopback socket that a HeartbeatTask accepts. One file is sent from
 * the old end with FileTransferTask and received at the new end with SocketTask. Both tasks are
 * then expected to end in status 98, and the save folder must hold neither the file nor its .temp
 * part.
 */
package app.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.net.Socket;
import java.nio.file.Files;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One file connection between the old phone's and the new phone's end (the link of J1/J2). */
@RunWith(RobolectricTestRunner.class)
public class FileTransferTaskTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Polls every 20 ms while the status is 0 or 1 and time remains, then returns whatever status
     * the task has. A task still at 0 or 1 after ms milliseconds is returned as it is, so the
     * caller's assertion fails instead of hanging.
     */
    static int waitState(TransferTask task, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while ((task.getStatus() == 0 || task.getStatus() == 1) && System.currentTimeMillis() < end) Thread.sleep(20);
        return task.getStatus();
    }

    @Test
    public void fileFailingItsChecksumGetsTheErrorStateOnBothEnds() throws Exception {
        // The receiving end writes below AppState.saveDir. The trailing slash is needed because
        // the paths checked below are built by plain concatenation.
        AppState.saveDir = tmp.newFolder("save").getPath() + "/";
        File source = tmp.newFile("a.jpg");
        Files.write(source.toPath(), new byte[300 * 1024]);
        HeartbeatTask server = new HeartbeatTask(0);
        server.start();
        BlockingQueue<Socket> accepted = new ArrayBlockingQueue<>(1);
        // The listener drops each accepted socket into the one-slot queue, and the old end takes
        // it below after waiting up to five seconds.
        server.setListener(accepted::add);
        Connection newEnd = new Connection(new Socket("127.0.0.1", server.getPort()), 30000, 5000, 3000);
        newEnd.start();
        Connection oldEnd = new Connection(accepted.poll(5, TimeUnit.SECONDS), 30000, 5000, 3000);
        oldEnd.start();
        try {
            FileTransferTask sending = new FileTransferTask(oldEnd);
            SocketTask receiving = new SocketTask(newEnd);
            // The receiver is started before anything is sent; the sender is driven only by
            // setItem followed by startSending.
            receiving.start();
            TransferItem item = new TransferItem();
            item.setType(0);
            item.setName("a.jpg");
            item.setPath(source.getPath());
            item.setSize(source.length());
            // the file changed after its MD5 was taken
            item.setChecksum("00000000000000000000000000000000");
            sending.setItem(item);
            sending.startSending();
            assertEquals(98, waitState(receiving, 20000));
            assertEquals(98, waitState(sending, 20000));
            // A type 0 item named a.jpg is saved under Photo, so neither the finished file nor its
            // .temp download may remain there.
            assertFalse(new File(AppState.saveDir + "Photo/a.jpg").exists());
            assertFalse(new File(AppState.saveDir + "Photo/a.jpg.temp").exists());
        } finally {
            oldEnd.close();
            newEnd.close();
            server.stop();
        }
    }
}
