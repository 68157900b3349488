/*
 * Builds and parses the frame used on the TCP link. The payload sits between byte 14 and the two
 * tail bytes. The length field counts the whole frame, so a frame without payload is exactly 16
 * bytes. The constructors compute both CRCs, toArray lays the fields out, and format rebuilds a
 * packet from a frame the receiver has already checked. The one-argument form makes payload-less
 * frames, used as acknowledgements and heartbeats.
 */
package com.telnelix.phonebak.socket;

/**
 * 协议：
 *   包头(2)   数据长度(4)   数据包ID(4)  是否保证数据完整(1)   是否校验数据(1)   数据包CRC(1)   数据CRC(1)   数据包尾(2)
 */
class DataPacket {

    final static int PACKET_LENGTH = 16;
    final static byte[] DATA_HEAD = new byte[]{-120, -35};  // 0x88,0xdd
    final static byte[] DATA_TAIL = new byte[]{(byte) 204, (byte) 153};  // 0xcc,0x99
    
    public void setSendTime(long sendTime) {
		this.sendTime = sendTime;
	}

    public int getLength() {
		return length;
	}

	public int getPacketID() {
		return packetID;
	}

	public boolean isLost() {
		return lost;
	}

	public boolean isVerify() {
		return verify;
	}

	public byte getPacketCRC() {
		return packetCRC;
	}

	public byte[] getData() {
		return data;
	}

	public byte getDataCRC() {
		return dataCRC;
	}

	public long getSendTime() {
		return sendTime;
	}

    private int length;
    private int packetID;
    private boolean lost;
    private boolean verify;
    private byte packetCRC;
    private byte[] data;
    private byte dataCRC;
    public long sendTime;

    public DataPacket(int packetID) {
        this.packetID = packetID;
        this.length = PACKET_LENGTH;
        this.lost = false;
        this.verify = false;
        this.data = null;
        this.dataCRC = 0;
        // With no payload the data CRC stays 0, and the header CRC covers length 16, the ID and
        // two zero flags.
        this.packetCRC = Util.createCRC(getVerifyPacketData());
    }

    public DataPacket(int packetID, Boolean lost, Boolean verify, byte[] data) {
        this.packetID = packetID;
        // data must be non-null, and length becomes the full frame size; for example, a 10-byte
        // payload gives 26.
        this.length = PACKET_LENGTH + data.length;
        this.lost = lost;
        this.verify = verify;
        this.data = data;
        // Without verify, dataCRC keeps 0, which is still folded into the header CRC.
        if (verify) {
            this.dataCRC = Util.createCRC(data);
        }
        this.packetCRC = Util.createCRC(getVerifyPacketData());
    }

    /**
     * Header CRC input is length, ID, both flags and the data CRC, which are frame bytes 2–11 and
     * 13. These are the same bytes TcpClient.isDataLegal hashes; byte 12, the CRC itself, is left
     * out.
     */
    private byte[] getVerifyPacketData() {
        byte[] verifyData = new byte[11];
        byte[] byData = Util.intToByte4(length);
        System.arraycopy(byData, 0, verifyData, 0, byData.length);
        byData = Util.intToByte4(packetID);
        System.arraycopy(byData, 0, verifyData, 4, byData.length);
        verifyData[8] = (byte) (lost ? 1 : 0);
        verifyData[9] = (byte) (verify ? 1 : 0);
        verifyData[10] = dataCRC;
        return verifyData;
    }

    public byte[] toArray() {
        byte[] byNet;
        if (this.data == null) {
            byNet = new byte[PACKET_LENGTH];
        } else {
            byNet = new byte[PACKET_LENGTH + data.length];
        }
        byte[] byData = Util.intToByte4(length);
        byte[] byID = Util.intToByte4(packetID);

        System.arraycopy(DATA_HEAD, 0, byNet, 0, DATA_HEAD.length);
        System.arraycopy(byData, 0, byNet, 2, 4);
        System.arraycopy(byID, 0, byNet, 6, 4);
        byNet[10] = (byte) (lost ? 1 : 0);
        byNet[11] = (byte) (verify ? 1 : 0);
        byNet[12] = packetCRC;
        byNet[13] = dataCRC;
        // The tail goes at the very end, after the payload that starts at offset 14, so the two
        // copies never overlap.
        System.arraycopy(DATA_TAIL, 0, byNet, byNet.length - 2, DATA_TAIL.length);
        if (this.data != null) {
            System.arraycopy(data, 0, byNet, 14, data.length);
        }
        return byNet;
    }

    public static DataPacket format(byte[] data) {
        if (data == null || data.length < PACKET_LENGTH) {
            return null;
        }
        // A 16-byte frame keeps only its ID; its flags are not read, so it is rebuilt with lost
        // and verify false.
        if (data.length == PACKET_LENGTH) {
            return new DataPacket(Util.byteToInt4(new byte[]{data[6], data[7], data[8], data[9]}));
        } else {
            int id = Util.byteToInt4(new byte[]{data[6], data[7], data[8], data[9]});
            boolean lost = data[10] == 1;
            boolean verify = data[11] == 1;
            // The payload is length minus 16 bytes from offset 14, ending just before the tail.
            // The constructor recomputes both CRCs instead of copying them from the frame.
            byte[] src = new byte[data.length - PACKET_LENGTH];
            System.arraycopy(data, 14, src, 0, src.length);
            return new DataPacket(id, lost, verify, src);
        }

    }
}
