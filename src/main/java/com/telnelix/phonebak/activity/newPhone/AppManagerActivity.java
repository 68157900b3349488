/*
 * Lists the APK files in AppState.apkDir. Tapping an entry installs it, and two buttons delete
 * archives. On every resume, reloadApps shows a loading dialog and starts a thread that runs
 * loadApps. loadApps parses each archive, compares it with the launcher apps on the device, and
 * posts the resulting items to the adapter on the UI thread. The adapter's items are the shared
 * state: both delete buttons read them to pick files, then trigger the same reload.
 */
package com.telnelix.phonebak.activity.newPhone;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.AppFilter;
import app.resources.AppItem;
import app.resources.AppListAdapter;
import app.resources.AppState;
import app.resources.BaseListAdapter;
import app.resources.LogUtils;

import com.telnelix.phonebak.R;
import com.telnelix.phonebak.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppManagerActivity extends BaseActivity implements BaseListAdapter.ItemClickListener<AppItem>, View.OnClickListener
{
    private RecyclerView recyclerView;
    /**
     * Holds the items from the latest scan. The delete buttons work from these items rather than
     * rescanning the directory.
     */
    private AppListAdapter adapter;


    /**
     * Parses every non-empty regular file whose extension is APK in any letter case, and returns
     * an empty list if the directory cannot be listed. A file whose archive info cannot be read
     * throws inside the try and is skipped, so the result can be shorter than countApkFiles.
     */
    public static ArrayList<PackageInfo> getApkArchiveInfos(Context context)
    {
        PackageManager pm = context.getPackageManager();
        ArrayList<PackageInfo> list = new ArrayList<>();
        File apkDir = new File(AppState.apkDir);
        File[] listFiles = apkDir.listFiles();
        if (listFiles != null)
        {
            for (int i = 0; i < listFiles.length; i++)
            {
                File f = listFiles[i];
                if (f.length() > 0 && f.isFile())
                {
                    if (getFileExtension(f.getPath()).toUpperCase().equals("APK"))
                    {
                        try
                        {
                            LogUtils.debug("发现安装包:" + f.getPath());
                            PackageInfo packageInfo = pm.getPackageArchiveInfo(f.getPath(), PackageManager.GET_ACTIVITIES);
                            // Pointing both source paths at the archive lets the label and icon
                            // lookups in loadApps read from this file. sourceDir later becomes the
                            // item path used for install and delete.
                            packageInfo.applicationInfo.sourceDir = f.getPath();
                            packageInfo.applicationInfo.publicSourceDir = f.getPath();
                            list.add(packageInfo);
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return list;
    }

    private void reloadApps()
    {
        // The dialog is hidden in the finally block of loadApps, so it closes even when the scan
        // fails.
        dialogUtil.showLoading("请稍后");
        // Scanning runs off the main thread, and the list is replaced and refreshed on it.
        new Thread(() -> loadApps()).start();
    }

    private void onBackClick(View view)
    {
        finish();
    }

    /**
     * Returns the text after the last dot, or "" for null or empty input, for a name with no dot,
     * or for a trailing dot. For example, "a/b.Apk" gives "Apk" and "file." gives "".
     */
    public static String getFileExtension(String filename)
    {
        if ((filename != null) && (filename.length() > 0))
        {
            int i = filename.lastIndexOf('.');

            if ((i > -1) && (i < (filename.length() - 1)))
            {
                return filename.substring(i + 1);
            }
        }
        return "";
    }

    /**
     * Applies the same size, file and extension checks as getApkArchiveInfos but does no parsing,
     * so it also counts archives that would fail to parse.
     */
    public static int countApkFiles(Context context)
    {
        int count = 0;
        File apkDir = new File(AppState.apkDir);
        File[] files = apkDir.listFiles();
        if (files != null)
        {
            for (File f : files)
            {
                if (f.length() > 0 && f.isFile())
                {
                    if (getFileExtension(f.getPath()).toUpperCase().equals("APK"))
                    {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    /**
     * Runs on the worker thread started by reloadApps. The list is built locally and is swapped
     * into the adapter only on the UI thread.
     */
    private void loadApps()
    {
        long start = System.currentTimeMillis();
        PackageManager pm = getPackageManager();
        ArrayList<AppItem> list = new ArrayList<>();
        try
        {
            ArrayList<PackageInfo> archives = getApkArchiveInfos(this);
            ArrayList<PackageInfo> installedApps = getLauncherPackages(this);

            for (PackageInfo archive : archives)
            {
                try
                {
                    AppItem item = new AppItem();


                    item.setName(pm.getApplicationLabel(archive.applicationInfo).toString());
                    item.setPath(archive.applicationInfo.sourceDir);
                    item.setIcon(pm.getApplicationIcon(archive.applicationInfo));
                    // 2: archive is newer than the installed app, 1: already installed
                    for (PackageInfo installed : installedApps)
                    {
                        if (archive.packageName.equals(installed.packageName))
                        {
                            if (archive.versionCode > installed.versionCode)
                            {
                                item.setState(2);
                            }
                            else
                            {
                                item.setState(1);
                            }
                        }
                    }
                    list.add(item);
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

        } catch (Exception e)
        {

        } finally
        {
            dialogUtil.hideLoading();
        }
        // The adapter is changed on the UI thread because RecyclerView views may only be touched
        // there.
        runOnUiThread(() -> {
            adapter.clear();
            adapter.addAll(list);
            refreshList();
        });
        LogUtils.debug("耗时:" + (System.currentTimeMillis() - start));
    }

    private void refreshList()
    {
        adapter.notifyDataSetChanged();
    }

    /**
     * Resolves every MAIN/LAUNCHER activity, keeps those whose application passes AppFilter, and
     * parses that application's installed APK to get its package name and versionCode. An app with
     * several launcher activities is added once per activity, and loadApps then sets the same
     * state for each copy.
     */
    public static ArrayList<PackageInfo> getLauncherPackages(Context context)
    {
        ArrayList<PackageInfo> list = new ArrayList<>();
        PackageManager manager = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> apps = manager.queryIntentActivities(intent, 0);
        if (apps != null && apps.size() > 0)
        {
            for (ResolveInfo info : apps)
            {
                try
                {
                    if (AppFilter.accept(info.activityInfo.applicationInfo))
                    {
                        PackageInfo packageInfo = manager.getPackageArchiveInfo(info.activityInfo.applicationInfo.sourceDir, PackageManager.GET_ACTIVITIES);
                        list.add(packageInfo);
                    }
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    @Override
    public void onItemClick(BaseListAdapter adapter, int position, View v, AppItem item)
    {
        installApk(item.getPath());
    }

    public void installApk(String file)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = FileProvider.getUriForFile(this, "com.telnelix.phonebak.fileprovider", new File(file));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            startActivity(intent);
        }
        else
        {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.parse("file://" + file), "application/vnd.android.package-archive");
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View view)
    {
        // Deletes only archives in state 1, whose package is installed at the same or a higher
        // version. A failed File.delete just returns false and is ignored, and the rescan then
        // shows what is left.
        if (view.getId() == R.id.Activity_AppManager_Btn_DeleteHas)
        {
            for (AppItem item : adapter.getItems())
            {
                if (item.getState() == 1)
                {
                    try
                    {
                        File file = new File(item.getPath());
                        file.delete();
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }
            reloadApps();
        }
        else if (view.getId() == R.id.Activity_AppManager_Btn_DeleteAll)
        {
            // Removes every archive in the current list, whatever its state, and then rescans.
            for (AppItem item : adapter.getItems())
            {
                try
                {
                    File file = new File(item.getPath());
                    file.delete();
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            reloadApps();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_app_manager);
        applyStatusBarStyle(false);
        recyclerView = findViewById(R.id.Activity_AppManager_List);
        // A grid with a single column lays the items out as a plain vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new AppListAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        findViewById(R.id.Activity_AppManager_Btn_DeleteHas).setOnClickListener(this);
        findViewById(R.id.Activity_AppManager_Btn_DeleteAll).setOnClickListener(this);
        // A Title extra from the caller replaces the default heading.
        if (getIntent().hasExtra("Title"))
        {
            setTopTitle(getIntent().getStringExtra("Title"));
        }
        else
        {
            setTopTitle("安包装管理");
        }


        setBackClickListener(v -> onBackClick(v));

    }


    @Override
    public void onResume()
    {
        super.onResume();
        // Rescanning on every resume updates the states after the user returns from the package
        // installer.
        reloadApps();
    }
}
