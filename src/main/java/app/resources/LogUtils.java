/*
 * Static wrappers around android.util.Log that all write under one mutable tag and drop null
 * messages. errorEnabled gates the error and exception paths, while debugEnabled gates every other
 * level, including warnings and wtf.
 */
package app.resources;

import android.util.Log;

public final class LogUtils {
    /**
     * 设置log标记
     */
    public static String tag = "TLog";

    /**
     * 设置是否显示错误日志
     */
    public static boolean errorEnabled = true;

    /**
     * 设置是否调试
     */
    public static boolean debugEnabled = false;

    public static void logError(String info) {
        if (errorEnabled && info != null) {
            Log.e(tag, info);
        }
    }

    public static void logVerbose(String info) {
        if (debugEnabled && info != null) {
            Log.v(tag, info);
        }
    }

    public static void logWarn(String info) {
        if (debugEnabled && info != null) {
            Log.w(tag, info);
        }
    }

    /**
     * Logs the exception's toString() under the tag, then prints the full stack trace to standard
     * error.
     */
    public static void logException(Exception e) {
        if (errorEnabled) {
            Log.e(tag, e.toString());
            e.printStackTrace();
        }
    }

    public static void logInfo(String info) {
        if (debugEnabled && info != null) {
            Log.i(tag, info);
        }
    }

    public static void logDebug(String info) {
        if (debugEnabled && info != null) {
            Log.d(tag, info);
        }
    }

    /** log and debug are other names of logInfo and logDebug. */
    public static void log(String info) {
        logInfo(info);
    }

    public static void debug(String info) {
        logDebug(info);
    }

    public static void logWtf(String info) {
        if (debugEnabled && info != null) {
            Log.wtf(tag, info);
        }
    }
}
