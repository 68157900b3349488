/*
 * Sending side of a single-file transfer: after setFileInfo, start sends the item as JSON behind
 * FILE_INST_BASE, adding the file's MD5 for types 0 and 1. The peer's replies then drive it:
 * REPEAT and OVER end the transfer, and each NEXT makes it read and send the next chunk of up to
 * 30720 bytes with an increasing id, until end of file produces a packet with the end flag set.
 */
package com.telnelix.phonebak.transfers;

import com.telnelix.phonebak.MyContext;
import com.telnelix.phonebak.TLog;
import com.telnelix.phonebak.socket.TcpClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class SendFileTransfers extends FileTransfers {
    public SendFileTransfers(TcpClient client) {
        super(client);
    }


    @Override
    public void onReceiveData(TcpClient client, byte[] bytes) {
        // Replies that arrive before setFileInfo are dropped.
        if (fileInfo == null) {
            //没有传输文件
            return;
        }
        try {
            // The receiver sends REPEAT when it already has the file; no chunks follow.
            if (bytes[0] == FILE_INST_REPEAT) {
                //重复文件
                status = STATUS_REPEAT;
            } else if (bytes[0] == FILE_INST_OVER) {
                status = STATUS_OVER;
            } else {
                if (fileInfo.getType() == 1 || fileInfo.getType() == 0) {
                    checkFile(bytes);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = FileTransfers.STATUS_ERROR;
        }
    }


    private File file;
    private int lastID = 0;
    private FileInputStream fis;
    /**
     * 0x7800 = 30720 bytes per chunk. A 50000-byte file goes out as id 1 with 30720 bytes, id 2
     * with 19280 bytes, then the end packet with id 2.
     */
    private int size = 0x7800;

    /**
     * 校验修复文件
     */
    private void checkFile(byte[] bytes) throws IOException {
        //下一个文件
        if (bytes[0] == FILE_INST_NEXT) {
            status = STATUS_SEND;

            // The stream is opened on the first NEXT and kept open across replies, so each NEXT
            // continues where the previous read stopped.
            if (fis == null) {
                fis = new FileInputStream(file);
            }
            byte[] datas = new byte[size];
            int count = fis.read(datas);
            FileByte fb;
            // read may return fewer bytes than asked for before end of file, so a short read is
            // copied into an exact-size array rather than sending trailing unused bytes.
            if (count > 0) {
                if (count != datas.length) {
                    byte[] chunk = new byte[count];
                    System.arraycopy(datas, 0, chunk, 0, chunk.length);
                    fb = new FileByte(++lastID, false, chunk);
                } else {
                    fb = new FileByte(++lastID, false, datas);
                }
            } else {
                fis.close();
                // read returned -1, so the end packet reuses the last id and carries a single
                // filler byte.
                fb = new FileByte(lastID, true, new byte[]{0});
            }

            send(pack(BaseTransfers.FILE_INST_BYTE, fb.getPacketData()));
        }
    }


    @Override
    public void start() {
        // fileInfo must be set before start, because its type is read here.
        if (fileInfo.getType() == 1 ||
                fileInfo.getType() == 0) {
            file = new File(fileInfo.getPath());
            if (!file.exists()) {
                TLog.i("要发判断的文件不存在");
                status = STATUS_ERROR;
                return;
            }

            // The File and the MD5 are taken from the full path before subPath runs, and the JSON
            // below is built after it.
            fileInfo.setMd5(MyContext.getMD5ByFile(fileInfo.getPath()));
            fileInfo.subPath();
        } else if (fileInfo.getType() == 2
                || fileInfo.getType() == 3) {
            TLog.i("发送通讯录或通话记录");
        }
        // Types 2 and 3 send only this description, and the receiver answers with OVER.
        send(pack(BaseTransfers.FILE_INST_BASE, MyContext.getGson().toJson(fileInfo)));
        status = STATUS_SEND;
    }

    @Override
    public void onError(TcpClient client, Exception e) {

    }
}
