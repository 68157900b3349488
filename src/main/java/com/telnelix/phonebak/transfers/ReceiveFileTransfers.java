/*
 * Receiving side of a single-file transfer: start declares a file connection, and the peer then
 * sends a FILE_INST_BASE JSON description. For types 0 and 1 it replies REPEAT if the target
 * already exists, or opens a temp file and replies NEXT; for types 2 and 3 it replies OVER at
 * once. Each following FILE_INST_BYTE chunk is appended and answered with NEXT until the end flag,
 * after which the temp file's MD5 is compared with the announced one and the file is either copied
 * into place with OVER or rejected with FIX_ERROR.
 */
package com.telnelix.phonebak.transfers;

import com.telnelix.phonebak.MyApplication;
import com.telnelix.phonebak.MyContext;
import com.telnelix.phonebak.TLog;
import com.telnelix.phonebak.data.FileInfo;
import com.telnelix.phonebak.socket.TcpClient;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ReceiveFileTransfers extends FileTransfers {
    public ReceiveFileTransfers(TcpClient client) {
        super(client);
    }


    @Override
    public void onReceiveData(TcpClient client, byte[] bytes) {
        try {
            if (bytes[0] == FILE_INST_BASE) {
                // One instance handles one file, so a later description is ignored once the first
                // has been accepted.
                if (fileInfo != null) {
                    //文件传输已经开始了;
                    return;
                }
                status = STATUS_SEND;
                String inst = unPackString(bytes);
                TLog.i("要接收的内容:" + inst);
                fileInfo = MyContext.getGson().fromJson(inst, FileInfo.class);

                // checkFile(FileInfo) both tests for an existing target and opens the temp stream,
                // so NEXT is sent only once fos is ready.
                if (fileInfo.getType() == 1 ||
                        fileInfo.getType() == 0) {
                    if (checkFile(fileInfo)) {
                        status = STATUS_REPEAT;
                        send(new byte[]{FileTransfers.FILE_INST_REPEAT});
                    } else {
                        send(new byte[]{FILE_INST_NEXT});
                    }
                } else if (fileInfo.getType() == 2
                        || fileInfo.getType() == 3) {
                    // Types 2 and 3 carry no chunks here, so the transfer ends as soon as their
                    // description arrives.
                    status = STATUS_OVER;
                    send(new byte[]{FILE_INST_OVER});
                }
            } else {
                // Chunks arriving before any description are dropped.
                if (fileInfo == null) {
                    return;
                }
                if (fileInfo.getType() == 1 ||
                        fileInfo.getType() == 0) {
                    checkFile(bytes);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = FileTransfers.STATUS_ERROR;
        }
    }

    private File cacheFile;
    /**
     * Starts below the first id the sender uses (1), so the first chunk is always written.
     */
    private int lastID = -1;
    private FileOutputStream fos;

    @Override
    public void start() {

        send(new byte[]{COMM_INST_CONNECT_TYPE, CONNECT_TYPE_FILE});
    }

    private boolean checkFile(FileInfo fileInfo) throws FileNotFoundException {
        // Paths that resolve outside PATH_EXTERNAL throw FileNotFoundException, which reaches the
        // catch in onReceiveData and sets STATUS_ERROR.
        File file = resolveExternal(fileInfo.getPath());
        if (file.exists()) {
            TLog.i("文件已存在" + file.getPath());
            return true;
        }

        // The temp name is the SHA of the announced path plus ".temp", so a stale temp from an
        // earlier attempt at the same path is deleted first.
        cacheFile = new File(MyApplication.PATH_CACHE + "/" + MyContext.SHA(fileInfo.getPath()) + ".temp");
        if (cacheFile.exists()) {
            cacheFile.delete();
        }
        fos = new FileOutputStream(cacheFile);
        return false;
    }

    private static File resolveExternal(String path) throws FileNotFoundException {
        File file = new File(MyApplication.PATH_EXTERNAL + path);
        try {
            String basePath = new File(String.valueOf(MyApplication.PATH_EXTERNAL)).getCanonicalPath();
            String filePath = file.getCanonicalPath();
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            // Compares canonical paths after resolving "..": an announced "/../x" canonicalizes
            // outside the base and is refused. The separator-terminated prefix keeps a sibling
            // such as "/base2" from passing as inside "/base".
            if (!filePath.equals(basePath) && !filePath.startsWith(prefix)) {
                throw new FileNotFoundException(path);
            }
        } catch (IOException e) {
            throw new FileNotFoundException(path);
        }
        return file;
    }

    /**
     * 检查文件
     *
     * @param bytes
     */
    private void checkFile(byte[] bytes) throws Exception {
        // cacheFile is null when the target already existed, so chunks after a REPEAT reply mark
        // an error.
        if (cacheFile == null) {
            status = STATUS_ERROR;
            return;
        }

        if (bytes[0] == FILE_INST_BYTE) {
            byte[] datas = unPack(bytes);
            FileByte fileByte = new FileByte(datas);

            // Chunks whose id is not above the last written one are skipped, so a resent chunk is
            // not written twice; a NEXT is still sent for it.
            if (fileByte.getId() > lastID) {
                fos.write(fileByte.getData());
                fos.flush();
                lastID = fileByte.getId();
            }

            // When data chunks came first, the closing packet repeats the last id, so its one-byte
            // filler fails the check above and is not written.
            if (fileByte.isOver()) {
                fos.close();

                // The stream is closed before hashing so every buffered byte is on disk when the
                // MD5 is computed.
                if (!MyContext.getMD5ByFile(cacheFile.getPath()).equals(fileInfo.getMd5())) {
                    TLog.i("校验出错" + fileInfo.getPath());

                    status = STATUS_ERROR;
                    send(new byte[]{FileTransfers.FILE_INST_FIX_ERROR});
                } else {
                    MyContext.copyFile(cacheFile, resolveExternal(fileInfo.getPath()));
                    send(new byte[]{FileTransfers.FILE_INST_OVER});
                    status = STATUS_OVER;

                    TLog.i("完成文件" + fileInfo.getPath());
                    // After copying, the path is made absolute so callers reading fileInfo see
                    // where the file was stored.
                    fileInfo.setPath(MyApplication.PATH_EXTERNAL + fileInfo.getPath());
                }
            } else {
                //要下一个
                send(new byte[]{FILE_INST_NEXT});
            }
        }
    }

    @Override
    public void onError(TcpClient client, Exception e) {

    }
}
