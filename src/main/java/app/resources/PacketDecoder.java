/*
 * Checks a datagram for the two-byte marker and reads the four bytes after it as the number
 * through Util.byteToInt4.
 */
package app.resources;

import com.telnelix.phonebak.socket.Util;

/** Reads the number from a UDP announcement written by {@link PwdCodec}; -1 for any other datagram. */
public final class PacketDecoder {
    public static int readPort(byte[] buffer) {
        // A buffer shorter than six bytes or without the marker gives -1, and bytes past the sixth
        // are ignored; an encoded value of -1 therefore looks the same as a rejected datagram.
        if (buffer == null || buffer.length < 6 || buffer[0] != PwdCodec.MARK[0] || buffer[1] != PwdCodec.MARK[1]) {
            return -1;
        }
        return Util.byteToInt4(new byte[]{buffer[2], buffer[3], buffer[4], buffer[5]});
    }
}
