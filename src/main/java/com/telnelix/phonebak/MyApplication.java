/*
 * Application subclass whose onCreate fills the shared AppState with file paths and the status bar
 * height, configures analytics, logs the app signature and starts the SDK bootstrap with debug
 * mode off. The static fields and helpers give older screens direct access to shared objects.
 * getUser_2, setUser and getSP forward to the inherited or AppState equivalents.
 */
package com.telnelix.phonebak;

import android.content.res.Resources;

import app.resources.AppInitializer;
import app.resources.AppState;
import common.LogUtils;
import app.resources.SdkBootstrap;

import com.cyrilin.core.CoreApplication;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class MyApplication extends CoreApplication {
    // The older screens' statics. The user and preferences are CoreApplication's, WXAPI is AppState.wxApi.
    public static com.telnelix.phonebak.socket.TcpService tcpService;
    public static com.telnelix.phonebak.transfers.CommTransfers commTransfers;
    public static com.tencent.mm.opensdk.openapi.IWXAPI WXAPI;
    public static com.tencent.mm.opensdk.openapi.IWXAPIEventHandler WX_LISTENER;
    public static java.util.List<com.telnelix.phonebak.data.ShareConfig> SHARE_DATA;

    public static com.telnelix.phonebak.data.UserData getUser_2() {
        return getVipInfo();
    }

    public static void setUser(com.telnelix.phonebak.data.UserData user) {
        AppState.setUser(user);
    }

    public static android.content.SharedPreferences getSP() {
        return getPreferences();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        WXAPI = AppState.wxApi;
        AppInitializer.init(this);
        // cachePath must be set before webCachePath, which appends to it: a cache dir of /x/cache
        // gives /x/cache/WebFile/.
        AppState.cachePath = getCacheDir().getAbsolutePath();
        AppState.appDownloadPath = AppState.storageRoot + "/Download/PhoneBak/App/";
        AppState.webCachePath = AppState.cachePath + "/WebFile/";
        AppState.webDownloadPath = AppState.storageRoot + "/Download/PhoneBak/WebFile/";
        instance = this;
        try {
            // preInit runs on every start. Full init runs only once the preferences contain an
            // isProtocol key, whatever its value. Any exception here is printed and startup
            // continues.
            UMConfigure.preInit(this, AppState.umengAppKey, AppState.umengChannel);
            if (getPreferences().contains("isProtocol")) {
                UMConfigure.init(this, AppState.umengAppKey, AppState.umengChannel, UMConfigure.DEVICE_TYPE_PHONE, null);
            }
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.logInfo("签名:" + CoreApplication.getSignature(this, AppState.signatureName));
        AppState.tempValue = null;
        SdkBootstrap.setDebugMode(false);
        SdkBootstrap.init(this);
        Resources resources = getResources();
        // The platform's status_bar_height dimension is looked up by name at runtime and stored in
        // pixels.
        AppState.statusBarHeight = resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"));
    }
}
