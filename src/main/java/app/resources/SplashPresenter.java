/*
 * Drives the splash screen. It fills in the ad containers and app name, shows the welcome,
 * protocol and retry dialogs, and moves on to the main screen. checkProtocol shows the protocol
 * dialog while the isProtocol preference is missing, and agreeing stores that preference and calls
 * AdHelper.enterApp. Message 614 raises a retry-or-exit dialog, and removeInvalid prunes items
 * that lack a path or have size 0.
 */
package app.resources;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.widget.TextView;

import com.cyrilin.core.CoreApplication;
import com.telnelix.phonebak.R;
import com.telnelix.phonebak.activity.AuthorizationActivity;
import com.telnelix.phonebak.activity.MainActivity;
import com.telnelix.phonebak.activity.PrivacyActivity;

import java.util.List;

public class SplashPresenter extends BaseActivityPresenter<SplashModel, SplashView> implements SplashCallbacks {

    public SplashPresenter(SplashView view) {
        super(view);
    }

    private void onAgreeAndEnter(DialogInterface dialog, int which) {
        dialog.cancel();
        // Storing the key makes later checkProtocol calls skip the dialog and go straight to
        // enterApp.
        CoreApplication.getPreferences().edit().putBoolean("isProtocol", true).apply();
        AdHelper.enterApp();
    }

    private void onOpenAuthorization(DialogInterface dialog, int which) {
        this.value.getActivity().startActivity(new Intent(this.value.getActivity(), AuthorizationActivity.class));
    }

    private void onExitApp(DialogInterface dialog, int which) {
        dialog.cancel();
        this.value.getActivity().finish();
    }

    /**
     * Refusing the protocol reopens the simpler agree/decline dialog instead of closing the
     * activity.
     */
    private void onPrivacyRefused(DialogInterface dialog, int which) {
        dialog.cancel();
        this.showProtocolDialog();
    }

    /**
     * The application decides whether cancelling the welcome dialog closes the activity or
     * continues to the protocol check.
     */
    private void onDialogCancelled(DialogInterface dialog) {
        if (CoreApplication.getInstance().shouldExitOnCancel()) {
            this.value.getActivity().finish();
        } else {
            this.checkProtocol();
        }

    }

    private void onAgreeProtocol(DialogInterface dialog, int which) {
        dialog.cancel();
        CoreApplication.getPreferences().edit().putBoolean("isProtocol", true).apply();
        AdHelper.enterApp();
    }

    private void onRetry(DialogInterface dialog, int which) {
        dialog.cancel();
        AdHelper.retryLoad();
    }

    private void onOpenPrivacy(DialogInterface dialog, int which) {
        this.value.getActivity().startActivity(new Intent(this.value.getActivity(), PrivacyActivity.class));
    }

    private void onDeclineExit(DialogInterface dialog, int which) {
        dialog.cancel();
        this.getActivity().finish();
    }

    /**
     * Agree stores consent and enters the app. Decline cancels the dialog and finishes the
     * activity.
     */
    public void showProtocolDialog() {
        (new DialogBuilder(this.value.getActivity())).setPositiveButton((dialog, which) -> {
            this.onAgreeAndEnter(dialog, which);
        }).setNegativeButton((dialog, which) -> {
            this.onDeclineExit(dialog, which);
        }).show();
    }

    @Override
    public SplashModel createPresenter() {
        return new SplashModel(this);
    }

    // Shows a retry/exit dialog when loading fails.
    @Override
    public void handleMessage(Message message) {
        if (message.what == 614) {
            String text = "数据加载失败";
            Object obj = message.obj;
            // A non-null obj replaces the default text and must be a String, or the cast throws
            // ClassCastException.
            if (obj != null) {
                text = (String) obj;
            }

            (new MessageDialog(this.value.getContext(), text)).setPositiveButton((dialog, which) -> {
                // Retry cancels the dialog and asks AdHelper to load again. Exit finishes the
                // activity.
                this.onRetry(dialog, which);
            }, "重试").setNegativeButton((dialog, which) -> {
                this.onExitApp(dialog, which);
            }, "退出").show();
        }

    }

    @Override
    public void enterMain() {
        // MainActivity is started before finishPage is called.
        this.value.getActivity().startActivity(new Intent(this.value.getActivity(), MainActivity.class));
        this.finishPage();
    }

    @Override
    public void showWelcomeDialog() {
        // The positive button only cancels the dialog, so the cancel listener set below decides
        // what happens next.
        Dialog dialog = (new PrivacyDialog(this.value.getContext(), CoreApplication.getInstance(), this.value.getActivity())).setPositiveButton((dialogInterface, which) -> {
            dialogInterface.cancel();
        });
        dialog.setOnCancelListener((dialogInterface) -> {
            this.onDialogCancelled(dialogInterface);
        });
        dialog.show();
    }

    @Override
    public void removeInvalid(List<ItemData> items) {
        // A null list is ignored. Walking from the end means each removal shifts only entries
        // already checked. For example, [a, b with size 0, c] checks c, removes b, then checks a.
        if (items != null) {
            for (int index = items.size() - 1; index >= 0; --index) {
                ItemData item = items.get(index);
                if (item.getPath() == null || item.getSize() == 0) {
                    items.remove(index);
                }
            }
        }

    }

    @Override
    public void checkProtocol() {
        // Only the presence of the key is tested, not its stored value.
        if (!CoreApplication.getPreferences().contains("isProtocol")) {
            (new ProtocolDialogBuilder(this.value.getActivity())).setPrivacyClickListener((dialog, which) -> {
                this.onOpenPrivacy(dialog, which);
            }).setAuthClickListener((dialog, which) -> {
                this.onOpenAuthorization(dialog, which);
            }).setAgreeClickListener((dialog, which) -> {
                this.onAgreeProtocol(dialog, which);
            }).setDeclineClickListener((dialog, which) -> {
                this.onPrivacyRefused(dialog, which);
            }).show();
        } else {
            AdHelper.enterApp();
        }

    }

    @Override
    public void initViews() {
        super.initViews();
        // The view at this id must be a MyOpenView, or the call fails.
        AdHelper.initSplashAd(this.findViewById(R.id.Activity_Start_Layout_Ad));
        // The bottom ad container is handed over after the splash one, and then the app name is
        // set.
        AdHelper.initBottomAd(this.findViewById(R.id.Activity_Start_Layout_Bottom));
        ((TextView) this.findViewById(R.id.Activity_Start_Txt_AppName)).setText(StringUtils.getAppName(this.getActivity()));
    }

}
