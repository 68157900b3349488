/*
 * A privacy notice dialog whose OK button always cancels it, with two optional links that forward
 * clicks to listeners from the caller. Setting a link listener shows the link and turns off
 * dismissal by back or outside touch. OK still calls cancel() and closes the dialog after that.
 */
package com.telnelix.phonebak.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.telnelix.phonebak.R;

public class TipPrivacyDialog extends Dialog {

    private TextView txtOther;
    private TextView txtOk;
    private TextView txtAuthorization;
    private TextView txtPrivacy;
    private View layout;

    public TipPrivacyDialog(Context context) {
        super(context, R.style.Dialog);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout = inflater.inflate(R.layout.layout_privacy_tip_dialog, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 不显示对话框标题
        setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        txtOk = layout.findViewById(R.id.Layout_Tip_DiaLog_OK);
        txtAuthorization = layout.findViewById(R.id.Layout_Tip_DiaLog_Authorization);
        txtPrivacy = layout.findViewById(R.id.Layout_Tip_DiaLog_Privacy);

        // The dialog is cancelable only until a link listener is set.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.windowAnimations = R.style.DialogAnim;
        dialogWindow.setAttributes(lp);

        // cancel() ignores the cancelable flag, so OK keeps closing the dialog even after a link
        // setter has blocked back and outside touches.
        txtOk.setOnClickListener(view->cancel());
    }

    public TipPrivacyDialog setAuthorizationOnClick(DialogInterface.OnClickListener onClickListener) {
        if (onClickListener != null) {
            // The listener gets which = BUTTON_POSITIVE, the same value for both links.
            txtAuthorization.setOnClickListener(view -> onClickListener.onClick(TipPrivacyDialog.this, DialogInterface.BUTTON_POSITIVE));
            txtAuthorization.setVisibility(View.VISIBLE);
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }
        return this;
    }

    /**
     * This works like the authorization link: a null listener changes nothing, and otherwise the
     * link shows and dismissal by back or outside touch stops.
     */
    public TipPrivacyDialog setPrivacyOnClick(DialogInterface.OnClickListener onClickListener) {
        if (onClickListener != null) {
            txtPrivacy.setOnClickListener(view -> onClickListener.onClick(TipPrivacyDialog.this, DialogInterface.BUTTON_POSITIVE));
            txtPrivacy.setVisibility(View.VISIBLE);
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }
        return this;
    }
}
