/*
 * Holds one page in a static field, set by bind, and forwards lookups, results and toasts to it.
 * Every call reaches the page bound last, and a call made before any bind throws a
 * NullPointerException.
 */
package app.resources;

import android.content.Intent;

/**
 * The page a DataReceiver works for, reached by name: its objects (ReceiveActivity's
 * getObject, e.g. "LoaderManager"), its result and its toasts. BaseReceiver binds it.
 */
public final class Services {
    private static TaskHost host;

    private Services() {
    }

    public static void bind(TaskHost taskHost) {
        host = taskHost;
    }

    public static Object get(String key) {
        return host.getObject(key);
    }

    public static void sendResult(Intent intent) {
        host.launchOverActivity(intent);
    }

    public static void showToast(String text) {
        host.getCallback().showToast(text);
    }
}
