/*
 * Holds the app settings that Gson parses from a JSON object whose keys are the @SerializedName
 * values, such as VersionCode or PayType. Only VersionCode, VersionMust and VersionUrl have
 * setters; the other values are only read through getters.
 */
package com.telnelix.phonebak.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppConfig {
    /**
     * Gson builds this class through its no-argument constructor, so each initializer here stays
     * in place when its key is missing from the JSON: 0, false or an empty string.
     */
    @SerializedName("VersionCode")
    @Expose
    private int VersionCode = 0;
    @SerializedName("VersionMust")
    @Expose
    private boolean VersionMust = false;
    @SerializedName("VersionName")
    @Expose
    private String VersionName = "";
    @SerializedName("VersionExplain")
    @Expose
    private String VersionExplain = "";
    @SerializedName("VersionUrl")
    @Expose
    private String VersionUrl = "";
    /**
     * These ad types and payType default to -1, and a missing key leaves that value in place, so
     * an absent value can be told apart from a 0 the server sent.
     */
    @SerializedName("AdOpenType")
    @Expose
    private int AdOpenType = -1;
    @SerializedName("AdDialogType")
    @Expose
    private int AdDialogType = -1;
    @SerializedName("AdBannerType")
    @Expose
    private int AdBannerType = -1;
    @SerializedName("MustShare")
    @Expose
    private boolean MustShare = false;

    @SerializedName("ReadmeUrl")
    @Expose
    private String readmeUrl="";
    @SerializedName("PayType")
    @Expose
    private int payType=-1;
    public int getVersionCode() {
        return VersionCode;
    }

    public boolean isVersionMust() {
        return VersionMust;
    }

    public String getVersionName() {
        return VersionName;
    }

    public String getVersionExplain() {
        return VersionExplain;
    }

    public String getVersionUrl() {
        return VersionUrl;
    }

    public int getAdOpenType() {
        return AdOpenType;
    }

    public int getAdDialogType() {
        return AdDialogType;
    }

    public int getAdBannerType() {
        return AdBannerType;
    }

    public boolean isMustShare() {
        return MustShare;
    }

    public String getReadmeUrl() {
        return readmeUrl;
    }

    public int getPayType() {
        return payType;
    }

    public void setVersionCode(int versionCode) {
        VersionCode = versionCode;
    }

    public void setVersionMust(boolean versionMust) {
        VersionMust = versionMust;
    }

    public void setVersionUrl(String versionUrl) {
        VersionUrl = versionUrl;
    }
}
