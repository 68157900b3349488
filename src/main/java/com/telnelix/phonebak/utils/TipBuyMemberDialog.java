/*
 * A member-purchase prompt dialog. init inflates the layout, hides the secondary text, wires the
 * close image to cancel and sets the window animation. Two chained setters add a buy button and a
 * secondary action. Adding either action makes the dialog ignore back and outside touches, so from
 * then on it closes only through the close image or through code in the given listeners.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnelix.phonebak.R;

public class TipBuyMemberDialog extends Dialog {

    private View layout;
    private Button txtOk;
    private ImageView txtClose;
    private TextView txtOther;

    public TipBuyMemberDialog(Context context) {
        super(context, R.style.Dialog);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout = inflater.inflate(R.layout.layout_buy_member_tip_dialog, null);
        // requestWindowFeature has to come before setContentView, because the platform rejects
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 不显示对话框标题
        setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        txtOk = layout.findViewById(R.id.Layout_Tip_DiaLog_OK);
        txtClose = layout.findViewById(R.id.Layout_Tip_DiaLog_Close);
        txtOther = layout.findViewById(R.id.Layout_Tip_DiaLog_Other);
        txtOther.setVisibility(View.GONE);
        // cancel() still works after setCancelable(false), which only blocks back presses and
        // outside touches.
        txtClose.setOnClickListener(view -> cancel());

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.windowAnimations = R.style.DialogAnim;
        dialogWindow.setAttributes(lp);
    }

    public TipBuyMemberDialog setBuyOnClick(DialogInterface.OnClickListener onClickListener, String btnName) {
        // Both a listener and a name are needed. If either is null nothing changes, including
        // cancelability.
        if (onClickListener != null && btnName != null) {
            txtOk.setText(btnName);
            // The listener receives this dialog and BUTTON_POSITIVE. Nothing here dismisses the
            // dialog, so the listener must close it if needed.
            txtOk.setOnClickListener(view -> onClickListener.onClick(TipBuyMemberDialog.this, DialogInterface.BUTTON_POSITIVE));
            txtOk.setVisibility(View.VISIBLE);
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }
        return this;
    }

    public TipBuyMemberDialog setOtherOnClick(DialogInterface.OnClickListener onClickListener) {
        if (onClickListener != null) {
            txtOther.setOnClickListener(view -> onClickListener.onClick(TipBuyMemberDialog.this, DialogInterface.BUTTON_NEGATIVE));
            txtOther.setVisibility(View.VISIBLE);
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }
        return this;
    }
}
