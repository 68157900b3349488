/*
 * Read-only model of a member record that Gson fills from JSON keys such as Name, Money and
 * MemberLevel; it has no setters, so its values come only from parsing.
 */
package com.telnelix.phonebak.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Member {
    @SerializedName("ID")
    @Expose
    private int id;
    @SerializedName("Name")
    @Expose
    private String name;
    /**
     * Money is a double, so a JSON value such as 12.5 keeps its fraction.
     */
    @SerializedName("Money")
    @Expose
    private double money;
    @SerializedName("TalkNumber")
    @Expose
    private int talkNumber;

    @SerializedName("MemberLevel")
    @Expose
    private int memberLevel;
    /**
     * isRecommend and search have no initializer, so a missing IsRecommend or Search key reads as
     * false.
     */
    @SerializedName("IsRecommend")
    @Expose
    private boolean isRecommend;
    @SerializedName("Search")
    @Expose
    private boolean search;
    @SerializedName("Duration")
    @Expose
    private int duration;
    @SerializedName("SmallName")
    @Expose
    private String smallName;


    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getMoney() {
        return money;
    }

    public int getTalkNumber() {
        return talkNumber;
    }

    public boolean isSearch() {
        return search;
    }

    public int getDuration() {
        return duration;
    }

    public int getMemberLevel() {
        return memberLevel;
    }

    public String getSmallName() {
        return smallName;
    }

    public boolean isRecommend() {
        return isRecommend;
    }
}
