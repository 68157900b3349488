/*
 * Runs the send/receive progress screen. It binds the progress, speed and tip views, animates four
 * dots, and takes progress, speed and error callbacks, posting each to the UI thread before
 * touching views. handleMessage turns codes into finish, retry or free-transfer dialogs. Free
 * transfers come from a rewarded ad, via AdRewardListener using the static accessors, or from
 * BuyMemberActivity, whose result reaches onBuyMemberResult. Stopping sends one byte over
 * AppState.connection, waits a second off the UI thread, then goes home.
 */
package app.resources;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.cyrilin.core.CoreApplication;
import com.telnelix.phonebak.R;
import com.telnelix.phonebak.activity.BuyMemberActivity;
import com.telnelix.phonebak.activity.OverActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SendReceiveProgressPage extends BaseActivityPresenter<SendReceivePresenter, SplashView> implements ProgressCallback {

    /**
     * Registered while the page is being built, because the Activity Result API requires
     * registration before the activity is started.
     */
    private ActivityResultLauncher<Intent> buyMemberLauncher = getActivity().registerForActivityResult(

            new ActivityResultContracts.StartActivityForResult(), result -> onBuyMemberResult(result));

    public TextView speedText;

    public TextView progressText;

    public TextView tipText;

    public ProgressBar progressBar;

    /**
     * Dismissed and set to null in onBuyMemberResult so it is closed at most once.
     */
    public LoadingDialog currentDialog;

    public SendReceiveProgressPage(SplashView view) {

        super(view);
    }

    /**
     * The static accessors give AdRewardListener access to the page's toaster and navigator; all
     * five toaster getters return the same toaster.
     */
    public static Toaster getAdToaster(SendReceiveProgressPage page) {

        return page.toaster;
    }

    public static Toaster getRewardToaster(SendReceiveProgressPage page) {

        return page.toaster;
    }

    public static Toaster getLoadToaster(SendReceiveProgressPage page) {

        return page.toaster;
    }

    public static Toaster getErrorToaster(SendReceiveProgressPage page) {

        return page.toaster;
    }

    public static Toaster getMemberToaster(SendReceiveProgressPage page) {

        return page.toaster;
    }

    public static BasePresenter getNavigator(SendReceiveProgressPage page) {

        return page.navigator;
    }

    private void setSpeedText(String txt) {

        speedText.setText(txt);
    }

    /**
     * The stop sequence sleeps, so it runs on a new thread instead of the UI thread; the dialog is
     * cancelled first.
     */
    private void confirmStopTransfer(DialogInterface dialogInterface, int n) {

        dialogInterface.cancel();

        new Thread(() -> {

            stopTransferAndExit();

        }).start();
    }

    private void onRetryClicked(DialogInterface dialogInterface, int n) {

        dialogInterface.cancel();

        navigator.retry();
    }

    private void onAdDiscardClicked(DialogInterface dialogInterface, int which) {

        dialogInterface.cancel();

        navigator.goHome();
    }

    /**
     * Detaches the channel listener, then sends the single byte 0xAB on the same channel.
     * AppState.connection is read again into connectHolder and null-checked, so a connection
     * cleared in between is skipped.
     */
    private void stopTransferAndExit() {

        try {

            if (AppState.connection != null) AppState.connection.getChannel().setListener(null);

            ConnectionHolder connectHolder = AppState.connection;

            if (connectHolder != null) {

                connectHolder.getChannel().send(new byte[]{(byte) 0xAB});
            }

            toaster.showToast("请稍后");

            // The exit comes only after this one-second pause; an interrupt lands in the catch,
            // which prints the trace and never calls exitToHome.
            Thread.sleep(1000L);

            getActivity().runOnUiThread(() -> {

                exitToHome();
            });
        } catch (InterruptedException e) {

            e.printStackTrace();
        }
    }

    /**
     * The positive button only closes the dialog and the transfer continues; only the negative
     * button starts confirmStopTransfer.
     */
    private void showStopConfirm(View view) {

        new MessageDialog(getActivity(), "确定要停止吗?").setTitle("提示")

                .setPositiveButton((dialogInterface, n) -> {

                    dialogInterface.cancel();

                }, "继续").setNegativeButton((dialogInterface, n) -> {

                    confirmStopTransfer(dialogInterface, n);

                }, "停止").show();
    }

    private void exitToHome() {

        navigator.goHome();
    }

    private void onFreeTransferClicked(DialogInterface dialogInterface, int n) {

        dialogInterface.cancel();

        onTransferFinished();
    }

    /**
     * Must run on the UI thread, as onProgress ensures. Example: 42 shows "42%" and sets the bar
     * to 42.
     */
    private void updateProgress(int progress) {

        progressText.setText(String.format(Locale.getDefault(), "%d%%", progress));

        progressBar.setProgress(progress);
    }

    /**
     * Null or empty text falls back to a default message. The only button cancels the dialog and
     * finishes the page. Any exception while building or showing the dialog is printed and
     * swallowed.
     */
    private void showError(String errorText) {

        try {

            if (TextUtils.isEmpty(errorText)) {

                errorText = "连接已断开";
            }

            new MessageDialog(getActivity(), errorText).setTitle("错误").setPositiveButton((dialogInterface, n) -> onErrorConfirmed(dialogInterface, n), "确认").show();

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    private void onErrorConfirmed(DialogInterface dialogInterface, int n) {

        dialogInterface.cancel();

        finish();
    }

    /**
     * Unlike the other button handlers, this leaves the dialog open; AdRewardListener cancels it
     * only when the reward is granted.
     */
    private void onRewardRequested(DialogInterface dialogInterface, int n) {

        toaster.showToast("请稍后");

        new RewardAdLoader(getActivity()).load(1, getActivity(), new AdRewardListener(this, dialogInterface));
    }

    private void onAdOfferDeclined(DialogInterface dialogInterface, int n) {

        dialogInterface.cancel();

        showFreeTransferChoice();
    }

    /**
     * RESULT_OK (-1) closes any open dialog and grants the reward. RESULT_CANCELED (0) with
     * DoubleJumpMember true closes the dialog and offers the free-transfer choice. Any other
     * result does nothing.
     */
    private void onBuyMemberResult(ActivityResult result) {

        if (result.getResultCode() == -1) {

            if (currentDialog != null) {

                currentDialog.dismiss();
                currentDialog = null;
            }
            navigator.grantReward();
            return;
        }

        // A cancelled result may come back without data
        if (result.getResultCode() == 0 && result.getData() != null) {

            // Absent extra reads as false, so a plain cancel leaves the screen as it is.
            boolean flag = result.getData().getBooleanExtra("DoubleJumpMember", false);

            if (flag) {

                if (currentDialog != null) {

                    currentDialog.dismiss();
                    currentDialog = null;
                }
                showFreeTransferChoice();
            }
        }
    }

    private void onFreeTransferConfirmed(DialogInterface dialogInterface, int n) {

        dialogInterface.cancel();
        navigator.startFreeTransfer();
    }

    /**
     * Reached from handleMessage code 134 and from onFreeTransferClicked.
     */
    public void onTransferFinished() {
    }

    /**
     * May arrive off the UI thread, so the update is posted to progressText's queue.
     */
    @Override
    public void onProgress(int progress) {

        progressText.post(() -> {

            updateProgress(progress);
        });
    }

    /**
     * Retargets the given intent to OverActivity, keeping its extras, then finishes this page.
     */
    @Override
    public void launchOverActivity(Intent intent) {

        intent.setClass(getActivity(), OverActivity.class);
        getActivity().startActivity(intent);

        finish();
    }

    /**
     * A reward-ad mode of zero or more shows the ad offer; a negative mode goes straight home.
     */
    public void showFreeTransferChoice() {

        if (CoreApplication.getInstance().getRewardAdMode() >= 0) {

            showAdDialog();

        } else {

            navigator.goHome();
        }
    }

    /**
     * Null or empty values are dropped, so the last shown speed stays on screen.
     */
    @Override
    public void setSpeed(String speed) {

        if (!TextUtils.isEmpty(speed)) {

            speedText.post(() -> {

                setSpeedText(speed);
            });
        }
    }

    /**
     * Codes 134, 9 and 91 are handled here; anything else goes to the base class. For 9, a
     * non-null obj must be a String, and a null obj gives a default text. For 91, positive starts
     * a free transfer, neutral calls onTransferFinished, and negative leads to
     * showFreeTransferChoice.
     */
    @Override
    public void handleMessage(Message msg) {

        if (msg.what == 134) {

            onTransferFinished();

        } else if (msg.what == 9) {

            toaster.hideLoading();

            String msgObject = msg.obj != null ? (String) msg.obj : "网络异常-111!";

            new MessageDialog(getActivity(), msgObject).setPositiveButton((dialogInterface, n) -> onRetryClicked(dialogInterface, n), "重试")

                    .show();

        } else if (msg.what == 91) {

            toaster.hideLoading();

            new OptionDialog(getActivity()).setPositiveButton((dialogInterface, n) -> onFreeTransferConfirmed(dialogInterface, n))

                    .setNeutralButton((dialogInterface, n) -> onFreeTransferClicked(dialogInterface, n))

                    .setNegativeButton((dialogInterface, n) -> onAdOfferDeclined(dialogInterface, n)).show();
        } else {

            super.handleMessage(msg);
        }
    }

    public void showAdDialog() {

        new MessageDialog(getActivity(), "观看视频免费传输1次").setTitle("免费传输")

                .setPositiveButton((dialogInterface, n) -> onRewardRequested(dialogInterface, n), "立即获取")

                .setNegativeButton((dialogInterface, n) -> onAdDiscardClicked(dialogInterface, n), "放弃").show();
    }

    /**
     * Dot i starts 80*i ms late (0, 80, 160, 240). Each fades over size*80 = 320 ms and reverses
     * forever, so the four dots pulse in sequence.
     */
    @Override
    public void onInitViews() {

        super.onInitViews();

        tipText = findViewById(R.id.Activity_SendReceiveData_Txt_Tip);

        progressText = findViewById(R.id.Activity_SendReceiveData_Txt_Progress);

        speedText = findViewById(R.id.Activity_SendReceiveData_Txt_Speed);

        progressBar = findViewById(R.id.Activity_SendReceiveData_Progress);

        setTitleBarVisible(false);

        // Back asks for confirmation instead of leaving directly.
        setOnBackClickListener(v -> {

            showStopConfirm(v);
        });

        List<View> pointList = new ArrayList<>();

        pointList.add(findViewById(R.id.Activity_SendReceiveData_Point0));
        pointList.add(findViewById(R.id.Activity_SendReceiveData_Point1));
        pointList.add(findViewById(R.id.Activity_SendReceiveData_Point2));
        pointList.add(findViewById(R.id.Activity_SendReceiveData_Point3));

        for (int i = 0; i < pointList.size(); i++) {

            View view = pointList.get(i);

            view.postDelayed(() -> {

                AlphaAnimation animation = new AlphaAnimation(0.0F, 1.0F);

                animation.setDuration(pointList.size() * 80);
                // Each dot fades in, then out, forever.
                animation.setRepeatCount(Animation.INFINITE);
                animation.setRepeatMode(Animation.REVERSE);

                animation.setInterpolator(new LinearInterpolator());

                view.startAnimation(animation);

            }, 80 * i);
        }
    }

    @Override
    public SendReceivePresenter createPresenter() {

        return new SendReceivePresenter(this);
    }

    /**
     * Errors may come from any thread, so the dialog is shown through runOnUiThread.
     */
    @Override
    public void onError(String errorText) {

        getActivity().runOnUiThread(() -> {

            showError(errorText);
        });
    }

    /**
     * doubleJump travels as the DoubleJumpMember extra; onBuyMemberResult reads the same key from
     * the returned data.
     */
    public void openBuyMember(boolean doubleJump) {

        Intent intent = new Intent(getActivity(), BuyMemberActivity.class);

        intent.putExtra("DoubleJumpMember", doubleJump);

        buyMemberLauncher.launch(intent);
    }
}
