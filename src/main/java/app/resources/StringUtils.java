/*
 * Turns the application info's label into a plain String through the package manager.
 */
package app.resources;

import android.content.Context;

public final class StringUtils {
    /** The app's label as the launcher shows it. */
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
