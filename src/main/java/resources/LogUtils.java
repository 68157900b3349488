/*
 * Static forwarder: logInfo passes its text unchanged to app.resources.LogUtils.logInfo.
 */
package resources;

/** The log calls under this package's name, handed on to {@link app.resources.LogUtils}. */
public final class LogUtils {
    public static void logInfo(String info) {
        app.resources.LogUtils.logInfo(info);
    }
}
