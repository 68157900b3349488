/*
 * Shows a full-width, untitled payment choice dialog with Wx, Ali and close buttons, inflated from
 * a layout and using a custom window animation. Callers chain the setters to attach listeners.
 * Every button reports BUTTON_POSITIVE, so the listeners are told apart only by which setter
 * registered them, and the dialog never dismisses itself on a click.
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

import androidx.annotation.NonNull;

import com.telnelix.phonebak.R;

public class PaySelectDialog extends Dialog {
    private View btnWx, btnClose, btnAli;

    public PaySelectDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mView = inflater.inflate(R.layout.layout_pay_select_dialog, null);
        // requestWindowFeature must come before setContentView, or the window rejects the request
        // with an exception.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(mView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        btnClose = mView.findViewById(R.id.Layout_SelectPay_DiaLog_Btn_Close);
        btnWx = mView.findViewById(R.id.Layout_SelectPay_DiaLog_Btn_Wx);
        btnAli = mView.findViewById(R.id.Layout_SelectPay_DiaLog_Btn_Ali);

        // Back presses and outside taps are ignored, so closing depends on a listener calling
        // dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // The attributes are written back with setAttributes so the new animation style takes
        // effect.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.windowAnimations = R.style.DialogAnim;
        getWindow().setAttributes(lp);
    }

    public PaySelectDialog setBtnWxOnClick(DialogInterface.OnClickListener listener){
        // A null listener leaves whatever listener the button already had.
        if(listener!=null){
            btnWx.setOnClickListener((v) -> {
                listener.onClick(PaySelectDialog.this, DialogInterface.BUTTON_POSITIVE);
            });
        }
        return this;
    }

    public PaySelectDialog setBtnAliOnClick(DialogInterface.OnClickListener listener){
        if(listener!=null){
            btnAli.setOnClickListener((v) -> {
                listener.onClick(PaySelectDialog.this, DialogInterface.BUTTON_POSITIVE);
            });
        }
        return this;
    }

    public PaySelectDialog setBtnCloseOnClick(DialogInterface.OnClickListener listener){
        if(listener!=null){
            btnClose.setOnClickListener((v) -> {
                listener.onClick(PaySelectDialog.this, DialogInterface.BUTTON_POSITIVE);
            });
        }
        return this;
    }
}
