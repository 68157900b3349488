/*
 * Robolectric tests of the transfer-history screen. Fixture files are written under external
 * storage's Download/PhoneBak and logged as ReceiveLog rows, then ShowLogActivity is launched and
 * each tab's items are read back through its RecyclerView adapter. The first test makes one logged
 * file vanish and grows another past its logged length. It then checks the tab titles, which paths
 * each tab lists, that both stale rows are gone from the table, and that tapping a row starts a
 * FileProvider view intent. The second test checks that a recreated activity still lists the music
 * tab's row.
 */
package com.telnelix.phonebak.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import Tian.Tool.SqliteHelper.TA_Condition;

import app.resources.BaseListAdapter;
import app.resources.DbQuery;

import com.cyrilin.core.database.ReceiveLog;
import com.telnelix.phonebak.R;
import com.telnelix.phonebak.activity.ShowLogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** J6: the transfer history's four tabs read ReceiveLog, drop rows of vanished files, open a file on tap. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ShowLogActivityTest {

    /**
     * Writes a zero-filled file of the given length, creating the subfolders that names such as
     * Photo/a.jpg need.
     */
    static File file(String name, int length) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), "Download/PhoneBak/" + name);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), new byte[length]);
        return f;
    }

    /**
     * The row records the file's length as of now, so a later rewrite of the file leaves the row's
     * length behind.
     */
    static ReceiveLog log(int type, File f) {
        ReceiveLog log = ReceiveLog.createLog(type, false, f.getName(), f.getPath(), f.length());
        log.insert();
        return log;
    }

    private static String title(ShowLogActivity activity) {
        return ((TextView) activity.findViewById(R.id.Layout_Top_Txt_Title)).getText().toString();
    }

    /**
     * Idles the main looper so posted work has run, then reads the paths of the current fragment's
     * adapter items.
     */
    private static List<String> paths(ShowLogActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.currentFragment.getView().findViewById(R.id.Activity_Log_List);
        List<String> paths = new ArrayList<>();
        for (Object o : ((BaseListAdapter<?>) list.getAdapter()).getItems())
            paths.add(((ReceiveLog) o).getPath());
        return paths;
    }

    @Test
    public void tabsListLiveRowsDeleteStaleOnesAndOpenTappedFile() throws Exception {
        FileProviderRoots.reset();
        File photo = file("Photo/a.jpg", 10), video = file("Video/b.mp4", 20),
                audio = file("Music/c.mp3", 30), doc = file("d.pdf", 40);
        // gone is deleted and resized grown from 6 to 7 bytes after both are logged, so one row
        // points at no file and the other disagrees with its file's length.
        File gone = file("Photo/gone.jpg", 5), resized = file("e.pdf", 6);
        // The type codes pair with the tabs, as the titles checked below show: 0 photo, 1 video, 5
        // music, 6 document.
        log(0, photo); log(1, video); log(5, audio); log(6, doc);
        log(0, gone); log(6, resized);
        assertTrue(gone.delete());
        Files.write(resized.toPath(), new byte[7]);

        ShowLogActivity activity = Robolectric.buildActivity(ShowLogActivity.class).setup().get();
        List<String> photos = paths(activity);
        assertEquals("照片传输历史", title(activity));
        assertTrue(photos.contains(photo.getPath()));
        assertFalse(photos.contains(gone.getPath()));
        int[] tabs = {R.id.Activity_ShowLog_Layout_Btn1, R.id.Activity_ShowLog_Layout_Btn2, R.id.Activity_ShowLog_Layout_Btn3};
        File[] expected = {video, audio, doc};
        String[] titles = {"视频传输历史", "音乐传输历史", "办公文档传输历史"};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            List<String> listed = paths(activity);
            assertEquals(titles[i], title(activity));
            assertTrue(listed.contains(expected[i].getPath()));
            assertFalse(listed.contains(photo.getPath()));
        }
        // The last tab clicked is the document one, which must leave out resized although it is a
        // type 6 pdf like doc.
        assertFalse(paths(activity).contains(resized.getPath()));

        // Reads the table directly, so the stale rows must be deleted from the database, not just
        // hidden from the lists.
        List<String> rows = new ArrayList<>();
        for (Object o : new DbQuery<>(ReceiveLog.class).findAll())
            rows.add(((ReceiveLog) o).getPath());
        assertFalse(rows.contains(gone.getPath()));
        assertFalse(rows.contains(resized.getPath()));
        // With gone's row removed, type 0 leaves only photo and type 1 only video, so the count of
        // 2 holds when the two conditions match either type.
        TA_Condition photoOrVideo = new TA_Condition(TA_Condition.ConditionType.Equal, "Type", 0, false);
        photoOrVideo.addCondition(new TA_Condition(new TA_Condition(TA_Condition.ConditionType.Equal, "Type", 1, false)));
        assertEquals(2, new DbQuery<>(ReceiveLog.class).addCondition(photoOrVideo).findAll().size());

        RecyclerView list = activity.currentFragment.getView().findViewById(R.id.Activity_Log_List);
        // A RecyclerView that is never laid out has no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The document tab now holds doc alone, so the last position is d.pdf, which is why a pdf
        // type is expected.
        int last = list.getAdapter().getItemCount() - 1;
        list.findViewHolderForAdapterPosition(last).itemView.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("com.telnelix.phonebak.fileprovider", open.getData().getAuthority());
        assertEquals("application/pdf", open.getType());
    }

    @Test
    public void recreatedPagesKeepTheirTabsType() throws Exception {
        File audio = file("Music/kept.mp3", 30);
        log(5, audio);
        ActivityController<ShowLogActivity> page = Robolectric.buildActivity(ShowLogActivity.class).setup();
        page.get().findViewById(R.id.Activity_ShowLog_Layout_Btn2).performClick();
        // recreate() rebuilds the activity the way a configuration change does, after the music
        // tab was chosen.
        page.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        List<Object> listed = new ArrayList<>();
        // Gathers rows from every fragment the manager restored, not from one field, so the check
        // holds whichever of them shows the music tab.
        for (androidx.fragment.app.Fragment tab : page.get().getSupportFragmentManager().getFragments()) {
            RecyclerView list = tab.getView().findViewById(R.id.Activity_Log_List);
            for (Object o : ((BaseListAdapter<?>) list.getAdapter()).getItems())
                listed.add(((ReceiveLog) o).getPath());
        }
        assertTrue(listed.contains(audio.getPath()));
    }
}
