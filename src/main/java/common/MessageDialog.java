/*
 * Subclass of app.resources.MessageDialog whose constructor passes the context and message
 * straight through.
 */
package common;

import android.content.Context;

/** Another name of {@link app.resources.MessageDialog}. */
public class MessageDialog extends app.resources.MessageDialog {
    public MessageDialog(Context context, String msg) {
        super(context, msg);
    }
}
