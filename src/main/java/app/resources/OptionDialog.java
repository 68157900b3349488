/*
 * Builds a LoadingDialog with a fixed message and lets the caller add any of three buttons, each
 * with a fixed label in its own slot. These setters are the only calls here that add buttons, and
 * each returns the dialog for chaining.
 */
package app.resources;

import android.content.Context;
import android.content.DialogInterface;

/**
 * The three ways on once the free part is sent: a free transfer (positive), paying (neutral) or a
 * reward video (negative).
 */
public class OptionDialog extends LoadingDialog {

    public OptionDialog(Context context) {
        super(context, "免费传输的100M已传完，请选择继续传输的方式");
    }

    public OptionDialog setPositiveButton(DialogInterface.OnClickListener listener) {
        addButton("使用免费次数", listener, DialogInterface.BUTTON_POSITIVE);
        return this;
    }

    public OptionDialog setNeutralButton(DialogInterface.OnClickListener listener) {
        addButton("付费传输", listener, DialogInterface.BUTTON_NEUTRAL);
        return this;
    }

    public OptionDialog setNegativeButton(DialogInterface.OnClickListener listener) {
        addButton("看视频免费传输", listener, DialogInterface.BUTTON_NEGATIVE);
        return this;
    }
}
