package app.resources;

/** The app's shared state: paths, settings, the current link and the user. */
public final class AppState {
    // Pairing link (issue 6). One link is read under six names: setLink keeps them one object.
    public static ConnectionHolder connectionHolder, connection, holder, controlLink, transfer, transferClient;
    public static void setLink(ConnectionHolder link) { connectionHolder = connection = holder = controlLink = transfer = transferClient = link; }
    /** The old phone's TCP server, read under two names: setHeartbeat keeps them one object. */
    public static HeartbeatTask heartbeat, heartbeatTask;
    public static void setHeartbeat(HeartbeatTask task) { heartbeat = heartbeatTask = task; }
    /** Link timing in ms (time-out, heartbeat, resend), read under several names. */
    public static int socketTimeout = 10000, timeout = socketTimeout;
    public static int bufferSize = 5000, token = bufferSize, connectionKey = bufferSize;
    public static int packetSize = 3000, listener = packetSize, connectionMode = packetSize;
    /** UDP ports of the port/password announcements; where they are sent and the group joined: settings, this machine by default. */
    private static final int UDP_PORT = Integer.getInteger("phonebak.udpPort", 45666);
    public static int[] udpPorts = {UDP_PORT, UDP_PORT + 1, UDP_PORT + 2};
    public static String udpTarget = System.getProperty("phonebak.udpTarget", "127.0.0.1");
    public static String multicastGroup = System.getProperty("phonebak.multicastGroup", "127.0.0.1");
}
