/*
 * Builds real manifest-only APKs with aapt, registers some of them as installed through the shadow
 * package manager, and points AppState.apkDir at a folder of APKs for AppManagerActivity to scan.
 * The list's name and state texts are read back once the background scan reaches the expected row
 * count. Tapping an uninstalled APK must start an install through the app's FileProvider, and the
 * two delete buttons remove APKs by install state and then rescan. AppState.apkDir is static, so
 * each test saves it and restores it.
 */
package com.telnelix.phonebak.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.AppState;

import com.telnelix.phonebak.R;
import com.telnelix.phonebak.activity.newPhone.AppManagerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/** J5: APKs of the apk folder against the installed apps; install through the FileProvider; delete. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppManagerActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A manifest-only APK built by aapt (a build prerequisite). */
    private File apk(File dir, String name, String pkg, int version) throws Exception {
        // Each APK gets its own source folder, so the manifests of different apps never overwrite
        // each other.
        File src = tmp.newFolder();
        Files.write(new File(src, "AndroidManifest.xml").toPath(), ("<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\""
                + pkg + "\" android:versionCode=\"" + version + "\"><application android:label=\"" + name + "\"/></manifest>").getBytes());
        File out = new File(dir, name + ".apk");
        // aapt is run from the PATH against framework resources at a fixed path, and -f overwrites
        // any existing output. A non-zero exit code fails the test.
        Process p = new ProcessBuilder("aapt", "package", "-f", "-M", src + "/AndroidManifest.xml",
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", out.getPath()).inheritIO().start();
        assertEquals(0, p.waitFor());
        return out;
    }

    /**
     * Registers the package at the given version with sourceDir pointing at the given APK. It also
     * adds a launcher activity, so queries for MAIN/LAUNCHER intents return the package too.
     */
    private void install(String pkg, int version, File apk) {
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = pkg;
        app.sourceDir = apk.getPath();
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionCode = version;
        info.applicationInfo = app;
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = pkg;
        launcher.activityInfo.name = pkg + ".Main";
        launcher.activityInfo.applicationInfo = app;
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), launcher);
    }

    /** Waits for the background scan to list count rows. */
    private Map<String, String> rows(RecyclerView list, int count) throws Exception {
        // Polls up to 100 times at 50 ms, about 5 s, idling the main looper so posted list updates
        // land. If the count is never reached the method carries on, and the caller's assertions
        // fail.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() != count; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Measuring and laying out creates the view holders read below; a row without a holder
        // would throw here.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Keyed by app name, so two rows with the same name would collapse into one.
        Map<String, String> rows = new HashMap<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            rows.put(((TextView) h.itemView.findViewById(R.id.Item_App_Name)).getText().toString(),
                    ((TextView) h.itemView.findViewById(R.id.Item_App_State)).getText().toString());
        }
        return rows;
    }

    @Test
    public void listsStatesInstallsThroughFileProviderAndDeletes() throws Exception {
        FileProviderRoots.reset();
        File installed = tmp.newFolder("installed");
        // The installed copies live in a separate folder under other labels, so only the files in
        // the apk folder are listed by name.
        install("com.example.same", 3, apk(installed, "SameOld", "com.example.same", 3));
        install("com.example.newer", 1, apk(installed, "NewerOld", "com.example.newer", 1));
        String apkDir = AppState.apkDir;
        // The scanned folder is moved under external storage, where the FileProvider shares files
        // from.
        AppState.apkDir = Environment.getExternalStorageDirectory() + "/Download/PhoneBak/App/";
        File dir = new File(AppState.apkDir);
        dir.mkdirs();
        // Same matches installed version 3, Newer is version 2 against an installed 1, and Fresh
        // has no installed package: one row for each state.
        File same = apk(dir, "Same", "com.example.same", 3);
        File newer = apk(dir, "Newer", "com.example.newer", 2);
        File fresh = apk(dir, "Fresh", "com.example.fresh", 1);

        AppManagerActivity activity = Robolectric.buildActivity(AppManagerActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.Activity_AppManager_List);
        Map<String, String> rows = rows(list, 3);
        // Each of the three cases must show its own state text.
        assertEquals("已安装", rows.get("Same"));
        assertEquals("可更新", rows.get("Newer"));
        assertEquals("未安装", rows.get("Fresh"));

        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            // Only the Fresh row is clicked, and the loop finds it by name because the test does
            // not fix the row order.
            if ("Fresh".contentEquals(((TextView) h.itemView.findViewById(R.id.Item_App_Name)).getText()))
                h.itemView.performClick();
        }
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.telnelix.phonebak.fileprovider", install.getData().getAuthority());
        // The content URI keeps the file name, so its path ends with the name of the clicked APK.
        assertTrue(install.getData().getPath().endsWith("/Fresh.apk"));

        // DeleteHas removes only the APK whose version equals the installed one. Newer is ahead of
        // its installed copy and Fresh is not installed, so both stay and the rescan lists 2.
        activity.findViewById(R.id.Activity_AppManager_Btn_DeleteHas).performClick();
        assertFalse(same.exists());
        assertTrue(newer.exists() && fresh.exists());
        assertEquals(2, rows(list, 2).size());
        // DeleteAll removes every remaining APK, whatever its state.
        activity.findViewById(R.id.Activity_AppManager_Btn_DeleteAll).performClick();
        assertFalse(newer.exists() || fresh.exists());
        AppState.apkDir = apkDir;
    }

    /** The scan runs in the background, but the list the RecyclerView reads changes only on the main thread. */
    @Test
    public void scanFillsTheListOnTheMainThread() throws Exception {
        String apkDir = AppState.apkDir;
        // A private temporary folder keeps this scan from seeing APKs left by other tests.
        AppState.apkDir = tmp.newFolder("apks").getPath();
        apk(new File(AppState.apkDir), "Fresh", "com.example.fresh", 1);
        try {
            AppManagerActivity activity = Robolectric.buildActivity(AppManagerActivity.class).setup().get();
            RecyclerView list = activity.findViewById(R.id.Activity_AppManager_List);
            assertEquals("未安装", rows(list, 1).get("Fresh"));
            // A second APK is added after the first scan, so the rescan has something new to find.
            apk(new File(AppState.apkDir), "Other", "com.example.other", 1);
            // the button's rescan, while the main thread does not run
            activity.findViewById(R.id.Activity_AppManager_Btn_DeleteHas).performClick();
            // Waits up to 60 × 50 ms, about 3 s, without idling the main looper. The adapter must
            // still report 1 row, because the scan's result is applied only on the main thread.
            for (int i = 0; i < 60 && list.getAdapter().getItemCount() == 1; i++) {
                Thread.sleep(50);
            }
            assertEquals(1, list.getAdapter().getItemCount());
            // Once rows() idles the main looper, the posted update lands and both APKs are listed.
            // Fresh is not installed, so the delete click removed nothing.
            assertEquals(2, rows(list, 2).size());
        } finally {
            // Restored in finally, so a failure here cannot leave apkDir pointing at a deleted
            // temporary folder.
            AppState.apkDir = apkDir;
        }
    }
}
