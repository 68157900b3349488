/*
 * Holds compile-time build constants; static final primitives and strings like these are inlined
 * into code that reads them.
 */
package app.resources;

public final class BuildInfo {
    public static final String buildType = "release";
    public static final int versionCode = 1;
    public static final String versionName = "1.0";
    public static final String deviceIdPackage = "com.miui.deviceid";
    public static final String empty = "";
    public static final boolean debuggable = false;
}
