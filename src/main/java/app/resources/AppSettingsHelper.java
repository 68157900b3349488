/*
 * Opens this app's details screen in the system settings; 10001 is the request code that comes
 * back to onActivityResult.
 */
package app.resources;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** Opens the system settings page of this app; the return reaches onActivityResult with 10001. */
public final class AppSettingsHelper {
    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: scheme selects which app's details are opened.
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, 10001);
    }
}
