/*
 * Defines the wire vocabulary shared by the command and file channels: a connection-type byte,
 * control and file instruction bytes, transfer status codes, and helpers that frame a payload
 * behind a one-byte instruction and strip it again. Subclasses hold the TcpClient given to the
 * constructor and act as its callback listener through the ITcpClient interface.
 */
package com.telnelix.phonebak.transfers;

import android.os.Build;

import com.telnelix.phonebak.socket.TcpClient;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

public abstract class BaseTransfers implements TcpClient.ITcpClient {
    ///// 命令类型
    public static final byte CONNECT_TYPE_COMM = 0;
    /**
     * Sent as the second byte after COMM_INST_CONNECT_TYPE, so {0xA1, 1} declares a file channel
     * and {0xA1, 0} a command channel.
     */
    public static final byte CONNECT_TYPE_FILE = 1;

    ///// 指令
    ///控制指令
    public static final byte COMM_INST_CONNECT_TYPE = (byte) 0xA1;
    public static final byte COMM_INST_PAY = (byte) 0xA5;
    public static final byte COMM_INST_START = (byte) 0xA4;
    public static final byte COMM_INST_WAIT = (byte) 0xA3;
    public static final byte COMM_INST_TOTAL_FILE = (byte) 0xA2;
    public static final byte COMM_INST_MAX_FILE = (byte) 0xA6;
    public static final byte COMM_INST_SPEED = (byte) 0xA7;
    public static final byte COMM_INST_PROGRESS = (byte) 0xA8;
    public static final byte COMM_INST_OVER = (byte) 0xA9;
    ///////// 文件指令
    public static final byte FILE_INST_BASE = (byte) 0xB1;
    public static final byte FILE_INST_BYTE = (byte) 0xB2;
    public static final byte FILE_INST_OVER = (byte) 0xB4;
    public static final byte FILE_INST_REPEAT = (byte) 0xB5;//重复文件
    public static final byte FILE_INST_FIX_ERROR = (byte) 0xB6;// 修复文件 校验错误
    public static final byte FILE_INST_NEXT = (byte) 0xB3;//下一个文件
    //状态
    public static final int STATUS_INIT = 0;
    public static final int STATUS_SEND = 1;
    public static final int STATUS_OVER = 2;
    public static final int STATUS_REPEAT = 3;//重复文件，跳过继续下一个
    public static final int STATUS_ERROR = 99;
    /**
     * Has the same value 99 as STATUS_ERROR, so a status of 99 is reported as both.
     */
    public static final int STATUS_FIX_ERROR = 99;
    protected TcpClient client;

    public BaseTransfers(TcpClient client) {
        this.client = client;
    }

    /**
     * 打包第一个字节是命令指令
     */
    public static byte[] pack(byte command, byte[] bytes) {
        // The result is one byte longer than the payload: pack(0xB2, {1, 2}) gives {0xB2, 1, 2}.
        if (bytes == null) {
            return null;
        }
        byte[] sends = new byte[bytes.length + 1];
        sends[0] = command;
        System.arraycopy(bytes, 0, sends, 1, bytes.length);
        return sends;
    }

    public static byte[] pack(byte command, String text) {
        // StandardCharsets exists only from API 19, so older releases look the charset up by name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return pack(command, text.getBytes(StandardCharsets.UTF_8));
        } else {
            try {
                return pack(command, text.getBytes("UTF-8"));
            } catch (UnsupportedEncodingException e) {
                return null;
            }
        }

    }

    public static byte[] unPack(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        // Drops the instruction byte; the input must hold at least that byte, since an empty array
        // makes the new length negative and throws.
        byte[] sends = new byte[bytes.length - 1];
        System.arraycopy(bytes, 1, sends, 0, sends.length);
        return sends;
    }

    public static String unPackString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        // Same stripping as unPack, then UTF-8 decoding; an unsupported charset on old releases
        // yields "".
        byte[] sends = new byte[bytes.length - 1];
        System.arraycopy(bytes, 1, sends, 0, sends.length);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return new String(sends, StandardCharsets.UTF_8);
        } else {
            try {
                return new String(sends, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                return "";
            }
        }
    }

    public TcpClient getClient() {
        return client;
    }

    /**
     * Closing goes through the shared client, so the peer and any other holder of that client see
     * it closed.
     */
    public void close() {
        if (client != null) {
            client.close();
        }
    }
}
