/*
 * Renames PaySelectDialog's three button setters. Each returns this, so a caller can set all
 * listeners in one chained expression before showing the dialog.
 */
package app.resources;

import android.content.Context;
import android.content.DialogInterface;

import com.telnelix.phonebak.utils.PaySelectDialog;

/**
 * The pay-mode choice of BuyMemberActivity: PaySelectDialog under the names its callers use.
 * Retry is the WeChat button, exit the Alipay button, cancel the close button.
 */
public class ChoiceDialog extends PaySelectDialog {
    public ChoiceDialog(Context context) {
        super(context);
    }

    public ChoiceDialog setRetryListener(DialogInterface.OnClickListener listener) {
        setBtnWxOnClick(listener);
        return this;
    }

    public ChoiceDialog setExitListener(DialogInterface.OnClickListener listener) {
        setBtnAliOnClick(listener);
        return this;
    }

    public ChoiceDialog setCancelListener(DialogInterface.OnClickListener listener) {
        setBtnCloseOnClick(listener);
        return this;
    }
}
