/*
 * Page shown on the new phone while it receives data, which then offers payment once the transfer
 * finishes. If WeChat is missing, it shows a missing-WeChat dialog; otherwise it shows a member
 * payment dialog priced from the navigator's pay info. Choosing to pay on the old phone sends a
 * one-byte message over the transfer channel and shows a progress message. Declining or cancelling
 * leads to the free-transfer choice.
 */
package app.resources;

import android.content.DialogInterface;

import com.cyrilin.core.CoreApplication;

public class OldPhonePayController extends SendReceiveProgressPage
{
    //构造页面
    public OldPhonePayController(SplashView splashView)
    {
        super(splashView);
    }

    //响应新手机确认
    private void onNewPhoneConfirm(DialogInterface dialog, int which)
    {
        //检测会员状态
        if (CoreApplication.getAccount().isMember())
        {
            // When isMember is true, the buy page opens with true and this dialog is left open.
            // Otherwise the dialog closes and the free-transfer choice is shown.
            openBuyMember(true);
        }
        else
        {
            dialog.cancel();
            showFreeTransferChoice();
        }
    }

    //响应新手机取消
    private void onNewPhoneCancel(DialogInterface dialog, int which)
    {
        dialog.cancel();
        showFreeTransferChoice();
    }

    //微信还未安装
    private void onWeChatNotInstalled(DialogInterface dialog, int which)
    {
        dialog.cancel();
        getCallback().showToast("请先安装微信");
        // Calling onTransferFinished again re-checks whether WeChat is installed, so the
        // missing-WeChat dialog reappears until it is.
        onTransferFinished();
    }

    //响应旧手机支付
    private void onOldPhonePayConfirm(DialogInterface dialog, int which)
    {
        dialog.cancel();
        // Sends a single byte over the shared transfer channel, then shows progress while the user
        // pays on the other device.
        AppState.transfer.getChannel().send(new byte[] {(byte) 0xA5});
        toaster.showProgress("请在旧手机上完成支付");
    }

    //打开购买页面
    private void onDismissNegative(DialogInterface dialog, int which)
    {
        // Unlike the other handlers, this one does not cancel the dialog before opening the buy
        // page with false.
        openBuyMember(false);
    }

    //响应支持按钮
    private void onSupportClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
        navigator.openSupport();
    }

    //响应旧手机支付
    private void onOldPhoneHint(DialogInterface dialog, int which)
    {
        dialog.cancel();
        // Does the same as onOldPhonePayConfirm: it sends the same byte and shows the same
        // progress text.
        AppState.transfer.getChannel().send(new byte[] {(byte) 0xA5});
        toaster.showProgress("请在旧手机上完成支付");
    }

    //数据接收完毕
    @Override
    public void onTransferFinished()
    {
        //检测微信是否安装
        if (!AppState.wxApi.isWXAppInstalled())
        {
            // In this dialog the pay button leads to the not-installed handler, and cancel leads
            // to the free-transfer choice. Only the member dialog in the else branch is stored in
            // currentDialog.
            new WeChatMissingDialog(getHostActivity())
                    .setOnWeChatPay((dialog, which) -> onWeChatNotInstalled(dialog, which))
                    .setOnCancel((dialog, which) -> onNewPhoneCancel(dialog, which))
                    .setOldPhoneButton((dialog, which) -> onOldPhoneHint(dialog, which), "用旧手机支付")
                    .show();
        }
        else
        {
            (currentDialog = new MemberPayDialog(getHostActivity())
                    .setOnSupport((dialog, which) -> onSupportClick(dialog, which))
                    .setOnWeChatPay((dialog, which) -> onNewPhoneConfirm(dialog, which))
                    .setOldPhoneButton((dialog, which) -> onOldPhonePayConfirm(dialog, which), "用旧手机支付")
                    .setOnNegative((dialog, which) -> onDismissNegative(dialog, which))
                    .setPrice(navigator.getPayInfo().getMoney()))
                    .show();
        }
    }

    //创建数据接收器
    @Override
    public DataReceiver createPresenter()
    {
        // The receiver is bound to this page, which gets onTransferFinished when data has arrived.
        return new DataReceiver(this);
    }

    //窗体初始化
    @Override
    public void onInitViews()
    {
        // The base views are set up first, so the title and tipText exist before they are changed.
        super.onInitViews();
        setPageTitle("我是新手机");
        tipText.setText("正在接收数据");
    }
}
