/*
 * Wraps one phone entry, a display name and a number, read from an Android contacts cursor and
 * written to JSON under the keys "0" and "1". equals and hashCode both use both fields, so two
 * entries match only when their name and number are both equal.
 */
package com.telnelix.phonebak.data;

import android.database.Cursor;
import android.provider.ContactsContract;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class MyContacts {
    @SerializedName("0")
    @Expose
    private String name = "";
    @SerializedName("1")
    @Expose
    private String number = "";

    /**
     * Reads the row the cursor is on, so the caller must move the cursor to a row first.
     */
    public MyContacts(Cursor contactCursor){
     this.name=contactCursor.getString(contactCursor.getColumnIndex(
             ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
     this.number=contactCursor.getString(contactCursor.getColumnIndex(
             ContactsContract.CommonDataKinds.Phone.NUMBER));
    }
    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    @Override
    public boolean equals(Object obj) {
        if(obj==null){
            return false;
        }
        if(!(obj instanceof MyContacts)){
            return false;
        }
        MyContacts other=(MyContacts)obj;
        return other.name.equals(this.name)&&other.number.equals(this.number);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, number);
    }
}
