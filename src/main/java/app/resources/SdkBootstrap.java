/*
 * Keeps the ad SDK's debug flag and the application context in static fields; setDebugMode must
 * come before init for the logged flag to match.
 */
package app.resources;

import android.content.Context;

/**
 * Start-up of the ad SDK that AdHelper's ads come from. It keeps the application context and the
 * debug flag; AdHelper shows no ad.
 */
public final class SdkBootstrap {
    public static boolean debugMode = false;
    public static Context context;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context appContext) {
        // Storing the application context means the static field holds no activity.
        context = appContext.getApplicationContext();
        LogUtils.logInfo("SdkBootstrap.init debug=" + debugMode);
    }
}
