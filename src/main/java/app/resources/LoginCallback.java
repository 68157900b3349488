/*
 * Moves UI work to the main thread. showToast, showProgress and hideProgress post messages with
 * fixed what values, and handleMessage, running on the main looper, shows a toast, opens or
 * retitles one reused progress dialog, or dismisses it. Any other message goes on to the
 * SessionListener, so a screen can route its own messages through the same handler. The alias
 * methods all end in these three posts, and an exception while handling is logged instead of being
 * thrown on the main thread.
 */
package app.resources;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

/**
 * A screen's UI handler (base/MyHandler is the older one): toasts and the progress dialog run on
 * the main thread; every other message goes to the listener's handleMessage.
 */
public class LoginCallback extends Handler {
    /** The screen that owns the handler: its messages and its session time-out. */
    public interface SessionListener {
        /**
         * Receives every message whose what is none of the three values below; a screen's own what
         * codes must avoid 556, 379 and 119, or they are taken as toasts or progress steps.
         */
        void handleMessage(Message msg);

        void onSessionTimeout();
    }

    // The fixed what values of the helpers below, taken over from MyHandler.
    private static final int TOAST = 556, SHOW_PROGRESS = 379, HIDE_PROGRESS = 119;

    private final Context context;
    private final SessionListener listener;
    /**
     * Created on the first show message and kept for later ones; it is used only in handleMessage,
     * so only on the main thread.
     */
    private ProgressDialog progressDialog;

    public LoginCallback(Context context, SessionListener listener) {
        // Binding to the main looper makes handleMessage run on the UI thread whatever thread
        // sends, so background work such as RegisterDialog's sign-in can call the helpers
        // directly.
        super(Looper.getMainLooper());
        this.context = context;
        this.listener = listener;
    }

    public void showToast(String text) {
        sendMessage(obtainMessage(TOAST, text));
    }

    public void showErrorToast(String text) {
        showToast(text);
    }

    /** Shows the progress dialog with this text, or changes its text when it is showing. */
    public void showProgress(String text) {
        sendMessage(obtainMessage(SHOW_PROGRESS, text));
    }

    public void showMessage(String text) {
        showProgress(text);
    }

    public void showLoading(String text) {
        showProgress(text);
    }

    public void hideProgress() {
        sendEmptyMessage(HIDE_PROGRESS);
    }

    public void hideLoading() {
        hideProgress();
    }

    public void dismissProgress() {
        hideProgress();
    }

    /** Whether the screen that owns the handler is still open (a finishing activity is not). */
    public boolean isConnected() {
        // A context that is not an activity always counts as open.
        return !(context instanceof android.app.Activity) || !((android.app.Activity) context).isFinishing();
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case TOAST:
                    if (context != null) {
                        Toast.makeText(context, (String) msg.obj, Toast.LENGTH_SHORT).show();
                    }
                    break;
                case SHOW_PROGRESS:
                    if (progressDialog == null) {
                        // The dialog is not cancelable, so back does not close it; only a hide
                        // message dismisses it.
                        progressDialog = new ProgressDialog(context);
                        progressDialog.setCancelable(false);
                    }
                    // A second show message while the dialog is up only swaps its text:
                    // showProgress with one text and then another leaves a single dialog showing
                    // the second.
                    progressDialog.setMessage((String) msg.obj);
                    if (!progressDialog.isShowing()) {
                        progressDialog.show();
                    }
                    break;
                case HIDE_PROGRESS:
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    break;
                default:
                    if (listener != null) {
                        listener.handleMessage(msg);
                    }
                    break;
            }
        } catch (Exception e) {
            // Showing a dialog or toast for a screen that is going away can throw; the failure is
            // logged and the handler keeps running.
            LogUtils.logException(e);
        }
    }
}
