/*
 * Carries one feedback entry as Gson parses it: its ID and status, when it was created, the text
 * that was sent and the reply under ReContent. The fields have no initializers, so a missing key
 * leaves 0 or null.
 */
package com.telnelix.phonebak.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedBackLog {
    @SerializedName("ID")
    @Expose
    private int ID;
    @SerializedName("Status")
    @Expose
    private int status;
    @SerializedName("CreateTime")
    @Expose
    private String createTime;
    @SerializedName("Content")
    @Expose
    private String content;
    @SerializedName("ReContent")
    @Expose
    private String reContent;

    public int getID() {
        return ID;
    }

    public int getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }

    public String getReContent() {
        return reContent;
    }
}
