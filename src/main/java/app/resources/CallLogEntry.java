/*
 * Copies one call-log row into plain fields, marked @Expose for Gson. Equality and hashing use
 * fixed fields, so entries can be compared or put in hashed collections.
 */
package app.resources;

import android.database.Cursor;
import android.provider.CallLog;

import com.google.gson.annotations.Expose;

/**
 * One call-log row: name, number, type, date and duration. Two entries are equal when number,
 * type, date and duration match.
 */
public class CallLogEntry
{
    @Expose
    private String name = "";

    @Expose
    private String number = "";

    @Expose
    private int type;

    @Expose
    private long date;

    @Expose
    private long duration;

    /**
     * Reads the cursor's current row; its projection must hold CACHED_NAME, NUMBER, TYPE, DATE and
     * DURATION.
     */
    public CallLogEntry(Cursor cursor)
    {
        String cachedName = cursor.getString(cursor.getColumnIndexOrThrow(CallLog.Calls.CACHED_NAME));
        String cachedNumber = cursor.getString(cursor.getColumnIndexOrThrow(CallLog.Calls.NUMBER));
        // A missing name or number becomes an empty value, so equals and hashCode never meet a
        // null.
        this.name = cachedName == null ? "" : cachedName;
        this.number = cachedNumber == null ? "" : cachedNumber;
        // The type code is stored exactly as the provider gives it.
        this.type = cursor.getInt(cursor.getColumnIndexOrThrow(CallLog.Calls.TYPE));
        this.date = cursor.getLong(cursor.getColumnIndexOrThrow(CallLog.Calls.DATE));
        this.duration = cursor.getLong(cursor.getColumnIndexOrThrow(CallLog.Calls.DURATION));
    }

    public String getName()
    {
        return name;
    }

    public String getNumber()
    {
        return number;
    }

    public int getType()
    {
        return type;
    }

    public long getDate()
    {
        return date;
    }

    public long getDuration()
    {
        return duration;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof CallLogEntry))
            return false;
        CallLogEntry other = (CallLogEntry) obj;
        // The cached name is left out, so the same call stays equal after the contact's name
        // changes.
        return other.number.equals(number) && other.type == type && other.date == date && other.duration == duration;
    }

    @Override
    public int hashCode()
    {
        // Uses only number and date, which equals also compares, so equal entries always hash
        // alike; the cast keeps the low 32 bits of the millisecond date.
        return number.hashCode() * 31 + (int) date;
    }
}
