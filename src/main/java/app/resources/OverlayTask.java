/*
 * Keeps a container, anchor view, activity and callback for a task whose base class takes the
 * duration and handler. Construction and onPrepare both empty the container, and onPrepare
 * finishes the task at once.
 */
package app.resources;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

public class OverlayTask extends BaseModel {
    public String tag2 = getClass().getSimpleName();
    public ViewGroup container;
    public View anchor;
    public Activity activity;
    public ResultCallback callback;

    public OverlayTask(int duration, ViewGroup container, View anchor, Handler h, Activity mainActivity, ResultCallback callback) {
        super(duration, h);
        this.container = container;
        this.anchor = anchor;
        this.activity = mainActivity;
        this.callback = callback;
        container.removeAllViews();
    }

    @Override
    public void onPrepare() {
        container.removeAllViews();
        this.finish();
    }
}
