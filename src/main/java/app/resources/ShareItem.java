/*
 * Models one share template as read from or written to JSON by Gson, each exposed field bound to
 * the key in its @SerializedName. Layout points are stored as comma-separated strings and turned
 * into two-int arrays on demand. Cache file names come from passing field concatenations plus the
 * local key to MyContext.SHA and appending ".a". resolveShareType replaces any type above 3 with a
 * random concrete one and stores it, so it mutates the item.
 */
package app.resources;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telnelix.phonebak.MyContext;

import java.util.Random;

public class ShareItem {
    @Expose
    @SerializedName("CreateTime")
    private String createTime;
    @Expose
    @SerializedName("Order")
    private int order;
    @Expose
    @SerializedName("UpdateTime")
    private String updateTime;
    @Expose
    @SerializedName("ShareType")
    public int shareType;
    @Expose
    @SerializedName("ID")
    private String itemId;
    @Expose
    @SerializedName("DataType")
    public int dataType;
    @Expose
    @SerializedName("Url")
    public String url;
    @Expose
    @SerializedName("HeadPoint")
    public String headPoint;
    @Expose
    @SerializedName("HeadSize")
    public int headSize;
    @Expose
    @SerializedName("NamePoint")
    public String namePoint;
    @Expose
    @SerializedName("NameSize")
    public int nameSize;
    @Expose
    @SerializedName("NameColor")
    public long nameColor;
    @Expose
    @SerializedName("QRCodePoint")
    public String qrCodePoint;
    @Expose
    @SerializedName("QRCodeSize")
    public int qrCodeSize;
    @Expose
    @SerializedName("BG")
    public String background;
    @Expose
    @SerializedName("Icon")
    public String icon;
    @Expose
    @SerializedName("Title")
    public String title;
    @Expose
    @SerializedName("IsRound")
    public boolean round;
    @Expose
    @SerializedName("IsSelfUrl")
    public boolean selfUrl;
    @Expose
    @SerializedName("IsSys")
    public boolean system;
    @Expose
    @SerializedName("IsEnable")
    public boolean enabled;
    @Expose
    @SerializedName("Mark")
    public String mark;

    public String key;

    /**
     * Parses "x,y", e.g. "120,340" gives {120, 340}; parts after the second are ignored, a missing
     * comma throws ArrayIndexOutOfBoundsException, a null point throws NullPointerException, and
     * spaces around the numbers make parseInt throw NumberFormatException.
     */
    public int[] getQrCodePointCoords() {
        String values[] = qrCodePoint.split(",");
        return new int[]{Integer.parseInt(values[0]), Integer.parseInt(values[1])};

    }

    public int getDataType() {
        return dataType;
    }

    public String getQrCodePoint() {
        return qrCodePoint;
    }

    /**
     * Same "x,y" parsing and failure cases as getQrCodePointCoords, applied to headPoint.
     */
    public int[] getHeadPointCoords() {
        String values[] = headPoint.split(",");
        return new int[]{Integer.parseInt(values[0]), Integer.parseInt(values[1])};
    }

    /**
     * Same "x,y" parsing and failure cases, applied to namePoint.
     */
    public int[] getNamePointCoords() {
        String values[] = namePoint.split(",");
        return new int[]{Integer.parseInt(values[0]), Integer.parseInt(values[1])};
    }

    public int getOrder() {
        return order;
    }

    /**
     * Hashes background, icon and key concatenated in that order; a null field is concatenated as
     * the text "null" rather than failing.
     */
    public String getImageFileName() {
        return MyContext.SHA(background + icon + key) + ".a";

    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getKey() {
        return key;
    }

    public int getHeadSize() {
        return headSize;
    }

    /**
     * Uses background and key only, so items sharing both map to the same file even if their icons
     * differ.
     */
    public String getBgFileName() {
        return MyContext.SHA(background + key) + ".a";
    }

    public String getUrl() {
        return url;
    }

    public void setSelfUrl(boolean selfUrl) {
        this.selfUrl = selfUrl;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getHeadPoint() {
        return headPoint;
    }

    public void setHeadPoint(String headPoint) {
        this.headPoint = headPoint;
    }

    // Types above 3 are resolved to a concrete type and stored back.
    public int resolveShareType() {

        // Types 0 to 3, and any negative value, are returned untouched.
        if (shareType > 3) {
            if (shareType == 4) {
                // nextInt(4) yields 0 to 3 inclusive, one of the concrete types.
                shareType = new Random().nextInt(4);

            } else if (shareType == 5) {
                // nextInt(1) can only return 0, so type 5 always becomes 0.
                shareType = new Random().nextInt(1);

            } else if (shareType == 6) {
                // nextInt(1) + 2 is always 2, so type 6 always becomes 2.
                shareType = new Random().nextInt(1) + 2;
            } else {
                // Any type of 7 or more falls back to the same 0-to-3 draw as type 4.
                shareType = new Random().nextInt(4);
            }
        }


        // The draw was written back into shareType, so later calls return the same concrete type
        // without a new draw until setShareType sets a value above 3 again.
        return shareType;
    }

    public boolean isSelfUrl() {
        return selfUrl;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isRound() {
        return round;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setNameColor(long nameColor) {
        this.nameColor = nameColor;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public long getNameColor() {
        return nameColor;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getNamePoint() {
        return namePoint;
    }

    public String getBackground() {
        return background;
    }

    /**
     * Hashes icon followed by key, the third of the item's cache names alongside getImageFileName
     * and getBgFileName.
     */
    public String getIconFileName() {
        return MyContext.SHA(icon + key) + ".a";
    }

    public void setSystem(boolean system) {
        this.system = system;
    }

    public void setNamePoint(String namePoint) {
        this.namePoint = namePoint;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setQrCodeSize(int qrCodeSize) {
        this.qrCodeSize = qrCodeSize;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public int getQrCodeSize() {
        return qrCodeSize;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setHeadSize(int headSize) {
        this.headSize = headSize;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public boolean isSystem() {
        return system;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setRound(boolean round) {
        this.round = round;
    }

    public void setQrCodePoint(String qrCodePoint) {
        this.qrCodePoint = qrCodePoint;
    }

    public int getNameSize() {
        return nameSize;
    }

    public String getMark() {
        return mark;
    }

    public void setNameSize(int nameSize) {
        this.nameSize = nameSize;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIcon() {
        return icon;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
