/*
 * Exposes TipDefaultDialog's title and button setters under the names its callers use, each
 * returning this dialog so calls chain. Every positive alias ends in setPositiveOnClick and every
 * negative alias in setNegativeOnClick, so within each group they differ only in name.
 */
package app.resources;

import android.content.Context;
import android.content.DialogInterface;

import com.telnelix.phonebak.utils.TipDefaultDialog;

/**
 * The message dialog with a title and two buttons (utils/TipDefaultDialog is the older one; this is
 * it under the names its callers use). A button shows once it has a listener and a name.
 */
public class MessageDialog extends TipDefaultDialog {
    public MessageDialog(Context context, String msg) {
        super(context, msg);
    }

    /**
     * The override narrows the return type to MessageDialog, so setTitle can start or continue a
     * chain.
     */
    @Override
    public MessageDialog setTitle(String title) {
        super.setTitle(title);
        return this;
    }

    /**
     * Goes through the overridden setTitle, so it chains the same way.
     */
    public MessageDialog setTitleText(String title) {
        return setTitle(title);
    }

    // setPositiveButton, setFirstButton, addPositiveButton and setConfirmButton: the OK button.
    public MessageDialog setPositiveButton(DialogInterface.OnClickListener listener, String name) {
        setPositiveOnClick(listener, name);
        return this;
    }

    public MessageDialog setFirstButton(DialogInterface.OnClickListener listener, String name) {
        return setPositiveButton(listener, name);
    }

    public MessageDialog addPositiveButton(DialogInterface.OnClickListener listener, String name) {
        return setPositiveButton(listener, name);
    }

    public MessageDialog setConfirmButton(DialogInterface.OnClickListener listener, String name) {
        return setPositiveButton(listener, name);
    }

    // setNegativeButton, setSecondButton and addNegativeButton: the close button.
    public MessageDialog setNegativeButton(DialogInterface.OnClickListener listener, String name) {
        setNegativeOnClick(listener, name);
        return this;
    }

    public MessageDialog setSecondButton(DialogInterface.OnClickListener listener, String name) {
        return setNegativeButton(listener, name);
    }

    public MessageDialog addNegativeButton(DialogInterface.OnClickListener listener, String name) {
        return setNegativeButton(listener, name);
    }
}
