/*
 * A MessageDialog subclass that only passes the context and message text on.
 */
package app.resources;

import android.content.Context;

/** Another name of {@link MessageDialog}. */
public class AlertDialogBuilder extends MessageDialog {
    public AlertDialogBuilder(Context context, String msg) {
        super(context, msg);
    }
}
