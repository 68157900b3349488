/*
 * Static forwarder: checkPermission hands the context and permission name to PermissionChecker and
 * returns its int result unchanged, with no checks of its own.
 */
package resources;

import android.content.Context;

/** The permission check under this package's name, handed on to {@link app.resources.PermissionChecker}. */
public final class PermissionUtils {
    public static int checkPermission(Context context, String permission) {
        return app.resources.PermissionChecker.checkPermission(context, permission);
    }
}
