/*
 * Carries one queued unit between the phones as JSON. The @Expose fields describe it on the link,
 * while the transient ones (selection, retries, outstanding bytes, the source entry) stay on the
 * phone that holds it. The type code decides the rest: file types get a path, size and MD5
 * checksum and travel in chunks, while the others carry their data in json. isFileType is the one
 * rule behind isFile, needsFileCheck and isFreeTransferable.
 */
package app.resources;

import com.google.gson.annotations.Expose;

/**
 * One unit of the send queue: a file (photo 0, video 1, app 4, audio 5, document 6), or a contact
 * (2) or call-log (3) entry, or a JSON batch of those entries. The loaders fill it, the pickers
 * toggle its selection and the transfer sends it.
 */
public class TransferItem
{
    @Expose
    private int type;

    @Expose
    private String name;

    @Expose
    private String path;

    @Expose
    private long size;

    /**
     * JSON of the entry (contacts, call log), or of a batch of entries.
     */
    @Expose
    private String json;

    /**
     * Hex MD5 of the file's content; SocketTask compares it with the digest of the bytes it
     * received.
     */
    @Expose
    private String checksum;

    /**
     * The part fields have only getters here, so they get their values from deserialized JSON.
     */
    @Expose
    private int partCount;

    @Expose
    private int partIndex;

    @Expose
    private long partSize;

    @Expose
    private int num;

    /**
     * Gson leaves transient fields out by default, so these stay on the phone that set them.
     */
    private transient boolean selected;

    private transient int retryCount;

    private transient boolean deferred;

    /**
     * Set to the full size when a download starts and to 0 when the file is already present;
     * SocketTask leaves it as it is until FileProcessor has moved the file.
     */
    private transient long remainingBytes;

    /**
     * The entry behind the item: a ContactEntry, a CallLogEntry or an app's ApplicationInfo.
     */
    private transient Object data;

    /**
     * Files (photo, video, app, audio, document) as opposed to contacts and call log.
     */
    public static boolean isFileType(int type)
    {
        // Codes 2 and 3 (contacts, call log) fall outside this set, and so does any unknown code.
        return type == 0 || type == 1 || type == 4 || type == 5 || type == 6;
    }

    public static boolean needsFileCheck(int type)
    {
        return isFileType(type);
    }

    public boolean isFile()
    {
        return isFileType(type);
    }

    /**
     * Whether a sender without membership may send it within the free part: files only; contacts
     * and call log are held back for a member.
     */
    public boolean isFreeTransferable()
    {
        return isFile();
    }

    /**
     * On the new phone: bytes of a received file not yet moved into the save folder.
     */
    public long getRemainingBytes()
    {
        return remainingBytes;
    }

    public void setRemainingBytes(long remainingBytes)
    {
        this.remainingBytes = remainingBytes;
    }

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getPath()
    {
        return path;
    }

    public void setPath(String path)
    {
        this.path = path;
    }

    public long getSize()
    {
        return size;
    }

    public void setSize(long size)
    {
        this.size = size;
    }

    public String getJson()
    {
        return json;
    }

    public void setJson(String json)
    {
        this.json = json;
    }

    public String getChecksum()
    {
        return checksum;
    }

    public void setChecksum(String checksum)
    {
        this.checksum = checksum;
    }

    public int getPartCount()
    {
        return partCount;
    }

    public int getPartIndex()
    {
        return partIndex;
    }

    public long getPartSize()
    {
        return partSize;
    }

    public int getNum()
    {
        return num;
    }

    public void setNum(int num)
    {
        this.num = num;
    }

    public boolean isSelected()
    {
        return selected;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    public int getRetryCount()
    {
        return retryCount;
    }

    public void setRetryCount(int retryCount)
    {
        this.retryCount = retryCount;
    }

    public void setDeferred(boolean deferred)
    {
        this.deferred = deferred;
    }

    public Object getData()
    {
        return data;
    }

    public void setData(Object data)
    {
        this.data = data;
    }

    @Override
    public String toString()
    {
        // The checksum and part fields are left out of this text.
        return "TransferItem{type=" + type + ", name=" + name + ", path=" + path + ", size=" + size + ", json=" + json + "}";
    }
}
