/*
 * Adds nothing to LoginCallback: it posts the same toasts and progress messages on the main thread
 * and passes every other message to the listener.
 */
package app.resources;

import android.content.Context;

/** Another name of {@link LoginCallback}: the screen's UI handler. */
public class Navigator extends LoginCallback {
    public Navigator(Context context, SessionListener listener) {
        super(context, listener);
    }
}
