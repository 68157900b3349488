package com.cyrilin.core;

import android.app.Application;

/** Base of the app's Application: preferences, configuration and user state. */
public class CoreApplication extends Application {
    // The running application and its preferences.
    protected static CoreApplication instance;

    /** When true, cancelling the splash page's welcome dialog closes the page. */
    public boolean exitOnCancel = false;

    public static CoreApplication getInstance() {
        return instance;
    }

    /** The app's preferences; getPrefs is another name of it. */
    public static android.content.SharedPreferences getPreferences() {
        return instance.getSharedPreferences(instance.getPackageName(), MODE_PRIVATE);
    }

    public static android.content.SharedPreferences getPrefs() {
        return getPreferences();
    }

    public android.content.Context getContext() {
        return this;
    }

    public boolean shouldExitOnCancel() {
        return exitOnCancel;
    }

    /** The hex digest (algorithm e.g. "SHA1", "MD5") of the app's first signing certificate, or "" when it can't be read. */
    @SuppressWarnings("deprecation")
    public static String getSignature(android.content.Context context, String algorithm) {
        try {
            android.content.pm.Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), android.content.pm.PackageManager.GET_SIGNATURES).signatures;
            byte[] digest = java.security.MessageDigest.getInstance(algorithm).digest(signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    // Configuration: the version info from ApiClient.fetchVersionInfo (empty until it is fetched).
    private static app.resources.VersionInfo versionInfo = new app.resources.VersionInfo();

    public static app.resources.VersionInfo getVersionInfo() {
        return versionInfo;
    }

    public static void setVersionInfo(app.resources.VersionInfo info) {
        versionInfo = info;
        app.resources.AppState.loginConfig = info;
    }

    /** getConfig and getAppConfig are other names of getVersionInfo. */
    public static app.resources.VersionInfo getConfig() {
        return versionInfo;
    }

    public static app.resources.VersionInfo getAppConfig() {
        return versionInfo;
    }

    public static java.util.List<app.resources.MemberProduct> getMemberProducts() {
        return versionInfo.getMemberProducts();
    }

    public String getPageUrl() {
        return versionInfo.getWebFileUrl();
    }

    public String getAccessUrl() {
        return versionInfo.getWebFileUrlByPc();
    }

    public int getRewardAdMode() {
        return versionInfo.getRewardType();
    }

    // User state: AppState.userInfo, the signed-in user; a guest reads as an empty user
    // (no membership, serial number 0). getVipInfo, getAccount, getLoginInfo and getUserData are one user.
    private static final com.telnelix.phonebak.data.UserData GUEST = new com.telnelix.phonebak.data.UserData();

    public static com.telnelix.phonebak.data.UserData getVipInfo() {
        return app.resources.AppState.userInfo != null ? app.resources.AppState.userInfo : GUEST;
    }

    public static com.telnelix.phonebak.data.UserData getAccount() {
        return getVipInfo();
    }

    public static com.telnelix.phonebak.data.UserData getLoginInfo() {
        return getVipInfo();
    }

    public static com.telnelix.phonebak.data.UserData getUserData() {
        return getVipInfo();
    }

    /** The signed-in user, null for a guest; getSessionToken is its token. */
    public static com.telnelix.phonebak.data.UserData getSession() {
        return app.resources.AppState.userSession;
    }

    public static String getSessionToken() {
        return getSession() == null ? null : getSession().getToken();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app.resources.AppState.wxApi = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(this, app.resources.AppState.wxAppId, true);
        app.resources.AppState.wxApi.registerApp(app.resources.AppState.wxAppId);
    }

    /** The log page's QR code: the app's download address, as on the install-on-another-phone page. */
    public String getQrContent() {
        return versionInfo.getDownloadUrl();
    }

}
