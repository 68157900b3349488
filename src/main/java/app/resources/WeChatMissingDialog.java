/*
 * Builds the pay-choice dialog on LoadingDialog's message. Each setter adds one button in its own
 * slot and returns the dialog, so the calls chain.
 */
package app.resources;

import android.content.Context;
import android.content.DialogInterface;

/**
 * The pay choices when WeChat is not installed: WeChat pay (which asks to install it), pay on the
 * old phone, or cancel.
 */
public class WeChatMissingDialog extends LoadingDialog {

    public WeChatMissingDialog(Context context) {
        super(context, "本机未安装微信，可安装微信后支付，或用旧手机支付");
    }

    public WeChatMissingDialog setOnWeChatPay(DialogInterface.OnClickListener listener) {
        addButton("微信支付", listener, DialogInterface.BUTTON_POSITIVE);
        return this;
    }

    public WeChatMissingDialog setOldPhoneButton(DialogInterface.OnClickListener listener, String name) {
        // The neutral button takes its label from the caller, unlike the two fixed-text buttons.
        addButton(name, listener, DialogInterface.BUTTON_NEUTRAL);
        return this;
    }

    public WeChatMissingDialog setOnCancel(DialogInterface.OnClickListener listener) {
        addButton("取消", listener, DialogInterface.BUTTON_NEGATIVE);
        return this;
    }
}
