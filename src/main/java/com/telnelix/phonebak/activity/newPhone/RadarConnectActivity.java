/*
 * Runs on the new phone to find the old phone and take over its connection. On resume, a
 * background thread opens a UDP multicast listener on the first port that opens. The first
 * announced address opens a TCP Connection, and a loop resends a connect request every 100 ms
 * until a reply carrying a file list arrives. That reply is answered, the Connection is wrapped in
 * a TransferClient stored in AppState, and WaitSendActivity opens with the list. The flags
 * running, connecting and searching are shared between the listener thread, the Connection
 * callbacks and the lifecycle methods, where they stop loops and allow retries.
 */
package com.telnelix.phonebak.activity.newPhone;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.resources.Analytics;
import app.resources.LogUtils;
import app.resources.AppState;
import app.resources.Connection;
import app.resources.ConnectionHolder;
import app.resources.LoginCallback;
import app.resources.MessageDialog;
import app.resources.TransferClient;
import app.resources.UdpMulticastClient;

import com.blankj.utilcode.util.NetworkUtils;
import com.cyrilin.core.CoreApplication;
import com.telnelix.phonebak.R;
import com.telnelix.phonebak.activity.WaitSendActivity;
import com.telnelix.phonebak.activity.WebActivity;
import com.telnelix.phonebak.base.BaseActivity;
import com.telnelix.phonebak.widget.RippleBackground;

import java.io.IOException;
import java.net.Socket;

public class RadarConnectActivity extends BaseActivity implements Connection.ConnectionListener, UdpMulticastClient.OnPacketListener
{


    private View dataLayout;

    /**
     * Looping search sound. Whichever of finish or onDestroy runs first releases it and sets it to
     * null, so the other skips it.
     */
    private MediaPlayer player;
    private UdpMulticastClient udpServer;
    /**
     * True while connectToOldPhone is sending requests. It is volatile because the loop reads it
     * while callbacks and onDestroy clear it from other code paths. onMessage ignores everything
     * while it is false.
     */
    public volatile boolean running = false;
    /**
     * Set when an announcement is taken, so later packets are ignored. It is cleared on error, on
     * disconnect or on a failed connect, so the next announcement can try again.
     */
    private boolean connecting = false;
    private Connection connection;
    /**
     * Keeps startUdpServer retrying its port list; onPause clears it to end that loop.
     */
    private boolean searching = false;
    private View wifiLayout;

    private ImageView soundImage;
    /**
     * Kept so onDestroy unregisters the same listener object.
     */
    private NetworkUtils.OnNetworkStatusChangedListener networkListener;
    /**
     * Only the first byte selects an action, and only 0xA2 is handled; any other code is ignored.
     * If reading or replying throws, running stays true and the request loop keeps sending.
     */
    @Override
    public void onMessage(Connection connection, byte[] buffer)
    {
        if (!running)
        {
            return;
        }
        switch (buffer[0])
        {
            // The old phone announces the files it is going to send
            case (byte)0xA2:
                try {
                    String jsonString = ConnectionHolder.readString(buffer);
                    // The reply goes out on this Connection before its listener is detached and it
                    // is handed over.
                    connection.send(new byte[]{(byte) 0xA3});
                    LogUtils.log("要接收的文件" + jsonString);
                    AppState.setLink(new TransferClient(connection));
                    // From here on, messages and disconnects on this connection no longer reach
                    // this activity; the TransferClient stored above keeps the connection for the
                    // next screen.
                    connection.setListener(null);
                    // Ends the request loop without closing the connection, and makes onDestroy
                    // skip its close.
                    running = false;
                    // Posted to the main thread, where openWaitSend starts the next screen and
                    // finishes this one.
                    runOnUiThread(() -> openWaitSend(jsonString));
                    return;

                } catch (Exception exception) {
                    exception.printStackTrace();
                }
        }
    }


    /**
     * Only connecting is cleared, which lets the next announcement start a new attempt.
     */
    @Override
    public void onError(Connection connection, Exception exception)
    {
        connecting = false;
    }

    @Override
    public void onDisconnect(Connection connection)
    {
        // Ends the request loop, which frees the thread that delivers UDP packets.
        running = false;
        connecting = false;
    }


    /**
     * Stops the sound as soon as the screen finishes rather than waiting for onDestroy.
     */
    @Override
    public void finish()
    {
        if (player != null)
        {
            player.stop();
            player.release();
            player = null;
        }
        super.finish();
    }

    /**
     * The first announcement wins. connecting stays set while the request loop runs, because this
     * call does not return until that loop ends.
     */
    @Override
    public void onPacket(UdpMulticastClient server, String ip, int port)
    {
        if(connecting)
        {
            return;
        }
        connecting = true;
        connectToOldPhone(ip, port);
    }

    /**
     * Opens a blocking TCP socket to the announced address and gives the Connection three times
     * the usual socket timeout. Returns when running is cleared by a reply, a disconnect or
     * onDestroy, or when connecting fails.
     */
    private void connectToOldPhone(String ip, int port)
    {
        try {
            Socket socket = new Socket(ip, port);
            connection = new Connection(socket,
                    AppState.socketTimeout * 3,
                    AppState.heartbeatTime,
                    AppState.resendTime);
        // If start fails, connecting is cleared so a later packet can retry.
        if (connection.start())
        {
            connection.setListener(this);
        } else
        {
            connecting = false;
            return;
        }
        // Replies that arrive before this line are ignored by onMessage.
        running = true;
            // Keep sending the connect request until the old phone answers
            while (running)
            {
                // The request is 0xA1, 0x00, then the member level cast down to one byte.
                byte[] reqData = new byte[]{(byte) 0xA1, (byte) 0x00, (byte) CoreApplication.getAccount().getMemberLevel()};
                connection.send(reqData);
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        // Logged whenever the loop ends, including after a disconnect or onDestroy, not only after
        // a handoff.
        LogUtils.log("连接成功");

        } catch (IOException exception) {
            exception.printStackTrace();
            connecting = false;
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radar_wait_connect);
        sessionManager = new LoginCallback(this,this);
        applyStatusBarStyle(false);
        setBackClickListener(this::onCloseClick);
        setTopTitle("正在寻找旧手机");
        player = MediaPlayer.create(this, R.raw.find_old);
        player.setLooping(true);
        dataLayout = findViewById(R.id.Activity_RadarWaitConnect_Layout_Data);
        wifiLayout = findViewById(R.id.Activity_RadarWaitConnect_Layout_Wifi);
        soundImage = findViewById(R.id.Layout_OtherPhone_Img_Sound);

        String url = CoreApplication.getAppConfig().getDownloadUrl();
        url = url.replace("http://", "");
        url = url.replace("https://", "");
        ((TextView) findViewById(R.id.Layout_OtherPhone_Url)).setText(url);
        ((ImageView) findViewById(R.id.Layout_OtherPhone_QRCode)).setImageBitmap(Analytics.createQrCode(CoreApplication.getAppConfig().getDownloadUrl()));
        ((TextView) findViewById(R.id.Layout_OtherPhone_Txt_Tip1)).setText("旧手机");
        ((TextView) findViewById(R.id.Layout_OtherPhone_Txt_Tip2)).setText("旧手机");
        ((TextView) findViewById(R.id.Layout_OtherPhone_Txt_Tip3)).setText("旧手机");
        ((TextView) findViewById(R.id.Activity_RadarWaitConnect_Txt_Tip)).setText("等待旧手机连接");
        ((RippleBackground)findViewById(R.id.Activity_RadarWaitConnect_RippleBackground)).start();
        NetworkUtils.registerNetworkStatusChangedListener(networkListener = new NetworkUtils.OnNetworkStatusChangedListener()
        {
            @Override
            public void onConnected(NetworkUtils.NetworkType networkType)
            {
                updateWifiStatus();
            }

            @Override
            public void onDisconnected()
            {
                updateWifiStatus();
            }

        });
        // Called once directly because the listener reports only later changes.
        updateWifiStatus();
        startPlayback();
        soundImage.setOnClickListener(this::togglePlayback);

        // TextUtils.isEmpty is true for null as well as empty text; in either case the tutorial
        // button is hidden.
        if (TextUtils.isEmpty(CoreApplication.getAppConfig().getTutorialUrl()))
        {
            findViewById(R.id.Layout_OtherPhone_Btn_Tutorial).setVisibility(View.GONE);
        } else
        {
            findViewById(R.id.Layout_OtherPhone_Btn_Tutorial).setOnClickListener(this::openTutorial);
        }

        // The check is for the key's presence, not its value. Only the positive button writes it,
        // so if the dialog is closed another way it shows again on the next visit.
        if (!CoreApplication.getPreferences().contains("FreeGet"))
        {
            new MessageDialog(this,"以为您提供免费传100M文件服务，仅一次机会")
                    .setTitleText("免费试用")
                    .setPositiveButton((dialog, which) -> {
                        CoreApplication.getPreferences().edit().putBoolean("FreeGet",true).apply();
                        dialog.cancel();
                    },"立即领取").show();
        }

    }

    private void openTutorial(View view) {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("Title","详细教程");
        intent.putExtra("Url",CoreApplication.getAppConfig().getTutorialUrl());
        startActivity(intent);
    }

    /**
     * Switches the text and icon between the connected and the not connected state; the Wi-Fi
     * block is made visible in both cases.
     */
    private void updateWifiStatus() {
        if (NetworkUtils.isWifiConnected())
        {
            ((TextView)findViewById(R.id.Activity_RadarWaitConnect_Txt_WifiStatus)).setText("Wifi已连接");
            ((ImageView)findViewById(R.id.Activity_RadarWaitConnect_Img_WifiStatus)).setImageResource(R.drawable.icon_wifi_connect);
        } else
        {
            ((TextView)findViewById(R.id.Activity_RadarWaitConnect_Txt_WifiStatus)).setText("Wifi未连接");
            ((ImageView)findViewById(R.id.Activity_RadarWaitConnect_Img_WifiStatus)).setImageResource(R.drawable.icon_wifi_disconnect);
        }
        wifiLayout.setVisibility(View.VISIBLE);
    }


    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (player != null)
        {
            player.stop();
            player.release();
            player = null;
        }
        NetworkUtils.unregisterNetworkStatusChangedListener(networkListener);
        // A request loop still running means the connection was not handed off: the loop ends
        // and the connection closes.
        if (running)
        {
            running = false;
            connection.close();
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Clearing searching ends the retry loop in startUdpServer; the open listener is then
        // closed.
        searching = false;
        if (udpServer != null)
        {
            udpServer.close();
            udpServer = null;
        }
    }

    @Override
    public void onResume()
    {
        // Every resume starts a new search thread, after onPause has closed the previous listener.
        super.onResume();
        searching = true;
        startSearching();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        // View heights are only known once the window has focus, so the margins are set here.
        // Example: a 600 px ripple and a 200 px Wi-Fi image give dataLayout a top margin of (600 -
        // 200) / 2 = 200. wifiLayout gets the same calculation using its own height.
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus)
        {
            int rippleHeight = findViewById(R.id.Activity_RadarWaitConnect_RippleBackground).getHeight();
            int wifiHeight = findViewById(R.id.Activity_RadarWaitConnect_Img_Wifi).getHeight();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dataLayout.getLayoutParams();
            params.topMargin = (rippleHeight - wifiHeight) / 2;
            dataLayout.setLayoutParams(params);
            params = (RelativeLayout.LayoutParams) wifiLayout.getLayoutParams();
            params.topMargin = (rippleHeight - wifiLayout.getHeight()) / 2;
            wifiLayout.setLayoutParams(params);
        }
    }



    private void startSearching()
    {
        // Runs off the main thread because opening ports and sleeping between tries would block
        // the UI.
        new Thread(this::startUdpServer).start();
    }



    /**
     * Each pass tries the ports in AppState.udpPorts in order, pausing 100 ms after each one that
     * fails to open. The first port that opens gets this activity as listener, and the thread
     * ends. If none opens, the pass repeats until searching is cleared.
     */
    private void startUdpServer()
    {
        Analytics.init();
        // Try the known ports until one of them can be used
        while (searching)
        {
            try {
                for (int port : AppState.udpPorts)
                {
                    LogUtils.log("UDP服务端启动:" + port);
                    udpServer = new UdpMulticastClient(port, AppState.multicastGroup);
                    if (udpServer.open())
                    {
                        break;
                    }
                    Thread.sleep(100);
                }
                // udpServer holds the last port tried even when it failed to open, so isRunning
                // confirms it actually opened.
                if (udpServer != null && udpServer.isRunning())
                {
                    LogUtils.log("UDP服务端启动完成:" + udpServer.getPort());
                    udpServer.setListener(this);
                    return;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }



    /**
     * Passes the file list JSON under SendData together with IsNew set to true. It then finishes,
     * so back does not return to this search screen.
     */
    private void openWaitSend(String jsonString)
    {
        Intent intent = new Intent(this, WaitSendActivity.class);
        intent.putExtra("SendData",jsonString);
        intent.putExtra("IsNew",true);
        startActivity(intent);
        finish();
    }

    private void togglePlayback(View view)
    {
        if (player.isPlaying())
        {
            pausePlayback();
        }
        else
        {
            startPlayback();
        }
    }

    private void pausePlayback()
    {
        player.pause();
        // getAnimation returns the pulse set by startPlayback, which onCreate runs before the
        // click listener exists.
        soundImage.getAnimation().cancel();
        soundImage.setImageResource(R.drawable.icon_sound_stop);
    }

    private void onCloseClick(View view)
    {
        finish();
        // connection stays null until an announcement has been taken.
        if (connection != null)
        {
            connection.close();
        }
    }

    private void startPlayback()
    {

        // Seeking to 0 makes play restart the sound rather than resume it.
        player.seekTo(0);
        player.start();
        // The pulse scales from 100 % to 120 % around the icon's centre, 300 ms out and 300 ms
        // back, and repeats until cancelled.
        ScaleAnimation animation = new ScaleAnimation(1f,1.2f,1f,1.2f,
                Animation.RELATIVE_TO_SELF,0.5f ,Animation.RELATIVE_TO_SELF,0.5f);
        animation.setDuration(300);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setInterpolator(new LinearInterpolator());
        soundImage.startAnimation(animation);
        soundImage.setImageResource(R.drawable.icon_sound_play);
    }
}
