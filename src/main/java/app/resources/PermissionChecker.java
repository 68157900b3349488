/*
 * Passes straight to ContextCompat.checkSelfPermission, which answers PERMISSION_GRANTED or
 * PERMISSION_DENIED for the app's own process.
 */
package app.resources;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Whether the app holds a permission: PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED. */
public final class PermissionChecker {
    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
