/*
 * Runs on the loader's background thread. It queries the phone-number table and merges rows by
 * contact id, keeping the order the cursor gave them. It then wraps each contact in a TransferItem
 * that is already selected and carries both the entry and its JSON. Starting the loader always
 * reloads, since no earlier result is kept.
 */
package app.resources;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Loader 1685: the device's contacts, one selected type 2 item per contact with its ContactEntry
 * (all its numbers) in getData and the entry's JSON in getJson.
 */
public class ContactsLoader extends BackgroundLoader<ArrayList<TransferItem>> {

    public ContactsLoader(Context context) {
        super(context);
    }

    private ArrayList<TransferItem> loadContacts() {
        ArrayList<TransferItem> contacts = new ArrayList<>();
        String[] projection = {ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone._ID};
        Cursor cursor = getContext().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null);
        // A null cursor yields an empty list instead of an error.
        if (cursor == null) {
            return contacts;
        }
        // A contact's phone rows are joined into one entry.
        LinkedHashMap<Long, ContactEntry> entries = new LinkedHashMap<>();
        try {
            while (cursor.moveToNext()) {
                // Indexes follow the projection: 0 is the contact id, 1 the display name, 2 the
                // number, 3 the number row's id.
                long contactId = cursor.getLong(0);
                ContactEntry entry = entries.get(contactId);
                if (entry == null)
                    entries.put(contactId, new ContactEntry(cursor.getString(1), cursor.getString(2)));
                else
                    entry.addNumber(cursor.getString(3), cursor.getString(2));
            }
        } finally {
            cursor.close();
        }
        Gson gson = Analytics.getGson();
        for (ContactEntry entry : entries.values()) {
            TransferItem transferItem = new TransferItem();
            transferItem.setSelected(true);
            transferItem.setType(2);
            transferItem.setData(entry);
            // The JSON is taken after setData, so it holds the whole ContactEntry with every
            // number.
            transferItem.setJson(gson.toJson(transferItem.getData()));
            transferItem.setPath("");
            // The size is four times the JSON length, as for call-log entries.
            transferItem.setSize(transferItem.getJson().length() * 4);
            contacts.add(transferItem);
        }
        return contacts;
    }

    @Override
    public void onStartLoading() {
        // Loads again on every start, including a restart after onStopLoading.
        forceLoad();
    }

    @Override
    public void onStopLoading() {
        cancelLoad();
    }

    @Override
    public ArrayList<TransferItem> loadInBackground() {
        return loadContacts();
    }
}
