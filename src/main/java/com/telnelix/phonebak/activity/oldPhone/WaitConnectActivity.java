/*
 * Runs the old phone's side of pairing: it starts a TCP server, shows a QR code with this phone's
 * IP and server port, and hands the first fully handshaken client to CommTransfers. onResume
 * starts the server on a background thread that retries until start succeeds. That thread then
 * registers a network receiver, and each broadcast, routed through myHandler, rebuilds the QR code
 * while Wi-Fi is up. On the handshake it records the new phone's member level and replies with the
 * SendData JSON; on COMM_INST_WAIT it stops the server and opens WaitSendActivity.
 */
package com.telnelix.phonebak.activity.oldPhone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telnelix.phonebak.MyApplication;
import com.telnelix.phonebak.MyContext;
import com.telnelix.phonebak.R;
import com.telnelix.phonebak.TLog;
import com.telnelix.phonebak.activity.OtherPhoneActivity;
import com.telnelix.phonebak.activity.WaitSendActivity;
import com.telnelix.phonebak.base.BaseActivity;
import com.telnelix.phonebak.base.MyHandler;
import com.telnelix.phonebak.socket.TcpClient;
import com.telnelix.phonebak.socket.TcpService;
import com.telnelix.phonebak.transfers.BaseTransfers;
import com.telnelix.phonebak.transfers.CommTransfers;
import com.telnelix.phonebak.utils.ShareDataBitmap;

import java.io.IOException;

/**
 * 等待连接界面
 * 1.生成二维码
 * 2.建立Socket连接
 */
public class WaitConnectActivity extends BaseActivity implements TcpService.ITcpService, TcpClient.ITcpClient {

    private ImageView imgQrCode;
    private TextView txtErrorTip;

    /**
     * SendData JSON from the launching intent; sent to the new phone in the handshake reply and
     * passed on to WaitSendActivity.
     */
    private String sendDataJson = "";

    /**
     * Member level from byte 2 of the new phone's handshake; stays 0 if no handshake arrived.
     */
    private int newMemberLevel = 0;

    private NetWorkStateReceiver netWorkStateReceiver;

    /**
     * Set only after the handoff, so onPause then leaves MyApplication.tcpService alone.
     */
    private boolean isConnect = false;

    private boolean isRun = false;

    private static final int NETWORK_STATE_CHANGE = 717;

    private String currentIP;
    private int port;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wait_connect);
        myHandler = new MyHandler(this, this);

        imgQrCode = findViewById(R.id.Activity_WaitConnect_Img_QrCode);
        txtErrorTip = findViewById(R.id.Activity_WaitConnect_Txt_ErrorTip);

        setStatusFontColor(false);
        setOnBack(v -> finish());

        sendDataJson = getIntent().getStringExtra("SendData");

        findViewById(R.id.Activity_WaitConnect_Btn_OtherPhone).setOnClickListener(v -> startActivity(new Intent(this, OtherPhoneActivity.class)));
    }

    private void startWaitConnect() {

        // Server start runs off the main thread and loops until a start succeeds or onPause clears
        // isRun.
        new Thread(() -> {
            while (isRun) {
                try {

                    // Stops any server left by an earlier resume or a failed attempt before a new
                    // one replaces it in the shared field.
                    if (MyApplication.tcpService != null) {
                        MyApplication.tcpService.stop();
                    }

                    MyApplication.tcpService = new TcpService(45555, 10000, 5000, 3000);
                    if (MyApplication.tcpService.start()) {
                        MyApplication.tcpService.setListener(this);
                        port = MyApplication.tcpService.getPort();

                        if (netWorkStateReceiver == null) {
                            netWorkStateReceiver = new NetWorkStateReceiver();
                        }
                        IntentFilter intentFilter = new IntentFilter();
                        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
                        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
                        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                        // The QR code is drawn only in response to broadcasts this receiver gets,
                        // so nothing appears until one arrives.
                        registerReceiver(netWorkStateReceiver, intentFilter);
                        break;
                    }
                } catch (Exception ex) {
                    // A failed start is logged and the loop tries again at once while isRun holds.
                    ex.printStackTrace();
                }
            }
        }).start();
    }


    private void createQrCode() {
        currentIP = MyContext.getIp(this);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("P", port);
        jsonObject.addProperty("I", currentIP);

        // Encodes text like {"P":<port>,"I":<ip>}, the format ScanActivity.checkData parses, using
        // the port read back from the started server; any earlier Wi-Fi error is hidden.
        imgQrCode.setImageBitmap(ShareDataBitmap.createQRCode(jsonObject.toString()));
        txtErrorTip.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();

        setTopTitle("请稍后");

        isRun = true;

        startWaitConnect();
    }

    @Override
    public void onPause() {
        super.onPause();

        isRun = false;

        if (netWorkStateReceiver != null) {
            unregisterReceiver(netWorkStateReceiver);
            netWorkStateReceiver = null;
        }

        if (!isConnect) {
            if (MyApplication.tcpService != null) {
                MyApplication.tcpService.stop();
                MyApplication.tcpService = null;
            }
        }
    }

    @Override
    public void onLoginTimeOut() {

    }

    @Override
    public void onHandler(Message msg) {
        super.onHandler(msg);
        if (msg.what == NETWORK_STATE_CHANGE) {
            if (MyContext.isWifiConnected(this)) {
                TLog.i("WIFI已经连接" + MyContext.getIp(this));

                createQrCode();
            } else {
                TLog.i("WIFI已经断开");
                // The previous QR image stays set; only the error tip becomes visible.
                txtErrorTip.setText("WIFI连接错误\n请先连接WIFI");
                txtErrorTip.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onAccept(TcpClient tcpClient) {
        try {
            // A client that fails to open is closed and never gets a listener.
            tcpClient.open();
            tcpClient.setListener(this);
        } catch (IOException e) {
            e.printStackTrace();
            tcpClient.close();
        }
    }

    @Override
    public void onReceiveData(TcpClient tcpClient, byte[] data) {
        // Handshake from the new phone carrying its member level
        if (data[0] == BaseTransfers.COMM_INST_CONNECT_TYPE && data[1] == BaseTransfers.CONNECT_TYPE_COMM) {
            try {
                newMemberLevel = data[2];
                tcpClient.send(BaseTransfers.pack(BaseTransfers.COMM_INST_TOTAL_FILE, sendDataJson));
                TLog.i("基本连接打开");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (data[0] == BaseTransfers.COMM_INST_WAIT) {
            // New phone acknowledged the data description
            MyApplication.tcpService.stop();
            // The server stops accepting and both listeners are cleared so neither calls back into
            // this finishing activity; the client socket stays open for CommTransfers.
            MyApplication.tcpService.setListener(null);
            tcpClient.setListener(null);

            MyApplication.commTransfers = new CommTransfers(tcpClient);

            // Checked by onPause, which finish() triggers, so the service is not touched again.
            isConnect = true;

            runOnUiThread(() -> {
                Intent intent = new Intent(this, WaitSendActivity.class);
                intent.putExtra("SendData", sendDataJson);
                intent.putExtra("IsNew", false);
                // The higher of the two levels wins, e.g. new phone 2 and this phone 1 give 2.
                intent.putExtra("MemberLevel", Math.max(newMemberLevel, MyApplication.getUser_2().getMemberLevel()));
                startActivity(intent);
                finish();
            });

        }
    }

    @Override
    public void onClose(TcpClient tcpClient) {

    }

    @Override
    public void onError(TcpClient tcpClient, Exception e) {

    }

    public class NetWorkStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            TLog.i("网络状态发生变化");
            // Every registered action triggers the same message; onHandler re-reads the Wi-Fi
            // state instead of the intent.
            myHandler.sendEmptyMessage(NETWORK_STATE_CHANGE);
        }
    }
}
