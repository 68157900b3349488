/*
 * Drives the sending side of a file transfer: the constructor splits the selected files into a
 * send queue and a deferred list, then starts a file loader and a pump thread. Every 50 ms the
 * pump assigns queued files to connection tasks, collects finished, duplicate, failed and deferred
 * tasks, and once a second reports speed, progress and completion over the control connection.
 * Incoming sockets become tasks once they announce themselves as file connections, and control
 * messages complete, close, pause or change the member level. The tasks list is shared with
 * connection callbacks, so every change to it happens under lock.
 */
package app.resources;

import android.content.Intent;

import com.cyrilin.core.CoreApplication;

import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Locale;

public class FileSender extends TransferSession implements HeartbeatTask.AcceptListener {
    /**
     * An item whose retry count has reached this limit is not queued again.
     */
    private static final int maxRetries = 30;
    public ArrayList<TransferItem> pendingFiles = new ArrayList<>();// 所有等待发送的文件
    public ArrayList<TransferItem> deferredFiles = new ArrayList<>();//延期文件
    /**
     * Set when a non-member runs out of allowed files while some are still deferred; while true
     * the pump hands every task's item back to pendingFiles instead of sending.
     */
    private boolean paused = false;
    private int progressPercent = 0;//进度百分比
    private PumpThread pumpThread;
    private FileLoader fileReader;//文件读取器
    private SendStats sendStats = new SendStats();//文件发送统计
    /**
     * Total byte count read from the launch intent, used as the divisor for progressPercent.
     */
    private long totalSize;
    /**
     * Bytes of completed or skipped items; split items count only their part size.
     */
    private long bytesDone;
    private long lastTickTime;
    private String speedText = "";
    private long startTime = System.currentTimeMillis();
    /**
     * Above 0 lifts the size limit, and deferred files are then merged into the queue; it can be
     * raised by the peer's level or by our own account level.
     */
    private int memberLevel = 0;
    /**
     * Bytes sent by tasks since the last speed sample, reset to 0 after each once-a-second report.
     */
    private long bytesSinceSample;
    /**
     * Running total of free items queued by the constructor, used only for the non-member cap.
     */
    private long queuedBytes = 0;

    public FileSender(HostActivity activity) {
        super(activity);
        this.totalSize = getIntent().getLongExtra("TotalSize", 0);
        memberLevel = getIntent().getIntExtra("MemberLevel", 0);
        lastTickTime = System.currentTimeMillis();
        // Without a control connection and a link server nothing can be sent, so the activity is
        // finished and neither thread starts.
        if (AppState.controlLink.getConnection() != null && AppState.linkServer != null) {
            AppState.linkServer.reset();
            AppState.linkServer.setListener(this);
            // The control connection gets three times the timeout that accepted file sockets use.
            AppState.controlLink.getConnection().setTimeout(AppState.timeout * 3);
            AppState.controlLink.getConnection().setListener(this);
            if (memberLevel > 0) {//会员不限大小
                pendingFiles.addAll(AppState.selectedFiles);
            } else {
                for (TransferItem transferItem : AppState.selectedFiles) {
                    // For non-members, items that are not free-transferable are always deferred.
                    if (!transferItem.isFreeTransferable()) {
                        deferredFiles.add(transferItem);
                    } else {
                        // The cap is checked before adding, so the item that crosses the threshold
                        // is still queued; after that every later free item is deferred, however
                        // small. For example, with the total just under the threshold a large file
                        // is queued and the next small one is deferred.
                        if (queuedBytes < 104857600L) {
                            pendingFiles.add(transferItem);
                            queuedBytes += transferItem.getSize();
                        } else {
                            deferredFiles.add(transferItem);
                        }
                    }
                }
            }
            // Every item now sits in pendingFiles or deferredFiles, so the shared selection can be
            // cleared.
            AppState.selectedFiles.clear();
            fileReader = new FileLoader(getActivity());
            fileReader.start();
            pumpThread = new PumpThread();
            pumpThread.start();
        } else {
            getActivity().finish();
        }
    }

    /**
     * With resetTimeout true the task only has its timeout reset and its connection gets no new
     * listener, so it is not reused. With false, a still-connected socket waits for another
     * file-connection announcement and then becomes a fresh task.
     */
    private void disposeTask(TransferTask task, boolean resetTimeout) {
        task.stop();
        if (resetTimeout) {
            task.resetTimeout();
        } else {
            if (task.getConnection() != null && task.getConnection().isConnected()) {
                // 连接仍可用时，等待对端再次声明为文件连接后重新入队
                task.getConnection().setListener(new Connection.ConnectionListener() {
                    @Override
                    public void onMessage(Connection conn, byte[] data) {
                        if (data[0] == -95 && data[1] == 0x1) {
                            // Takes lock because the pump thread also modifies tasks.
                            synchronized (lock) {
                                enqueueSocket(conn);
                            }
                        }
                    }

                    @Override
                    public void onDisconnect(Connection conn) {
                    }

                    @Override
                    public void onError(Connection conn, Exception error) {
                    }
                });
            }
        }
    }

    /**
     * Runs in place of processTasks while paused: it empties tasks and puts every item back at the
     * end of pendingFiles so it can be resent after resume.
     */
    private void returnAllTasks() {//放回任务
        synchronized (lock) {
            int i;
            // Walks backwards so remove(i) never shifts an entry that has not yet been visited.
            for (i = tasks.size() - 1; i >= 0; i--) {
                TransferTask task = tasks.get(i);
                // Sent bytes are collected before disposal so the speed sample still counts them.
                bytesSinceSample += task.takeSentBytes();
                pendingFiles.add(task.getItem());
                disposeTask(tasks.remove(i), true);
            }
        }
        //刷新上传速度
        if (System.currentTimeMillis() - lastTickTime > 1000) {
            // Converts elapsed milliseconds to seconds; for example, 1500 ms gives 1.5, so 300 KB
            // sent reads as 200 KB/S.
            float seconds = (int) (System.currentTimeMillis() - lastTickTime) / 1000.0f;
            lastTickTime = System.currentTimeMillis();
            progressPercent = (int) (bytesDone * 1.0f / totalSize * 100);
            speedText = String.format("%s/S", Analytics.formatSize(bytesSinceSample / seconds));
            showSpeed(speedText);
            bytesSinceSample = 0;
            AppState.controlLink.getConnection().send(new byte[]{-90, (byte) 0});
            AppState.controlLink.getConnection().send(ConnectionHolder.buildPacket((byte) -89, speedText));
            AppState.controlLink.getConnection().send(new byte[]{-88, (byte) progressPercent});//发送进度
            showProgress(progressPercent);
        }
    }

    private void enqueueSocket(Connection conn) {
        // Wraps the connection in a new FileTransferTask with the next channel id; callers hold
        // lock because tasks is shared.
        TransferTask task = new FileTransferTask(conn);
        task.setChannelId(sendStats.nextChannelId());
        tasks.add(task);
    }

    /**
     * 在UI线程上把传输结果（文件大小、耗时）交给结果回调。
     */
    private void broadcastResult() {
        Intent intent = new Intent();
        intent.putExtra("Size", Analytics.formatSize(totalSize));
        intent.putExtra("Time", elapsedTime);
        resultCallback.onResult(intent);
    }

    /**
     * 核心调度方法，由PumpThread.run()每50ms周期调用。
     * 三大职责：
     *   1. 把fileReader准备好的文件合并到待发送列表，会员时再并入延期文件
     *   2. 按状态处理tasks中的每个TransferTask：
     *      - 状态0：分配新文件；没有文件时关闭任务
     *      - 状态2：发送完成，累计统计
     *      - 状态3：文件重复，跳过
     *      - 状态99：发送出错，重试次数 < 30 时重新入队
     *      - 状态98：校验出错，重试次数 < 30 时重新入队，否则放弃
     *      - 状态4：交回fileReader延迟处理
     *   3. 每1秒向接收端发送进度状态（-87完成/-90/-89速度/-88百分比）
     */
    private void processTasks() {
        // Files the loader has made ready go to the front, ahead of new and retried items, so they
        // are sent next.
        ArrayList<TransferItem> readyFiles = fileReader.takeReadyFiles();
        if (readyFiles != null && readyFiles.size() > 0) {
            pendingFiles.addAll(0, readyFiles);
        }
        // Once memberLevel rises above 0, deferred files join the end of the queue.
        if (memberLevel > 0) {//会员发送延期文件
            if (deferredFiles.size() > 0) {
                pendingFiles.addAll(deferredFiles);
                deferredFiles.clear();
            }
        }
        // Counts tasks that were examined and not closed for lack of files; a count of 0 is one of
        // the completion conditions below.
        int count = 0;
        synchronized (lock) {//从队列中删除
            // Iterating backwards lets remove(k) run inside the loop without skipping entries.
            for (int k = tasks.size() - 1; k >= 0; k--) {
                TransferTask task = tasks.get(k);
                bytesSinceSample += task.takeSentBytes();
                if (task.getStatus() == 0) {
                    // A busy loader may still yield files, so an idle task is closed only when the
                    // queue is empty and the loader is idle.
                    if (pendingFiles.size() == 0 && !fileReader.isBusy()) {
                        LogUtils.log("没有文件了");
                        task.resetTimeout();
                        disposeTask(tasks.remove(k), true);
                        // Non-member case: once the last task is closed while deferred files
                        // remain, sending pauses and onTransferPaused is notified; a later
                        // member-level change resumes it.
                        if (tasks.size() == 0 && memberLevel <= 0 && deferredFiles.size() > 0 && !paused) {
                            pause();
                            onTransferPaused();
                        }
                        continue;
                    }
                    if (pendingFiles.size() > 0) {
                        TransferItem transferItem = pendingFiles.remove(0);
                        // A null item can come from returnAllTasks re-queuing a task that held
                        // none; that task is dropped rather than started.
                        if (transferItem == null) {
                            disposeTask(tasks.remove(k), true);
                            continue;
                        }
                        task.setItem(transferItem);
                        task.startSending();
                        task.setSequence(sendStats.nextSequence());
                        LogUtils.log("发送新文件" + task.getItem().getName());
                    }
                } else if (task.getStatus() == 2) {
                    sendStats.markDone(task.getChannelId());
                    // Sizes are recorded in whole kilobytes, so an item under 1024 bytes adds 0 to
                    // the stats.
                    int sizeKb = (int) (task.getItem().getSize() / 1024);
                    // A split item adds only its part size, so a file sent in several parts
                    // reaches its full size once all parts finish.
                    if (task.getItem().getPartCount() > 0) {
                        bytesDone += task.getItem().getPartSize();
                        sizeKb = (int) (task.getItem().getPartSize() / 1024);
                    } else {
                        bytesDone += task.getItem().getSize();
                    }
                    AppState.stats.addTotalSize(sizeKb);
                    // The type picks which category totals grow; the category count rises only for
                    // part index 0, so a split file is counted once.
                    if (task.getItem().getType() == 0) {
                        AppState.stats.addImageSize(sizeKb);
                        if (task.getItem().getPartIndex() == 0) {
                            AppState.stats.addImageCount(1);
                        }
                    } else if (task.getItem().getType() == 6) {
                        AppState.stats.addDocumentSize(sizeKb);
                        if (task.getItem().getPartIndex() == 0) {
                            AppState.stats.addDocumentCount(1);
                        }
                    } else if (task.getItem().getType() == 5) {
                        AppState.stats.addMusicSize(sizeKb);
                        if (task.getItem().getPartIndex() == 0) {
                            AppState.stats.addMusicCount(1);
                        }
                    } else if (task.getItem().getType() == 1) {
                        AppState.stats.addVideoSize(sizeKb);
                        if (task.getItem().getPartIndex() == 0) {
                            AppState.stats.addVideoCount(1);
                        }
                    } else if (task.getItem().getType() == 4) {
                        AppState.stats.addProjectSize(sizeKb);
                        if (task.getItem().getPartIndex() == 0) {
                            AppState.stats.addProjectCount(1);
                        }
                    }
                    // Passing false keeps a still-open connection so the peer can reuse it for the
                    // next file.
                    disposeTask(tasks.remove(k), false);
                    LogUtils.log("文件发送完成");
                } else if (task.getStatus() == 3) {
                    // Skipped duplicates still advance bytesDone so that progress can reach 100.
                    if (task.getItem().getPartCount() > 0) {
                        bytesDone += task.getItem().getPartSize();
                    } else {
                        bytesDone += task.getItem().getSize();
                    }
                    disposeTask(tasks.remove(k), false);
                    LogUtils.log("文件重复,跳过");
                } else if (task.getStatus() == 99) { // 发送文件时发生错误
                    sendStats.markFailed(task.getChannelId(), task.getError());
                    if (task.getItem() != null) {
                        if (task.getItem().getRetryCount() >= maxRetries) {
                            LogUtils.logError(String.format(Locale.getDefault(),
                                    "文件发送出错,重发 %d-%d-%s", task.getItem().getPartCount(),
                                    task.getItem().getPartIndex(), task.getItem().getPath()));
                        } else {
                            // Retried items go to the end of pendingFiles, behind work already
                            // queued.
                            task.getItem().setRetryCount(task.getItem().getRetryCount() + 1);
                            pendingFiles.add(task.getItem());
                            LogUtils.logError(String.format(Locale.getDefault(),
                                    "文件发送出错,重发 %d-%d-%s", task.getItem().getPartCount(),
                                    task.getItem().getPartIndex(), task.getItem().getPath()));
                        }
                    }
                    // A send error releases the connection: it gets a timeout reset and no new
                    // listener.
                    disposeTask(tasks.remove(k), true);
                } else if (task.getStatus() == 98) { // 文件校验失败
                    sendStats.markDone(task.getChannelId());
                    if (task.getItem() != null) {
                        if (task.getItem().getRetryCount() >= maxRetries) {
                            LogUtils.logError(String.format(Locale.getDefault(),
                                    "文件校验出错,放弃 %d-%d-%s", task.getItem().getPartCount(),
                                    task.getItem().getPartIndex(), task.getItem().getPath()));
                        } else {
                            task.getItem().setRetryCount(task.getItem().getRetryCount() + 1);
                            pendingFiles.add(task.getItem());
                            LogUtils.logError(String.format(Locale.getDefault(),
                                    "文件校验出错,重发 %d-%d-%s", task.getItem().getPartCount(),
                                    task.getItem().getPartIndex(), task.getItem().getPath()));
                        }
                    }
                    // Unlike a send error, a failed check keeps the connection for reuse.
                    disposeTask(tasks.remove(k), false);
                } else if (task.getStatus() == 4) {
                    LogUtils.log("处理文件" + task.getItem().getName());
                    TransferItem transferItem = task.getItem();
                    // Marked deferred and handed to the loader; when ready, it comes back through
                    // takeReadyFiles at the front of the queue.
                    transferItem.setDeferred(true);//延迟
                    fileReader.enqueue(transferItem);
                    disposeTask(tasks.remove(k), false);
                }
                count++;
            }
        }
        //刷新上传速度
        if (System.currentTimeMillis() - lastTickTime > 1000) {
            float seconds = (int) (System.currentTimeMillis() - lastTickTime) / 1000.0f;
            lastTickTime = System.currentTimeMillis();
            progressPercent = (int) (bytesDone * 1.0f / totalSize * 100);
            speedText = String.format("%s/S", Analytics.formatSize(bytesSinceSample / seconds));
            showSpeed(speedText);
            bytesSinceSample = 0;
            // Completion needs no deferred, pending or loading files and no live task this tick;
            // setting finished ends the pump loop and makes onAccept refuse new sockets.
            if (deferredFiles.size() == 0 && pendingFiles.size() <= 0 && !fileReader.isBusy() && count == 0) {
                finished = true;
                AppState.controlLink.getConnection().send(new byte[]{-87});
            } else {
                // For example, 4 slots with 10 pending sends 4, while 4 slots with 2 pending sends
                // 3.
                if (sendStats.getSlotCount() < pendingFiles.size()) {
                    AppState.controlLink.getConnection().send(new byte[]{-90, (byte) (sendStats.getSlotCount())});
                } else {
                    AppState.controlLink.getConnection().send(new byte[]{-90, (byte) (pendingFiles.size() + 1)});
                }
            }
            AppState.controlLink.getConnection().send(ConnectionHolder.buildPacket((byte) -89, speedText));
            AppState.controlLink.getConnection().send(new byte[]{-88, (byte) progressPercent});//发送进度
            showProgress(progressPercent);
        }
    }

    private void finishUi() {
        onFinish();
    }

    private boolean isPaused() {
        return paused;
    }

    private void reportStats() {
        // Runs on its own thread so the network calls never block the caller.
        new Thread(() -> {
            // The report id joins two zero-padded fields: 15 digits from the clock and 10 from the
            // session number.
            AppState.stats.setReportId(String.format(Locale.getDefault(), "%015d%010d", System.nanoTime() / 1234567L, AppState.stats.getSessionNumber()));
            try {
                String json = Analytics.getGson().toJson(AppState.stats);
                // Makes up to three attempts 100 ms apart; a code of 0 ends the thread at once,
                // and the JSON is logged only after all three fail.
                for (int i = 0; i < 3; i++) {
                    int ret = ApiClient.report(CoreApplication.getInstance().getContext(), AppState.stats.getReportType(), json).getCode();
                    if (ret == 0) {
                        return;
                    }
                    Thread.sleep(100);
                }
                LogUtils.log("上报数据:" + json);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    @Override
    public void onAccept(Socket s) {
        try {
            // Once the transfer has completed, new sockets are closed at once.
            if (finished) {
                s.close();
                return;
            }
            Connection conn = new Connection(s, AppState.timeout, AppState.heartbeatTime, AppState.resendTime);
            conn.start();
            // An accepted socket becomes a task only after its first message announces a file
            // connection; any other first message is logged and ignored.
            conn.setListener(new Connection.ConnectionListener() {
                @Override
                public void onMessage(Connection conn, byte[] data) {
                    LogUtils.log("有新的连接");
                    if (data[0] == -95 && data[1] == 0x1) {
                        LogUtils.log("文件连接");
                        synchronized (lock) {
                            enqueueSocket(conn);
                        }
                    } else {
                        LogUtils.log("未知连接");
                    }
                }

                @Override
                public void onDisconnect(Connection conn) {
                }

                @Override
                public void onError(Connection conn, Exception error) {
                }
            });
        } catch (IOException e) {
            try {
                s.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            e.printStackTrace();
        }
    }

    @Override
    public void onInit() {
        super.onInit();
        // Keeps the loader's running flag in step with the session's.
        fileReader.setRunning(running);
    }

    @Override
    public void onMessage(Connection conn, byte[] data) {
        if (data[0] == -87) {// 完成了
            elapsedTime = ConnectionHolder.readTime(data);
            AppState.stats.setDuration((int) ((System.currentTimeMillis() - startTime) / 1000));
            AppState.stats.setResult(1);
            completeTransfer();
        } else if (data[0] == -85) {//关闭
            getActivity().runOnUiThread(this::finishUi);
        } else if (data[0] == -91) {//暂停
            onTransferPaused();
        } else if (data[0] == -84) {//更改会员级别
            getDialog().dismiss();
            // The peer's level is stored, then onPeerReady sends our own level back and keeps the
            // larger one, so either side being a member lifts the limits.
            memberLevel = data[1];
            onPeerReady();
        }
    }

    @Override
    public void onConnected() {
        super.onConnected();
        reportStats();
    }

    @Override
    public void onPeerReady() {
        AppState.controlLink.getConnection().send(new byte[]{-84, (byte) CoreApplication.getAccount().getMemberLevel()});
        memberLevel = Math.max(memberLevel, CoreApplication.getAccount().getMemberLevel());
        // Resuming lets the pump stop calling returnAllTasks and go back to assigning files, with
        // deferred files merged in if the level is now above 0.
        resume();
    }

    @Override
    public void onDisconnect(Connection conn) {
        super.onDisconnect(conn);
        // A drop before completion records result 2; a completed transfer keeps the result it
        // already recorded.
        if (!finished) {
            AppState.stats.setDuration((int) ((System.currentTimeMillis() - startTime) / 1000));
            AppState.stats.setResult(2);
        }
    }

    public void completeTransfer() {
        // onInit re-syncs the loader's flag, then setRunning(false) stops the loader regardless of
        // running.
        onInit();
        showProgress(100);//进度100
        fileReader.setRunning(false);
        // The result intent is built and delivered on the UI thread.
        getActivity().runOnUiThread(this::broadcastResult);
    }

    public void resume() {
        this.paused = false;
    }

    public void pause() {
        this.paused = true;
    }

    @Override
    public void onFinish() {
        // A local close records result 3 with the duration so far.
        AppState.stats.setDuration((int) ((System.currentTimeMillis() - startTime) / 1000));
        AppState.stats.setResult(3);
        super.onFinish();
    }

    public class PumpThread extends Thread {//控制上传开关
        @Override
        public void run() {
            // Stops once the session stops running or completion sets finished.
            while (running && !finished) {
                try {
                    if (isPaused()) {
                        returnAllTasks();
                    } else {
                        processTasks();
                    }
                    Thread.sleep(50);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
