/*
 * Global mutable state that every screen and thread shares through public static fields. Several
 * values are read under more than one name, so writers go through setLink, setUser and
 * setBackupStats, which assign all the aliases at once; a direct write to one alias leaves the
 * others unchanged. Settings such as ports, hosts and keys come from system properties read once,
 * when the class loads.
 */
package app.resources;

/** The app's shared state: paths, settings, the current link and the user. */
public final class AppState {
    /** The pairing link, read under several names: setLink keeps them one object. */
    public static ConnectionHolder connectionHolder, connection, holder, controlLink, transfer;
    public static void setLink(ConnectionHolder link) { connectionHolder = connection = holder = controlLink = transfer = link; }
    /** The old phone's TCP server. */
    public static HeartbeatTask linkServer;
    public static void setLinkServer(HeartbeatTask server) { linkServer = server; }
    /** Link timing in ms: time-out (read under two names), heartbeat and resend. */
    public static int socketTimeout = 10000, timeout = socketTimeout;
    public static int heartbeatTime = 5000;
    public static int resendTime = 3000;
    /** UDP ports of the port/password announcements; where they are sent and the group joined: settings, loopback by default. */
    private static final int UDP_PORT = Integer.getInteger("phonebak.udpPort", 45666);
    /**
     * Three consecutive ports from the base: 45666 gives 45666, 45667 and 45668.
     */
    public static int[] udpPorts = {UDP_PORT, UDP_PORT + 1, UDP_PORT + 2};
    public static String udpTarget = System.getProperty("phonebak.udpTarget", "127.0.0.1");
    public static String multicastGroup = System.getProperty("phonebak.multicastGroup", "127.0.0.1");
    /** Save folder of received files (Photo/, Video/, Music/ beneath it) and the apk folder (MyApplication's appDownloadPath). */
    public static String saveDir = android.os.Environment.getExternalStorageDirectory().getPath() + "/Download/PhoneBak/";
    /**
     * Derived from saveDir at class load, so reassigning saveDir later does not move apkDir.
     */
    public static String apkDir = saveDir + "App/";
    // Set by MyApplication.onCreate.
    /** Height in px of the status bar, for the layouts' status-bar placeholder. */
    public static int statusBarHeight;
    public static String cachePath, appDownloadPath, webCachePath, webDownloadPath;
    /** Root of the shared storage. */
    public static String storageRoot = android.os.Environment.getExternalStorageDirectory().getPath();
    /** Umeng analytics key and channel: settings (no key is in the code). */
    public static String umengAppKey = System.getProperty("phonebak.umengAppKey", "phonebak");
    public static String umengChannel = System.getProperty("phonebak.channel", "official");
    /** Digest algorithm of the signature that MyApplication logs. */
    public static String signatureName = "SHA1";
    public static Object tempValue;
    /** This device's id as the backend knows it: the OAID (OaidListener). */
    public static String deviceId = "";
    /** The signed-in user, null for a guest; read as userInfo and userSession, one object (setUser). */
    public static com.telnelix.phonebak.data.UserData userInfo, userSession;
    public static void setUser(com.telnelix.phonebak.data.UserData user) { userInfo = userSession = user; }
    /** The expiry date the backend gives a lifetime membership. */
    public static String lifetimeDate = "2099-12-31";
    /** Whether a guest must sign in before buying: the version info (its OpenWx switch). */
    public static VersionInfo loginConfig = new VersionInfo();
    /** WeChat open SDK (sign-in and pay), registered under the app id setting (no id is in the code). */
    public static String wxAppId = System.getProperty("phonebak.wxAppId", "wx0000000000000000");
    public static com.tencent.mm.opensdk.openapi.IWXAPI wxApi;
    /** The page that takes WeChat pay responses (BuyMemberActivity while it is open). */
    public static com.tencent.mm.opensdk.openapi.IWXAPIEventHandler currentActivity;
    /** The send selection, read as sendQueue and selectedFiles: one list. */
    public static final java.util.ArrayList<TransferItem> sendQueue = new java.util.ArrayList<>(), selectedFiles = sendQueue;
    /** The transfer tasks running on the link; a page that stops the link empties it. */
    public static final java.util.ArrayList<TransferTask> activeTasks = new java.util.ArrayList<>();
    /** Transfer speed the send-time estimate assumes (5 MB/s). */
    public static long bytesPerSecond = 5L * 1024 * 1024;
    /** The statistics of one transfer, read under two names: setBackupStats keeps them one object. */
    public static BackupStats stats, backupStats;
    public static void setBackupStats(BackupStats s) { stats = backupStats = s; }
}
