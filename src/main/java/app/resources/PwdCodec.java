/*
 * Writes the six-byte announcement that PacketDecoder reads.
 */
package app.resources;

import com.telnelix.phonebak.socket.Util;

/**
 * Packs a number (the web page password, or the old phone's TCP port) into the UDP announcement:
 * the marker 'P','B' then the number as four big-endian bytes. {@link PacketDecoder} reads it back.
 */
public final class PwdCodec {
    /**
     * Package-private so PacketDecoder checks the same two bytes.
     */
    static final byte[] MARK = {'P', 'B'};

    public static byte[] encodePassword(int value) {
        // Bytes 0 and 1 hold the marker and bytes 2 to 5 hold Util.intToByte4 of the value, always
        // six bytes in all.
        byte[] packet = new byte[6];
        System.arraycopy(MARK, 0, packet, 0, 2);
        System.arraycopy(Util.intToByte4(value), 0, packet, 2, 4);
        return packet;
    }
}
