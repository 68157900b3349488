/*
 * Renames TipPrivacy2Dialog's four click setters for the privacy link, the agreement link, agree
 * and decline. Each passes the listener on unchanged and returns this builder so calls chain, and
 * the effect of a tap is that of the parent.
 */
package app.resources;

import android.content.Context;
import android.content.DialogInterface;

import com.telnelix.phonebak.utils.TipPrivacy2Dialog;

/**
 * The consent dialog (utils/TipPrivacy2Dialog under the names SplashPresenter uses): links to the
 * privacy and user-agreement pages, agree and decline buttons.
 */
public class ProtocolDialogBuilder extends TipPrivacy2Dialog {
    public ProtocolDialogBuilder(Context context) {
        super(context);
    }

    public ProtocolDialogBuilder setPrivacyClickListener(DialogInterface.OnClickListener listener) {
        setPrivacyOnClick(listener);
        return this;
    }

    public ProtocolDialogBuilder setAuthClickListener(DialogInterface.OnClickListener listener) {
        setAuthorizationOnClick(listener);
        return this;
    }

    /**
     * Agree maps to the parent's OK button; decline, below, maps to its close button.
     */
    public ProtocolDialogBuilder setAgreeClickListener(DialogInterface.OnClickListener listener) {
        setOKOnClick(listener);
        return this;
    }

    public ProtocolDialogBuilder setDeclineClickListener(DialogInterface.OnClickListener listener) {
        setCloseOnClick(listener);
        return this;
    }
}
