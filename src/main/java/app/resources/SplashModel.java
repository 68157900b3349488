/*
 * Runs the start page's one-time load on a background thread. It fetches the configuration, then
 * the stored user's details, then runs the consent check back on the UI thread. started keeps a
 * repeated onStart from loading again, while load stays public so the retry can call it directly.
 */
package app.resources;

import android.os.Message;

import com.cyrilin.core.CoreApplication;

/**
 * The start page's model: once the page has started it loads the app's configuration (the
 * version info, which holds the legal pages' addresses) and the signed-in user, then runs the
 * consent check. A failed load reaches the presenter as message 614 with the error text; its retry
 * button loads again.
 */
public class SplashModel extends ActivityPresenter<SplashCallbacks> {
    /** The app's version code, as MineFragment sends it. */
    private static final int VERSION_CODE = 53;
    private boolean started = false;

    public SplashModel(SplashCallbacks host) {
        super(host);
    }

    @Override
    public void onStart() {
        // onStart runs again when the page returns from a linked legal page: the load runs once.
        if (!started) {
            started = true;
            load();
        }
    }

    public void load() {
        new Thread(() -> {
            // The network calls run off the UI thread; only the consent check is posted back
            // through runOnUiThread.
            ApiResponse response = ApiClient.fetchVersionInfo(VERSION_CODE, AppState.deviceId);
            if (response.getCode() == 0) {
                CoreApplication.setVersionInfo(Analytics.getGson().fromJson(response.getData(), VersionInfo.class));
                // loadUser runs on this same thread before checkProtocol is posted, so the user
                // has already been fetched when the check runs.
                loadUser();
                getActivity().runOnUiThread(() -> value.checkProtocol());
            } else {
                Message message = getController().obtainMessage(614, response.getMessage());
                getController().sendMessage(message);
            }
        }).start();
    }

    /** The signed-in user, at hand before the main page opens. */
    private void loadUser() {
        String token = CoreApplication.getPreferences().getString("UserToken", null);
        if (token != null) {
            // A failure here is logged and doesn't stop the consent check; with no stored token
            // the user stays a guest.
            try {
                Analytics.getUserMessage(ApiClient.fetchUserInfo(token));
            } catch (IllegalStateException e) {
                LogUtils.logException(e);
            }
        }
    }
}
