/*
 * Passes the context and the listener straight to Navigator and adds nothing of its own.
 */
package app.resources;

import android.content.Context;

/** Another name of {@link LoginCallback}: a presenter's UI handler (toasts, loading dialog). */
public class Toaster extends Navigator {
    public Toaster(Context context, SessionListener listener) {
        super(context, listener);
    }
}
