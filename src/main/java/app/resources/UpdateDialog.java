/*
 * Adapts the older update dialog to its callers: the constructor takes an extra Activity, and
 * setNegativeListener maps onto setCloseOnClick.
 */
package app.resources;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

/** The Mine tab's update dialog: the older utils.UpdateDialog in the form its callers use. */
public class UpdateDialog extends com.telnelix.phonebak.utils.UpdateDialog {
    public UpdateDialog(Context context, VersionInfo versionInfo, Activity activity) {
        super(context, versionInfo);
    }

    public UpdateDialog setNegativeListener(DialogInterface.OnClickListener listener) {
        // Returns this so the call can be chained after the constructor.
        setCloseOnClick(listener);
        return this;
    }
}
