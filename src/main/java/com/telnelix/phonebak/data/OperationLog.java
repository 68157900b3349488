/*
 * Holds the IDs, status, timing and per-category counts and sizes recorded for one operation,
 * together with a two-slot array of DeviceInfo2 entries. Gson turns it to and from JSON using the
 * key named in each @SerializedName, and Java serialization can store it through Serializable.
 * Callers build a log step by step: the add methods accumulate running totals, while the set
 * methods overwrite single values.
 */
package com.telnelix.phonebak.data;

import app.resources.DeviceInfo2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OperationLog implements Serializable {

	/**
	 * A fixed serialVersionUID keeps instances written by Java serialization readable as long as
	 * this value stays the same.
	 */
	public static final long serialVersionUID = -5637302433086814000L;
	@Expose
	@SerializedName(value = "LogID")
	public String logID = "";
	@Expose
	@SerializedName(value = "OldUserID")
	public int oldUserID;
	@Expose
	@SerializedName(value = "NewUserID")
	public int newUserID;
	@Expose
	@SerializedName(value = "Status")
	public int status;
	@Expose
	@SerializedName(value = "TotalSize")
	public int totalSize;
	@Expose
	@SerializedName(value = "UseTime")
	public int useTime;
	@Expose
	@SerializedName(value = "ContactsNum")
	public int contactsNum;
	@Expose
	@SerializedName(value = "CallLogNum")
	public int callLogNum;
	@Expose
	@SerializedName(value = "PhotoNum")
	public int photoNum;
	@Expose
	@SerializedName(value = "AppNum")
	public int appNum;
	@Expose
	@SerializedName(value = "VideoNum")
	public int videoNum;
	@Expose
	@SerializedName(value = "PhotoSize")
	public int photoSize;
	@Expose
	@SerializedName(value = "AppSize")
	public int appSize;
	@Expose
	@SerializedName(value = "VideoSize")
	public int videoSize;
	@Expose
	@SerializedName(value = "PhoneData")
	public DeviceInfo2[] phoneData;

	public OperationLog() {
		this.totalSize = 0;
		// Both slots start null; the array only reserves room for two DeviceInfo2 entries that
		// callers fill in.
		this.phoneData = new DeviceInfo2[2];
	}

	public void addAppNum(int amount) {
		// Each add method sums into the current value with plain int addition, so repeated calls
		// accumulate: appNum 3 followed by addAppNum(2) gives 5. A negative amount lowers the
		// total, and a sum past Integer.MAX_VALUE wraps to a negative number.
		this.appNum = (amount + this.appNum);
	}

	public void addAppSize(int amount) {
		this.appSize = (amount + this.appSize);
	}

	public void addPhotoNum(int amount) {
		this.photoNum = (amount + this.photoNum);
	}

	public void addPhotoSize(int amount) {
		this.photoSize = (amount + this.photoSize);
	}

	public void addTotalSize(int amount) {
		this.totalSize = (amount + this.totalSize);
	}

	public void addVideoNum(int amount) {
		this.videoNum = (amount + this.videoNum);
	}

	public void addVideoSize(int amount) {
		this.videoSize = (amount + this.videoSize);
	}

	public String getLogID() {
		return this.logID;
	}

	public int getOldUserID() {
		return this.oldUserID;
	}

	/**
	 * Returns the array itself, so writing into its slots changes this log's contents.
	 */
	public DeviceInfo2[] getPhoneData() {
		return this.phoneData;
	}

	public void setCallLogNum(int callLogNum) {
		this.callLogNum = callLogNum;
	}

	public void setContactsNum(int contactsNum) {
		this.contactsNum = contactsNum;
	}

	public void setLogID(String logID) {
		this.logID = logID;
	}

	public void setNewUserID(int newUserID) {
		this.newUserID = newUserID;
	}

	public void setOldUserID(int oldUserID) {
		this.oldUserID = oldUserID;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setUseTime(int useTime) {
		this.useTime = useTime;
	}
}
