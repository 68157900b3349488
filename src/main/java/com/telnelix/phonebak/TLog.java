/*
 * Static log calls under short names. Each passes its argument to the matching LogUtils method:
 * info to logInfo, a text error to logError and an exception to logException.
 */
package com.telnelix.phonebak;

import app.resources.LogUtils;

/** The older log calls, handed on to {@link LogUtils}. */
public final class TLog {
    public static void i(String info) {
        LogUtils.logInfo(info);
    }

    public static void e(String info) {
        LogUtils.logError(info);
    }

    public static void e(Exception e) {
        LogUtils.logException(e);
    }
}
