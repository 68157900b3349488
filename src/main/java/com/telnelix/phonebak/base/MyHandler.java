/*
 * Turns a few fixed message codes into UI actions. 556 shows a toast, 379 shows or updates a
 * non-cancelable progress dialog, 816 only updates the dialog's text, 119 dismisses it and 429
 * calls listener.onLoginTimeOut; every other code goes to listener.onHandler. The helper methods
 * post these codes, so callers on any thread have the action run on the handler's looper thread.
 */
package com.telnelix.phonebak.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.telnelix.phonebak.TLog;

public final class MyHandler extends Handler {
    private Context context;
    private IMyHandler listener;
    private ProgressDialog progressDialog;

    /**
     * The no-argument Handler constructor binds to the calling thread's Looper, so this must be
     * built on a thread that has one, such as the main thread.
     */
    public MyHandler(Context context, IMyHandler listener) {
        this.context = context;
        this.listener = listener;
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);

    }

    public interface IMyHandler {
        void onHandler(Message message);

        void onLoginTimeOut();
    }


    public void toast(String text) {
        this.sendMessage(this.obtainMessage(556, text));
    }

    public void showMessage(String text) {
        this.sendMessage(this.obtainMessage(379, text));
    }

    public void setMessage(String text) {
        this.sendMessage(this.obtainMessage(816, text));
    }

    public void loginTimeOut() {
        this.sendEmptyMessage(429);
    }

    public void hideMessage() {
        this.sendEmptyMessage(119);
    }


    @Override
    public void handleMessage(Message msg) {
        // Any exception, such as a non-String obj in a text message, is logged and swallowed so
        // that the handler keeps running.
        try {
            // Callers' own message codes must avoid these five values, or they are taken as UI
            // actions and never reach onHandler.
            switch (msg.what) {
                case 429:
                    if (listener != null) {
                        listener.onLoginTimeOut();
                    }
                    break;
                case 556:
                    if (context != null) {
                        Toast.makeText(context, (String) msg.obj, Toast.LENGTH_SHORT).show();
                    }
                    break;

                case 379:
                    if (progressDialog != null && !progressDialog.isShowing()) {
                        progressDialog.setMessage((String) msg.obj);
                        progressDialog.show();
                    } else {
                        progressDialog.setMessage((String) msg.obj);
                    }
                    break;
                case 119:
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    break;
                case 816:
                    if (progressDialog != null) {
                        progressDialog.setMessage((String) msg.obj);
                    }
                    break;
                default:
                    if (listener != null) {
                        listener.onHandler(msg);
                    }
                    break;
            }

        } catch (Exception e) {
            TLog.e(e);
        }
    }
}
