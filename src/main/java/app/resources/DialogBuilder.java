/*
 * Wraps TipPrivacy2Dialog so callers can set its two actions in the style of AlertDialog.Builder.
 * Each setter passes the listener to the parent's own hook and returns this, so calls can chain.
 */
package app.resources;

import android.content.Context;
import android.content.DialogInterface;

import com.telnelix.phonebak.utils.TipPrivacy2Dialog;

/** The consent dialog again, asked after a decline: agree (positive) or leave (negative). */
public class DialogBuilder extends TipPrivacy2Dialog {
    public DialogBuilder(Context context) {
        super(context);
    }

    public DialogBuilder setPositiveButton(DialogInterface.OnClickListener listener) {
        setOKOnClick(listener);
        return this;
    }

    public DialogBuilder setNegativeButton(DialogInterface.OnClickListener listener) {
        setCloseOnClick(listener);
        return this;
    }
}
