/*
 * Sends every ad log line to LogUtils.logInfo.
 */
package xxx;

/** Stands in for the ad SDK's log (package xxx): the app's log. */
public final class AdLog {
    public static void log(String info) {
        app.resources.LogUtils.logInfo(info);
    }
}
