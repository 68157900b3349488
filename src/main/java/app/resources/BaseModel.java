/*
 * Base for models that subclasses prepare in onPrepare, with an optional watchdog. startTimeout
 * starts a thread only when timeoutEnabled is true. That thread polls every 10 ms until more than
 * timeout milliseconds pass, then logs, marks the model timed out and sends empty message 467 to
 * handler.
 */
package app.resources;

import android.os.Handler;

public abstract class BaseModel {
    public String name = "BaseMyModel";
    public String tag = this.getClass().getSimpleName();
    public boolean timeoutEnabled = false;
    public int timeout = 1000;
    public boolean timedOut = false;
    public Handler handler;

    public BaseModel() {
    }

    public BaseModel(int timeout, Handler handler) {
        // Non-positive timeouts fall back to 1000 ms, so both 0 and -5 give 1000.
        this.timeout = timeout > 0 ? timeout : 1000;
        this.handler = handler;
    }

    public abstract void onPrepare();

    private void onTimeout() {
        LogUtils.logInfo(this.tag + "_TimeOut");
        this.timeoutEnabled = true;
        this.timedOut = true;
        this.handler.sendEmptyMessage(467);
    }

    private void waitForTimeout() {
        long startTime = System.currentTimeMillis();

        // The loop exits only when timedOut becomes true, which onTimeout sets. An interrupt is
        // printed and polling carries on.
        while(!this.timedOut) {
            if (System.currentTimeMillis() - startTime > this.timeout) {
                this.onTimeout();
            }

            try {
                Thread.sleep(10L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

    }

    public void startTimeout() {
        if (this.timeoutEnabled) {
            (new Thread(() -> {
                this.waitForTimeout();
            })).start();
        }

    }
}
