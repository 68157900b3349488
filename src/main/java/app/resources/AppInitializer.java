/*
 * Two start-up helpers: init begins the OAID read, and getAppChannel resolves the channel the app
 * was published on.
 */
package app.resources;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/** The app's first start-up step, and the channel it was published on. */
public final class AppInitializer {
    /** Starts reading the device's OAID (OaidListener), which arrives in OaidListener.oaid. */
    public static void init(Context context) {
        new OaidListener().loadOaid(context);
    }

    /** The manifest's UMENG_CHANNEL meta-data, else the channel setting (AppState.umengChannel). */
    public static String getAppChannel(Context context) {
        try {
            // GET_META_DATA is needed, because without it metaData is left null.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                // String.valueOf also covers meta-data that the manifest holds as a number instead
                // of text.
                return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.logException(e);
        }
        // Reached when the key is absent or when the package lookup fails.
        return AppState.umengChannel;
    }
}
