/*
 * Tests the old phone's selection screen against a fake device. A single ContentProvider class,
 * Rows, answers MediaStore, contacts and call-log queries from a static map that device() refills
 * before each test, alongside real files under external storage and one installed package. start()
 * builds the activity and waits for the four pickers' static item lists to load in the background.
 * The tests then read each type's count and size texts, drive the photo picker and its result,
 * press Send, and check AppState.sendQueue and the SendData summary handed to
 * RadarWaitConnectActivity. A send with nothing chosen must only show a dialog.
 */
package com.telnelix.phonebak.activity.oldPhone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.Analytics;
import app.resources.AppState;
import app.resources.TransferItem;

import com.telnelix.phonebak.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** J1 (1/3): what the old phone offers to send, the picker, and Send. */
@RunWith(RobolectricTestRunner.class)
public class OldSelectSendActivityTest {

    /** MediaStore, contacts and call log of the test device: rows per collection. */
    public static class Rows extends ContentProvider {
        /**
         * Static so every provider instance registered in device() reads the same rows, keyed by
         * the names key() returns. Because it is static it keeps rows from one test to the next
         * unless cleared, which device() does first.
         */
        static final Map<String, List<Map<String, Object>>> rows = new HashMap<>();

        static String key(Uri uri) {
            String path = uri.getPath();
            if (path.contains("/images/")) return "images";
            if (path.contains("/video/")) return "video";
            if (path.contains("/audio/")) return "audio";
            return uri.getAuthority();
        }

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor has exactly the requested columns. Each value is looked up by column
            // name, so a row may hold extra columns, and a column the row lacks reads as null.
            MatrixCursor cursor = new MatrixCursor(projection);
            // A key with no rows yields an empty cursor rather than null.
            for (Map<String, Object> row : rows.getOrDefault(key(uri), new ArrayList<>())) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Builds a row from alternating name and value arguments. Names must be Strings and the count
     * must be even, or the cast or the index fails.
     */
    private static Map<String, Object> row(Object... keyValues) {
        Map<String, Object> row = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) row.put((String) keyValues[i], keyValues[i + 1]);
        return row;
    }

    /**
     * Creates a file of size zero bytes under external storage, making its parent folders first;
     * an existing file is overwritten.
     */
    private static File file(String path, int size) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), path);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
        return f;
    }

    /**
     * Registers a real file together with its MediaStore row, so the row's DATA path, name and
     * SIZE match what is on disk. SIZE is stored as a long.
     */
    private static void media(String key, String path, int size) throws Exception {
        File f = file(path, size);
        Rows.rows.computeIfAbsent(key, k -> new ArrayList<>()).add(row(MediaStore.MediaColumns.DATA, f.getPath(),
                MediaStore.MediaColumns.DISPLAY_NAME, f.getName(), MediaStore.MediaColumns.SIZE, (long) size));
    }

    /**
     * Polls every 20 ms for up to 30 s, idling the main looper each time so results posted by
     * background work reach the views. Running past the deadline fails with timed out.
     */
    private static void waitFor(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Reads one field of a type row. A field that is not VISIBLE reads as empty text, so a hidden
     * count never equals a shown value.
     */
    private static String text(Activity a, int row, int field) {
        TextView view = a.findViewById(row).findViewById(field);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    /**
     * The count text of a type row, e.g. (0/2) for two photos with none chosen, or (31) for
     * contacts once they are selected.
     */
    private static String count(Activity a, int row) {
        return text(a, row, R.id.Layout_SendType_Select);
    }

    @Before
    public void device() throws Exception {
        // Both are static, so they are emptied before this test's device is built.
        Rows.rows.clear();
        AppState.sendQueue.clear();
        // The photos are a.jpg (1000 bytes) and then b.jpg (2000). The picker's first item turns
        // out to be the 1000-byte photo, as the size check after picking shows.
        media("images", "DCIM/a.jpg", 1000);
        media("images", "DCIM/b.jpg", 2000);
        media("video", "DCIM/c.mp4", 5000);
        media("audio", "Music/d.mp3", 3000);
        // The PDF gets no provider row, so the document count can come only from a scan of the
        // files in storage.
        file("Documents/e.pdf", 4000);
        List<Map<String, Object>> contacts = new ArrayList<>();
        // 31 contacts with ids 0 to 30, then a second number for contact 0 under another _ID. That
        // makes 32 phone rows but 31 contacts, which the (31) count and the 30 + 1 queue batches
        // rely on.
        for (int i = 0; i < 31; i++)
            contacts.add(row(Phone.CONTACT_ID, (long) i, Phone.DISPLAY_NAME, "c" + i, Phone.NUMBER, "1380000" + i, Phone._ID, (long) i));
        contacts.add(row(Phone.CONTACT_ID, 0L, Phone.DISPLAY_NAME, "c0", Phone.NUMBER, "139", Phone._ID, 99L));
        Rows.rows.put("com.android.contacts", contacts);
        List<Map<String, Object>> calls = new ArrayList<>();
        // Three calls of type 1 (incoming) with distinct dates, each with a duration of 60.
        for (int i = 0; i < 3; i++)
            calls.add(row(CallLog.Calls.CACHED_NAME, "c" + i, CallLog.Calls.NUMBER, "1380000" + i, CallLog.Calls.TYPE, 1,
                    CallLog.Calls.DATE, 1700000000000L + i, CallLog.Calls.DURATION, 60L));
        Rows.rows.put("call_log", calls);
        // The same provider class serves all three authorities, and each instance reads the shared
        // static map.
        Robolectric.setupContentProvider(Rows.class, "media");
        Robolectric.setupContentProvider(Rows.class, "com.android.contacts");
        Robolectric.setupContentProvider(Rows.class, "call_log");
        // An installed app whose sourceDir is a real 6000-byte file; the app picker is expected to
        // list it as Notes.apk with that size.
        PackageInfo app = new PackageInfo();
        app.packageName = "com.example.notes";
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = app.packageName;
        app.applicationInfo.sourceDir = file("apps/notes.apk", 6000).getPath();
        app.applicationInfo.nonLocalizedLabel = "Notes";
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
    }

    private OldSelectSendActivity start() throws Exception {
        OldSelectSendActivity a = Robolectric.buildActivity(OldSelectSendActivity.class).setup().get();
        // Waits until all four pickers' static item lists have been set by the activity's
        // background loading, so their counts can be read.
        waitFor(() -> AudioSelectActivity.items != null && AppSelectActivity.items != null
                && PhotoSelectActivity.items != null && VideoSelectActivity.items != null);
        return a;
    }

    @Test
    public void countsFollowThePickerAndSendFillsTheQueue() throws Exception {
        OldSelectSendActivity a = start();
        // The photo count shows chosen/total: none chosen of the two image rows.
        assertEquals("(0/2)", count(a, R.id.Activity_OldSelectSend_Type_Photo));
        assertEquals("(0/1)", count(a, R.id.Activity_OldSelectSend_Type_Video));
        assertEquals("(0/1)", count(a, R.id.Activity_OldSelectSend_Type_Audio));
        // The app total is read from the list itself, because the package manager may hold
        // packages besides Notes.
        assertEquals("(0/" + AppSelectActivity.items.size() + ")", count(a, R.id.Activity_OldSelectSend_Type_App));
        assertTrue(AppSelectActivity.items.stream().anyMatch(i -> i.getName().equals("Notes.apk") && i.getSize() == 6000));

        // Tapping contacts and call log selects them whole, and their counts change to a bare
        // total with no slash.
        a.findViewById(R.id.Activity_OldSelectSend_Type_Contacts).performClick();
        a.findViewById(R.id.Activity_OldSelectSend_Type_CallLog).performClick();
        waitFor(() -> count(a, R.id.Activity_OldSelectSend_Type_CallLog).equals("(3)")
                && count(a, R.id.Activity_OldSelectSend_Type_Contacts).equals("(31)"));
        assertTrue(text(a, R.id.Activity_OldSelectSend_Type_Contacts, R.id.Layout_SendType_Size).length() > 0);

        // Documents are scanned on the first tap; the picker opens once they are found.
        a.findViewById(R.id.Activity_OldSelectSend_Type_Document).performClick();
        // The count moving to (0/1) shows the scan found e.pdf. Reading the picker intent here
        // also consumes it, so later checks see only new starts.
        waitFor(() -> count(a, R.id.Activity_OldSelectSend_Type_Document).equals("(0/1)"));
        assertEquals(DocumentSelectActivity.class.getName(), shadowOf(a).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // The photo picker: select the first photo.
        a.findViewById(R.id.Activity_OldSelectSend_Type_Photo).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        // The picker is built from the intent the main screen sent, so it receives the same
        // request.
        PhotoSelectActivity p = Robolectric.buildActivity(PhotoSelectActivity.class, picker.intent).setup().visible().get();
        RecyclerView list = p.findViewById(R.id.Activity_VideoPhotoSelect_List);
        // Measuring and laying out the list at 1080 by 1920 makes the RecyclerView create view
        // holders; without this, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        p.findViewById(R.id.Activity_VideoPhotoSelect_Btn_OK).performClick();
        assertTrue(p.isFinishing());
        // The result is delivered to the main screen by hand, with null data. The new count
        // therefore has to come from state the picker left behind, not from the result intent.
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, null);
        assertEquals("(1/2)", count(a, R.id.Activity_OldSelectSend_Type_Photo));
        // The size text is the chosen photo's 1000 bytes, formatted by Analytics.
        assertEquals(Analytics.formatSize(1000), text(a, R.id.Activity_OldSelectSend_Type_Photo, R.id.Layout_SendType_Size));

        a.findViewById(R.id.Activity_OldSelectSend_Btn_Send).performClick();
        // Queue: the photo, then contacts in batches of 30 (30 + 1), then the call log.
        List<TransferItem> queue = AppState.sendQueue;
        // Four entries: the 1000-byte photo, a contact batch of 30, a batch holding the remaining
        // 1 (31 contacts, with contact 0's two numbers as one entry), and one call-log entry
        // holding all 3 calls. Documents are absent because their picker never returned a result.
        assertEquals(4, queue.size());
        assertEquals(1000, queue.get(0).getSize());
        assertEquals(30, new JSONArray(queue.get(1).getJson()).length());
        assertEquals(1, new JSONArray(queue.get(2).getJson()).length());
        assertEquals(3, new JSONArray(queue.get(3).getJson()).length());
        assertEquals(3, queue.get(3).getType());
        // A call-log item's size is twice its JSON length, e.g. a JSON text of 500 characters
        // counts as 1000.
        assertEquals(queue.get(3).getJson().length() * 2, queue.get(3).getSize());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(RadarWaitConnectActivity.class.getName(), next.getComponent().getClassName());
        // SendData is a JSON string extra that carries the grand total and one Type/Num summary
        // per kind.
        JSONObject sendData = new JSONObject(next.getStringExtra("SendData"));
        long total = 0;
        for (TransferItem item : queue) total += item.getSize();
        // TotalSize must equal the sum of every queued item's size, contact batches included.
        assertEquals(total, sendData.getLong("TotalSize"));
        // Contacts appear once with Num 31, even though they were queued as two batches.
        assertEquals("[{\"Type\":0,\"Num\":1},{\"Type\":2,\"Num\":31},{\"Type\":3,\"Num\":3}]", sendData.getJSONArray("Data").toString());
    }

    @Test
    public void contactsAndCallLogAfterTheDocumentScanOpenNoPicker() throws Exception {
        OldSelectSendActivity a = start();
        a.findViewById(R.id.Activity_OldSelectSend_Type_Document).performClick();
        waitFor(() -> count(a, R.id.Activity_OldSelectSend_Type_Document).equals("(0/1)"));
        // Taking the document picker's intent here means the null result at the end can only mean
        // the contact and call-log taps started nothing.
        assertEquals(DocumentSelectActivity.class.getName(), shadowOf(a).getNextStartedActivityForResult().intent.getComponent().getClassName());

        a.findViewById(R.id.Activity_OldSelectSend_Type_Contacts).performClick();
        a.findViewById(R.id.Activity_OldSelectSend_Type_CallLog).performClick();
        waitFor(() -> count(a, R.id.Activity_OldSelectSend_Type_CallLog).equals("(3)")
                && count(a, R.id.Activity_OldSelectSend_Type_Contacts).equals("(31)"));
        assertNull(shadowOf(a).getNextStartedActivityForResult());
    }

    @Test
    public void sendingNothingShowsTheMessage() throws Exception {
        OldSelectSendActivity a = start();
        a.findViewById(R.id.Activity_OldSelectSend_Btn_Send).performClick();
        // Runs pending main-thread work before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(findText(dialog.getWindow().getDecorView(), "请先选择要发送的资料"));
        // Nothing is started and the queue stays empty, so a refused send leaves no state behind.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(0, AppState.sendQueue.size());
    }

    /**
     * Depth-first search of a view tree for a TextView whose text equals the given text exactly.
     * contentEquals compares the CharSequence, so styled text matches too.
     */
    private static boolean findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (findText(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }
}
