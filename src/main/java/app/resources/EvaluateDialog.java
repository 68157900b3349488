package app.resources;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/** Asks the user to rate the app; "去评价" opens the app's page in the app market. */
public class EvaluateDialog extends AlertDialog {
    public EvaluateDialog(Context context) {
        super(context);
        setTitle("给个好评");
        setMessage("喜欢" + StringUtils.getAppName(context) + "吗？去应用市场给我们打个分吧");
        setButton(DialogInterface.BUTTON_POSITIVE, "去评价", (dialog, which) -> openMarket());
        setButton(DialogInterface.BUTTON_NEGATIVE, "下次再说", (dialog, which) -> dialog.cancel());
    }

    private void openMarket() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getContext().getPackageName()));
        // NEW_TASK lets the intent start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), "未找到应用市场", Toast.LENGTH_SHORT).show();
        }
    }
}
