/*
 * Describes one share poster as Gson parses it: a background, a QR code, a head image and a name,
 * each with a size and an "x,y" position string, plus a title, mark, link and icon. The *PointXY
 * methods turn those strings into int pairs, and getShareType draws a random type for values above
 * 3 and stores it. Json, set through setJson, joins BG and Icon in the keys passed to
 * MyContext.SHA to form the save file names.
 */
package com.telnelix.phonebak.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telnelix.phonebak.MyContext;

import java.io.Serializable;
import java.util.Random;

public class ShareConfig implements Serializable{
    /**
     * Keeping this constant lets instances written by Java serialization be read back; changing it
     * makes older stored copies fail to load.
     */
    private static final long serialVersionUID = 7530872400279587230L;


    @SerializedName("ID")
    @Expose
    private  String ID;

    @SerializedName("Order")
    @Expose
    private  int Order;

    @SerializedName("IsSys")
    @Expose
    public boolean IsSys;
    @SerializedName("IsRound")
    @Expose
    public boolean IsRound;
    @SerializedName("IsEnable")
    @Expose
    public boolean IsEnable;
    @SerializedName("IsSelfUrl")
    @Expose
    public boolean IsSelfUrl;
    @SerializedName("ShareType")
    @Expose
    public int ShareType;
    @SerializedName("DataType")
    @Expose
    public int DataType;

    @SerializedName("BG")
    @Expose
    public String BG;
    @SerializedName("QRCodeSize")
    @Expose
    public int QRCodeSize;

    @SerializedName("QRCodePoint")
    @Expose
    public String QRCodePoint;

    @SerializedName("HeadSize")
    @Expose
    public int HeadSize;
    @SerializedName("HeadPoint")
    @Expose
    public String HeadPoint;

    @SerializedName("NamePoint")
    @Expose
    public String NamePoint;
    @SerializedName("NameSize")
    @Expose
    public int NameSize;
    /**
     * A long holds values above Integer.MAX_VALUE, which an int field could not store.
     */
    @SerializedName("NameColor")
    @Expose
    public long NameColor;

    @SerializedName("Title")
    @Expose
    public String Title;
    @SerializedName("Mark")
    @Expose
    public String Mark;
    @SerializedName("Url")
    @Expose
    public String Url;
    @SerializedName("Icon")
    @Expose
    public String Icon;


    @SerializedName("UpdateTime")
    @Expose
    private String UpdateTime;
    @SerializedName("CreateTime")
    @Expose
    private String CreateTime;

    public int getOrder() {
        return Order;
    }

    /**
     * Json has no Gson annotations; it is set through setJson and mixed into each save path below,
     * so a new Json value yields new file names.
     */
    public  String Json;

    public boolean isSys() {
        return IsSys;
    }

    public boolean isRound() {
        return IsRound;
    }

    public boolean isEnable() {
        return IsEnable;
    }

    public boolean isSelfUrl() {
        return IsSelfUrl;
    }

    public int getShareType() {
        // Values above 3 are replaced and the field is overwritten, so later calls return the same
        // drawn value; 0 to 3 and negative values pass through unchanged.
        if(ShareType>3){
            switch (ShareType){
                case 4:{
                    // nextInt(4) draws 0, 1, 2 or 3.
                    ShareType=new Random().nextInt(4);
                    break;
                }
                case 5:{
                    // nextInt(1) can only return 0, so 5 always becomes 0.
                    ShareType=new Random().nextInt(1);
                    break;
                }
                case 6:{
                    // nextInt(1)+2 is always 2, so a ShareType of 6 is stored and returned as 2.
                    ShareType=new Random().nextInt(1)+2;
                    break;
                }
                // Any value above 6, such as 9, is treated like 4.
                default:{
                    ShareType=new Random().nextInt(4);
                    break;
                }
            }
        }
        return ShareType;
    }

    public int getDataType() {
        return DataType;
    }

    public String getBG() {
        return BG;
    }

    public int getQRCodeSize() {
        return QRCodeSize;
    }

    public String getQRCodePoint() {
        return QRCodePoint;
    }
    public int[] getQRCodePointXY(){
        // Expects "x,y" with plain integers, so "120,340" gives {120, 340} and any parts after the
        // second are ignored. A null string throws NullPointerException, a missing comma throws
        // ArrayIndexOutOfBoundsException, and spaces or other text throw NumberFormatException.
        String []point = QRCodePoint.split(",");
        return new int[]{Integer.parseInt(point[0]),Integer.parseInt(point[1])};
    }
    public int getHeadSize() {
        return HeadSize;
    }

    public String getHeadPoint() {
        return HeadPoint;
    }
    public int[] getHeadPointXY(){
        // Same parsing and same failures as getQRCodePointXY, applied to HeadPoint.
        String []point = HeadPoint.split(",");
        return new int[]{Integer.parseInt(point[0]),Integer.parseInt(point[1])};
    }
    public String getNamePoint() {
        return NamePoint;
    }
    public int[] getNamePointXY(){
        // Same parsing as getQRCodePointXY, applied to NamePoint.
        String []point = NamePoint.split(",");
        return new int[]{Integer.parseInt(point[0]),Integer.parseInt(point[1])};
    }
    public int getNameSize() {
        return NameSize;
    }

    public String getMark() {
        return Mark;
    }

    public String getUrl() {
        return Url;
    }

    public String getIcon() {
        return Icon;
    }

    public String getJson() {
        return Json;
    }

    public void setJson(String json) {
        Json = json;
    }

    public String getBgSavePath(){
        // The name is MyContext.SHA of BG followed by Json, plus ".a"; Java string concatenation
        // turns a null BG or Json into the text "null" rather than failing.
        return MyContext.SHA(BG+Json)+".a";
    }
    public String getIconSavePath(){
        // Keyed on Icon and Json, so this path differs from the background path whenever Icon
        // differs from BG.
        return MyContext.SHA(Icon+Json)+".a";
    }

    public String getTitle() {
        return Title;
    }

    public long getNameColor() {
        return NameColor;
    }
    public String getShareSavePath(){
        // Joins BG, Icon and Json, so a change to any of the three gives a new name, and the name
        // differs from the two paths above.
        return MyContext.SHA(BG+Icon+Json)+".a";
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setOrder(int order) {
        Order = order;
    }

    public void setSys(boolean sys) {
        IsSys = sys;
    }

    public void setRound(boolean round) {
        IsRound = round;
    }

    public void setEnable(boolean enable) {
        IsEnable = enable;
    }

    public void setSelfUrl(boolean selfUrl) {
        IsSelfUrl = selfUrl;
    }

    public void setShareType(int shareType) {
        ShareType = shareType;
    }

    public void setDataType(int dataType) {
        DataType = dataType;
    }

    public void setBG(String BG) {
        this.BG = BG;
    }

    public void setQRCodeSize(int QRCodeSize) {
        this.QRCodeSize = QRCodeSize;
    }

    public void setQRCodePoint(String QRCodePoint) {
        this.QRCodePoint = QRCodePoint;
    }

    public void setHeadSize(int headSize) {
        HeadSize = headSize;
    }

    public void setHeadPoint(String headPoint) {
        HeadPoint = headPoint;
    }

    public void setNamePoint(String namePoint) {
        NamePoint = namePoint;
    }

    public void setNameSize(int nameSize) {
        NameSize = nameSize;
    }

    public void setNameColor(long nameColor) {
        NameColor = nameColor;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setMark(String mark) {
        Mark = mark;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }
}
