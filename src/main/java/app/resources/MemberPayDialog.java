/*
 * Builds a LoadingDialog with fixed message text and up to four buttons, each added in the slot
 * its setter names. Every setter returns the dialog so the calls can be chained. setPrice replaces
 * the message with one that includes the price.
 */
package app.resources;

import android.content.Context;
import android.content.DialogInterface;

import java.util.Locale;

/**
 * The pay choices on the new phone: WeChat pay, pay on the old phone, the membership page
 * (negative) and support.
 */
public class MemberPayDialog extends LoadingDialog {

    public MemberPayDialog(Context context) {
        super(context, "开通会员，不限大小传输");
    }

    public MemberPayDialog setOnWeChatPay(DialogInterface.OnClickListener listener) {
        addButton("微信支付", listener, DialogInterface.BUTTON_POSITIVE);
        return this;
    }

    /**
     * The old-phone button and the support button both use the neutral slot; the caller decides
     * which one to add.
     */
    public MemberPayDialog setOldPhoneButton(DialogInterface.OnClickListener listener, String name) {
        addButton(name, listener, DialogInterface.BUTTON_NEUTRAL);
        return this;
    }

    public MemberPayDialog setOnNegative(DialogInterface.OnClickListener listener) {
        addButton("查看会员", listener, DialogInterface.BUTTON_NEGATIVE);
        return this;
    }

    public MemberPayDialog setOnSupport(DialogInterface.OnClickListener listener) {
        addButton("联系客服", listener, DialogInterface.BUTTON_NEUTRAL);
        return this;
    }

    public MemberPayDialog setPrice(double price) {
        // Two decimals in the device locale, e.g. 19.9 puts ¥19.90 into the text.
        setMessage(String.format(Locale.getDefault(), "开通会员(¥%.2f)，不限大小传输", price));
        return this;
    }
}
