/*
 * Waiting screen for two connected phones: it reads the transfer summary from the SendData extra,
 * fills a two-column item grid, the total size and the time, and becomes the shared connection's
 * listener. While resumed, a thread sends this phone's device info every 200 ms. When the peer's
 * info arrives, onMessage stores it, compares version codes and, on the old phone, uploads the
 * backup statistics once. The old phone's Send button sends the start byte and opens SendActivity;
 * on the new phone, that byte prompts a move to ReceiveActivity. Disconnects, version mismatches
 * and back taps end in closeConnection.
 */
package com.telnelix.phonebak.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.AlertDialogBuilder;
import app.resources.Analytics;
import app.resources.ApiClient;
import app.resources.AppState;
import app.resources.BackupStats;
import app.resources.Connection;
import app.resources.ConnectionHolder;
import app.resources.DeviceInfo2;
import app.resources.HeartbeatTask;
import app.resources.ItemAdapter;
import app.resources.LogUtils;
import app.resources.LoginCallback;
import app.resources.TransferItem;

import com.cyrilin.core.CoreApplication;
import com.telnelix.phonebak.R;
import com.telnelix.phonebak.activity.newPhone.ReceiveActivity;
import com.telnelix.phonebak.activity.oldPhone.SendActivity;
import com.telnelix.phonebak.base.BaseActivity;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WaitSendActivity extends BaseActivity implements View.OnClickListener, Connection.ConnectionListener {
    private ItemAdapter itemAdapter;
    /**
     * Set in onCreate when Data holds a positive count for type 2 or type 3 respectively;
     * onReceiveConfirm turns them into the Contacts and CallLog extras.
     */
    private boolean hasContacts, hasCallLog;
    private SharedPreferences sharedPrefs;
    private int memberLevel;
    @Override
    public void onMessage(Connection connection, byte[] data) {
        // The prompt is posted with runOnUiThread because it builds a dialog from inside the
        // connection callback.
        if (data[0] == -92) {//开始接收
            runOnUiThread(() -> showReceivePrompt());
        } else if (data[0] == -86) {//设备信息
            String msg = ConnectionHolder.decode(data);
            LogUtils.logInfo("手机信息:" + msg);
            try {
                // The peer's info fills the field that onCreate left empty. The new phone stores
                // it as remoteInfo; the old phone stores it as localInfo and also records it as
                // phoneData[1], with its user id as the new user id.
                if (isNewPhone) {
                    remoteInfo = Analytics.getGson().fromJson(msg, DeviceInfo2.class);
                } else {
                    localInfo = Analytics.getGson().fromJson(msg, DeviceInfo2.class);
                    AppState.backupStats.getPhoneData()[1] = localInfo;
                    AppState.backupStats.setNewUserId(localInfo.getUserId());
                }
                // A version-code difference in either direction detaches this listener so no more
                // messages are handled here, then posts the dialog.
                if (localInfo.getVersionCode() != remoteInfo.getVersionCode()) {
                    AppState.connectionHolder.getConnection().setListener(null);
                    sessionManager.post(() -> showVersionTooLow());

                }
                //生成上传数据
                if(!hasUploaded&&!isNewPhone){
                    // hasUploaded limits the upload to once per activity even though device info
                    // messages can arrive repeatedly, and the isNewPhone check means only the old
                    // phone uploads.
                    hasUploaded=true;
                    new Thread(() -> {
                        // The log id is the scaled nanoTime zero-padded to 15 digits, followed by
                        // the old user id zero-padded to 10 digits; for example, a user id of 57
                        // ends the id with 0000000057.
                        AppState.backupStats.setLogId(String.format(Locale.US, "%015d%010d", System.nanoTime() / 1234567L, AppState.backupStats.getOldUserId()));
                        try {
                            String json = Analytics.getGson().toJson(AppState.backupStats);
                            // Up to three attempts, 100 ms apart. The thread returns on the first
                            // response with code 0, so the log line below is reached only when all
                            // three attempts fail without an exception.
                            for (int j = 0; j < 3; j++) {
                                if (ApiClient.upload(CoreApplication.getAppConfig().getUploadTarget(), AppState.backupStats.getLogId(), json).getCode() == 0) return;
                                Thread.sleep(100);
                            }
                            LogUtils.logInfo("上报数据:" + msg);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }).start();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(Connection connection, Exception e) {
    }

    @Override
    public void onDisconnect(Connection connection) {
        // The dialog is posted through the session manager rather than shown directly from the
        // connection callback.
        connection.close();
        sessionManager.post(() -> showDisconnectedDialog());
    }

    private void onDisconnectConfirm(DialogInterface dialog, int which) {
        dialog.cancel();
        closeConnection();
    }

    private void onVersionConfirm(DialogInterface dialog, int which) {
        dialog.cancel();
        closeConnection();
    }

    private void showDisconnectedDialog() {
        new AlertDialogBuilder(this, "连接已断开")
                .setTitle("错误")
                .setPositiveButton((dialog, which) -> onErrorConfirm(dialog, which), "确认")
                .show();
    }

    private void showVersionTooLow(){
        String msg;
        // On either phone, localInfo ends up holding the new phone's info and remoteInfo the old
        // phone's. A higher localInfo code therefore means the old phone's app is the older one.
        if(localInfo.getVersionCode()>remoteInfo.getVersionCode()){
            msg="旧手机APP版本过低，请先升级";
        }
        else{
            msg="新手机APP版本过低，请先升级";
        }
        new AlertDialogBuilder(this, msg)
                .setTitle("提示")
                .setPositiveButton((dialog, which) -> onVersionConfirm(dialog, which), "确认")
                .show();
    }

    private void onErrorConfirm(DialogInterface dialog, int which) {
        dialog.cancel();
        closeConnection();
    }
    @Override
    public void onBackPressed() {
        // 等待期间屏蔽返回键
    }

    private void onReceiveConfirm(DialogInterface dialog, int which) {
        dialog.cancel();
        // Detaching the listener before starting ReceiveActivity stops this finishing screen from
        // handling further messages.
        AppState.connectionHolder.getConnection().setListener(null);
        Intent intent = new Intent(this, ReceiveActivity.class);
        intent.putExtra("TotalSize", totalSize);
        if (hasContacts) intent.putExtra("Contacts", true);
        if (hasCallLog) intent.putExtra("CallLog", true);
        startActivity(intent);
        finish();
    }
    private DeviceInfo2 localInfo, remoteInfo;
    private boolean isNewPhone = false;
    /**
     * Clears the shared connection and link server so later screens do not see a stale session,
     * then closes this screen.
     */
    private void closeConnection(){
        if(AppState.connectionHolder!=null){
            AppState.connectionHolder.getConnection().close();
            AppState.setLink(null);
        }
        if(AppState.linkServer!=null){
            AppState.linkServer.stop();
            AppState.setLinkServer(null);
        }
        finish();
    }
    private void showReceivePrompt() {
        new AlertDialogBuilder(this, "提示")
                .setTitle("是否要接收文件？")
                .setPositiveButton((dialog, which) -> onReceiveConfirm(dialog, which), "接收")
                .setNegativeButton((dialog, which) -> onDisconnectConfirm(dialog, which), "断开连接")
                .show();

    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.Layout_Top_Btn_Back){
            closeConnection();
        }
        // Sends the same value that onMessage treats as the start of receiving, then detaches this
        // listener before handing over to SendActivity.
        if (v.getId() == R.id.Activity_WaitSend_Btn_Send) {
            AppState.connectionHolder.getConnection().send(new byte[]{-92});
            AppState.connectionHolder.getConnection().setListener(null);
            Intent intent = new Intent(this, SendActivity.class);
            intent.putExtra("TotalSize", totalSize);
            intent.putExtra("MemberLevel",memberLevel);
            startActivity(intent);
            finish();
            Analytics.logEvent("connect_send");
        }
    }
    private TextView totalSizeText, totalSizeLabel, hoursText, hoursLabel, minutesText, minutesLabel, secondsText, secondsLabel;
    /**
     * Stores size as totalSize for the next screen. A size of 0 shows only a single "-" in the
     * seconds slot. Otherwise hours and minutes from splitDuration appear only when positive, and
     * seconds shows 1 when it is 0, so parts {0, 2, 0} display 2 minutes and 1 second.
     */
    private void showTransferSize(long size, long seconds) {
        this.totalSize=size;
        String[] sizeParts = Analytics.formatSizeParts(size);
        totalSizeText.setText(sizeParts[0]);
        totalSizeLabel.setText(sizeParts[1]);
        if (size == 0) {
            hoursText.setVisibility(View.GONE);
            hoursLabel.setVisibility(View.GONE);
            minutesText.setVisibility(View.GONE);
            minutesLabel.setVisibility(View.GONE);
            secondsText.setVisibility(View.VISIBLE);
            secondsLabel.setVisibility(View.GONE);
            secondsText.setText("-");
        } else {
            int[] timeParts = Analytics.splitDuration(seconds);
            if (timeParts[0] > 0) {
                hoursText.setText(String.valueOf(timeParts[0]));
                hoursText.setVisibility(View.VISIBLE);
                hoursLabel.setVisibility(View.VISIBLE);
            } else {
                hoursText.setVisibility(View.GONE);
                hoursLabel.setVisibility(View.GONE);
            }
            if (timeParts[1] > 0) {
                minutesText.setText(String.valueOf(timeParts[1]));
                minutesText.setVisibility(View.VISIBLE);
                minutesLabel.setVisibility(View.VISIBLE);
            } else {
                minutesText.setVisibility(View.GONE);
                minutesLabel.setVisibility(View.GONE);
            }
            if (timeParts[2] > 0) {
                secondsText.setText(String.valueOf(timeParts[2]));
                secondsText.setVisibility(View.VISIBLE);
                secondsLabel.setVisibility(View.VISIBLE);
            } else {
                secondsText.setText("1");
                secondsText.setVisibility(View.VISIBLE);
                secondsLabel.setVisibility(View.VISIBLE);
            }
        }
    }
    private RecyclerView itemList;
    private long totalSize=0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_send);
        sharedPrefs = CoreApplication.getPrefs();
        totalSizeText = findViewById(R.id.Activity_WaitSend_Txt_TotalSize);
        totalSizeLabel = findViewById(R.id.Activity_WaitSend_Txt_TotalSizeT);
        hoursText = findViewById(R.id.Activity_WaitSend_Txt_TimeHour);
        hoursLabel = findViewById(R.id.Activity_WaitSend_Txt_TimeHourT);
        minutesText = findViewById(R.id.Activity_WaitSend_Txt_TimeMinute);
        minutesLabel = findViewById(R.id.Activity_WaitSend_Txt_TimeMinuteT);
        secondsText = findViewById(R.id.Activity_WaitSend_Txt_TimeSecond);
        secondsLabel = findViewById(R.id.Activity_WaitSend_Txt_TimeSecondT);
        sessionManager = new LoginCallback(this, this);
        applyStatusBarStyle(false);
        setBackClickListener(this);
        setTopTitle("连接成功");
        itemList=findViewById(R.id.Activity_WaitSend_List);
        GridLayoutManager layoutManager=new GridLayoutManager(this,2);
        itemList.setHasFixedSize(true);
        itemList.setLayoutManager(layoutManager);
        itemAdapter=new ItemAdapter(this);
        itemList.setAdapter(itemAdapter);
        Intent intent = getIntent();
        // IsNew decides the role: the new phone only waits for the peer's start byte, and the old
        // phone gets the Send button.
        isNewPhone = intent.getBooleanExtra("IsNew", false);
        memberLevel=intent.getIntExtra("MemberLevel", 0);
        try{
            // SendData must be a JSON object with TotalSize, TotalTime and a Data array of
            // Type/Num objects. A JSON error is printed, and the grid and totals stay as filled up
            // to that point.
            JSONObject jo = new JSONObject(getIntent().getStringExtra("SendData"));
            JSONArray dataArray = jo.getJSONArray("Data");
            showTransferSize(jo.getLong("TotalSize"), jo.getLong("TotalTime"));
            int totalNum=0;
            // Adds seven placeholder items, types 0 to 6 with count 0, so findItem can locate each
            // type listed in Data.
            for (int i = 0; i < 7; i++) {
                TransferItem item = new TransferItem();
                item.setType(i);
                item.setNum(0);
                itemAdapter.add(item);
                totalNum += item.getNum();
            }
            // Each Data entry sets the count on the placeholder for its Type, and totalNum adds
            // the counts up. For example, entries Type 2 Num 30 and Type 3 Num 5 give 35 and set
            // both hasContacts and hasCallLog.
            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject typeInfo = dataArray.getJSONObject(i);
                TransferItem item = itemAdapter.findItem(typeInfo.getInt("Type"));
                item.setNum(typeInfo.getInt("Num"));
                totalNum += item.getNum();
                if (item.getType() == 2 && item.getNum() > 0) hasContacts = true;
                else if (item.getType() == 3 && item.getNum() > 0) hasCallLog = true;
            }
            itemAdapter.notifyDataSetChanged();
            ((TextView) findViewById(R.id.Activity_WaitSend_Txt_TotalNum)).setText(String.format(Locale.getDefault(), "共%d份资料", totalNum));
        } catch (JSONException ex){
            ex.printStackTrace();
        }
        // Each phone wraps its own device data: the new phone as localInfo, and the old phone as
        // remoteInfo, which it also records as phoneData[0] and the old user id before any peer
        // info arrives.
        if (isNewPhone) {
            localInfo = new DeviceInfo2(CoreApplication.getAppConfig().getDeviceData());
            findViewById(R.id.Activity_WaitSend_Btn_Send).setVisibility(View.GONE);
        } else {
            remoteInfo = new DeviceInfo2(CoreApplication.getAppConfig().getDeviceData());
            AppState.backupStats.getPhoneData()[0]=remoteInfo;
            AppState.backupStats.setOldUserId(remoteInfo.getUserId());
            findViewById(R.id.Activity_WaitSend_Txt_Tip).setVisibility(View.GONE);
            findViewById(R.id.Activity_WaitSend_Btn_Send).setOnClickListener(this);
        }
        // Without a live connection the screen closes straight away; otherwise this activity
        // becomes the connection's listener.
        if(AppState.connectionHolder==null||AppState.connectionHolder.getConnection()==null)finish();
        else AppState.connectionHolder.getConnection().setListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag stops the heartbeat loop at its next check, so no device info is sent
        // while paused.
        isHeartbeatRunning = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isHeartbeatRunning = true;
        // Start a heartbeat thread; an older one still running ends at its next check
        heartbeatThread = new Thread(()->sendHeartbeatLoop());
        heartbeatThread.start();
    }
    private volatile boolean isHeartbeatRunning = false;
    private volatile Thread heartbeatThread;
    private void sendHeartbeatLoop() {
        // The device info is serialised once before the loop, so every heartbeat sends the same
        // snapshot of this phone's own info.
        String info=isNewPhone?Analytics.getGson().toJson(localInfo):Analytics.getGson().toJson(remoteInfo);
        while (isHeartbeatRunning && heartbeatThread == Thread.currentThread()) {
            try {
                // Send failures are ignored, and the loop keeps trying every 200 ms until it is
                // paused or replaced.
                AppState.connectionHolder.getConnection().send(ConnectionHolder.encode((byte) -86, info));
            } catch (Exception e) {
            }
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
    private boolean hasUploaded=false;
}
