/*
 * Serves process-wide state through static methods: preferences from the running instance, the
 * fetched configuration in versionInfo, and the user from AppState. Several aliases return the
 * same object. setVersionInfo replaces the configuration for every reader at once, and the user
 * getters fall back to one shared empty UserData for a guest. onCreate creates and registers the
 * WeChat API once per process.
 */
package com.cyrilin.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import app.resources.AppState;
import app.resources.MemberProduct;
import app.resources.VersionInfo;

import com.telnelix.phonebak.data.UserData;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.security.MessageDigest;
import java.util.List;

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
    public static SharedPreferences getPreferences() {
        // One preferences file, named after the package and private to the app; it reads instance,
        // so instance must be set first.
        return instance.getSharedPreferences(instance.getPackageName(), MODE_PRIVATE);
    }

    public static SharedPreferences getPrefs() {
        return getPreferences();
    }

    public Context getContext() {
        return this;
    }

    public boolean shouldExitOnCancel() {
        return exitOnCancel;
    }

    /** The hex digest (algorithm e.g. "SHA1", "MD5") of the app's first signing certificate, or "" when it can't be read. */
    @SuppressWarnings("deprecation")
    public static String getSignature(Context context, String algorithm) {
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            // Only the first certificate is hashed, so an app signed with several gives the first
            // one's digest.
            byte[] digest = MessageDigest.getInstance(algorithm).digest(signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Two uppercase hex digits per byte, so byte 0x0A shows as "0A"; a SHA1 digest
                // gives 40 characters and MD5 gives 32.
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // Any failure, including an unknown algorithm, yields the empty string instead of an
            // exception.
            return "";
        }
    }

    // Configuration: the version info from ApiClient.fetchVersionInfo (empty until it is fetched).
    private static VersionInfo versionInfo = new VersionInfo();

    public static VersionInfo getVersionInfo() {
        return versionInfo;
    }

    public static void setVersionInfo(VersionInfo info) {
        versionInfo = info;
        // AppState.loginConfig is pointed at the same object, so both always read the same
        // configuration.
        AppState.loginConfig = info;
    }

    /** getConfig and getAppConfig are other names of getVersionInfo. */
    public static VersionInfo getConfig() {
        return versionInfo;
    }

    public static VersionInfo getAppConfig() {
        return versionInfo;
    }

    public static List<MemberProduct> getMemberProducts() {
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
    private static final UserData GUEST = new UserData();

    public static UserData getVipInfo() {
        // Every guest read returns the same shared instance, so a change made through it shows in
        // every later guest read.
        return AppState.userInfo != null ? AppState.userInfo : GUEST;
    }

    public static UserData getAccount() {
        return getVipInfo();
    }

    public static UserData getLoginInfo() {
        return getVipInfo();
    }

    public static UserData getUserData() {
        return getVipInfo();
    }

    /** The signed-in user, null for a guest; getSessionToken is its token. */
    public static UserData getSession() {
        return AppState.userSession;
    }

    public static String getSessionToken() {
        // Null when there is no session.
        return getSession() == null ? null : getSession().getToken();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Created and registered at process start with AppState.wxAppId, so AppState.wxApi is
        // ready before any page sends a request through it.
        AppState.wxApi = WXAPIFactory.createWXAPI(this, AppState.wxAppId, true);
        AppState.wxApi.registerApp(AppState.wxAppId);
    }

    /** The log page's QR code: the app's download address, as on the install-on-another-phone page. */
    public String getQrContent() {
        return versionInfo.getDownloadUrl();
    }

}
