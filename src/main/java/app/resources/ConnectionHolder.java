/*
 * All three getters return the same Connection. Packing and unpacking go through BaseTransfers, so
 * both phones must agree on its format.
 */
package app.resources;

import com.telnelix.phonebak.transfers.BaseTransfers;

/**
 * Holds the control link between the two phones (AppState's link) and packs its text packets:
 * one command byte followed by UTF-8 text.
 */
public class ConnectionHolder {
    private final Connection connection;

    public ConnectionHolder(Connection connection) {
        this.connection = connection;
    }

    public Connection getConnection() {
        return connection;
    }

    public Connection getChannel() {
        return connection;
    }

    public Connection getServer() {
        return connection;
    }

    public static byte[] encode(byte command, String text) {
        // encode and buildPacket give identical bytes.
        return BaseTransfers.pack(command, text);
    }

    public static byte[] buildPacket(byte command, String text) {
        return encode(command, text);
    }

    /** The text after the command byte. */
    public static String decode(byte[] data) {
        // readString, readTime and parseState all return this same text; the caller gives it
        // meaning.
        return BaseTransfers.unPackString(data);
    }

    public static String readString(byte[] data) {
        return decode(data);
    }

    public static String readTime(byte[] data) {
        return decode(data);
    }

    public static String parseState(byte[] data) {
        return decode(data);
    }
}
