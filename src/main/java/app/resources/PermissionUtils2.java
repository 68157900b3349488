/*
 * Checks a permission for a process in two stages: the ordinary permission check, then the app-op
 * tied to that permission. The result is one of three codes, which separate a plain denial from an
 * app-op denial. The calling, self and auto variants all feed checkPermissionForUid, differing
 * only in the pid, uid and package name they pass.
 */
package app.resources;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class PermissionUtils2 {
    public static final int RESULT_OP_DENIED = -2;
    public static final int RESULT_DENIED = -1;
    public static final int RESULT_GRANTED = 0;

    private PermissionUtils2() {
    }


    public static int checkPermissionForUid(@NonNull Context context,
                                            @NonNull String permission, int pid, int uid,
                                            @Nullable String packageName) {
        // A plain denial returns at once. If the permission has no app-op, this first check alone
        // grants it.
        if (context.checkPermission(permission, pid,
                uid) == PackageManager.PERMISSION_DENIED) {
            return RESULT_DENIED;
        }
        String op = AppOpsHelper.permissionToOp(permission);
        if (op == null) {
            return RESULT_GRANTED;
        }
        // Without a package name, the first package listed for the uid is used, so with a shared
        // uid the choice depends on that list's order. If the uid has no package at all, the
        // result is denied.
        if (packageName == null) {
            String[] packageNames = context.getPackageManager().getPackagesForUid(uid);
            if (packageNames == null || packageNames.length <= 0) {
                return RESULT_DENIED;
            }
            packageName = packageNames[0];
        }
        // For our own uid and package, the op is read directly through checkOpForUid; any other
        // caller goes through noteProxyOp for that package. Any mode other than allowed maps to
        // RESULT_OP_DENIED.
        boolean isSelf = android.os.Process.myUid() == uid
                && PackageNameUtils.areEqual(context.getPackageName(),
                packageName);
        int mode = isSelf ? AppOpsHelper.checkOpForUid(context, uid, op,
                packageName) : AppOpsHelper.noteProxyOp(context, op, packageName);
        return mode != AppOpsManager.MODE_ALLOWED ? RESULT_OP_DENIED : RESULT_GRANTED;
    }


    public static int checkCallingPermission(@NonNull Context context,
                                             @NonNull String permission,
                                             @Nullable String packageName) {
        // When the calling pid is this process, as outside a Binder transaction, the result is
        // denied without any check.
        if (Binder.getCallingPid() == android.os.Process.myPid()) {
            return RESULT_DENIED;
        }
        return checkPermissionForUid(context, permission,
                Binder.getCallingPid(), Binder.getCallingUid(), packageName);
    }


    public static int checkSelfPermission(@NonNull Context context,
                                          @NonNull String permission) {
        return checkPermissionForUid(context, permission,
                android.os.Process.myPid(), android.os.Process.myUid(),
                context.getPackageName());
    }


    public static int checkCallingPermissionAuto(@NonNull Context context,
                                                 @NonNull String permission) {
        String pkgName = Binder.getCallingPid() == android.os.Process.myPid()
                ? context.getPackageName() : null;
        return checkPermissionForUid(context, permission, Binder.getCallingPid(),
                Binder.getCallingUid(), pkgName);
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    @Retention(RetentionPolicy.SOURCE)
    public @interface LibraryRestricted {
    }
}
