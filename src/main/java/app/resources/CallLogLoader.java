/*
 * Reads the device call log into a list of selected TransferItem entries of type 3. Each entry
 * carries a CallLogEntry built from its row, plus that entry's Gson JSON. Starting the loader
 * always forces a new query, stopping it cancels the load, and loadInBackground runs the query.
 */
package app.resources;

import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog;

import com.google.gson.Gson;

import java.util.ArrayList;

public class CallLogLoader extends BackgroundLoader<ArrayList<TransferItem>> {

    private ArrayList<TransferItem> logs;

    public CallLogLoader(Context context) {
        super(context);
    }

    private ArrayList<TransferItem> loadCallLogs(){
        TransferItem transferItem;
        ArrayList<TransferItem> callLogs = new ArrayList<>();
        String[] projection = {CallLog.Calls.CACHED_NAME, CallLog.Calls.NUMBER, CallLog.Calls.TYPE, CallLog.Calls.DATE, CallLog.Calls.DURATION};
        // No selection, arguments or sort order are given, so every call-log row is read in the
        // provider's default order. A null cursor yields an empty list.
        Cursor cursor = getContext().getContentResolver().query(CallLog.Calls.CONTENT_URI, projection, null, null, null);
        Gson gson = Analytics.getGson();
        if (cursor == null) {
            return callLogs;
        }
        try {
            while (cursor.moveToNext()) {
                transferItem = new TransferItem();
                transferItem.setSelected(true);
                transferItem.setType(3);
                transferItem.setData(new CallLogEntry(cursor));
                transferItem.setJson(gson.toJson(transferItem.getData()));
                transferItem.setPath("");
                // The size is four times the JSON length: a 100-character JSON gives 400.
                transferItem.setSize(transferItem.getJson().length() * 4);
                LogUtils.debug(transferItem.toString());
                callLogs.add(transferItem);
            }
        } finally {
            // The cursor is closed in finally, so it is released even if building an entry or its
            // JSON throws. In that case the items already added are not returned.
            cursor.close();
        }
        return callLogs;
    }



    @Override
    public void onStartLoading() {
        forceLoad();
    }

    @Override
    public void onStopLoading() {
        cancelLoad();
    }

    @Override
    public void deliverResult(ArrayList<TransferItem> object) {
        super.deliverResult(object);
    }

    @Override
    public void onReset() {
        super.onReset();
    }

    @Override
    public ArrayList<TransferItem> loadInBackground() {
        return loadCallLogs();
    }
}
