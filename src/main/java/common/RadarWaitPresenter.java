/*
 * Runs the old phone's side of pairing. onInitViews fills the wait page from the app
 * configuration. Each onResume starts a TCP server and one PwdSession per UDP port broadcasting
 * the encoded server port; onPause stops the broadcasts and, unless a phone has paired, the
 * server. Every accepted socket gets its own Connection, whose messages come to onMessage: a
 * connect request is answered with the SendData text, and the first confirm stores the link and
 * server in AppState and moves on to WaitSendActivity.
 */
package common;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.Analytics;
import app.resources.AppState;
import app.resources.BaseActivityPresenter;
import app.resources.BasePresenter;
import app.resources.Connection;
import app.resources.ConnectionHolder;
import app.resources.HeartbeatTask;
import app.resources.PwdCodec;
import app.resources.PwdSession;
import app.resources.SplashView;

import com.blankj.utilcode.util.NetworkUtils;
import com.cyrilin.core.CoreApplication;
import com.telnelix.phonebak.R;
import com.telnelix.phonebak.activity.WaitSendActivity;
import com.telnelix.phonebak.activity.WebActivity;
import com.telnelix.phonebak.widget.RippleBackground;

import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * The old phone's wait screen: a TCP server whose port is announced by UDP on AppState.udpPorts.
 * A new phone's connect request [0xA1, 0, level] is answered with 0xA2 + SendData; its 0xA3 hands
 * the link (and the server, for the file connections) to WaitSendActivity.
 */
public class RadarWaitPresenter extends BaseActivityPresenter<BasePresenter, SplashView>
        implements HeartbeatTask.AcceptListener, Connection.ConnectionListener {
    private String sendData;
    private HeartbeatTask server;
    private final List<PwdSession> announcers = new ArrayList<>();
    /**
     * Volatile so that a value set in onMessage is seen by onPause, which runs on the UI thread.
     */
    private volatile boolean connected = false;
    /**
     * The level from the latest connect request from any connection; 0 until one arrives.
     */
    private int newMemberLevel = 0;

    public RadarWaitPresenter(SplashView view) {
        super(view);
    }

    @Override
    public void onInitViews() {
        sendData = getIntent().getStringExtra("SendData");
        setPageTitle("等待新手机连接");
        setOnBackClickListener(v -> finish());
        ((TextView) findView(R.id.Activity_RadarWaitConnect_Txt_Tip)).setText("等待新手机连接");
        // the new phone installs the app from the download address shown here (text without the scheme)
        String url = CoreApplication.getAppConfig().getDownloadUrl();
        ((TextView) findView(R.id.Layout_OtherPhone_Url)).setText(url.replace("http://", "").replace("https://", ""));
        ((ImageView) findView(R.id.Layout_OtherPhone_QRCode)).setImageBitmap(Analytics.createQrCode(url));
        String tutorial = CoreApplication.getAppConfig().getTutorialUrl();
        // With no tutorial address the button is hidden; otherwise it opens WebActivity with that
        // address.
        if (TextUtils.isEmpty(tutorial)) {
            findView(R.id.Layout_OtherPhone_Btn_Tutorial).setVisibility(View.GONE);
        } else {
            findView(R.id.Layout_OtherPhone_Btn_Tutorial).setOnClickListener(v -> getActivity().startActivity(
                    new Intent(getActivity(), WebActivity.class).putExtra("Title", "详细教程").putExtra("Url", tutorial)));
        }
        ((TextView) findView(R.id.Layout_OtherPhone_Txt_Tip1)).setText("新手机");
        ((TextView) findView(R.id.Layout_OtherPhone_Txt_Tip2)).setText("新手机");
        ((TextView) findView(R.id.Layout_OtherPhone_Txt_Tip3)).setText("新手机");
        ((RippleBackground) findView(R.id.Activity_RadarWaitConnect_RippleBackground)).start();
        // The Wi-Fi state is read once here and is not updated while the page is open.
        boolean wifi = NetworkUtils.isWifiConnected();
        ((TextView) findView(R.id.Activity_RadarWaitConnect_Txt_WifiStatus)).setText(wifi ? "Wifi已连接" : "Wifi未连接");
        ((ImageView) findView(R.id.Activity_RadarWaitConnect_Img_WifiStatus)).setImageResource(wifi ? R.drawable.icon_wifi_connect : R.drawable.icon_wifi_disconnect);
        findView(R.id.Activity_RadarWaitConnect_Layout_Wifi).setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        server = new HeartbeatTask(0);
        // If the server fails to start, nothing is announced, but onPause still stops the
        // unstarted server.
        if (!server.start()) {
            return;
        }
        server.setListener(this);
        // The port is read after start, and the same encoded packet goes out on every port in
        // AppState.udpPorts.
        byte[] packet = PwdCodec.encodePassword(server.getPort());
        for (int port : AppState.udpPorts) {
            PwdSession session = new PwdSession(port, packet);
            session.start();
            announcers.add(session);
        }
    }

    @Override
    public void onPause() {
        stopAnnouncing();
        // Once paired, the server stays open for the file connections (AppState.linkServer).
        if (!connected && server != null) {
            // The listener is cleared before stop so that no accept reaches this presenter
            // afterwards.
            server.setListener(null);
            server.stop();
            server = null;
        }
    }

    private void stopAnnouncing() {
        for (PwdSession session : announcers) {
            session.stop();
        }
        announcers.clear();
    }

    @Override
    public void onAccept(Socket socket) {
        try {
            // Each socket gets its own Connection, so several phones can send requests. A failure
            // to set one up leaves only that socket unserved.
            Connection connection = new Connection(socket, AppState.socketTimeout * 3, AppState.heartbeatTime, AppState.resendTime);
            connection.setListener(this);
            connection.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMessage(Connection connection, byte[] data) {
        // A connect request needs at least three bytes with the second byte 0. Its third byte
        // becomes newMemberLevel, and the reply is 0xA2 with sendData.
        if (data[0] == (byte) 0xA1 && data.length > 2 && data[1] == 0) {
            newMemberLevel = data[2];
            connection.send(ConnectionHolder.encode((byte) 0xA2, sendData));
        } else if (data[0] == (byte) 0xA3 && !connected) {
            connected = true;
            connection.setListener(null);
            stopAnnouncing();
            server.setListener(null);
            AppState.setLink(new ConnectionHolder(connection));
            AppState.setLinkServer(server);
            getActivity().runOnUiThread(this::openWaitSend);
        }
    }

    private void openWaitSend() {
        Intent intent = new Intent(getActivity(), WaitSendActivity.class);
        intent.putExtra("SendData", sendData);
        intent.putExtra("IsNew", false);
        // Passes the higher of the new phone's level and this account's level; for example, 2 and
        // 1 give 2.
        intent.putExtra("MemberLevel", Math.max(newMemberLevel, CoreApplication.getAccount().getMemberLevel()));
        getActivity().startActivity(intent);
        // connected is already true here, so the onPause that follows leaves the server open for
        // AppState.
        finish();
    }

    @Override
    public void onDisconnect(Connection connection) {
        // Only closes the link. A link lost before the confirm leaves the server and broadcasts
        // running for another phone.
        connection.close();
    }

    @Override
    public void onError(Connection connection, Exception error) {
    }
}
