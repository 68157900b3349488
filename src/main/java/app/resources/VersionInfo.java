/*
 * Holds the configuration that Gson parses a JSON response into: update details, page addresses,
 * contact details, feature switches, ids and the member product list. Each field maps to its JSON
 * key through @SerializedName, and @Expose keeps it in builders that exclude unexposed fields.
 * Field initializers supply the values used when a key is missing. Only the five version fields
 * have setters, and several getters are aliases that read the same fields as others.
 */
package app.resources;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionInfo {
    /**
     * Gson uses the implicit no-argument constructor, so these initializers remain for any key the
     * JSON omits.
     */
    @Expose
    @SerializedName(value = "VersionCode")
    private int versionCode = 0;
    @Expose
    @SerializedName(value = "VersionMust")
    private boolean versionMust = false;
    @Expose
    @SerializedName(value = "VersionName")
    private String versionName = "";
    @Expose
    @SerializedName(value = "VersionExplain")
    private String versionExplain = "";
    @Expose
    @SerializedName(value = "VersionUrl")
    private String versionUrl = "";
    @Expose
    @SerializedName(value = "ReadmeUrl")
    private String readmeUrl = "";
    /**
     * Stays -1 when PayType is absent; OpenType, DialogType and RewardType default to -1 the same
     * way.
     */
    @Expose
    @SerializedName(value = "PayType")
    private int payType = -1;
    @Expose
    @SerializedName(value = "OpenWx")
    private boolean openWx = false;
    @Expose
    @SerializedName(value = "OpenType")
    private int openType = -1;
    @Expose
    @SerializedName(value = "DialogType")
    private int dialogType = -1;

    @Expose
    @SerializedName(value = "RewardType")
    private int rewardType = -1;

    /**
     * The id strings here and below start empty, so an absent key gives "" rather than null.
     */
    @Expose
    @SerializedName(value = "QAID")
    private String qaId = "";
    @Expose
    @SerializedName(value = "QOID")
    private String qoId = "";
    @Expose
    @SerializedName(value = "QDID")
    private String qdId = "";

    @Expose
    @SerializedName(value = "JAID")
    private String jaId = "";
    @Expose
    @SerializedName(value = "JOID")
    private String joId = "";
    @Expose
    @SerializedName(value = "JDID")
    private String jdId = "";
    @Expose
    @SerializedName(value = "JRID")
    private String jrId = "";
    @Expose
    @SerializedName(value = "AuthorizationUrl")
    private String authorizationUrl = "";
    @Expose
    @SerializedName(value = "PrivacyUrl")
    private String privacyUrl = "";
    /** The addresses of the membership agreement, the personal data list and the SDK list pages. */
    @Expose
    @SerializedName(value = "PrivacyMemberUrl")
    private String privacyMemberUrl = "";
    @Expose
    @SerializedName(value = "UseListUrl")
    private String useListUrl = "";
    @Expose
    @SerializedName(value = "SDKListUrl")
    private String sdkListUrl = "";
    @Expose
    @SerializedName(value = "ContactImgUrl")
    private String contactImgUrl = "";
    @Expose
    @SerializedName(value = "ContactWx")
    private String contactWx = "";
    @Expose
    @SerializedName(value = "ContactPhone")
    private String contactPhone = "";
    @Expose
    @SerializedName(value = "TutorialUrl")
    private String tutorialUrl = "";
    @Expose
    @SerializedName(value = "WebFileUrl")
    private String webFileUrl = "";
    @Expose
    @SerializedName(value = "WebFileUrlByPc")
    private String webFileUrlByPc = "";

    /**
     * 客服上班开始时间
     */
    @Expose
    @SerializedName(value = "ContactStartTime")
    private int contactStartTime = 9;
    /**
     * 客服上班结束时间
     */
    @Expose
    @SerializedName(value = "ContactEndTime")
    private int contactEndTime = 21;

    @Expose
    @SerializedName(value = "DoubleJumpMember")
    private boolean doubleJumpMember = false;


    @Expose
    @SerializedName(value = "OverShowEvaluate")
    private boolean overShowEvaluate = false;

    @Expose
    @SerializedName(value = "receiveConfirm")
    private boolean receiveConfirm = false;

    /**
     * Starts as an empty ArrayList, so with no MemberList key the getter returns an empty list,
     * not null.
     */
    @Expose
    @SerializedName(value = "MemberList")
    private java.util.List<MemberProduct> memberProducts = new java.util.ArrayList<>();

    /**
     * Returns the stored list itself, so a caller that changes it changes this object.
     */
    public java.util.List<MemberProduct> getMemberProducts() {
        return memberProducts;
    }

    public String getQdId() {
        return qdId;
    }

    public String getContactImgUrl() {
        return contactImgUrl;
    }

    /**
     * Defaults to 9 when ContactStartTime is absent.
     */
    public int getContactStartTime() {
        return contactStartTime;
    }

    public String getQaId() {
        return qaId;
    }

    public int getRewardType() {
        return rewardType;
    }

    /** Whether a guest must sign in (with WeChat) before buying: the OpenWx switch. */
    public boolean isLoginRequired() {
        return openWx;
    }

    /**
     * Reads the same field as isLoginRequired, so the two always agree.
     */
    public boolean isOpenWx() {
        return openWx;
    }

    public String getJdId() {
        return jdId;
    }

    public String getContactWx() {
        return contactWx;
    }

    /**
     * Defaults to 21 when ContactEndTime is absent.
     */
    public int getContactEndTime() {
        return contactEndTime;
    }

    public String getVersionExplain() {
        return versionExplain;
    }

    /**
     * The version setters let code overwrite parsed update details; nothing else in this class can
     * be changed after parsing apart from the member list.
     */
    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getQoId() {
        return qoId;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public boolean isVersionMust() {
        return versionMust;
    }

    public String getTutorialUrl() {
        return tutorialUrl;
    }

    public String getWebFileUrl() {
        return webFileUrl;
    }

    public void setVersionExplain(String versionExplain) {
        this.versionExplain = versionExplain;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionUrl() {
        return versionUrl;
    }

    public String getJrId() {
        return jrId;
    }

    public int getOpenType() {
        return openType;
    }

    public String getAuthorizationUrl() {
        return authorizationUrl;
    }

    public String getJaId() {
        return jaId;
    }

    public boolean isReceiveConfirm() {
        return receiveConfirm;
    }

    /**
     * getDownloadUrl reads this same field, so setting it also changes that alias.
     */
    public void setVersionUrl(String versionUrl) {
        this.versionUrl = versionUrl;
    }

    public boolean isDoubleJumpMember() {
        return doubleJumpMember;
    }

    public int getPayType() {
        return payType;
    }

    public String getReadmeUrl() {
        return readmeUrl;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public boolean isOverShowEvaluate() {
        return overShowEvaluate;
    }

    public String getWebFileUrlByPc() {
        return webFileUrlByPc;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getPrivacyMemberUrl() {
        return privacyMemberUrl;
    }

    public String getUseListUrl() {
        return useListUrl;
    }

    public String getSdkListUrl() {
        return sdkListUrl;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public String getJoId() {
        return joId;
    }

    public void setVersionMust(boolean versionMust) {
        this.versionMust = versionMust;
    }

    public int getDialogType() {
        return dialogType;
    }

    /** Other names its callers use: the download (QR) address, pay mode and the evaluate switch. */
    public String getDownloadUrl() {
        return versionUrl;
    }

    /**
     * Returns payType like getPayType, so it is -1 when PayType was not sent.
     */
    public int getPayMode() {
        return payType;
    }

    /**
     * Returns the same field as isOverShowEvaluate.
     */
    public boolean shouldShowEvaluate() {
        return overShowEvaluate;
    }

    /** The kind the backend files WaitSendActivity's statistics upload under. */
    public String getUploadTarget() {
        // Returns a constant instead of any parsed field, so the response cannot change it; being
        // a method, it is outside the Gson mapping.
        return "backup";
    }

    /** This phone's side of a pairing (DeviceInfo2) as JSON: the installed app's version code and the user's id. */
    @SuppressWarnings("deprecation")
    public String getDeviceData() {
        // Takes the context from the application singleton, so callers need not pass a Context.
        android.content.Context context = com.cyrilin.core.CoreApplication.getInstance();
        int code = 0;
        try {
            // Reads the installed package's versionCode through the deprecated int field, hence
            // the suppression; any failure is printed and leaves code at 0.
            code = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Builds the JSON by concatenation, with both values as bare tokens: version code 42 and
        // user id 7 give {"VersionCode":42,"UserId":7}.
        return "{\"VersionCode\":" + code + ",\"UserId\":" + com.cyrilin.core.CoreApplication.getAccount().getUserId() + "}";
    }
}
