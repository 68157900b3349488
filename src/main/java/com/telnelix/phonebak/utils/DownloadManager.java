/*
 * Downloads HTTP files either to a folder under the public Downloads directory or to the app
 * cache, throttling all downloads together and keeping two callers from fetching the same target
 * at once. init must run first because it fills the two static folder paths that every download,
 * cache check and cleanup builds on. Each download writes to a sibling file with the ".dm.ing"
 * suffix and renames it to the final path only when complete. An existing final file therefore
 * means a finished download, and an existing suffix file means one in progress. getReadSize hands
 * out chunk sizes from a per-second byte pool that all threads share.
 */
package com.telnelix.phonebak.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * 下载管理器，支持单位时间下载速度的控制，支持同一文件同时下载限制
 * 支持下载到外部路径，支持下载到内部缓存，支持自定义下载进度回调
 */
public class DownloadManager {
    private static final String TAG = "DownloadManager";
    private static final String DOWNING_SUFFIX = ".dm.ing";
    private static final int BUFFER_SIZE = 4096; // 写入缓冲区大小
    private static final int CONNECT_TIMEOUT = 5000; // 连接超时时间 单位毫秒
    private static final int READ_TIMEOUT = 5000; // 读取超时时间 单位毫秒
    /**
     * 4096 * 512 = 2,097,152 bytes, so the shared pool is refilled to about 2 MB each second.
     */
    private static final long MAX_SPEED = BUFFER_SIZE * 512;// 限制最大下载速度 每秒可下载字节数
    /**
     * lastTime and currentPool are shared by every concurrent download; they are changed only
     * inside the synchronized getReadSize, and downFile only reads currentPool.
     */
    private static long lastTime = System.currentTimeMillis(); // 下载速度控制
    private static long currentPool; // 下载池
    private static boolean DEBUG_LOG = true; // 是否开启调试日志
    /**
     * Both folder paths end in "/", so callers append a bare file name.
     */
    private static String EXTERNAL_FILE_PATH = ""; // 外部下载目录
    private static String CACHE_FILE_PATH = ""; // 内部缓存目录

    /**
     * 日志打印，调试用
     *
     * @param msg
     */
    private static void logI(String msg) {
        if (DEBUG_LOG) {
            Log.i(TAG, "\n" + msg);
        }
    }

    /**
     * 日志打印，调试用
     *
     * @param msg
     */
    private static void logE(String msg) {
        if (DEBUG_LOG) {
            Log.e(TAG, "\n" + msg);
        }
    }

    /**
     * 下载过程中被执行，用于回调下载进度
     */
    public interface IAsyncTask {
        public void onProgress(int progress);
    }

    /**
     * <p>下载前必须调用</p>
     * 初始化下载文件存储目录和缓存目录，默认内部缓存目录为Download文件夹
     *
     * @param context    当前上下文
     * @param externPath 外部下载目录（相对download路径）,为空时为默认外部目录：[文件管理]/download/com.telnelix.phonebak
     * @param cachePath  内部缓存目录（相对缓存路径）,为空时为默认内部缓存目录：[缓存]/Download
     */
    public static void init(Context context, String externPath, String cachePath) {
        // With no externPath the folder is <public Downloads>/com.telnelix.phonebak/. mkdir
        // creates a single level, which is why the parent is checked before the folder itself.
        if (TextUtils.isEmpty(externPath)) {
            //外部文件目录
            EXTERNAL_FILE_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/com.telnelix.phonebak/";
        } else {
            //外部文件目录
            EXTERNAL_FILE_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + externPath + "/";
        }
        File downloadDir = new File(EXTERNAL_FILE_PATH);
        if (!downloadDir.getParentFile().exists()) {
            downloadDir.getParentFile().mkdir();
        }
        if (!downloadDir.exists()) {
            downloadDir.mkdir();
        }

        if (TextUtils.isEmpty(cachePath)) {
            //缓存文件目录
            CACHE_FILE_PATH = context.getCacheDir().getPath() + "/Download/";
        } else {
            //缓存文件目录
            CACHE_FILE_PATH = context.getCacheDir().getPath() + "/" + cachePath + "/";
        }
        File downloadCacheFile = new File(CACHE_FILE_PATH);
        if (!downloadCacheFile.getParentFile().exists()) {
            downloadCacheFile.getParentFile().mkdir();
        }
        if (!downloadCacheFile.exists()) {
            downloadCacheFile.mkdir();
        }
    }

    /**
     * 计算每次应该读取的字节数
     *
     * @param leng 仍需要读取的字节数
     * @return
     */
    private synchronized static int getReadSize(int leng) {
        // After more than a second since the last refill the pool is reset to MAX_SPEED, not added
        // to, so unused budget never carries over.
        if (System.currentTimeMillis() - lastTime > 1 * 1000) {
            lastTime = System.currentTimeMillis();
            currentPool = MAX_SPEED;
        }
        // The full remaining length is granted when the pool holds more than twice that; otherwise
        // a share of the pool is taken, and the result is then clamped to 1..BUFFER_SIZE. Example:
        // a fresh pool of 2,097,152 with 10,000,000 bytes left gives half the pool, 1,048,576,
        // clamped to 4096, leaving 2,093,056. With 300 bytes left and a large pool the answer is
        // 300.
        int res = leng;
        if (currentPool > 0) {
            if (currentPool / 2 <= leng) {
                //此次读入需求不小于当前资源总量一半
                if (209715L > currentPool) {
                    //已到下限，剩余多少就获取多少
                    res = (int) currentPool;
                } else if (currentPool / 2 >= leng) {
                    res = 1;
                } else {
                    //可满足一半
                    res = (int) (currentPool / 2);
                }
            }
        } else {
            res = 1;
        }

        if (res > BUFFER_SIZE) {
            res = BUFFER_SIZE;
        } else if (res <= 0) {
            res = 1;
        }
        // Every call charges at least one byte, so the pool can fall below zero; from then on each
        // read is one byte until the next refill.
        currentPool -= res;
        return res;
    }

    /**
     * 判断文件是否下载到缓存中
     *
     * @param path 文件保存路径
     * @return 是否已下载到缓存中
     */
    public static boolean isDownFileForCache(String path) {
        // Only the final name counts; a half-written ".dm.ing" file does not make this true.
        File file = new File(CACHE_FILE_PATH + path);
        if (file.exists()) {
            return true;
        }
        return false;
    }

    /**
     * 下载文件到外部存储目录(内部方法耗时会阻塞线程至下载完成)
     *
     * @param httpUrl  文件下载地址
     * @param path     文件保存路径
     * @param reStart  发现文件已存在时是否重新下载 true重新下载 false直接返回
     * @param iAsyncTask 下载进度回调
     * @return 文件在存储中的实际路径，下载失败则返回 null
     */
    public static String downFileToExternal(String httpUrl, String path, final boolean reStart, final IAsyncTask iAsyncTask) {
        return downFile(httpUrl, EXTERNAL_FILE_PATH + path, reStart, iAsyncTask);
    }

    /**
     * 下载文件到外部存储目录(内部方法耗时会阻塞线程至下载完成)
     *
     * @param httpUrl 文件下载地址
     * @param reStart 发现文件已存在时是否重新下载 true重新下载 false直接返回
     * @param iAsyncTask 下载进度回调
     * @return 文件在存储中的实际路径，下载失败则返回 null
     */
    public static String downFileToExternal(String httpUrl, boolean reStart, final IAsyncTask iAsyncTask) {
        // Without a caller-chosen name the file is the URL's SHA-1 hex plus ".a", so repeated
        // calls for one URL share one file.
        return downFile(httpUrl, EXTERNAL_FILE_PATH + SHA(httpUrl) + ".a", reStart, iAsyncTask);
    }

    /**
     * 下载文件到内部缓存目录(内部方法耗时会阻塞线程至下载完成)
     *
     * @param httpUrl 文件下载地址
     * @param path    文件保存路径
     * @param reStart 发现文件已存在时是否重新下载 true重新下载 false直接返回
     * @param iAsyncTask 下载进度回调
     * @return 文件在存储中的实际路径，下载失败则返回 null
     */
    public static String downFileToCache(String httpUrl, String path, final boolean reStart, final IAsyncTask iAsyncTask) {
        return downFile(httpUrl, CACHE_FILE_PATH + path, reStart, iAsyncTask);
    }

    /**
     * 下载文件到内部缓存目录(内部方法耗时会阻塞线程至下载完成)
     *
     * @param httpUrl 文件下载地址
     * @param reStart 发现文件已存在时是否重新下载 true重新下载 false直接返回
     * @param iAsyncTask 下载进度回调
     * @return 文件在存储中的实际路径，下载失败则返回 null
     */
    public static String downFileToCache(String httpUrl, boolean reStart, final IAsyncTask iAsyncTask) {
        return downFile(httpUrl, CACHE_FILE_PATH + SHA(httpUrl) + ".a", reStart, iAsyncTask);
    }

    /**
     * 下载文件，内部使用方法使用各自的初始化参数，请勿直接使用
     *
     * @param httpUrl  文件下载地址
     * @param path     文件保存路径
     * @param reStart  发现文件已存在时是否重新下载 true重新下载 false直接返回
     * @param iAsyncTask 若逻辑需要监控下载进度请实现该逻辑
     * @return 文件在存储中的实际路径，下载失败则返回 null
     */
    private static String downFile(String httpUrl, final String path, boolean reStart, final IAsyncTask iAsyncTask) {
        logI(String.format("****DownloadManager-StartDown****\n*DownUrl:%s\n*SavePath:%s\n*****************", httpUrl, path));
        //如果已下载则直接返回下载成功,发现存在相同下载任务时等待结束
        File file = new File(path);
        // A final file already present is a finished download; with reStart false it is returned,
        // otherwise it is deleted and fetched again.
        if (file.exists()) {
            logI(String.format("****DownloadManager-EndDown****\n*IsExit\n*DownUrl:%s\n*SavePath:%s\n*****************", httpUrl, path));
            if (!reStart) {
                return path;
            } else {
                logI(String.format("****DownloadManager-Re-Down****\n*DownUrl:%s\n*SavePath:%s\n*****************", httpUrl, path));
            }
            file.delete();
        }
        // Size of another caller's in-progress file, used to tell a live download from an
        // abandoned one.
        long lastSize = new File(path + DOWNING_SUFFIX).length();
        int sleepTime = 0;
        File other;
        // Polls every 100 ms while the suffix file exists. About once a second, if its size still
        // equals the size seen before waiting began, it is treated as abandoned and deleted, so
        // this caller takes over.
        while ((other = new File(path + DOWNING_SUFFIX)).exists()) {
            if (sleepTime >= 1000) {
                if (other.length() == lastSize) {
                    //若等待约1s后文件大小与开始时相同，重置下载任务
                    other.delete();
                    logI(String.format("****DownloadManager-Re-Down****\n*DownTimeOut\n*DownUrl:%s\n*SavePath:%s\n*****************", httpUrl, path));
                }
                sleepTime = 0;
            }
            logI(String.format("****DownloadManager-Downing****\n*OtherDowning\n*DownUrl:%s\n*SavePath:%s\n*****************", httpUrl, path));
            sleepTime += 100;
            try {
                Thread.sleep(100L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // If the other caller finished while this one waited, its finished file is reused without
        // a new request.
        if (new File(path).exists()) {
            logI(String.format("****DownloadManager-EndDown****\n*OtherDownOver\n*DownUrl:%s\n*SavePath:%s\n*****************", httpUrl, path));
            return path;
        }

        File ingFile = new File(path + DOWNING_SUFFIX);
        URL url;
        HttpURLConnection urlconn = null;
        BufferedInputStream bis = null;
        FileOutputStream fos = null;
        try {
            url = new URL(httpUrl);
            urlconn = (HttpURLConnection) url.openConnection();
            urlconn.setConnectTimeout(CONNECT_TIMEOUT);
            urlconn.setReadTimeout(READ_TIMEOUT);
            urlconn.connect();
            // Any non-200 status becomes an IOException and thus a null result.
            if (urlconn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + urlconn.getResponseCode());
            }
            int length = urlconn.getContentLength();
            logI(String.format("****DownloadManager-Downing****\n*FileSize:%s\n*DownUrl:%s\n*SavePath:%s\n*****************", length, httpUrl, path));
            bis = new BufferedInputStream(urlconn.getInputStream());
            // mkdirs also creates folders named inside the path argument, which init does not
            // create.
            if (!ingFile.getParentFile().exists()) {
                ingFile.getParentFile().mkdirs();
            }
            fos = new FileOutputStream(ingFile);
            int hasWrite;
            int totalSize = 0;
            byte[] readByte = new byte[BUFFER_SIZE];
            int loadProgress = 0;
            int thisProgress;
            // Each read asks for at most the size granted by getReadSize, so the shared byte
            // budget limits throughput across all downloads; -1 marks the end of the stream.
            while ((hasWrite = bis.read(readByte, 0, getReadSize(length - totalSize))) != -1) {
                totalSize += hasWrite;
                fos.write(readByte, 0, hasWrite);
                // Example: 1,048,576 of 4,194,304 bytes gives 25. The callback fires only when the
                // whole percentage rises, so there are at most about 100 calls.
                thisProgress = (int) (((float) totalSize / (float) length) * 100);
                if (thisProgress > loadProgress) {
                    if (iAsyncTask != null) {
                        iAsyncTask.onProgress(thisProgress);
                        logI(String.format("****DownloadManager-Downing****\n*Progress:%s\n*DownUrl:%s\n*SavePath:%s\n*****************", thisProgress, httpUrl, path));
                    }
                    loadProgress = thisProgress;
                }
                // With the pool spent, a 10 ms pause keeps the one-byte reads that follow from
                // running in a tight loop.
                if (currentPool <= 0) {
                    Thread.sleep(10L);
                }
            }
            fos.flush();
            // A stream that ends before the announced length leaves the download unfinished.
            if (length > 0 && totalSize < length) {
                throw new IOException("Download ended at " + totalSize + " of " + length + " bytes");
            }
            // The rename exposes the file under its final name only once it is complete, which the
            // existence checks above rely on.
            ingFile.renameTo(new File(path));
            logI(String.format("****DownloadManager-EndDown****\n*DownUrl:%s\n*SavePath:%s\n*****************", httpUrl, path));
            return path;
        } catch (Exception e) {
            e.printStackTrace();
            logE(String.format("****DownloadManager-DownError****\n*Exception:%s\n*DownUrl:%s\n*SavePath:%s\n*****************", e.toString(), httpUrl, path));
            return null;
        } finally {
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (urlconn != null) {
                urlconn.disconnect();
            }
        }
    }

    /**
     * 生成SHA(40个字符) 的一种安全算法防止文件下载冲突
     *
     * @param strText 当前文件的下载地址
     * @return
     */
    public static String SHA(final String strText) {
        // Each of the 20 digest bytes becomes two lowercase hex characters, high nibble first. The
        // 0xf mask handles sign extension, so byte -1 gives "ff". Null input or any exception
        // yields an empty string.
        char hexDigits[] = {'0', '1', '2', '3', '4', '5',
                '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        if (strText != null) {
            try {
                MessageDigest md = MessageDigest.getInstance("SHA-1");
                md.update(strText.getBytes("utf-8"));

                byte[] digest = md.digest();

                char[] hex = new char[40];

                int k = 0;
                for (int i = 0; i < 20; i++) {
                    byte b = digest[i];
                    hex[k++] = hexDigits[b >>> 4 & 0xf];
                    hex[k++] = hexDigits[b & 0xf];
                }

                return new String(hex);
            } catch (Exception e) {
                return "";
            }
        }
        return "";
    }

    /**
     * 清理内部缓存目录和外部下载目录中修改时间超过指定时长的文件
     */
    public static void clearCache(long time) {
        // time is in milliseconds; for example 86,400,000 removes files in both folders not
        // modified for over a day. Folders themselves are never deleted.
        List<File> files = new ArrayList<>();
        findFile(files, CACHE_FILE_PATH, true);
        findFile(files, EXTERNAL_FILE_PATH, true);
        if (files.size() > 0) {
            for (File f : files) {
                if (System.currentTimeMillis() - f.lastModified() > time) {
                    try {
                        f.delete();
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    private static void findFile(List<File> fileList, String path, boolean readChild) {
        File[] files = new File(path).listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                if (file.isFile()) {
                    fileList.add(file);
                } else if (file.isDirectory() && readChild && file.getPath().indexOf("/.") == -1) {
                    findFile(fileList, file.getPath(), readChild);
                }
            }
        }
    }

    /**
     * 是否开启调试日志
     *
     * @param enabled true开启
     */
    public static void setDebugLog(boolean enabled) {
        DEBUG_LOG = enabled;
    }

    /**
     * 获取外部下载目录路径
     *
     * @return
     */
    public static String getExternalFilePath() {
        return EXTERNAL_FILE_PATH;
    }

    /**
     * 获取内部缓存目录路径
     *
     * @return
     */
    public static String getCacheFilePath() {
        return CACHE_FILE_PATH;
    }
}
