/*
 * Handles the result of a rewarded ad started from the progress page. Every callback first hides
 * the page's loading indicator. A granted reward cancels the offer dialog, adds one free transfer
 * to the user data and asks the presenter to grant the reward. A refused reward shows an error
 * toast.
 */
package app.resources;

import android.content.DialogInterface;

import com.cyrilin.core.CoreApplication;

public class AdRewardListener implements RewardAdLoader.Callback {

    private final SendReceiveProgressPage page;
    private final DialogInterface dialog;

    public AdRewardListener(SendReceiveProgressPage page, DialogInterface dialog) {

        this.page = page;
        this.dialog = dialog;
    }

    @Override
    public void onReward(boolean rewarded) {

        LogUtils.logInfo("JR-onReward-" + rewarded);

        // Reached through the page's static accessor; every outcome ends the loading state before
        // anything else happens.
        SendReceiveProgressPage.getRewardToaster(page).hideLoading();

        if (rewarded) {

            dialog.cancel();
            CoreApplication.getUserData().addFreeTransfers(1);

            ((SendReceivePresenter) SendReceiveProgressPage.getNavigator(page)).grantReward();
            return;
        }

        SendReceiveProgressPage.getMemberToaster(page).showErrorToast("获取奖励失败！请重新观看");
    }

    @Override
    public void onLoadFail() {

        LogUtils.logInfo("JR-onLoadFail");
        SendReceiveProgressPage.getAdToaster(page).hideLoading();
        SendReceiveProgressPage.getErrorToaster(page).showErrorToast("广告加载失败！请重试");

    }

    @Override
    public void onLoadSuccess() {

        SendReceiveProgressPage.getLoadToaster(page).hideLoading();
        LogUtils.logInfo("JR-onLoadSuccess");
    }
}
