/*
 * Holds backup statistics that Gson serializes under the capitalized names given in
 * SerializedName. The counts and sizes of photos, audio, video, documents and apps change only
 * through add methods, which sum into the current value. Identifiers, status, duration and the
 * call-log and contact counts are overwritten by set methods. A second set of methods with other
 * names delegates to these same fields, so either name reaches the same counter.
 */
package app.resources;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

//备份统计表
public class BackupStats {

    @SerializedName("AudioNum")
    @Expose
    private int AudioNum;

    @SerializedName("OldUserID")
    @Expose
    private int OldUserID;

    @SerializedName("UseTime")
    @Expose
    private int UseTime;

    @SerializedName("AudioSize")
    @Expose
    private int AudioSize;

    @SerializedName("VideoSize")
    @Expose
    private int VideoSize;

    @SerializedName("Status")
    @Expose
    private int Status;

    @SerializedName("DocumentSize")
    @Expose
    private int DocumentSize;

    @SerializedName("NewUserID")
    @Expose
    private int NewUserID;

    @SerializedName("CallLogNum")
    @Expose
    private int CallLogNum;

    @SerializedName("ContactsNum")
    @Expose
    private int ContactsNum;

    @SerializedName("PhotoNum")
    @Expose
    private int PhotoNum;

    @SerializedName("AppSize")
    @Expose
    private int AppSize;

    @SerializedName("DocumentNum")
    @Expose
    private int DocumentNum;

    @SerializedName("AppNum")
    @Expose
    private int AppNum;

    @SerializedName("LogID")
    @Expose
    private String LogID;

    @SerializedName("VideoNum")
    @Expose
    private int VideoNum;

    @SerializedName("TotalSize")
    @Expose
    private int TotalSize;

    @SerializedName("PhotoSize")
    @Expose
    private int PhotoSize;

    /**
     * Created with two slots that start as null. The getter returns this same array, so writes
     * through it appear in the serialized output.
     */
    @SerializedName("PhoneData")
    @Expose
    private DeviceInfo2[] PhoneData;

    public void setContactsNum(int mContactsNum) {
        this.ContactsNum = mContactsNum;
    }

    public void addAudioNum(int mAudioNum) {
        // Adds to the running value with int arithmetic, which wraps on overflow: 2147483647 plus
        // 1 becomes -2147483648.
        this.AudioNum = AudioNum + mAudioNum;
    }

    public void addDocumentNum(int mDocumentNum) {
        this.DocumentNum = DocumentNum + mDocumentNum;
    }

    public void setCallLogNum(int mCallLogNum) {
        this.CallLogNum = mCallLogNum;
    }

    public void setOldUserId(int mOldUserID) {
        this.OldUserID = mOldUserID;
    }

    public void addTotalSize(int mTotalSize) {
        // TotalSize is kept apart from the per-type sizes. addPhotoSize and the other size adders
        // do not change it, so a grand total has to be added here separately.
        this.TotalSize = TotalSize + mTotalSize;
    }

    public void addDocumentSize(int mDocumentSize) {
        this.DocumentSize = DocumentSize + mDocumentSize;
    }

    public void addAppSize(int mAppSize) {
        this.AppSize = AppSize + mAppSize;
    }

    public void setLogId(String mLogID) {
        this.LogID = mLogID;
    }

    public void addAudioSize(int mAudioSize) {
        this.AudioSize = AudioSize + mAudioSize;
    }

    public void setStatus(int mStatus) {
        this.Status = mStatus;
    }

    public void setUseTime(int mUseTime) {
        this.UseTime = mUseTime;
    }

    public void addVideoSize(int mVideoSize) {
        this.VideoSize = VideoSize + mVideoSize;
    }

    public String getLogId() {
        return this.LogID;
    }

    public void addAppNum(int mAppNum) {
        this.AppNum = AppNum + mAppNum;
    }

    public void addPhotoSize(int mPhotoSize) {
        this.PhotoSize = PhotoSize + mPhotoSize;
    }

    public int getOldUserId() {
        return this.OldUserID;
    }

    public void setNewUserId(int mNewUserID) {
        this.NewUserID = mNewUserID;
    }

    public DeviceInfo2[] getPhoneData() {
        return this.PhoneData;
    }

    public void addVideoNum(int mVideoNum) {
        this.VideoNum = VideoNum + mVideoNum;
    }

    public void addPhotoNum(int mPhotoNum) {
        this.PhotoNum = PhotoNum + mPhotoNum;
    }

    // Other names of the counters above, as FileSender calls them.
    public void addImageSize(int size) {
        addPhotoSize(size);
    }

    public void addImageCount(int count) {
        addPhotoNum(count);
    }

    public void addDocumentCount(int count) {
        addDocumentNum(count);
    }

    public void addMusicSize(int size) {
        addAudioSize(size);
    }

    public void addMusicCount(int count) {
        addAudioNum(count);
    }

    public void addVideoCount(int count) {
        addVideoNum(count);
    }

    /**
     * The project counters feed the App fields: addProjectSize adds to AppSize and addProjectCount
     * adds to AppNum.
     */
    public void addProjectSize(int size) {
        addAppSize(size);
    }

    public void addProjectCount(int count) {
        addAppNum(count);
    }

    public void setReportId(String id) {
        setLogId(id);
    }

    /**
     * Returns LogID, the value written by setLogId or setReportId.
     */
    public String getReportType() {
        return getLogId();
    }

    /**
     * Returns OldUserID, the value written by setOldUserId.
     */
    public int getSessionNumber() {
        return getOldUserId();
    }

    /**
     * Stores the value in UseTime, the same field that setUseTime writes.
     */
    public void setDuration(int seconds) {
        setUseTime(seconds);
    }

    public void setResult(int status) {
        setStatus(status);
    }

    public BackupStats() {
        // LogID starts as an empty string, so getLogId and getReportType return a non-null value
        // until setLogId is given null.
        this.LogID = "";
        this.TotalSize = 0;
        this.PhoneData = new DeviceInfo2[2];
    }

}
