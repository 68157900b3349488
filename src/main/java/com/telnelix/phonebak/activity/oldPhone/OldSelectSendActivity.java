/*
 * Lets the user choose which kinds of data to send, shows the chosen total size and an estimated
 * transfer time, and hands a JSON summary to the connection screen. Type ids 0 to 6 stand for
 * photos, videos, contacts, call logs, apps, audio and documents, and they key the row, size and
 * selection maps. Photos, videos, apps and audio load at start into the pickers' static lists.
 * Contacts and call logs load when their row is tapped, and documents on the first tap of their
 * row. Pickers flip selection flags on those shared items, refreshType recounts a type,
 * updateSummary recounts the totals, and sendSelectedData builds the send queue.
 */
package com.telnelix.phonebak.activity.oldPhone;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.resources.AppFilter;
import app.resources.Analytics;
import app.resources.AppState;
import common.AudioLoader;
import app.resources.BackupStats;
import app.resources.CallLogLoader;
import app.resources.ContactsLoader;
import common.DocumentLoader;
import app.resources.LoaderManagerHelper;
import common.LogUtils;
import common.MessageDialog;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.resources.AsyncLoader;
import common.PhotoLoader;
import app.resources.TransferItem;
import common.VideoLoader;

import com.cyrilin.core.CoreApplication;
import com.google.gson.Gson;
import com.telnelix.phonebak.R;
import com.telnelix.phonebak.base.BaseActivity;
import com.telnelix.phonebak.widget.SendTypeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OldSelectSendActivity extends BaseActivity implements LoaderManagerHelper.LoaderCallbacks<ArrayList<TransferItem>>, View.OnClickListener
{
    /**
     * Request codes for the picker screens; onActivityResult uses them to tell which type's static
     * list to reread.
     */
    private static final int requestDocument = 551;

    private static final int requestAudio = 552;

    private static final int requestApp = 553;

    private static final int requestVideo = 554;

    private static final int requestPhoto = 558;

    /**
     * The total size is shown as a number and a separate unit label, split by
     * Analytics.formatSizeParts.
     */
    private TextView totalSizeText;

    private TextView totalSizeUnit;

    /**
     * Estimated-time fields; updateSummary shows or hides each number and unit pair depending on
     * which parts of the duration are nonzero.
     */
    private TextView hourText;

    private TextView hourUnit;

    private TextView minuteText;

    private TextView minuteUnit;

    private TextView secondText;

    private TextView secondUnit;

    /**
     * Row widget per type id, filled in onCreate. Its status is 1 when the type has selected items
     * and 0 otherwise, and the send checks in onClick read it.
     */
    private HashMap<Integer, SendTypeLayout> typeLayouts = new HashMap<>();

    /**
     * Selected byte count per type id, written by refreshType and summed by updateSummary.
     */
    private HashMap<Integer, Long> typeSizes = new HashMap<>();

    /**
     * Selected items per type id, in the order they appear in the loaded list; sendSelectedData
     * reads only this map.
     */
    private HashMap<Integer, ArrayList<TransferItem>> selectedItems = new HashMap<>();

    /**
     * Holds the sum of typeSizes after updateSummary. sendSelectedData later rewrites it so that
     * contacts and call logs are counted by the size of their JSON batches instead.
     */
    private long totalBytes = 0;

    /**
     * Documents are scanned only after the first tap on the document row. Once set, the finished
     * document load opens the document picker.
     */
    private boolean documentQueried = false;

    /**
     * Recomputes totalBytes from every type's selected size and redraws the size and time labels.
     * Time is the whole seconds of totalBytes / AppState.bytesPerSecond, split into hours, minutes
     * and seconds by Analytics.splitDuration. Only nonzero hour and minute parts are shown.
     */
    private void updateSummary()
    {
        totalBytes = 0;
        for (Map.Entry<Integer, Long> entry : typeSizes.entrySet())
            totalBytes = totalBytes + entry.getValue();
        String[] sizes = Analytics.formatSizeParts(totalBytes);
        totalSizeText.setText(sizes[0]);
        totalSizeUnit.setText(sizes[1]);
        // With nothing selected, a lone dash replaces the whole time display.
        if (totalBytes == 0)
        {
            hourText.setVisibility(View.GONE);
            hourUnit.setVisibility(View.GONE);
            minuteText.setVisibility(View.GONE);
            minuteUnit.setVisibility(View.GONE);
            secondText.setVisibility(View.VISIBLE);
            secondUnit.setVisibility(View.GONE);
            secondText.setText("-");
        }
        else
        {
            // Integer division, so any total below bytesPerSecond gives 0 seconds and ends in the
            // branch below that shows 1 second.
            long timeSeconds = totalBytes / AppState.bytesPerSecond;
            int[] interval = Analytics.splitDuration(timeSeconds);
            if (interval[0] > 0)
            {
                hourText.setText(String.valueOf(interval[0]));
                hourText.setVisibility(View.VISIBLE);
                hourUnit.setVisibility(View.VISIBLE);
            }
            else
            {
                hourText.setVisibility(View.GONE);
                hourUnit.setVisibility(View.GONE);
            }
            if (interval[1] > 0)
            {
                minuteText.setText(String.valueOf(interval[1]));
                minuteText.setVisibility(View.VISIBLE);
                minuteUnit.setVisibility(View.VISIBLE);
            }
            else
            {
                minuteText.setVisibility(View.GONE);
                minuteUnit.setVisibility(View.GONE);
            }
            if (interval[2] > 0)
            {
                secondText.setText(String.valueOf(interval[2]));
                secondText.setVisibility(View.VISIBLE);
                secondUnit.setVisibility(View.VISIBLE);
            }
            else
            {
                // A zero seconds part is shown as 1, so the estimate is never blank. For example,
                // when all three parts are zero the label reads 1 second.
                secondText.setText("1");
                secondText.setVisibility(View.VISIBLE);
                secondUnit.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Negative button of the call-logs-without-contacts dialog: closes it and sends anyway.
     */
    private void sendWithoutContacts(DialogInterface dialog, int which)
    {
        dialog.cancel();
        this.sendSelectedData();
    }

    private void onBackClick(View v)
    {
        finish();
    }

    /**
     * Builds AppState.sendQueue and the summary JSON for the selected types, then opens the
     * connection screen. Each selected type adds a Type/Num entry, where Num is its selected item
     * count. A JSONException is only printed, so the screen does not advance.
     */
    private void sendSelectedData()
    {
        this.sessionManager.showToast("请稍后");
        try
        {
            // Cleared first so items left from an earlier send are not queued twice.
            AppState.sendQueue.clear();
            JSONObject resultObject = new JSONObject();
            JSONArray dataArray = new JSONArray();
            // Fixed order: apps, videos, audio, documents, photos, contacts, call logs. Both the
            // queue and the Data array follow this order.
            int[] typeOrder = new int[] { 4, 1, 5, 6, 0, 2, 3 };
            int typeId;
            for (int i = 0; i < typeOrder.length; i++)
            {
                typeId = typeOrder[i];
                if (selectedItems.containsKey(typeId))
                {
                    ArrayList<TransferItem> list = selectedItems.get(typeId);
                    // File-like types queue each selected item on its own, walking the list from
                    // its end, so the last selected item is queued first.
                    if (typeId == 0 || typeId == 1 || typeId == 4 || typeId == 5 || typeId == 6)
                    {
                        JSONObject typeInfo = new JSONObject();
                        typeInfo.put("Type", typeId);
                        typeInfo.put("Num", list.size());
                        dataArray.put(typeInfo);
                        for (int j = list.size() - 1; j >= 0; j--)
                            AppState.sendQueue.add(list.get(j));
                    }
                    else if (typeId == 2 || typeId == 3)
                    {
                        JSONObject typeInfo = new JSONObject();
                        typeInfo.put("Type", typeId);
                        typeInfo.put("Num", list.size());
                        dataArray.put(typeInfo);
                        // contacts and call logs are packed as JSON in batches of 30 entries
                        TransferItem item = new TransferItem();
                        item.setType(typeId);
                        ArrayList<TransferItem> tempList = new ArrayList<>();
                        Gson gson = Analytics.createGson();
                        for (TransferItem tempItem : list)
                        {
                            // Each entry's own size is taken out of the total and replaced by the
                            // size of the batch it lands in. Example: 65 selected contacts give
                            // batches of 30, 30 and 5, which makes three queue items while Num
                            // stays 65.
                            totalBytes = totalBytes - tempItem.getSize();
                            tempList.add(tempItem);
                            if (tempList.size() >= 30)
                            {
                                item.setJson(gson.toJson(tempList));
                                // A batch is sized at two bytes per JSON character.
                                item.setSize(item.getJson().length() * 2);
                                totalBytes = totalBytes + item.getSize();
                                AppState.sendQueue.add(item);
                                tempList.clear();
                                // A fresh item is needed for each batch, since the full one is
                                // already in the queue.
                                item = new TransferItem();
                                item.setType(typeId);
                            }
                        }
                        // The remaining entries, fewer than 30, form the last batch.
                        if (tempList.size() > 0)
                        {
                            item.setJson(gson.toJson(tempList));
                            item.setSize(item.getJson().length() * 2);
                            totalBytes = totalBytes + item.getSize();
                            AppState.sendQueue.add(item);
                            tempList.clear();
                            item = new TransferItem();
                            item.setType(typeId);
                        }
                    }
                }
            }
            // TotalTime uses the same integer division as updateSummary, but on the batch-adjusted
            // totalBytes.
            resultObject.put("TotalSize", totalBytes);
            resultObject.put("TotalTime", (totalBytes / AppState.bytesPerSecond));
            resultObject.put("Data", dataArray);
            this.openSendScreen(resultObject.toString());
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Positive button of the app notice: closes the dialog and sends.
     */
    private void sendAfterWarning(DialogInterface dialog, int which)
    {
        dialog.cancel();
        this.sendSelectedData();
    }

    /**
     * Rebuilds one type's selection from items: collects those with isSelected set, sums their
     * sizes, and updates the row, typeSizes, selectedItems and the summary. With labelOnly the
     * count shows only the list length, e.g. (12); otherwise it shows selected over total, e.g.
     * (3/12). The row status becomes 1 when anything is selected, else 0.
     */
    private void refreshType(int type, ArrayList<TransferItem> items, boolean labelOnly)
    {
        //save to selecteditems
        ArrayList<TransferItem> selectedList;
        // The existing list object is cleared and refilled rather than replaced, so the same list
        // is reused across calls.
        if (selectedItems.containsKey(type))
        {
            selectedList = selectedItems.get(type);
            selectedList.clear();
        }
        else
            selectedList = new ArrayList<TransferItem>();
        long typeTotalSize = 0;
        for (TransferItem item : items)
        {
            if (item.isSelected())
            {
                selectedList.add(item);
                typeTotalSize = typeTotalSize + item.getSize();
            }
        }
        if (labelOnly)
        {
            if (selectedList.size() > 0)
                typeLayouts.get(type).setSize(Analytics.formatSize(typeTotalSize))
                        .setCount(String.format(Locale.getDefault(), "(%d)", items.size()))
                        .setStatus(1);
            else
                typeLayouts.get(type).setSize(null)
                        .setCount(String.format(Locale.getDefault(), "(%d)", items.size()))
                        .setStatus(0);
        }
        else if (selectedList.size() > 0)
            typeLayouts.get(type).setSize(Analytics.formatSize(typeTotalSize))
                    .setCount(String.format(Locale.getDefault(), "(%d/%d)", selectedList.size(), items.size()))
                    .setStatus(1);
        else
            typeLayouts.get(type).setSize(null)
                    .setCount(String.format(Locale.getDefault(), "(%d/%d)", 0, items.size()))
                    .setStatus(0);
        typeSizes.put(type, typeTotalSize);
        selectedItems.put(type, selectedList);
        updateSummary();
        // Contacts and call log counts are also kept in AppState.backupStats, which onCreate
        // replaces with a new instance.
        if (type == 2)
            AppState.backupStats.setContactsNum(selectedList.size());
        else if (type == 3)
            AppState.backupStats.setCallLogNum(selectedList.size());
    }

    /**
     * Stores each loader's result and updates its row. Media loaders fill the picker's static list
     * only while that list is still null, so the first result wins. Contacts and call logs go
     * straight to refreshType. Every branch destroys the loader registered under its id.
     */
    @Override
    public void onLoadFinished(@NonNull AsyncLoader<ArrayList<TransferItem>> loader, ArrayList<TransferItem> data)
    {
        LogUtils.logInfo("Loader完成:" + loader.getLoaderId());
        if (loader instanceof PhotoLoader && PhotoSelectActivity.items == null)
        {
            this.loaderManager.destroyLoader(1680);
            PhotoSelectActivity.items = data;
            typeLayouts.get(0).setCount(String.format(Locale.getDefault(), "(%d/%d)", 0, data.size()));
        }
        else if (loader instanceof VideoLoader && VideoSelectActivity.items == null)
        {
            this.loaderManager.destroyLoader(1681);
            VideoSelectActivity.items = data;
            typeLayouts.get(1).setCount(String.format(Locale.getDefault(), "(%d/%d)", 0, data.size()));
        }
        else if (loader instanceof ContactsLoader)
        {
            this.loaderManager.destroyLoader(1685);
            typeLayouts.get(2).setCount(String.format(Locale.getDefault(), "(%d)", data.size()));
            refreshType(2, data, true);
        }
        else if (loader instanceof CallLogLoader)
        {
            this.loaderManager.destroyLoader(1686);
            typeLayouts.get(3).setCount(String.format(Locale.getDefault(), "(%d)", data.size()));
            refreshType(3, data, true);
        }
        else if (loader instanceof AppFilter && AppSelectActivity.items == null)
        {
            this.loaderManager.destroyLoader(1682);
            AppSelectActivity.items = data;
            typeLayouts.get(4).setCount(String.format(Locale.getDefault(), "(%d/%d)", 0, data.size()));
        }
        else if (loader instanceof AudioLoader && AudioSelectActivity.items == null)
        {
            this.loaderManager.destroyLoader(1683);
            AudioSelectActivity.items = data;
            typeLayouts.get(5).setCount(String.format(Locale.getDefault(), "(%d/%d)", 0, data.size()));
        }
        else if (loader instanceof DocumentLoader && DocumentSelectActivity.items == null)
        {
            this.loaderManager.destroyLoader(1684);
            DocumentSelectActivity.items = data;
            typeLayouts.get(6).setCount(String.format(Locale.getDefault(), "(%d/%d)", 0, data.size()));
        }
        // Once the four start-up lists exist, what happens next depends on documentQueried. Before
        // the first document tap this part runs after every finished load: it hides the loading
        // state and shows the trial dialog again and again until its button stores the FreeGet
        // flag.
        if (PhotoSelectActivity.items != null && VideoSelectActivity.items != null && AppSelectActivity.items != null && AudioSelectActivity.items != null)
        {
            if (!this.documentQueried)
            {
                this.sessionManager.hideLoading();
                if (!CoreApplication.getPreferences().contains("FreeGet"))
                {
                    new MessageDialog(this, "以为您提供免费传100M文件服务，仅一次机会").setTitle("免费试用").setPositiveButton((dialog, which) -> {
                        CoreApplication.getPreferences().edit().putBoolean("FreeGet", true).apply();
                        dialog.cancel();
                    }, "立即领取").show();
                }
            }
            else if (loader instanceof DocumentLoader && DocumentSelectActivity.items != null && this.sessionManager.isConnected())
            {
                // After the document row has been tapped, a finished document scan on a connected
                // session opens the document picker straight away.
                this.sessionManager.hideLoading();
                Intent intent = new Intent(OldSelectSendActivity.this, DocumentSelectActivity.class);
                startActivityForResult(intent, requestDocument);
                Analytics.logEvent("old_document");
            }
        }
    }

    @Override
    public void onLoaderReset(@NonNull AsyncLoader<ArrayList<TransferItem>> loader)
    {
    }

    /**
     * Maps loader ids to loaders: 1680 photos, 1681 videos, 1682 apps, 1683 audio, 1684 documents,
     * 1685 contacts, 1686 call logs. Any other id gives null.
     */
    @Override
    @NonNull
    public AsyncLoader<ArrayList<TransferItem>> onCreateLoader(int id, @Nullable Bundle args)
    {
        if (id == 1680)
            return new PhotoLoader(this);
        else if (id == 1681)
            return new VideoLoader(this);
        else if (id == 1685)
            return new ContactsLoader(this);
        else if (id == 1686)
            return new CallLogLoader(this);
        else if (id == 1682)
            return new AppFilter(this);
        else if (id == 1683)
            return new AudioLoader(this);
        else if (id == 1684)
            return new DocumentLoader(this);
        return null;
    }

    /**
     * Set in onCreate before any initLoader call; onClick also uses it for the loads that start on
     * a tap.
     */
    private LoaderManagerHelper loaderManager;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Resets the picker lists, binds views and rows, and starts the four start-up loaders.
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_old_select_send);
        this.applyStatusBarStyle(false);
        //reset static
        AppSelectActivity.items = null;
        AudioSelectActivity.items = null;
        DocumentSelectActivity.items = null;
        PhotoSelectActivity.items = null;
        VideoSelectActivity.items = null;
        //get element handlers
        this.totalSizeText = this.findViewById(R.id.Activity_OldSelectSend_Txt_TotalSize);
        this.totalSizeUnit = this.findViewById(R.id.Activity_OldSelectSend_Txt_TotalSizeT);
        this.hourText = this.findViewById(R.id.Activity_OldSelectSend_Txt_TimeHour);
        this.hourUnit = this.findViewById(R.id.Activity_OldSelectSend_Txt_TimeHourT);
        this.minuteText = this.findViewById(R.id.Activity_OldSelectSend_Txt_TimeMinute);
        this.minuteUnit = this.findViewById(R.id.Activity_OldSelectSend_Txt_TimeMinuteT);
        this.secondText = this.findViewById(R.id.Activity_OldSelectSend_Txt_TimeSecond);
        this.secondUnit = this.findViewById(R.id.Activity_OldSelectSend_Txt_TimeSecondT);
        typeLayouts.put(2, this.findViewById(R.id.Activity_OldSelectSend_Type_Contacts));
        typeLayouts.put(3, this.findViewById(R.id.Activity_OldSelectSend_Type_CallLog));
        typeLayouts.put(0, this.findViewById(R.id.Activity_OldSelectSend_Type_Photo));
        typeLayouts.put(1, this.findViewById(R.id.Activity_OldSelectSend_Type_Video));
        typeLayouts.put(4, this.findViewById(R.id.Activity_OldSelectSend_Type_App));
        typeLayouts.put(5, this.findViewById(R.id.Activity_OldSelectSend_Type_Audio));
        typeLayouts.put(6, this.findViewById(R.id.Activity_OldSelectSend_Type_Document));
        // All type rows share onClick, which tells them apart by view id.
        for (Map.Entry<Integer, SendTypeLayout> entry : typeLayouts.entrySet())
            entry.getValue().setOnClickListener(this);
        typeLayouts.get(0).setName("照片");
        typeLayouts.get(1).setName("视频");
        typeLayouts.get(2).setName("联系人");
        typeLayouts.get(3).setName("通话记录");
        typeLayouts.get(4).setName("应用");
        typeLayouts.get(5).setName("音乐");
        typeLayouts.get(6).setName("办公文档");
        // Contacts and call logs have no picker screen; tapping their rows selects or clears the
        // whole type in place.
        typeLayouts.get(2).hideArrow();
        typeLayouts.get(3).hideArrow();
        this.setBackClickListener((v) -> this.onBackClick(v));
        this.setTopTitle("选择要发送的资料");
        PhotoSelectActivity.items = null;
        VideoSelectActivity.items = null;
        AppSelectActivity.items = null;
        // scan files
        this.loaderManager = LoaderManagerHelper.getInstance(this);
        // Only photos, videos, apps and audio load now; documents, contacts and call logs wait for
        // a tap.
        loaderManager.initLoader(1680, null, this);
        loaderManager.initLoader(1681, null, this);
        loaderManager.initLoader(1682, null, this);
        loaderManager.initLoader(1683, null, this);
        this.findViewById(R.id.Activity_OldSelectSend_Btn_Send).setOnClickListener(this);
        // A new stats object each time the screen opens, so contact and call log counts start from
        // zero.
        AppState.setBackupStats(new BackupStats());
        this.sessionManager.showToast("请稍后");
    }

    @Override
    public void onSessionTimeout()
    {
    }

    /**
     * Passes the summary JSON as the SendData extra and finishes, so going back from the
     * connection screen does not return here.
     */
    public void openSendScreen(String dataJson)
    {
        Intent intent = new Intent(OldSelectSendActivity.this, RadarWaitConnectActivity.class);
        intent.putExtra("SendData", dataJson);
        LogUtils.logInfo("发送的文件" + dataJson);
        startActivity(intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        // resultCode is ignored. Any return from a picker, including back, rereads its static
        // list, because the selection lives on those items.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == OldSelectSendActivity.requestPhoto)
            refreshType(0, PhotoSelectActivity.items, false);
        else if (requestCode == OldSelectSendActivity.requestVideo)
            refreshType(1, VideoSelectActivity.items, false);
        else if (requestCode == OldSelectSendActivity.requestApp)
            refreshType(4, AppSelectActivity.items, false);
        else if (requestCode == OldSelectSendActivity.requestAudio)
            refreshType(5, AudioSelectActivity.items, false);
        else if (requestCode == OldSelectSendActivity.requestDocument)
            refreshType(6, DocumentSelectActivity.items, false);
    }

    @Override
    public void onClick(View v)
    {
        // Routes taps on type rows and the send button. Picker rows open their screen for a
        // result; contact and call log rows either clear an already selected type or start its
        // loader.
        if (v.getId() == R.id.Activity_OldSelectSend_Type_Video)
        {
            Intent intent = new Intent(OldSelectSendActivity.this, VideoSelectActivity.class);
            startActivityForResult(intent, OldSelectSendActivity.requestVideo);
            Analytics.logEvent("old_video");
        }
        else if (v.getId() == R.id.Activity_OldSelectSend_Type_Photo)
        {
            Intent intent = new Intent(OldSelectSendActivity.this, PhotoSelectActivity.class);
            startActivityForResult(intent, OldSelectSendActivity.requestPhoto);
            Analytics.logEvent("old_photo");
        }
        else if (v.getId() == R.id.Activity_OldSelectSend_Type_Contacts)
        {
            // Status 1 means the type is selected, so calling refreshType with an empty list
            // clears the selection and size and shows (0). Otherwise the loader runs and
            // onLoadFinished passes its result to refreshType.
            if (typeLayouts.get(2).getStatus() == 1)
                refreshType(2, new ArrayList<TransferItem>(), true);
            else
                loaderManager.initLoader(1685, null, OldSelectSendActivity.this);
            Analytics.logEvent("old_contacts");
        }
        else if (v.getId() == R.id.Activity_OldSelectSend_Type_CallLog)
        {
            if (typeLayouts.get(3).getStatus() == 1)
                refreshType(3, new ArrayList<TransferItem>(), true);
            else
                loaderManager.initLoader(1686, null, OldSelectSendActivity.this);
            Analytics.logEvent("old_calllog");
        }
        else if (v.getId() == R.id.Activity_OldSelectSend_Type_App)
        {
            Intent intent = new Intent(OldSelectSendActivity.this, AppSelectActivity.class);
            startActivityForResult(intent, OldSelectSendActivity.requestApp);
            Analytics.logEvent("old_app");
        }
        else if (v.getId() == R.id.Activity_OldSelectSend_Type_Audio)
        {
            Intent intent = new Intent(OldSelectSendActivity.this, AudioSelectActivity.class);
            startActivityForResult(intent, OldSelectSendActivity.requestAudio);
            Analytics.logEvent("old_audio");
        }
        else if (v.getId() == R.id.Activity_OldSelectSend_Type_Document)
        {
            // The first tap only sets the flag and starts the document scan, and onLoadFinished
            // then opens the picker. Later taps open the picker directly.
            if (this.documentQueried)
            {
                Intent intent = new Intent(OldSelectSendActivity.this, DocumentSelectActivity.class);
                startActivityForResult(intent, OldSelectSendActivity.requestDocument);
                Analytics.logEvent("old_document");
            }
            else
            {
                this.sessionManager.showToast("正在查找文档，请稍后");
                this.documentQueried = true;
                loaderManager.initLoader(1684, null, OldSelectSendActivity.this);
            }
        }
        else if (v.getId() == R.id.Activity_OldSelectSend_Btn_Send)
        {
            // Blocks the send while nothing is selected.
            if (this.totalBytes <= 0)
            {
                new MessageDialog(this, "请先选择要发送的资料").setTitle("提示").setPositiveButton((dialog, which) -> dialog.cancel(), "确认").show();
                return;
            }
            // When call logs are chosen without contacts, the negative button confirms and sends
            // and the positive one only closes the dialog. Otherwise, if apps are selected, a
            // notice is shown whose only button sends.
            if (typeLayouts.get(3).getStatus() == 1 && typeLayouts.get(2).getStatus() == 0)
            {
                new MessageDialog(this, "确认只导入通话记录不导入联系人吗?").setTitle("提示")
                        .setPositiveButton((dialog, which) -> dialog.cancel(), "再想想").setNegativeButton(
                        (dialog, which) -> sendWithoutContacts(dialog, which),
                        "确认")
                        .show();
            }
            else if (typeLayouts.get(4).getStatus() == 1)
                new MessageDialog(this, "因为系统安全问题，只能发送应用安装包\n无法发送应用数据!").setTitle("提示").setPositiveButton((dialog, which) -> sendAfterWarning(dialog, which), "继续发送").show();
            else
            {
                // The old_send event is logged only on this direct path, not after either dialog.
                this.sendSelectedData();
                Analytics.logEvent("old_send");
            }
        }
    }
}
