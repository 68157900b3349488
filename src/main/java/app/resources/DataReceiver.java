/*
 * Receives a batch of transferred items over socket connections and then writes received contacts
 * and call log entries into the device. The constructor starts a WaitThread that calls
 * processTransferQueue every 50 ms, and a FileProcessor that takes files still holding bytes. It
 * also starts loaders for the device's own contacts and call log when the intent asks for them.
 * Control bytes from the server reach onMessage, where code 0xA9 calls completeReceive, which does
 * its work in a fixed order: end polling, drain the queue, wait for file processing, restore
 * contacts and then call logs, and report. The tasks list and the finished and running flags are
 * inherited and are shared by these paths.
 */
package app.resources;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.CallLog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrilin.core.CoreApplication;
import com.cyrilin.core.database.ReceiveLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public class DataReceiver extends BaseReceiver implements LoaderManagerHelper.LoaderCallbacks<ArrayList<TransferItem>>
{
    /**
     * Upper bound on open transfer tasks. It starts at 1 and is replaced by the second byte of an
     * 0xA6 message.
     */
    private int maxConnections = 1;
    /**
     * Entries already on the device, filled by onLoadFinished and used only to drop duplicates
     * before restoring.
     */
    private ArrayList<ContactEntry> loadedContacts = new ArrayList<>();
    private ArrayList<CallLogEntry> loadedCallLogs = new ArrayList<>();

    /**
     * Received contacts waiting to be written. A contact with several numbers is stored here as
     * one entry per number.
     */
    private ArrayList<ContactEntry> contactsToRestore = new ArrayList<>();

    private ArrayList<CallLogEntry> callLogsToRestore = new ArrayList<>();

    private Gson gson = Analytics.getGson();

    /**
     * These start true and are set false only for a requested loader, so a restore waits only on
     * loaders that were started. They are volatile because onLoadFinished sets them while a
     * restore loop polls them.
     */
    private volatile boolean contactsLoaded = true;
    private volatile boolean callLogsLoaded = true;
    /**
     * Counts from construction, so reported times include the setup and any restore work.
     */
    private long startTime = System.currentTimeMillis();
    private long totalSize = 0;
    private boolean contactsRequested = false;
    private boolean callLogRequested = false;
    private WaitThread waitThread = new WaitThread();

    private FileProcessor fileProcessor;

    public DataReceiver(TaskHost activity)
    {
        super(activity);
        waitThread.start();
        fileProcessor = new FileProcessor(getActivity());
        fileProcessor.start();
        // Total size from the sender, used only to format the result.
        totalSize = getIntent().getLongExtra("TotalSize", 0);
        LoaderManagerHelper loaderManagerHelper = (LoaderManagerHelper) Services.get("LoaderManager");
        // The loader ids used here must match those onCreateLoader checks for.
        if (getIntent().hasExtra("Contacts"))
        {
            contactsRequested = true;
            contactsLoaded = false;
            LogUtils.logInfo("加载通讯录");
            loaderManagerHelper.initLoader(1685, null, this);
        }
        if (getIntent().hasExtra("CallLog"))
        {
            callLogRequested = true;
            callLogsLoaded = false;
            LogUtils.logInfo("加载联系人");
            loaderManagerHelper.initLoader(1686, null, this);
        }
        // Without a server connection the activity is closed. When there is one, this receiver
        // becomes its listener with three times the normal timeout.
        ConnectionHolder holder = AppState.holder;
        if (holder != null && holder.getServer() != null)
        {
            AppState.holder.getServer().setTimeout(AppState.timeout * 3);
            AppState.holder.getServer().setListener(this);
        }
        else
        {
            getActivity().finish();
        }
    }

    /**
     * Runs inside completeReceive after the files are done, and sleeps in 100 ms steps until the
     * call log loader has reported.
     */
    private void restoreCallLogs()
    {
        getHandler().showProgress("正在恢复通话记录");
        while (!callLogsLoaded)
        {
            try
            {
                LogUtils.logInfo("等待获取通话记录");
                Thread.sleep(100);

            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
        }
        LogUtils.logInfo("正在恢复通话记录" + callLogsToRestore.size());
        LogUtils.logInfo("开始遍历");
        // Drop received entries that already exist on this device
        for (CallLogEntry callLogEntry : loadedCallLogs)
        {
            // For each device entry, at most one equal received entry is removed, scanning from
            // the end. If two received entries equal one device entry, only one is dropped.
            for (int i = callLogsToRestore.size() - 1; i >= 0; i--)
            {
                if (callLogsToRestore.get(i).equals(callLogEntry))
                {
                    callLogsToRestore.remove(i);
                    break;
                }
            }
        }
        LogUtils.logInfo("结束遍历");
        if (callLogsToRestore.size() > 0)
        {
            ArrayList<ContentProviderOperation> list = new ArrayList<>();
            // A single ContentValues is cleared and refilled for each entry before each insert is
            // built.
            ContentValues values = new ContentValues();
            for (CallLogEntry callLogEntry : callLogsToRestore)
            {
                values.clear();
                values.put("name", callLogEntry.getName());
                values.put("number", callLogEntry.getNumber());
                values.put("type", callLogEntry.getType());
                values.put("date", callLogEntry.getDate());
                values.put("duration", callLogEntry.getDuration());
                values.put("new", "0");
                list.add(ContentProviderOperation.newInsert(CallLog.Calls.CONTENT_URI)
                        .withValues(values)
                        .withYieldAllowed(true)
                        .build());
            }
            try
            {
                // The whole batch goes to the call log authority in one call. A failure is shown,
                // and the received entries are not retried.
                getActivity().getContentResolver().applyBatch(CallLog.Calls.CONTENT_URI.getAuthority(), list);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                getHandler().sendMessage(getHandler().obtainMessage(50, "通话记录恢复失败"));
            }
        }
        else
        {
            LogUtils.logInfo("没有可添加的通话记录");
        }
    }

    /**
     * Static bridge that the WaitThread uses to run one pass of the queue.
     */
    public static boolean continueTransfers(DataReceiver dataReceiver)
    {
        return dataReceiver.processTransferQueue();
    }

    private void reportResult()
    {
        Intent intent = new Intent();
        intent.putExtra("Size", Analytics.formatSize(totalSize));
        intent.putExtra("NewPhone", true);
        // When contacts or call logs were requested, the time is measured again now so that it
        // covers the restore. Otherwise it uses the elapsedTime that completeReceive stored.
        if (callLogRequested || contactsRequested)
        {
            intent.putExtra("Time", Analytics.formatTime(getActivity(), (System.currentTimeMillis() - startTime) / 1000));
        }
        else
        {
            intent.putExtra("Time", elapsedTime);
        }
        Services.sendResult(intent);
    }

    /**
     * One polling pass: it may open a connection, then handles every task by its state. It returns
     * false only when a task reports state 97, after a toast, and the WaitThread then stops the
     * receiver.
     */
    private boolean processTransferQueue()
    {
        // At most one new connection is opened per pass, until the task count reaches
        // maxConnections, and none once the receive has completed.
        if (maxConnections > tasks.size() && !finished)
        {
            try
            {
                // A connection is kept only if its handshake succeeds. A failure to open or
                // handshake is only logged, and the next pass tries again.
                Socket socket = new Socket(AppState.holder.getServer().getHost(), AppState.holder.getServer().getPort());
                Connection connection = new Connection(socket, AppState.timeout, AppState.heartbeatTime, AppState.resendTime);
                if (connection.handshake())
                {
                    addSocketTask(connection);
                    LogUtils.logInfo("建立新连接成功");
                }
                else
                {
                    LogUtils.logError("建立新连接失败");
                }
            }
            catch (Exception e)
            {
                LogUtils.logError("建立新连接失败");
                e.printStackTrace();
            }
        }

        synchronized (taskLock)
        {
            // Walking backwards keeps tasks.remove(i) from shifting indices not yet visited. A
            // SocketTask that handleTaskResult appends lands past the current index, so this pass
            // does not visit it.
            for (int i = tasks.size() - 1; i >= 0; i--)
            {
                TransferTask task = tasks.get(i);
                if (task.getState() == 0)
                {
                    task.start();
                }
                else if (task.getState() == 2)
                {
                    // A file that still has remaining bytes goes to the FileProcessor. A complete
                    // one is logged, and for item types other than 4 it is announced to the media
                    // scanner by its path.
                    if (task.getItem().isFile())
                    {
                        if (task.getItem().getRemainingBytes() > 0)
                        {
                            fileProcessor.enqueue(task.getItem());
                        }
                        else
                        {
                            LogUtils.logInfo("文件接收完成");
                            ReceiveLog.createLog(task.getItem().getType(),
                                    false,
                                    task.getItem().getName(),
                                    task.getItem().getPath(),
                                    task.getItem().getSize())
                                    .insert();
                            if (task.getItem().getType() != 4)
                            {
                                Uri uri = Uri.fromFile(new File(task.getItem().getPath()));
                                getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                            }
                        }
                    }
                    else
                    {
                        // Type 2 and type 3 items carry a JSON list of TransferItem, and each of
                        // their payloads is parsed as a ContactEntry or CallLogEntry. If parsing
                        // fails partway, the entries added before the failure stay in the list.
                        if (task.getItem().getType() == 2)
                        {
                            try
                            {
                                ArrayList<TransferItem> data = Analytics.getGson().fromJson
                                        (task.getItem().getJson(),
                                                new TypeToken<ArrayList<TransferItem>>() {}.getType());
                                for (TransferItem item : data)
                                {
                                    ContactEntry contactEntry = gson.fromJson(item.getJson(), ContactEntry.class);
                                    // Splitting gives one entry per number, so a contact with two
                                    // numbers adds two entries with the same name.
                                    if (contactEntry.getNumberMap().size() > 1)
                                    {
                                        Iterator<Map.Entry<String, String>> iterator = contactEntry.getNumberMap().entrySet().iterator();
                                        while (iterator.hasNext())
                                        {
                                            Map.Entry<String, String> entry = iterator.next();
                                            contactsToRestore.add(new ContactEntry(contactEntry.getName(), entry.getValue()));
                                        }
                                    }
                                    else
                                    {
                                        contactsToRestore.add(contactEntry);
                                    }
                                    LogUtils.logInfo("成功添加联系人");
                                }
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                        else if (task.getItem().getType() == 3)
                        {
                            try
                            {
                                ArrayList<TransferItem> data = Analytics.getGson().fromJson
                                        (task.getItem().getJson(),
                                                new TypeToken<ArrayList<TransferItem>>() {}.getType());
                                for (TransferItem item : data)
                                {
                                    CallLogEntry entry = gson.fromJson(item.getJson(), CallLogEntry.class);
                                    callLogsToRestore.add(entry);
                                    LogUtils.logInfo("成功添加通话记录");
                                }
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                    }
                    task.finish();

                    // The finished task is removed, and handleTaskResult may put a new SocketTask
                    // on the same connection.
                    handleTaskResult(tasks.remove(i), false);
                }
                else if (task.getState() == 3)
                {
                    // State 3 is handled like a completed file, but sends no media scan broadcast
                    // and runs no task.finish().
                    LogUtils.logInfo("文件重复,跳过");
                    if (task.getItem().isFile())
                    {
                        if (task.getItem().getRemainingBytes() > 0)
                        {
                            fileProcessor.enqueue(task.getItem());
                        }
                        else
                        {
                            ReceiveLog.createLog(task.getItem().getType(),
                                    false,
                                    task.getItem().getName(),
                                    task.getItem().getPath(),
                                    task.getItem().getSize())
                                    .insert();
                        }
                    }
                    handleTaskResult(tasks.remove(i), false);
                }
                else if (task.getState() == 99)
                {
                    if (task.getItem() != null)
                    {
                        LogUtils.logError(String.format(Locale.getDefault(), "文件接收出错,重发 %d-%d-%s", task.getItem().getRemainingBytes(), task.getItem().getRetryCount(), task.getItem().getPath()));
                    }
                    // Only this state passes failed as true, which makes handleTaskResult call
                    // retry() instead of reusing the connection.
                    handleTaskResult(tasks.remove(i), true);
                }
                else if (task.getState() == 98)
                {
                    LogUtils.logError("文件校验出错,重发" + task.getItem().getPath());
                    handleTaskResult(tasks.remove(i), false);
                }
                else if (task.getState() == 4)
                {
                    handleTaskResult(tasks.remove(i), false);
                }
                else if (task.getState() == 97)
                {
                    // Returning inside the loop leaves the tasks after this index unhandled for
                    // this pass.
                    getHandler().sendMessage(getHandler().obtainMessage(50, "文件接收失败，请检查手机是否空间不足！"));
                    return false;
                }
            }
            return true;
        }
    }

    private void refreshUi()
    {
        onRemoteStop();
    }

    /**
     * Waits for the contacts loader, drops duplicates of device contacts, and then goes through
     * each remaining contact with a progress percentage and an insert into ReceiveLog.
     */
    private void restoreContacts()
    {
        getHandler().showProgress("正在恢复联系人");
        while (!contactsLoaded)
        {
            try
            {
                LogUtils.logInfo("等待获取联系人");
                Thread.sleep(100);

            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
        }
        LogUtils.logInfo("正在恢复联系人" + ":" + contactsToRestore.size());
        LogUtils.logInfo("开始遍历");
        // Drop received entries that already exist on this device
        for (ContactEntry entry : loadedContacts)
        {
            for (int i = contactsToRestore.size() - 1; i >= 0; i--)
            {
                if (contactsToRestore.get(i).equals(entry))
                {
                    contactsToRestore.remove(i);
                    break;
                }
            }
        }
        LogUtils.logInfo("结束遍历");
        if (contactsToRestore.size() > 0)
        {
            int i = 0;
            for (ContactEntry contactEntry : contactsToRestore)
            {
                i++;
                // The percentage is index over count, so three contacts show 33, 66 and 100.
                getHandler().showProgress(String.format(Locale.getDefault(), "正在恢复联系人(%d%%)", (int) ((i * 1.0f / contactsToRestore.size()) * 100)));
                ContentResolver resolver = getActivity().getContentResolver();
                ArrayList<ContentProviderOperation> list = new ArrayList<>();
                Analytics.addContact(
                        contactEntry.getName(),
                        contactEntry.getNumber(),
                        resolver,
                        list);
                ReceiveLog.createLog(2, false, contactEntry.getName(), contactEntry.getNumber()).insert();
            }
        }
        else
        {
            LogUtils.logInfo("没有可添加的联系人");
        }
    }

    /**
     * The task is always closed first. On success its connection is reused only if it still
     * reports ready, so the number of tasks stays steady without new sockets.
     */
    private void handleTaskResult(TransferTask task, boolean failed)
    {
        task.close();
        if (failed)
        {
            task.retry();
        }
        else
        {
            if (task.getConnection() != null && task.getConnection().isReady())
            {
                SocketTask socketTask = new SocketTask(task.getConnection());
                tasks.add(socketTask);
            }
        }
    }

    private void addSocketTask(Connection connection)
    {
        SocketTask socketTask = new SocketTask(connection);
        tasks.add(socketTask);
    }

    @Override
    public void stop()
    {
        super.stop();
        // Passes the running flag as it stands after super.stop(), so that the FileProcessor
        // follows the receiver's state.
        fileProcessor.setRunning(running);
    }

    @Override
    public void onMessage(Connection client, byte[] data)
    {
        // The first byte picks the action, and some actions read more bytes. 0xA6 takes data[1] as
        // the connection limit, and 0xA8 takes data[1] as the progress value.
        if (data[0] == (byte) 0xA6)
        {
            maxConnections = data[1];
            LogUtils.logInfo("最大连接" + maxConnections);
        }
        else if (data[0] == (byte) 0xA7)
        {
            showRemoteSpeed(ConnectionHolder.parseState(data));
        }
        else if (data[0] == (byte) 0xA8)
        {
            reportProgress(data[1]);
        }
        else if (data[0] == (byte) 0xA9)
        {
            completeReceive();
        }
        else if (data[0] == (byte) 0xAB)
        {
            getActivity().runOnUiThread(this::refreshUi);
        }
        else if (data[0] == (byte) 0xA5)
        {
            abort();
        }
        else if (data[0] == (byte) 0xAC)
        {
            getHandler().dismissProgress();
        }
    }

    /**
     * The finished flag makes this run only once, and it also ends the WaitThread loop. The join
     * waits for that loop to exit, so the final processTransferQueue pass does not run at the same
     * time as a polling pass.
     */
    public void completeReceive()
    {
        // The finished flag makes this run once, and it also ends the WaitThread loop. Once that
        // loop has ended, the tasks it has not handed on yet are handed on here.
        if (finished)
        {
            return;
        }
        finished = true;
        try
        {
            waitThread.join();
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
        processTransferQueue();
        elapsedTime = Analytics.formatTime(getActivity(), (System.currentTimeMillis() - startTime) / 1000);
        // 0xA9 is the same code that triggers this method on receipt. The elapsed time is sent back
        // with it.
        AppState.holder.getServer().send(ConnectionHolder.encode((byte) 0xA9, elapsedTime));
        // setFinishing lets the FileProcessor empty its queue. This thread shows its status every
        // 100 ms until it reports that it is no longer processing, and only then stops it.
        reportProgress(100);
        getHandler().showProgress("正在处理数据");
        fileProcessor.setFinishing(true);
        while (fileProcessor.isProcessing())
        {
            getHandler().showProgress(String.format(Locale.getDefault(), "正在处理数据\n%s", fileProcessor.getStatus()));
            try
            {
                Thread.sleep(100);

            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
        }
        fileProcessor.setRunning(false);

        // Contacts are restored before call logs, and each restore may block until its loader has
        // delivered.
        if (contactsRequested)
        {
            restoreContacts();
        }
        if (callLogRequested)
        {
            restoreCallLogs();
        }
        getHandler().dismissProgress();
        // reportResult runs on the UI thread after the progress dialog is dismissed.
        getActivity().runOnUiThread(() -> reportResult());
        LogUtils.logInfo("收到联系人:" + contactsToRestore.size());
        LogUtils.logInfo("收到通话记录:" + callLogsToRestore.size());
    }

    @Override
    public void onConnected()
    {
        // -84 is the byte 0xAC, the same code that onMessage answers by dismissing progress. It is
        // sent with the account's member level as the second byte.
        AppState.holder.getServer().send(new byte[]{
                -84,
                (byte) CoreApplication.getAccount().getMemberLevel()
        });
    }

    @Override
    public void onLoadFinished(@NonNull AsyncLoader<ArrayList<TransferItem>> loader, ArrayList<TransferItem> data)
    {
        // Each list is cleared before it is filled, so a repeated load replaces the earlier data.
        // Setting the flag last releases any restore loop that is waiting on it.
        if (loader instanceof ContactsLoader)
        {
            loadedContacts.clear();
            for (TransferItem item : data)
            {
                loadedContacts.add((ContactEntry) item.getData());
            }
            contactsLoaded = true;
        }
        if (loader instanceof CallLogLoader)
        {
            loadedCallLogs.clear();
            for (TransferItem item : data)
            {
                loadedCallLogs.add((CallLogEntry) item.getData());
            }
            callLogsLoaded = true;
        }
    }

    @NonNull
    @Override
    public AsyncLoader<ArrayList<TransferItem>> onCreateLoader(int id, @Nullable Bundle args)
    {
        // Any id other than the two passed to initLoader gives null.
        if (id == 1685)
        {
            return new ContactsLoader(getActivity());
        }
        else if (id == 1686)
        {
            return new CallLogLoader(getActivity());
        }
        return null;
    }

    @Override
    public void onLoaderReset(@NonNull AsyncLoader<ArrayList<TransferItem>> loader)
    {

    }

    @Override
    public void handleMessage(Message msg)
    {
        // What 50 carries a String to show as a toast. Failures in processTransferQueue and
        // restoreCallLogs post it.
        if (msg.what == 50)
        {
            Services.showToast((String) msg.obj);
        }
        else
        {
            super.handleMessage(msg);
        }
    }

    /**
     * Polls the transfer queue until the receiver stops or finishes.
     */
    public class WaitThread extends Thread
    {
        private WaitThread()
        {
        }

        @Override
        public void run()
        {
            // An exception from a pass is printed and the loop goes on. A false result stops the
            // receiver and ends the thread at once.
            while (running && !finished)
            {
                try
                {
                    if (!continueTransfers(DataReceiver.this))
                    {
                        DataReceiver.this.stop();
                        return;
                    }
                    Thread.sleep(50);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
    }
}
