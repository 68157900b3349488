/*
 * Byte helpers for the socket layer: a table-driven one-byte checksum over a whole array or a
 * prefix, big-endian conversion between an int and four bytes, and uppercase hex dumps with or
 * without a space after each byte. All methods are static and share only the read-only lookup
 * table.
 */
package com.telnelix.phonebak.socket;

public class Util {
    /**
     * 256 entries indexed by the running checksum plus the next unsigned byte, modulo 256; each
     * entry is in 0..255, so the result can always index the table again.
     */
    private static final int[] CRC = {0, 145, 227, 114, 7, 150, 228, 117,
            14, 159, 237, 124, 9, 152, 234, 123,
            28, 141, 255, 110, 27, 138, 248, 105,
            18, 131, 241, 96, 21, 132, 246, 103,
            56, 169, 219, 74, 63, 174, 220, 77,
            54, 167, 213, 68, 49, 160, 210, 67,
            36, 181, 199, 86, 35, 178, 192, 81,
            42, 187, 201, 88, 45, 188, 206, 95,
            112, 225, 147, 2, 119, 230, 148, 5,
            126, 239, 157, 12, 121, 232, 154, 11,
            108, 253, 143, 30, 107, 250, 136, 25,
            98, 243, 129, 16, 101, 244, 134, 23,
            72, 217, 171, 58, 79, 222, 172, 61,
            70, 215, 165, 52, 65, 208, 162, 51,
            84, 197, 183, 38, 83, 194, 176, 33,
            90, 203, 185, 40, 93, 204, 190, 47,
            224, 113, 3, 146, 231, 118, 4, 149,
            238, 127, 13, 156, 233, 120, 10, 155,
            252, 109, 31, 142, 251, 106, 24, 137,
            242, 99, 17, 128, 245, 100, 22, 135,
            216, 73, 59, 170, 223, 78, 60, 173,
            214, 71, 53, 164, 209, 64, 50, 163,
            196, 85, 39, 182, 195, 82, 32, 177,
            202, 91, 41, 184, 205, 92, 46, 191,
            144, 1, 115, 226, 151, 6, 116, 229,
            158, 15, 125, 236, 153, 8, 122, 235,
            140, 29, 111, 254, 139, 26, 104, 249,
            130, 19, 97, 240, 133, 20, 102, 247,
            168, 57, 75, 218, 175, 62, 76, 221,
            166, 55, 69, 212, 161, 48, 66, 211,
            180, 37, 87, 198, 179, 34, 80, 193,
            186, 43, 89, 200, 189, 44, 94, 207};

    /**
     * Only the first iLen bytes are folded in. For {1}: x = 1 + 0 = 1, CRC[1] = 145, returned as
     * the byte -111.
     */
    static byte createCRC(byte[] data, int iLen) {
        int iCRC = 0;
        for (int i = 0; i < iLen; i++) {
            // The signed byte is mapped to 0..255 and added to the previous value; the sum is at
            // most 510, so one subtraction of 256 wraps it back into range.
            int x = (data[i] < 0 ? data[i] + 256 : data[i]) + iCRC;
            x = (x >= 256 ? x - 256 : x);
            iCRC = CRC[x];
        }
        return (byte) iCRC;
    }

    /**
     * Same fold as the length-limited overload, applied to every element of the varargs array.
     */
    static byte createCRC(byte... data) {
        int iCRC = 0;
        for (int i = 0; i < data.length; i++) {
            int x = (data[i] < 0 ? data[i] + 256 : data[i]) + iCRC;
            x = (x >= 256 ? x - 256 : x);
            iCRC = CRC[x];
        }
        return (byte) iCRC;
    }

    /**
     * Reads bb[0] as the most significant byte: {0x00, 0x00, 0x01, 0x02} gives 258. At least four
     * bytes are needed.
     */
    public static int byteToInt4(byte[] bb) {
        int parts[] = new int[4];
        int value = 0;
        parts[0] = (0xff & bb[3]);
        parts[1] = (0xff & bb[2]) << 8;
        parts[2] = (0xff & bb[1]) << 16;
        parts[3] = (0xff & bb[0]) << 24;
        for (int i = 0; i < parts.length; i++) {
            if (parts[i] < 0)
                parts[i] += 256;
            value += parts[i];
        }

        return value;
    }

    /**
     * Each byte becomes two uppercase hex digits followed by a space, so {0x0A, 0xFF} gives "0A FF
     * " with a trailing space; null gives "".
     */
    public static String toHexString(byte[] bytes) {
        String str = "";
        if (bytes != null) {
            StringBuilder result = new StringBuilder();
            String hex;
            for (int i = 0; i < bytes.length; i++) {
                hex = Integer.toHexString(0xFF & bytes[i]);
                if (hex.length() == 1) {
                    hex = '0' + hex;
                }
                result.append(hex + " ");
            }
            str = result.toString();
        }
        return str.toUpperCase();
    }

    /**
     * Same digits without separators: {0x0A, 0xFF} gives "0AFF".
     */
    public static String toHexString2(byte[] bytes) {
        String str = "";
        if (bytes != null) {
            StringBuilder result = new StringBuilder();
            String hex;
            for (int i = 0; i < bytes.length; i++) {
                hex = Integer.toHexString(0xFF & bytes[i]);
                if (hex.length() == 1) {
                    hex = '0' + hex;
                }
                result.append(hex);
            }
            str = result.toString();
        }
        return str.toUpperCase();
    }

    // 将字节数组转换成16进制字符输出2
    public static String toHexString(byte[] bytes, int iLen) {
        String str = "";
        if (bytes != null) {
            StringBuilder result = new StringBuilder();
            String hex;
            for (int i = 0; i < iLen; i++) {
                hex = Integer.toHexString(0xFF & bytes[i]);
                if (hex.length() == 1) {
                    hex = '0' + hex;
                }
                result.append(hex + " ");
            }
            str = result.toString();
        }
        return str.toUpperCase();
    }

    /**
     * Inverse of byteToInt4, most significant byte first: 258 gives {0x00, 0x00, 0x01, 0x02}.
     */
    public static byte[] intToByte4(int i) {
        byte bytes[] = new byte[4];
        bytes[3] = (byte) (0xff & i);
        bytes[2] = (byte) ((0xff00 & i) >> 8);
        bytes[1] = (byte) ((0xff0000 & i) >> 16);
        bytes[0] = (byte) ((0xff000000 & i) >> 24);
        return bytes;
    }
}
