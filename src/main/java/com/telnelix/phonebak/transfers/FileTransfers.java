/*
 * Base for one-file transfers over a TcpClient: it registers itself as the client's listener,
 * tracks a status code and the TransferItem being moved, and counts bytes sent. Its inner FileByte
 * frames a chunk as an end flag, a four-byte big-endian sequence id and the data, the format both
 * sender and receiver use inside a FILE_INST_BYTE message.
 */
package com.telnelix.phonebak.transfers;

import app.resources.TransferItem;
import com.telnelix.phonebak.socket.TcpClient;
import com.telnelix.phonebak.socket.Util;

public abstract class FileTransfers extends BaseTransfers {
    /**
     * Moves from STATUS_INIT to SEND, then to OVER, REPEAT or ERROR; subclasses set it from their
     * protocol handling.
     */
    protected int status = STATUS_INIT;
    protected TransferItem fileInfo;

    public FileTransfers(TcpClient client) {
        super(client);
        // Without this the subclasses' onReceiveData and onClose would never be called for this
        // client.
        this.client.setListener(this);
    }

    public void setFileInfo(TransferItem fileInfo) {
        this.fileInfo = fileInfo;
    }

    public int getStatus() {
        return this.status;
    }

    public TransferItem getFileInfo() {
        return fileInfo;
    }

    public abstract void start();

    private long sendSize;

    /**
     * Returns the bytes sent since the previous call and resets the counter, so each call reports
     * only the new amount.
     */
    public long getSendSize() {
        long size = this.sendSize;
        this.sendSize = 0;
        return size;
    }

    @Override
    public void onClose(TcpClient client) {
        // A close after the file was finished or skipped keeps that result; a close at any other
        // point marks the transfer as failed.
        if (status == STATUS_REPEAT ||
                status == STATUS_OVER) {
        } else {
            status = STATUS_ERROR;
        }
    }

    protected void send(byte[] bytes) {
        // Counts every byte handed to the client, including the instruction byte.
        sendSize += bytes.length;
        client.send(bytes);
    }


    public class FileByte {
        private int id = 0;
        private boolean isOver = false;
        private byte[] data;
        private byte[] packetData;

        public FileByte(int id, boolean isOver, byte[] data) {
            this.id = id;
            this.isOver = isOver;
            this.data = data;
            // Layout is [end flag][id, 4 bytes big-endian][data]: id 3, not over, data {9} gives
            // {0, 0, 0, 0, 3, 9}.
            packetData = new byte[5 + data.length];
            packetData[0] = (byte) (isOver ? 1 : 0);
            byte[] ids = Util.intToByte4(id);
            System.arraycopy(ids, 0, packetData, 1, ids.length);
            System.arraycopy(data, 0, packetData, 5, data.length);
        }

        /**
         * Parses the layout above; bytes must be at least five long. packetData stays null for
         * instances built this way.
         */
        public FileByte(byte[] bytes) {
            isOver = bytes[0] == 1;
            byte[] ids = new byte[4];
            System.arraycopy(bytes, 1, ids, 0, ids.length);
            this.id = Util.byteToInt4(ids);
            this.data = new byte[bytes.length - 5];
            System.arraycopy(bytes, 5, this.data, 0, data.length);
        }

        public int getId() {
            return this.id;
        }

        public boolean isOver() {
            return isOver;
        }

        public byte[] getData() {
            return data;
        }

        public byte[] getPacketData() {
            return this.packetData;
        }
    }
}
