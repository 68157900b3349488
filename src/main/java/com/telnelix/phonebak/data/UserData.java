/*
 * Holds the signed-in user's record as Gson parses it, with getters plus alias methods that return
 * the same fields under other names. Only parentID, useNum and money change after parsing, through
 * one setter and two add methods.
 */
package com.telnelix.phonebak.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserData {
    @SerializedName("ID")
    @Expose
    private int ID = 0;
    /**
     * OpenID, UnionID and Token start as "1" and ID starts as 0, and they keep those values when
     * the JSON lacks the key, since Gson uses the no-argument constructor.
     */
    @SerializedName("OpenID")
    @Expose
    private String openID = "1";
    @SerializedName("UnionID")
    @Expose
    private String unionID = "1";
    @SerializedName("Nick")
    @Expose
    private String nick = "";
    @SerializedName("HeadUrl")
    @Expose
    private String headUrl = "";
    @SerializedName("DisabledMark")
    @Expose
    private String disabledMark = "";
    @SerializedName("Status")
    @Expose
    private int status = 0;
    @SerializedName("Token")
    @Expose
    private String token = "1";
    /**
     * expirationTime and shareUrl have no initializer, so a missing key leaves them null, and
     * getExpireDate then returns null.
     */
    @SerializedName("ExpirationTime")
    @Expose
    private String expirationTime;
    @SerializedName("MemberLevel")
    @Expose
    private int memberLevel = 0;
    @SerializedName("ShareUrl")
    @Expose
    private String shareUrl;
    @SerializedName("UseNum")
    @Expose
    private int useNum=0;
    @SerializedName("Money")
    @Expose
    private double money=0;
    @SerializedName("ParentID")
    @Expose
    private int parentID=0;
    public int getID() {
        return ID;
    }

    public String getOpenID() {
        return openID;
    }

    public String getUnionID() {
        return unionID;
    }

    public String getNick() {
        return nick;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getDisabledMark() {
        return disabledMark;
    }

    public int getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    public int getMemberLevel() {
        return memberLevel;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getUseNum() {
        return useNum;
    }

    public double getMoney() {
        return money;
    }

    public int getParentID()
    {
        return this.parentID;
    }
    public void setParentID(int parentID){this.parentID=parentID;}
    // The names the live code reads the user under (AppState.userInfo, CoreApplication.getVipInfo...).
    public int getUserId() {
        // Returns the same ID as getID and getSerialNumber.
        return ID;
    }

    /** The backend numbers the user's device by the account: the serial number is the user's ID. */
    public int getSerialNumber() {
        return ID;
    }

    public String getUserToken() {
        // getUserToken and getAuthToken both return the token field, as getToken does.
        return token;
    }

    public String getAuthToken() {
        return token;
    }

    public String getExpireDate() {
        return expirationTime;
    }

    public boolean isMember() {
        // Any level above 0 counts; level 0, the default, and negative levels give false.
        return memberLevel > 0;
    }

    /** Free transfers (e.g. earned by a reward ad) count in UseNum. */
    public void addFreeTransfers(int count) {
        // No bound is checked: a negative count lowers the total, and a sum past Integer.MAX_VALUE
        // wraps to a negative number.
        useNum += count;
    }
    /**
     * Adds a signed amount, so money of 10.0 with Money -2.5 gives 7.5.
     */
    public void changeCurrentMoney(double Money){this.money+=Money;}
}
