/*
 * Presenter bound to a host, kept in value, with empty onStart, onStop, onDestroy and
 * handleMessage hooks for subclasses to override. Its accessors reach the activity, the navigator
 * and the launching intent through that host.
 */
package app.resources;

import android.content.Intent;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityPresenter<T extends ActivityHost> extends BasePresenter<T> {
    public ActivityPresenter(T host) {
        super(host);
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void handleMessage(Message message) {
    }

    public AppCompatActivity getActivity() {
        return this.value.getActivity();
    }

    public Navigator getController() {
        return this.value.getNavigator();
    }

    public Intent getActivityIntent() {
        return this.getActivity().getIntent();
    }
}
