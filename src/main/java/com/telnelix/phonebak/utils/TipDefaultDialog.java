/*
 * A message dialog whose title and two buttons start hidden. The constructor sets the message, and
 * chained setters reveal a title, a positive button and a negative button. Revealing a button also
 * turns off dismissal by back or outside touch, so once any button shows, only code in the
 * forwarded listeners can close it.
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

public class TipDefaultDialog extends Dialog {

    private TextView txtOk;
    private TextView txtClose;
    private TextView txtTitle;
    private View layout;
    private TextView txtMsg;

    public TipDefaultDialog(Context context, String msg) {
        super(context, R.style.Dialog);
        init(msg);
    }

    private void init(String msg) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout = inflater.inflate(R.layout.layout_tip_dialog, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 不显示对话框标题
        setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        txtMsg = layout.findViewById(R.id.Layout_Tip_DiaLog_Msg);
        txtOk = layout.findViewById(R.id.Layout_Tip_DiaLog_OK);
        txtClose = layout.findViewById(R.id.Layout_Tip_DiaLog_Close);
        txtTitle = layout.findViewById(R.id.Layout_Tip_DiaLog_Title);
        // All optional parts start GONE, so a bare dialog shows only the message and can be
        // dismissed by back or an outside touch.
        txtOk.setVisibility(View.GONE);
        txtClose.setVisibility(View.GONE);
        txtTitle.setVisibility(View.GONE);
        txtMsg.setText(msg);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.windowAnimations = R.style.DialogAnim;
        dialogWindow.setAttributes(lp);
    }

    public TipDefaultDialog setTitle(String title) {
        txtTitle.setText(title);
        txtTitle.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * The unqualified OnClickListener resolves to DialogInterface.OnClickListener because Dialog
     * implements DialogInterface, so it is the same type the negative setter takes.
     */
    public TipDefaultDialog setPositiveOnClick(OnClickListener onClickListener, String btnName) {
        if (onClickListener != null && btnName != null) {
            txtOk.setText(btnName);
            // The button only forwards the click with BUTTON_POSITIVE. It does not dismiss the
            // dialog.
            txtOk.setOnClickListener(view -> onClickListener.onClick(TipDefaultDialog.this, DialogInterface.BUTTON_POSITIVE));
            txtOk.setVisibility(View.VISIBLE);
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }
        return this;
    }

    public TipDefaultDialog setNegativeOnClick(DialogInterface.OnClickListener onClickListener, String btnName) {
        // With a null listener or name the button stays hidden and cancelability is unchanged.
        // Calling again replaces both the label and the listener.
        if (onClickListener != null && btnName != null) {
            txtClose.setText(btnName);
            txtClose.setOnClickListener(view -> onClickListener.onClick(TipDefaultDialog.this, DialogInterface.BUTTON_NEGATIVE));
            txtClose.setVisibility(View.VISIBLE);
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }
        return this;
    }

}
