package app.resources;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;

import static android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
import static android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;

/**
 * A fragment that displays a dialog window, floating on top of its activity's window.
 *
 */
public class ThemedDialogFragment extends DialogFragment {



    public ThemedDialogFragment() {
    }

    public ThemedDialogFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Built with getTheme(), so a theme set on the fragment applies to the dialog window.
        return new AppCompatDialog(getContext(), getTheme());
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    @Override
    public void setupDialog(@NonNull Dialog dialog, int style) {
        // Only an AppCompatDialog gets this handling; any other dialog goes to the superclass.
        // With an AppCompatDialog, a style other than the three below, such as STYLE_NORMAL, changes nothing here.
        if (dialog instanceof AppCompatDialog) {
            final AppCompatDialog appCompatDialog = (AppCompatDialog) dialog;
            // STYLE_NO_INPUT also makes the window ignore focus and touches, then falls through:
            // all three styles drop the title.
            switch (style) {
                case STYLE_NO_INPUT:
                    dialog.getWindow().addFlags(FLAG_NOT_FOCUSABLE | FLAG_NOT_TOUCHABLE);
                case STYLE_NO_FRAME:
                case STYLE_NO_TITLE:
                    appCompatDialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            }
        } else  super.setupDialog(dialog, style);
    }




}
