/*
 * Exercises the receiving side of a transfer. The old phone is either a second JVM running
 * SendSide or, for narrow cases, a ServerSocket on loopback that the test drives by hand.
 * startOldPhone writes the queue as JSON, launches SendSide, collects its OLD: lines in oldSays,
 * connects to the port it prints, and installs that link plus fresh save folders in AppState;
 * ReceiveActivity is built only after that. The helpers pump the main looper in real-time loops,
 * because network threads post their results to it, and they search dialog view trees by text.
 * Providers keeps the new phone's contacts and call log as rows in one static list that serves
 * both authorities and is cleared at the start of each test that uses it.
 */
package com.telnelix.phonebak.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import app.resources.Analytics;
import app.resources.AppState;
import app.resources.Connection;
import app.resources.ConnectionHolder;
import app.resources.ContactEntry;
import app.resources.DbQuery;
import app.resources.TransferItem;
import app.resources.TransferTask;

import com.cyrilin.core.database.ReceiveLog;
import com.telnelix.phonebak.R;
import com.telnelix.phonebak.activity.newPhone.ReceiveActivity;

import java.io.File;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The transfer between two instances over loopback (J1, J2, J3): the new phone's ReceiveActivity
 * here, the old phone's SendActivity in a second JVM ({@link SendSide}).
 */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The contacts and call-log providers of the new phone: rows kept in memory. */
    public static class Providers extends ContentProvider {
        /**
         * Static, so both registered authorities and every provider instance share one list; it
         * survives between tests unless it is cleared.
         */
        static final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The values are copied and tagged with authority and last path segment; an insert
            // into the raw_contacts path of the contacts authority is tagged
            // com.android.contacts/raw_contacts.
            ContentValues row = new ContentValues(values);
            row.put("_table", uri.getAuthority() + "/" + uri.getLastPathSegment());
            rows.add(row);
            // The id is the number of rows in that table including this one, so the first raw
            // contact gets 1 and the second gets 2, which contactName(2) depends on.
            return ContentUris.withAppendedId(uri, table(row.getAsString("_table")).size());
        }

        static List<ContentValues> table(String name) {
            List<ContentValues> list = new ArrayList<>();
            // A linear scan that keeps insertion order.
            for (ContentValues row : rows) if (name.equals(row.getAsString("_table"))) list.add(row);
            return list;
        }

        static String contactName(long rawId) {
            // Returns data1 of the StructuredName row for the raw contact, or null when there is
            // none.
            for (ContentValues row : table(ContactsContract.AUTHORITY + "/data"))
                if (row.getAsLong("raw_contact_id") == rawId && ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE.equals(row.getAsString("mimetype")))
                    return row.getAsString("data1");
            return null;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // Call-log rows are copied column by column using the names in the projection; a
            // missing column becomes null, and selection, args and sort are ignored.
            if (uri.getAuthority().equals(CallLog.AUTHORITY)) {
                for (ContentValues row : table(CallLog.AUTHORITY + "/calls")) {
                    Object[] values = new Object[projection.length];
                    for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
                    cursor.addRow(values);
                }
            } else {
                // The id counts every data row, not only phone rows, so a name row followed by a
                // phone row gives the phone row id 2.
                int id = 0;
                for (ContentValues row : table(ContactsContract.AUTHORITY + "/data")) {
                    id++;
                    if (!ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(row.getAsString("mimetype"))) continue;
                    long rawId = row.getAsLong("raw_contact_id");
                    // The row is written by position, so it fits only a projection of four columns
                    // in this order: raw contact id, name, number, id.
                    cursor.addRow(new Object[]{rawId, contactName(rawId), row.getAsString("data1"), id});
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    static boolean shows(View view, String text) {
        // A substring match on any TextView, including buttons, which are TextViews; the tree is
        // searched depth first.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    static View find(View view, String text) {
        // Unlike shows, this needs an exact text match and returns the first such view in
        // depth-first order, which makes it fit for clicking a button by its label.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Runs the UI thread until the latest dialog shows the text; returns that dialog. */
    static Dialog waitForDialog(String text, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The dialog must also be showing; otherwise an older dialog that is dismissed but
            // still the latest would count.
            if (dialog != null && dialog.isShowing() && shows(dialog.getWindow().getDecorView(), text)) return dialog;
            Thread.sleep(50);
        }
        return null;
    }

    /**
     * Filled by the callback passed in startOldPhone, one line at a time with the OLD: prefix
     * removed; the queue is thread-safe because that callback runs off the test thread.
     */
    BlockingQueue<String> oldSays = new LinkedBlockingQueue<>();

    String oldSaysStartingWith(String prefix, long seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < end) {
            String line = oldSays.poll(200, TimeUnit.MILLISECONDS);
            // Lines that do not match are taken and dropped, so waits have to be made in the order
            // the old phone prints.
            if (line != null && line.startsWith(prefix)) return line;
        }
        return null;
    }

    /** Runs the UI thread until the page starts another page; returns its intent, or null after ms. */
    static Intent nextStarted(ReceiveActivity page, long ms) throws InterruptedException {
        Intent next = null;
        // The sleep in the update part runs only after a round that found nothing; ms is real
        // time.
        for (long end = System.currentTimeMillis() + ms; next == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(page).getNextStartedActivity();
        }
        return next;
    }

    /** Starts the old phone with the queue at the level and links this (new) phone to it. */
    Process startOldPhone(List<TransferItem> queue, int level) throws Exception {
        // A fixed file name, so startOldPhone can run only once per test.
        File queueFile = tmp.newFile("queue.json");
        Files.write(queueFile.toPath(), Analytics.getGson().toJson(queue).getBytes(StandardCharsets.UTF_8));
        // substring(4) removes the OLD: prefix; the two -D options become the xfer.queue and
        // xfer.level properties that SendSide reads.
        Process old = OldPhoneSide.startSecondJvm(SendSide.class, line -> oldSays.add(line.substring(4)),
                "-Dxfer.queue=" + queueFile.getPath(), "-Dxfer.level=" + level);
        // Up to 180 seconds, because the second JVM has to start its own Robolectric environment
        // first.
        String port = oldSaysStartingWith("PORT ", 180);
        assertNotNull("the old phone did not start", port);
        // The line reads like PORT 12345, so the number starts at index 5.
        Connection link = new Connection(new Socket("127.0.0.1", Integer.parseInt(port.substring(5))), 30000, 5000, 3000);
        link.start();
        AppState.setLink(new ConnectionHolder(link));
        // A trailing slash, because receiving paths are built by plain string concatenation, e.g.
        // saveDir + Photo/p1.jpg.
        AppState.saveDir = tmp.newFolder("save").getPath() + "/";
        AppState.apkDir = tmp.newFolder("apk").getPath() + "/";
        return old;
    }

    TransferItem file(int type, String name, int size) throws Exception {
        File f = tmp.newFile(name);
        byte[] data = new byte[size];
        // Seeded from the name's hash, so the same name always gives the same bytes.
        new Random(name.hashCode()).nextBytes(data);
        Files.write(f.toPath(), data);
        TransferItem item = new TransferItem();
        item.setType(type);
        // Type 4 items are named Notes, which is why the apk is looked for as Notes.apk in apkDir.
        item.setName(type == 4 ? "Notes" : name);
        item.setPath(f.getPath());
        item.setSize(size);
        return item;
    }

    static TransferItem batch(int type, Object... entries) {
        List<TransferItem> list = new ArrayList<>();
        for (Object entry : entries) {
            TransferItem item = new TransferItem();
            item.setType(type);
            // A String entry is used as it is, and any other object is turned into JSON first.
            item.setJson(entry instanceof String ? (String) entry : Analytics.getGson().toJson(entry));
            list.add(item);
        }
        TransferItem batch = new TransferItem();
        batch.setType(type);
        batch.setJson(Analytics.getGson().toJson(list));
        // The size is twice the length of the batch's JSON; 100 characters give 200.
        batch.setSize(batch.getJson().length() * 2);
        return batch;
    }

    static int logged(int type) {
        // The number of ReceiveLog rows stored with the given Type.
        return new DbQuery<>(ReceiveLog.class).addCondition(new Tian.Tool.SqliteHelper.TA_Condition(
                Tian.Tool.SqliteHelper.TA_Condition.ConditionType.Equal, "Type", type, false)).findAll().size();
    }

    @Test
    public void everythingChosenArrivesAndBothEndsEndOnOver() throws Exception {
        // Both authorities are mapped to Providers, and the rows are cleared because the list is
        // static.
        Robolectric.setupContentProvider(Providers.class, ContactsContract.AUTHORITY);
        Robolectric.setupContentProvider(Providers.class, CallLog.AUTHORITY);
        Providers.rows.clear();
        // Ann is already on the new phone
        ArrayList<android.content.ContentProviderOperation> ops = new ArrayList<>();
        // The later check for two raw contacts counts this one and Bob.
        Analytics.addContact("Ann", "111", RuntimeEnvironment.getApplication().getContentResolver(), ops);

        List<TransferItem> queue = new ArrayList<>();
        queue.add(file(0, "p1.jpg", 200_000));
        queue.add(file(0, "p2.jpg", 700_000));
        queue.add(file(1, "v.mp4", 1_500_000));
        queue.add(file(5, "a.mp3", 90_000));
        queue.add(file(6, "d.pdf", 30_000));
        queue.add(file(4, "base.apk", 400_000));
        queue.add(batch(2, new ContactEntry("Ann", "111"), new ContactEntry("Bob", "222")));
        String call = "{\"name\":\"Bob\",\"number\":\"222\",\"type\":1,\"date\":1700000000000,\"duration\":42}";
        queue.add(batch(3, call));
        // The total is the sum of every item's size, including the doubled JSON lengths of the two
        // batches.
        long total = 0;
        for (TransferItem item : queue) total += item.getSize();
        // Level 1, so SendSide stores a user at that member level.
        Process old = startOldPhone(queue, 1);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReceiveActivity.class)
                    .putExtra("TotalSize", total).putExtra("Contacts", true).putExtra("CallLog", true);
            ReceiveActivity page = Robolectric.buildActivity(ReceiveActivity.class, intent).setup().get();
            Intent over = nextStarted(page, 180000);
            assertNotNull("the new phone did not end", over);
            assertEquals(OverActivity.class.getName(), over.getComponent().getClassName());
            assertTrue(over.getBooleanExtra("NewPhone", false));
            assertEquals("100%", ((TextView) page.findViewById(R.id.Activity_SendReceiveData_Txt_Progress)).getText().toString());
            String oldOver = oldSaysStartingWith("NEXT ", 60);
            assertNotNull("the old phone did not end", oldOver);
            // Built from SendSide's NEXT line: the short class name first and the progress text
            // last.
            assertTrue(oldOver, oldOver.startsWith("NEXT .activity.OverActivity") && oldOver.endsWith("Progress=100%"));

            // Matches the first six queue entries by index; index 5, the apk, is instead checked
            // in apkDir below.
            String[] dirs = {"Photo/", "Photo/", "Video/", "Music/", "", ""};
            for (int i = 0; i < 6; i++) {
                File sent = new File(queue.get(i).getPath());
                File got = i == 5 ? new File(AppState.apkDir + "Notes.apk") : new File(AppState.saveDir + dirs[i] + sent.getName());
                assertTrue(got.getPath(), got.exists());
                assertArrayEquals(Files.readAllBytes(sent.toPath()), Files.readAllBytes(got.toPath()));
            }
            // The two photos give type 0 a count of 2; the call log, type 3, is checked through
            // the provider instead.
            assertEquals(2, logged(0));
            assertEquals(1, logged(1));
            assertEquals(1, logged(5));
            assertEquals(1, logged(6));
            assertEquals(1, logged(4));
            assertEquals(1, logged(2));
            // Bob was added once, Ann not again
            assertEquals(2, Providers.table(ContactsContract.AUTHORITY + "/raw_contacts").size());
            assertEquals("Bob", Providers.contactName(2));
            List<ContentValues> calls = Providers.table(CallLog.AUTHORITY + "/calls");
            assertEquals(1, calls.size());
            assertEquals("222", calls.get(0).getAsString("number"));
            assertEquals(42L, (long) calls.get(0).getAsLong("duration"));

            OverActivity overPage = Robolectric.buildActivity(OverActivity.class, over).setup().get();
            assertTrue(((TextView) overPage.findViewById(R.id.Activity_Over_Tip)).getText().toString().startsWith("传输数据"));
            String stats = oldSaysStartingWith("STATS ", 30);
            assertNotNull("no statistics reached the backend", stats);
            // The statistics that SendSide read from its backend have to include a PhoneData
            // field.
            assertTrue(stats, stats.contains("\"PhoneData\""));
        } finally {
            old.destroy();
        }
    }

    @Test
    public void atLevelZeroOnlyTheFreePartGoesThenThePayChoicesShow() throws Exception {
        List<TransferItem> queue = new ArrayList<>();
        File big = tmp.newFile("big.mp4");
        try (RandomAccessFile f = new RandomAccessFile(big, "rw")) {
            // setLength gives a file of exactly 104857600 bytes without writing any data.
            f.setLength(104857600L);
        }
        TransferItem first = new TransferItem();
        first.setType(1);
        first.setName("big.mp4");
        first.setPath(big.getPath());
        first.setSize(big.length());
        queue.add(first);
        queue.add(file(0, "after.jpg", 50_000));
        Process old = startOldPhone(queue, 0);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReceiveActivity.class)
                    .putExtra("TotalSize", first.getSize() + 50_000L);
            Robolectric.buildActivity(ReceiveActivity.class, intent).setup();
            Dialog choices = waitForDialog("免费传输的100M已传完", 180000);
            assertNotNull("no pay choices", choices);
            // The old phone's PAUSED line has to follow the dialog on this side within 30 seconds.
            assertEquals("PAUSED", oldSaysStartingWith("PAUSED", 30));
            // The whole large file arrived before the pause, but the photo queued after it did
            // not.
            assertEquals(104857600L, new File(AppState.saveDir + "Video/big.mp4").length());
            assertFalse(new File(AppState.saveDir + "Photo/after.jpg").exists());
            // paying: WeChat is not installed here, so the old phone is asked to pay; its billing
            // stand-in stays unpaid and nothing more is sent
            find(choices.getWindow().getDecorView(), "付费传输").performClick();
            Dialog pay = waitForDialog("本机未安装微信", 10000);
            assertNotNull("no pay dialog", pay);
            find(pay.getWindow().getDecorView(), "用旧手机支付").performClick();
            String next = oldSaysStartingWith("NEXT ", 30);
            assertNotNull("the old phone was not asked to pay", next);
            assertTrue(next, next.startsWith("NEXT .activity.BuyMemberActivity"));
            // Two more seconds show that nothing else arrives once the old phone has been asked to
            // pay.
            Thread.sleep(2000);
            assertFalse(new File(AppState.saveDir + "Photo/after.jpg").exists());
        } finally {
            old.destroy();
            // the paused page reports the lost link once the old phone's process has ended: here, not in the next test
            old.waitFor();
            waitForDialog("连接已断开", 30000);
        }
    }

    @Test
    public void contactsThatComeRightBeforeTheEndAreStillWritten() throws Exception {
        Robolectric.setupContentProvider(Providers.class, ContactsContract.AUTHORITY);
        Providers.rows.clear();
        // The payload is the whole batch item as JSON, with the one contact Cy inside.
        String contacts = Analytics.getGson().toJson(batch(2, new ContactEntry("Cy", "333")));
        // One listening socket stands for the old phone and accepts twice: first the control link
        // in linkTo, then the page's data connection.
        try (ServerSocket oldPhone = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            Connection oldLink = linkTo(oldPhone);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReceiveActivity.class).putExtra("Contacts", true);
            ReceiveActivity page = Robolectric.buildActivity(ReceiveActivity.class, intent).setup().get();
            // the old phone's file connection hands over the batch and ends the transfer as soon as it is taken
            Connection data = new Connection(oldPhone.accept(), 30000, 5000, 3000);
            data.setListener(new Connection.ConnectionListener() {
                public void onMessage(Connection c, byte[] packet) {
                    // 0xA1 from the page triggers sending the batch as an ITEM message; once OVER
                    // arrives, 0xA9 is sent on the control link.
                    if (packet[0] == (byte) 0xA1) c.send(ConnectionHolder.encode(TransferTask.ITEM, contacts));
                    if (packet[0] == TransferTask.OVER) oldLink.send(new byte[]{(byte) 0xA9});
                }
                public void onDisconnect(Connection c) {}
                public void onError(Connection c, Exception e) {}
            });
            data.start();
            Intent over = nextStarted(page, 30000);
            assertNotNull("the new phone did not end", over);
            assertEquals(OverActivity.class.getName(), over.getComponent().getClassName());
            // Rows were cleared at the start, so Cy is raw contact 1.
            assertEquals("Cy", Providers.contactName(1));
            data.close();
            oldLink.close();
        }
    }

    /** Links this (new) phone to a server standing for the old phone; returns the old phone's end. */
    static Connection linkTo(ServerSocket oldPhone) throws Exception {
        // Connecting before accept works because the listening socket's backlog holds the
        // connection until accept takes it.
        Connection link = new Connection(new Socket("127.0.0.1", oldPhone.getLocalPort()), 30000, 5000, 3000);
        Connection oldLink = new Connection(oldPhone.accept(), 30000, 5000, 3000);
        link.start();
        oldLink.start();
        AppState.setLink(new ConnectionHolder(link));
        return oldLink;
    }

    @Test
    public void stoppingAfterTheLinkWasDroppedStillLeaves() throws Exception {
        ReceiveActivity page;
        try (ServerSocket oldPhone = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            // The link is closed at the old phone's end before the page is built, so the page
            // starts with a link that is already dropped.
            linkTo(oldPhone).close();
            page = Robolectric.buildActivity(ReceiveActivity.class).setup().get();
        }
        // With the link also cleared from AppState, stopping has no link to use.
        AppState.setLink(null);
        page.findViewById(R.id.Layout_Top_Btn_Back).performClick();
        // Back opens the stop dialog, and its button is found by its exact label.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "停止").performClick();
        // Pumps the looper for up to 5 seconds until the page is finishing.
        for (long end = System.currentTimeMillis() + 5000; !page.isFinishing() && System.currentTimeMillis() < end; Thread.sleep(50))
            shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请稍后", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
    }
}
