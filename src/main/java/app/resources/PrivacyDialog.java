/*
 * Builds the welcome dialog with both link handlers already set, each starting PrivacyActivity or
 * AuthorizationActivity from the given activity. setPositiveButton then wires the OK view to the
 * caller's listener.
 */
package app.resources;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.cyrilin.core.CoreApplication;
import com.telnelix.phonebak.R;
import com.telnelix.phonebak.activity.AuthorizationActivity;
import com.telnelix.phonebak.activity.PrivacyActivity;
import com.telnelix.phonebak.utils.TipPrivacyDialog;

/**
 * The welcome dialog (utils/TipPrivacyDialog): its links open the privacy and user-agreement pages
 * from the given activity; its OK button runs the positive listener.
 */
public class PrivacyDialog extends TipPrivacyDialog {
    public PrivacyDialog(Context context, CoreApplication application, Activity activity) {
        super(context);
        setPrivacyOnClick((dialog, which) -> activity.startActivity(new Intent(activity, PrivacyActivity.class)));
        setAuthorizationOnClick((dialog, which) -> activity.startActivity(new Intent(activity, AuthorizationActivity.class)));
    }

    public PrivacyDialog setPositiveButton(DialogInterface.OnClickListener listener) {
        // The listener gets this dialog and BUTTON_POSITIVE, as if from a standard dialog button;
        // this call does not dismiss the dialog.
        findViewById(R.id.Layout_Tip_DiaLog_OK).setOnClickListener(v -> listener.onClick(this, DialogInterface.BUTTON_POSITIVE));
        return this;
    }
}
