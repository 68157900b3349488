/*
 * Abstract base for transfer screens that shows a percentage, a speed and four pulsing dots.
 * Subclasses post updates from worker threads through postProgress and postSpeed. releaseResources
 * tears down the shared connection and link server in AppState and cancels every task under lock.
 * Hardware back is ignored. The top bar back asks for confirmation, sends a one-byte message,
 * waits a second and finishes. A disconnect or error releases everything and, unless finished is
 * set, shows a connection-lost dialog.
 */
package com.telnelix.phonebak.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.resources.AppState;
import app.resources.Connection;
import common.MessageDialog;
import app.resources.TransferTask;

import com.telnelix.phonebak.R;
import com.telnelix.phonebak.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSendReceiveDataActivity extends BaseActivity implements Connection.ConnectionListener {
    private TextView progressText;
    private TextView speedText;
    private ProgressBar progressBar;
    /**
     * Cleared by releaseResources only while finished is false.
     */
    public boolean keepRunning = true;
    private List<View> pointViews = new ArrayList<>();
    public List<TransferTask> tasks = new ArrayList<>();
    public final Object lock = new Object();
    public boolean finished = false;
    public String tipText = "";

    /**
     * Hardware back does nothing. Leaving goes through the top bar back button and its stop
     * dialog.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Callable from any thread once onCreate has run. The update is posted to the view's queue and
     * applied on the UI thread.
     */
    public void postProgress(int percent) {
        speedText.post(() -> updateProgress(percent));
    }

    public void releaseResources() {
        if (!finished) {
            keepRunning = false;
        }

        if (null != AppState.connection) {
            // The listener is cleared before closing, so this activity gets no more callbacks from
            // the connection it discards. Nulling the AppState entries makes a later call skip
            // these blocks.
            AppState.connection.getConnection().setListener(null);
            AppState.connection.getConnection().close();
            AppState.setLink(null);
        }
        if (null != AppState.linkServer) {
            AppState.linkServer.setListener(null);
            AppState.linkServer.stop();
            AppState.setLinkServer(null);
        }
        AppState.activeTasks.clear();
        synchronized (lock) {
            // Each task is cancelled, last added first, and the list is emptied while holding
            // lock.
            for (int i = tasks.size() - 1; i >= 0; i--) {
                TransferTask transferTask = tasks.get(i);
                transferTask.cancel();
            }
            tasks.clear();
        }
    }

    public void finishTransfer() {
        releaseResources();
        finish();
    }

    public void setTipText(String txt) {
        TextView textView = findViewById(R.id.Activity_SendReceiveData_Txt_Tip);
        textView.setText(txt);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_receive_data);
        pointViews.add(findViewById(R.id.Activity_SendReceiveData_Point0));
        pointViews.add(findViewById(R.id.Activity_SendReceiveData_Point1));
        pointViews.add(findViewById(R.id.Activity_SendReceiveData_Point2));
        pointViews.add(findViewById(R.id.Activity_SendReceiveData_Point3));
        progressText = findViewById(R.id.Activity_SendReceiveData_Txt_Progress);
        speedText = findViewById(R.id.Activity_SendReceiveData_Txt_Speed);
        progressBar = findViewById(R.id.Activity_SendReceiveData_Progress);
        applyStatusBarStyle(false);
        setBackClickListener(this::onStopClicked);
        for (int i = 0; i < pointViews.size(); i++) {
            View view = pointViews.get(i);
            // The dots start 0, 80, 160 and 240 ms apart, so the pulse ripples across them.
            view.postDelayed(() -> animatePoint(80, view), 80 * i);
        }
    }

    private void animatePoint(int offset, View view) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        // Duration is the dot count times the offset, 4 × 80 = 320 ms. REVERSE repeat fades each
        // dot in and out over that time forever.
        alphaAnimation.setDuration(pointViews.size() * offset);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(AlphaAnimation.REVERSE);
        alphaAnimation.setInterpolator(new LinearInterpolator());
        view.startAnimation(alphaAnimation);
    }

    private void onStopClicked(View view) {
        MessageDialog dialog = new MessageDialog(this, "确定要停止吗?");
        dialog.setTitle("提示")
                .addNegativeButton((dialog1, which) -> dialog1.cancel(), "继续")
                .addPositiveButton(this::onStopConfirmed, "停止").show();
    }

    private void onStopConfirmed(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        // The stop sequence sleeps for a second, so it runs off the UI thread.
        new Thread(this::sendStopSignal).start();
    }

    private void sendStopSignal() {
        try {
            if (null != AppState.connection) {
                // Detaching the listener first means later disconnect or error events from this
                // connection no longer reach onDisconnect, so stopping shows no connection-lost
                // dialog.
                AppState.connection.getConnection().setListener(null);
            }
            if (null != AppState.connection) {
                AppState.connection.getConnection().send(new byte[]{-85});
            }
            dialogUtil.showProgress("请稍后");
            Thread.sleep(1000);
            // After the one-second pause, teardown and finish run on the UI thread.
            runOnUiThread(this::finishAfterStop);
        } catch (InterruptedException exception) {
            exception.printStackTrace();
        }
    }

    private void finishAfterStop() {
        finishTransfer();
    }

    private void setSpeedText(String txt) {
        speedText.setText(txt);
    }

    private void updateProgress(int percent) {
        // A percent of 42 shows as 42%, and the bar takes the same value.
        progressText.setText(String.format("%d%%", percent));
        progressBar.setProgress(percent);
    }

    @Override
    public void onError(Connection connection, Exception error) {
        onDisconnect(connection);
    }

    @Override
    public void onDisconnect(Connection connection) {
        connection.close();
        releaseResources();
        // A transfer that already set finished closes quietly, without the dialog.
        if (!finished) {
            runOnUiThread(this::showDisconnectedDialog);
        }
    }

    private void showDisconnectedDialog() {
        try {
            MessageDialog dialog = new MessageDialog(this, "连接已断开");
            dialog.setTitle("错误")
                    .addNegativeButton(this::onConnectionLostOk, "确认")
                    .show();
        } catch (Exception exception) {
        }
    }

    private void onConnectionLostOk(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        // Releasing again skips the AppState blocks already nulled and finds tasks empty unless
        // new ones were added.
        releaseResources();
        finish();
    }

    public void postSpeed(String txt) {
        // Null or empty text is ignored, leaving the last speed shown.
        if (!TextUtils.isEmpty(txt)) {
            speedText.post(() -> setSpeedText(txt));
        }
    }
}
