/*
 * Callbacks from the transfer presenter into its page: progress and speed updates, error text, the
 * switch to the result page and the free-transfer choice. It also gives access to the page's
 * intent, its stored objects and its Toaster.
 */
package app.resources;

import android.content.Intent;

/**
 * The send/receive page as its transfer presenter sees it (SendReceiveProgressPage is one):
 * progress, speed, errors, the pay choices, the page's objects and its result.
 */
public interface HostActivity extends ActivityHost {
    void onProgress(int progress);

    void setSpeed(String speed);

    void onError(String errorText);

    /** Ends the page on OverActivity with the result's extras (Size, Time, NewPhone). */
    void launchOverActivity(Intent intent);

    void showFreeTransferChoice();

    Intent getIntent();

    Object getObject(String key);

    Toaster getCallback();
}
