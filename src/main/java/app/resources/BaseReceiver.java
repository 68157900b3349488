/*
 * Maps each incoming control command onto SendReceivePresenter's display and finish methods. Only
 * abort touches the shared task list.
 */
package app.resources;

/**
 * The new phone's side of a transfer (DataReceiver): what the old phone's control packets show on
 * the page.
 */
public class BaseReceiver extends SendReceivePresenter {

    public BaseReceiver(TaskHost host) {
        super(host);
        Services.bind(host);
    }

    /** 0xA7: the old phone's speed. */
    public void showRemoteSpeed(String speed) {
        showSpeed(speed);
    }

    /** 0xA8: the old phone's progress in percent. */
    public void reportProgress(int progress) {
        showProgress(progress);
    }

    /** 0xAB: the old phone stopped the transfer. */
    public void onRemoteStop() {
        onFinish();
    }

    /**
     * 0xA5: the old phone has sent the free part and waits: the file connections are dropped and
     * the page offers the pay choices (message 91).
     */
    public void abort() {
        synchronized (taskLock) {
            // Runs under taskLock so no task can be added or removed while the list is cancelled
            // and emptied.
            for (int i = tasks.size() - 1; i >= 0; i--) {
                tasks.get(i).cancel();
            }
            tasks.clear();
        }
        // The page hears of the stop through its handler, after the lock is released and every
        // task is already cancelled.
        getHandler().sendEmptyMessage(91);
    }
}
