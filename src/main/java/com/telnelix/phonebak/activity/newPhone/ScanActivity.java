/*
 * Scans the old phone's QR code, connects to it over TCP and waits for the description of the data
 * it will send. A worker thread parses the scanned text into an IP ("I") and a port ("P"). The
 * same thread then opens the socket and resends a three-byte handshake every 100 ms while the
 * volatile isConnect flag stays true. Socket callbacks clear the flag: onReceiveData on success,
 * after acknowledging and handing the client to CommTransfers, and onClose on failure. Failures
 * reach onHandler as SCAN_FAIL or CONNECT_FAIL messages and become retry-or-cancel dialogs.
 */
package com.telnelix.phonebak.activity.newPhone;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.telnelix.phonebak.MyApplication;
import com.telnelix.phonebak.R;
import com.telnelix.phonebak.TLog;
import com.telnelix.phonebak.activity.OtherPhoneActivity;
import com.telnelix.phonebak.activity.WaitSendActivity;
import com.telnelix.phonebak.base.BaseActivity;
import com.telnelix.phonebak.base.MyHandler;
import com.telnelix.phonebak.socket.TcpClient;
import com.telnelix.phonebak.transfers.BaseTransfers;
import com.telnelix.phonebak.transfers.CommTransfers;
import com.telnelix.phonebak.utils.ScanLayout;
import com.telnelix.phonebak.utils.TipDefaultDialog;

import java.io.IOException;
import java.net.Socket;

import org.json.JSONObject;

public class ScanActivity extends BaseActivity implements ScanLayout.OnScanResult, TcpClient.ITcpClient {
    private ScanLayout scanLayout;
    /**
     * What-codes for the two failure messages posted from the worker thread; onHandler picks its
     * dialog by comparing msg.what against them.
     */
    private static final int CONNECT_FAIL = 59;
    private static final int SCAN_FAIL = 894;
    /**
     * Shared between the worker thread looping in connect and the socket callback thread, hence
     * volatile; the loop only stops once a callback sets it back to false.
     */
    public volatile boolean isConnect = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_scan);

        myHandler = new MyHandler(this, this);

        setStatusFontColor(false);
        setOnBack(v -> finish());

        setTopTitle("我是新手机");

        findViewById(R.id.Activity_Scan_Other_Phone).setOnClickListener(v -> startActivity(new Intent(this, OtherPhoneActivity.class)));

        scanLayout = findViewById(R.id.Activity_Scan_Layout_Scan);
        scanLayout.setListener(this);
    }

    @Override
    public void onScanResult(String result) {
        myHandler.showMessage("请稍后");
        TLog.i("二维码" + result);
        // Parsing and networking run off the main thread, because Android rejects socket work on
        // it and connect blocks in its resend loop.
        new Thread(() -> checkData(result)).start();
    }

    private void checkData(String result) {
        int port;
        String ip;
        try {
            // Expects the text built by WaitConnectActivity.createQrCode, e.g.
            // {"P":<port>,"I":<ip>}; non-JSON text, a missing key or a P that is not a number
            // throws and ends in SCAN_FAIL.
            JSONObject rootJson = new JSONObject(result);
            port = rootJson.getInt("P");
            ip = rootJson.getString("I");
        } catch (Exception ex) {
            myHandler.sendMessage(myHandler.obtainMessage(SCAN_FAIL, "无法识别二维码"));
            return;
        }

        TLog.i(String.format("识别成功 IP:%s  Port:%s", ip, port));

        connect(ip, port);
    }

    private void connect(String ip, int port) {
        try {
            // Blocks until connected; an unreachable or unresolvable host throws IOException and
            // reaches the CONNECT_FAIL branch below.
            Socket socket = new Socket(ip, port);
            TcpClient tcpClient = new TcpClient(socket, 10000, 5000, 3000);
            if (tcpClient.open()) {
                // The listener is attached before isConnect is set, and onReceiveData ignores
                // packets while the flag is false.
                tcpClient.setListener(this);
                isConnect = true;
                // Keep sending the handshake (with member level) until the old phone answers
                while (isConnect) {
                    byte[] data = new byte[3];
                    // Byte layout read by WaitConnectActivity.onReceiveData: instruction, then
                    // connection type, then the member level narrowed to one byte (its low 8
                    // bits).
                    data[0] = BaseTransfers.COMM_INST_CONNECT_TYPE;
                    data[1] = BaseTransfers.CONNECT_TYPE_COMM;
                    data[2] = (byte) MyApplication.getUser_2().getMemberLevel();
                    tcpClient.send(data);
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                TLog.i("连接成功");

            }
        } catch (IOException e) {
            e.printStackTrace();
            myHandler.sendMessage(myHandler.obtainMessage(CONNECT_FAIL, "请确保两部手机在同一个局域网内"));
        }
    }

    @Override
    public void onHandler(Message msg) {
        super.onHandler(msg);
        myHandler.hideMessage();
        if (msg.what == SCAN_FAIL) {
            new TipDefaultDialog(this, (String) msg.obj).setTitle("提示")
                    .setPositiveOnClick((dialog, which) -> {
                        scanLayout.restartPreviewAndDecode();
                        dialog.cancel();
                    }, "重试")
                    .setNegativeOnClick((dialog, which) -> {
                        dialog.cancel();
                        finish();
                    }, "取消").show();
        } else if (msg.what == CONNECT_FAIL) {
            new TipDefaultDialog(this, (String) msg.obj).setTitle("连接出错")
                    .setPositiveOnClick((dialog, which) -> {
                        scanLayout.restartPreviewAndDecode();
                        dialog.cancel();
                    }, "重试")
                    .setNegativeOnClick((dialog, which) -> {
                        dialog.cancel();
                        finish();
                    }, "取消").show();
        }
    }

    @Override
    public void onClose(TcpClient tcpClient) {
        // Ends the handshake loop in connect
        isConnect = false;
        myHandler.hideMessage();
        myHandler.sendMessage(myHandler.obtainMessage(CONNECT_FAIL, "请确保两部手机在同一个局域网内"));
    }

    @Override
    public void onReceiveData(TcpClient tcpClient, byte[] data) {
        // The old phone pushes the description of the data to be sent
        if (isConnect && data[0] == BaseTransfers.COMM_INST_TOTAL_FILE) {
            try {
                // Recovers the string the old phone packed with
                // BaseTransfers.pack(COMM_INST_TOTAL_FILE, sendDataJson).
                String sendData = BaseTransfers.unPackString(data);

                // Acknowledge
                data = new byte[1];
                data[0] = BaseTransfers.COMM_INST_WAIT;

                tcpClient.send(data);

                TLog.i("要接收的文件" + sendData);

                // Detached before the client moves to CommTransfers so its callbacks stop reaching
                // this finishing activity; the socket itself stays open for the next screen.
                tcpClient.setListener(null);
                MyApplication.commTransfers = new CommTransfers(tcpClient);

                isConnect = false;
                // onReceiveData runs off the main thread, so starting the next screen is posted to
                // it.
                runOnUiThread(() -> {
                    Intent intent = new Intent(this, WaitSendActivity.class);
                    intent.putExtra("SendData", sendData);
                    // IsNew true marks the receiving side; no MemberLevel extra is sent from here,
                    // unlike the old phone's handoff.
                    intent.putExtra("IsNew", true);
                    startActivity(intent);
                    finish();
                });
            } catch (Exception ex) {
                // On failure isConnect stays true, so the loop in connect keeps resending the
                // handshake.
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onError(TcpClient tcpClient, Exception e) {

    }
}
