/*
 * A privacy prompt dialog with two links (authorization and privacy) plus OK and close buttons,
 * each forwarding clicks to a listener from the caller. init only inflates the layout, finds the
 * views and sets the animation, so nothing is wired until the setters run. Setting either link
 * listener shows that link and blocks back and outside-touch dismissal. The OK and close setters
 * attach listeners without changing visibility or cancelability.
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

public class TipPrivacy2Dialog extends Dialog {

    private TextView txtOther;
    private TextView txtOk;
    private TextView txtClose;
    private TextView txtAuthorization;
    private TextView txtPrivacy;
    private View layout;

    public TipPrivacy2Dialog(Context context) {
        super(context, R.style.Dialog);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout = inflater.inflate(R.layout.layout_privacy2_tip_dialog, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 不显示对话框标题
        setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        txtOk = layout.findViewById(R.id.Layout_Tip_DiaLog_OK);
        txtClose = layout.findViewById(R.id.Layout_Tip_DiaLog_Close);
        txtAuthorization = layout.findViewById(R.id.Layout_Tip_DiaLog_Authorization);
        txtPrivacy = layout.findViewById(R.id.Layout_Tip_DiaLog_Privacy);

        // The dialog stays cancelable until a link listener is set. With only OK and close wired,
        // back or an outside touch still dismisses it without calling either listener.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.windowAnimations = R.style.DialogAnim;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Every callback in this class gets which = BUTTON_POSITIVE, so callers cannot tell buttons
     * apart by it; give each one its own listener.
     */
    public TipPrivacy2Dialog setAuthorizationOnClick(DialogInterface.OnClickListener onClickListener) {
        if (onClickListener != null) {
            txtAuthorization.setOnClickListener(view -> onClickListener.onClick(TipPrivacy2Dialog.this, DialogInterface.BUTTON_POSITIVE));
            // The link is made visible here, whatever default the layout gives it.
            txtAuthorization.setVisibility(View.VISIBLE);
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }
        return this;
    }

    public TipPrivacy2Dialog setPrivacyOnClick(DialogInterface.OnClickListener onClickListener) {
        if (onClickListener != null) {
            txtPrivacy.setOnClickListener(view -> onClickListener.onClick(TipPrivacy2Dialog.this, DialogInterface.BUTTON_POSITIVE));
            txtPrivacy.setVisibility(View.VISIBLE);
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }
        return this;
    }

    public TipPrivacy2Dialog setOKOnClick(DialogInterface.OnClickListener onClickListener) {
        if (onClickListener != null) {
            // Unlike the link setters, this keeps visibility and cancelability as they are. A null
            // listener leaves the button without a click handler from this class.
            txtOk.setOnClickListener(view -> onClickListener.onClick(TipPrivacy2Dialog.this, DialogInterface.BUTTON_POSITIVE));
        }
        return this;
    }

    public TipPrivacy2Dialog setCloseOnClick(DialogInterface.OnClickListener onClickListener) {
        if (onClickListener != null) {
            // Close also forwards BUTTON_POSITIVE and does not dismiss the dialog, so the listener
            // has to.
            txtClose.setOnClickListener(view -> onClickListener.onClick(TipPrivacy2Dialog.this, DialogInterface.BUTTON_POSITIVE));
        }
        return this;
    }
}
