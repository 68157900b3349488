/*
 * A dialog built in code. The constructor lays out a progress wheel and a message vertically.
 * Subclasses call addButton, which hides the wheel and appends a full-width button. Back presses
 * and outside touches never dismiss it, so a button listener or code must close it.
 */
package app.resources;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telnelix.phonebak.R;

/**
 * A small dialog with a message, a spinning wheel while it has no buttons, and the buttons its
 * subclasses add (MemberPayDialog, WeChatMissingDialog, OptionDialog). It is not cancelable.
 */
public class LoadingDialog extends Dialog {
    private final LinearLayout content;
    private final TextView messageText;
    private final ProgressBar wheel;

    public LoadingDialog(Context context, String message) {
        super(context, R.style.Dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16 dp in pixels: at density 3.0 this is 48 px, and the message gets half of that above
        // and below it.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setPadding(pad, pad, pad, pad);
        content.setBackgroundColor(0xFFFFFFFF);
        wheel = new ProgressBar(context);
        content.addView(wheel);
        messageText = new TextView(context);
        messageText.setTextColor(0xFF333333);
        messageText.setGravity(Gravity.CENTER);
        messageText.setPadding(0, pad / 2, 0, pad / 2);
        messageText.setText(message);
        content.addView(messageText);
        // Full width and content height, so the dialog grows as buttons are added.
        setContentView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public LoadingDialog setMessage(String message) {
        messageText.setText(message);
        return this;
    }

    public String getMessage() {
        return messageText.getText().toString();
    }

    /** Adds a button that hands this dialog and which to the listener; the listener closes the dialog when it wants to. */
    protected Button addButton(String name, DialogInterface.OnClickListener listener, int which) {
        // The first button hides the wheel for good; from then on the dialog no longer looks like
        // it is loading.
        wheel.setVisibility(android.view.View.GONE);
        Button button = new Button(getContext());
        button.setText(name);
        // The listener gets this dialog and the which value given here, as DialogInterface button
        // callbacks do.
        button.setOnClickListener(v -> listener.onClick(this, which));
        content.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return button;
    }
}
