/*
 * Static helpers that delete parts of the app's storage through the application from AppHolder:
 * external or internal cache, one database or the whole databases folder, shared preferences, the
 * files directory, a path the caller gives, or all user data. Each boolean method returns the
 * result of the delete call it forwards to.
 */
package app.resources;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;

import androidx.annotation.RequiresApi;

import java.io.File;

public final class CleanUtils {
    private CleanUtils() {
        // The constructor throws, so the class can only be used through its static methods.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static boolean cleanExternalCache() {
        // External cache is deleted only when external storage is mounted. Otherwise the method
        // returns false without touching it.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && FileUtils.deleteDir(AppHolder.getApp().getExternalCacheDir());
    }

    public static boolean cleanDatabaseByName(String name) {
        return AppHolder.getApp().deleteDatabase(name);
    }

    public static boolean cleanDatabases() {
        // Databases and shared_prefs sit beside the files directory, so their paths are built from
        // its parent.
        return FileUtils.deleteDir(new File(AppHolder.getApp().getFilesDir().getParent(), "databases"));
    }

    public static boolean cleanCustomDir(String path) {
        return FileUtils.deleteDir(FileUtils.getFileByPath(path));
    }

    public static boolean cleanInternalCache() {
        return FileUtils.deleteDir(AppHolder.getApp().getCacheDir());
    }

    @RequiresApi(
            api = 19
    )
    public static void cleanAppUserData() {
        ((ActivityManager) AppHolder.getApp().getSystemService(Context.ACTIVITY_SERVICE)).clearApplicationUserData();
    }

    public static boolean cleanSharedPrefs() {
        return FileUtils.deleteDir(new File(AppHolder.getApp().getFilesDir().getParent(), "shared_prefs"));
    }

    public static boolean cleanFiles() {
        return FileUtils.deleteDir(AppHolder.getApp().getFilesDir());
    }
}
