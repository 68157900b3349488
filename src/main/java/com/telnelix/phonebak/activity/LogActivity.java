/*
 * Shows a history of received transfers from the ReceiveLog table, filtered by the "Type" intent
 * extra: 0 photos, 1 videos, 2 contacts, 5 music and 6 office documents. For types where
 * TransferItem.needsFileCheck is true, records whose file is gone or has changed size are deleted
 * before display. Tapping an item opens its file, except in contacts mode, which instead shows a
 * recover button. That button leads through checkPermissions to startRecover, which starts loader
 * 1685 and a worker thread running restoreContacts. The worker waits on the volatile dataReady
 * flag until onLoadFinished has filled contacts, then inserts only the history entries not already
 * on the device.
 */
package com.telnelix.phonebak.activity;

import Tian.Tool.SqliteHelper.TA_Condition;

import android.Manifest;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.Analytics;
import app.resources.AlertDialogBuilder;
import app.resources.AsyncLoader;
import app.resources.BaseListAdapter;
import app.resources.ContactEntry;
import app.resources.ContactsLoader;
import app.resources.DbQuery;
import app.resources.DisplayUtils;
import app.resources.FileIntentFactory;
import app.resources.LoaderManagerHelper;
import app.resources.LogListAdapter;
import resources.LogUtils;
import resources.PermissionUtils;
import app.resources.PermissionHelper;
import app.resources.PhotoLogAdapter;
import app.resources.TransferItem;
import app.resources.VideoLogAdapter;

import com.cyrilin.core.database.ReceiveLog;
import com.telnelix.phonebak.R;
import com.telnelix.phonebak.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LogActivity extends BaseActivity implements BaseListAdapter.ItemClickListener<ReceiveLog>, View.OnClickListener, LoaderManagerHelper.LoaderCallbacks<ArrayList<TransferItem>> {
    private RecyclerView recyclerView;
    /**
     * Defaults to 0, so a missing extra shows photos; it is also the value matched against the
     * "Type" column in loadLogs.
     */
    private int type=0;
    /**
     * Written by onLoadFinished on the loader callback and read by the restoreContacts worker
     * thread once dataReady is true.
     */
    private ArrayList<ContactEntry> contacts=new ArrayList<>();
    /**
     * Volatile so the worker's wait loop sees the write made by onLoadFinished; starts true and is
     * set false only by startRecover.
     */
    private volatile boolean dataReady=true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log);
        recyclerView= findViewById(R.id.Activity_Log_List);

        applyStatusBarStyle(false);
        setBackClickListener(this::closeActivity);
        // Values other than 0, 1, 2, 5 and 6 leave the list with no layout manager or adapter.
        type=getIntent().getIntExtra("Type",0);
        if(type==0){
            showPhotosHistory();
        }else if(type==1){
            showVideosHistory();
        }else if(type==5){
            showMusicHistory();
        }else if(type==6){
            showDocumentsHistory();
        }else if(type==2){
            showContactsHistory();
        }
    }

    private void closeActivity(View v){
        finish();
    }

    private void showPhotosHistory(){
        setTopTitle("照片"+"传输历史");
        // Three columns; the adapter below is given the same count, 3, together with the screen
        // width.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        BaseListAdapter<ReceiveLog> mAdapter = new PhotoLogAdapter(this,3, DisplayUtils.getScreenWidth(this));
        recyclerView.setAdapter(mAdapter);
        // loadLogs runs synchronously here and may delete stale records before anything is shown.
        mAdapter.setData(loadLogs());
        mAdapter.setItemClickListener(this);
        setTopTitle(String.format(Locale.getDefault(),"%s传输历史","照片"));

    }

    private void showMusicHistory(){
        setTopTitle("音乐"+"传输历史");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        BaseListAdapter<ReceiveLog> mAdapter = new LogListAdapter(this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setData(loadLogs());
        mAdapter.setItemClickListener(this);
        setTopTitle(String.format(Locale.getDefault(),"%s传输历史","音乐"));
    }

    /**
     * No item click listener is set here; the recover button is shown instead, and restoreContacts
     * later reads this adapter's items.
     */
    private void showContactsHistory(){
        setTopTitle("联系人"+"传输历史");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        BaseListAdapter<ReceiveLog> mAdapter = new LogListAdapter(this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setData(loadLogs());
        setTopTitle(String.format(Locale.getDefault(),"%s传输历史","联系人"));
        findViewById(R.id.Activity_Log_Btn_Recover).setOnClickListener(this);
        findViewById(R.id.Activity_Log_Btn_Recover).setVisibility(View.VISIBLE);
    }

    private void showVideosHistory(){
        setTopTitle("视频"+"传输历史");
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        BaseListAdapter<ReceiveLog> mAdapter = new VideoLogAdapter(this,3, DisplayUtils.getScreenWidth(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setData(loadLogs());
        mAdapter.setItemClickListener(this);
        setTopTitle(String.format(Locale.getDefault(),"%s传输历史","视频"));
    }

    private void showDocumentsHistory(){
        setTopTitle("办公文档"+"传输历史");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        BaseListAdapter<ReceiveLog> mAdapter = new LogListAdapter(this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setData(loadLogs());
        mAdapter.setItemClickListener(this);
        setTopTitle(String.format(Locale.getDefault(),"%s传输历史","办公文档"));
    }

    /**
     * Queries every ReceiveLog whose Type equals the current type. For file types, a record whose
     * file no longer exists or whose length differs from the stored size is dropped, e.g. a stored
     * size of 2048 with a 1024-byte file.
     */
    public List<ReceiveLog> loadLogs(){
        DbQuery dbQuery=new DbQuery(ReceiveLog.class);

        dbQuery.addCondition(new TA_Condition(TA_Condition.ConditionType.Equal,"Type",type,false));
        List<ReceiveLog> logs = dbQuery.query();
        //检查文件是否存在
        if(TransferItem.needsFileCheck(type)){
            // Iterating from the end means remove(i) never shifts an index that is still to be
            // visited.
            for(int i=logs.size()-1;i>=0;--i){
                File f=new File(logs.get(i).getPath());
                if(!f.exists()||f.length()!=logs.get(i).getSize()){
                    // del() removes the stored record, and remove() drops it from the list that is
                    // returned.
                    logs.get(i).del();
                    logs.remove(i);
                }
            }
        }
        for (ReceiveLog log: logs){
            LogUtils.logInfo("内容:"+log.toString());
        }
        return logs;
    }

    @Override
    public void onItemClick(BaseListAdapter adapter, int position, View view, ReceiveLog data) {
        // The intent is built from the record's stored path.
        Intent intent= FileIntentFactory.createOpenIntent(this,data.getPath());
        startActivity(intent);
    }

    @NonNull
    @Override
    public AsyncLoader<ArrayList<TransferItem>> onCreateLoader(int id, @Nullable Bundle args) {
        // 1685 is the only id handled; startRecover and onLoadFinished use the same id.
        if (id == 1685) {
            return new ContactsLoader(this);
        } else {
            return null;
        }
    }

    @Override
    public void onLoadFinished(@NonNull AsyncLoader<ArrayList<TransferItem>> loader, ArrayList<TransferItem> data) {
        if (loader instanceof ContactsLoader) {
            // The loader is destroyed as soon as its result is taken, and contacts is rebuilt from
            // scratch on every delivery.
            LoaderManagerHelper.getLoaderManager(this).destroyLoader(1685);
            contacts.clear();
            for (TransferItem item : data) {
                // The cast requires each item from ContactsLoader to carry a ContactEntry.
                contacts.add((ContactEntry) item.getData());
            }
            // Set only after contacts is fully filled, so the waiting worker never reads a partial
            // list.
            dataReady=true;
        }
    }

    @Override
    public void onLoaderReset(@NonNull AsyncLoader<ArrayList<TransferItem>> loader) {
    }

    /**
     * Runs on the worker thread started by startRecover.
     */
    private void restoreContacts() {
        sessionManager.showProgress("正在恢复联系人");
        ArrayList<ContactEntry> importList = new ArrayList<>();
        // The cast holds in contacts mode, because showContactsHistory installs a LogListAdapter.
        for (ReceiveLog item : ((LogListAdapter)recyclerView.getAdapter()).getItems()) {
            importList.add(new ContactEntry(item.getName(), item.getPath()));
        }
        // wait until the loader has delivered the contacts already on the device
        while(!dataReady){
            // Polls every 100 ms with no timeout, so the thread waits for as long as the loader
            // takes to deliver.
            try {
                LogUtils.logInfo("等待获取联系人");
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // An interruption is only printed, and the loop keeps waiting.
                e.printStackTrace();
            }
        }
        LogUtils.logInfo("正在恢复联系人:"+importList.size());
        LogUtils.logInfo("开始遍历");
        // skip entries that already exist on the device
        for (ContactEntry existing : contacts){
            // Walks backwards so removals are safe. Every import entry equal to an existing
            // contact is removed, e.g. three entries with one already on the device leave two.
            for (int i=importList.size()-1;i>=0;--i){
                if(importList.get(i).equals(existing)){
                    importList.remove(i);
                }
            }
        }
        LogUtils.logInfo("结束遍历");
        if(importList.size()>0){
            int i=0;
            for (ContactEntry item:importList){
                // Each contact gets a fresh resolver reference and its own empty operation list.
                ContentResolver resolver = getContentResolver();
                ArrayList<ContentProviderOperation> operations = new ArrayList<>();
                i++;
                // Progress is truncated to an int, e.g. the 1st of 3 gives 1.0/3*100 = 33 and the
                // 2nd of 4 gives 50.
                sessionManager.showProgress(String.format(Locale.getDefault(), "正在恢复联系人(%d%%)", (int) (i * 1.0f / importList.size() * 100)));
                Analytics.insertContact(item.getName(), item.getNumber(), resolver, operations);
            }
        }else{
            LogUtils.logInfo("没有可添加的联系人");
        }
        // Runs whether or not anything was imported, so the same finish message appears in both
        // cases.
        sessionManager.dismissProgress();
        sessionManager.showMessage("恢复完成");
    }

    private void startRecover(){
        // Cleared before the loader and the thread start, so restoreContacts cannot go ahead with
        // contacts from an earlier run.
        dataReady=false;
        LoaderManagerHelper.getLoaderManager(this).initLoader(1685, null, this);
        new Thread(this::restoreContacts).start();
    }

    /**
     * Collects whichever of the two contacts permissions are not yet granted. If any are missing
     * it asks through a dialog; otherwise it starts recovery at once.
     */
    public void checkPermissions(){
        final ArrayList<String> permissions = new ArrayList<>();
        String[] permissionsList = new String[] {Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS};
        for (String permission : permissionsList) {
            if (PermissionUtils.checkPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(permission);
            }
        }
        if (permissions.size() != 0) {
            new AlertDialogBuilder(this, "需要您授予获取通讯录权限以便恢复数据")
                    .setTitle("温馨提示")
                    .setPositiveButton((dialog, which) -> requestContactsPermission(permissions, dialog, which), "授权")
                    .setNegativeButton((dialog, which) -> dialog.cancel(), "取消")
                    .show();
        } else {
            startRecover();
        }
    }

    private void requestContactsPermission(ArrayList<String> permissions, DialogInterface dialog, int which) {
        dialog.cancel();
        // Request code 999; the answer arrives in onRequestPermissionsResult.
        PermissionHelper.requestPermissions(this, permissions.toArray(new String[permissions.size()]), 999);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Rechecks without looking at the request code or the results. A refusal shows the dialog
        // again, and a grant starts recovery.
        checkPermissions();

    }

    @Override
    public void onClick(View v) {
        // Only the recover button, which is registered in contacts mode, triggers the permission
        // check.
        if (v.getId() == R.id.Activity_Log_Btn_Recover) {
            checkPermissions();
        }

    }
}
