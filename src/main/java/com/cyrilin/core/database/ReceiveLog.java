/*
 * Holds one transfer record and writes or removes it through DbQuery. createLog fills every column
 * except Id and stamps Time, and the getters read the values back. The annotations mark which
 * fields are columns: Id is auto-incremented and Type is required.
 */
package com.cyrilin.core.database;

import java.util.Date;
import java.util.Locale;

import Tian.Tool.SqliteHelper.TA_Annotation;
import app.resources.DbQuery;

/**
 * One received item (file, contact or call log), a row of the ReceiveLog table. Columns are the
 * annotated fields, read by {@link DbQuery}.
 */
public class ReceiveLog {

    /**
     * Never set here; createLog leaves it at 0.
     */
    @TA_Annotation(Key = TA_Annotation.KeyType.AUTOINCREMENT)
    private long Id;
    /** 0 photo, 1 video, 2 contact, 3 call log, 4 apk, 5 audio, 6 document */
    @TA_Annotation(Key = TA_Annotation.KeyType.NOT_NULL)
    private int Type;
    @TA_Annotation
    private boolean IsSend;
    @TA_Annotation
    private String Name;
    @TA_Annotation
    private String Path;
    @TA_Annotation
    private long Size;
    @TA_Annotation
    private Date Time;

    public ReceiveLog() {
    }

    public static ReceiveLog createLog(int type, boolean isSend, String name, String path, long size) {
        ReceiveLog log = new ReceiveLog();
        log.Type = type;
        log.IsSend = isSend;
        log.Name = name;
        log.Path = path;
        log.Size = size;
        // Time is the moment the record object is built, not the moment insert runs.
        log.Time = new Date();
        return log;
    }

    public static ReceiveLog createLog(int type, boolean isSend, String name, String path) {
        // Records made through this form always have Size 0.
        return createLog(type, isSend, name, path, 0);
    }

    public boolean insert() {
        return DbQuery.insert(this);
    }

    public boolean del() {
        return DbQuery.delete(this);
    }

    public int getType() {
        return Type;
    }

    public String getName() {
        return Name;
    }

    public String getPath() {
        return Path;
    }

    public long getSize() {
        return Size;
    }

    public Date getTime() {
        return Time;
    }

    @Override
    public String toString() {
        // Locale.getDefault decides how the %d numbers are written, and %s prints Time through
        // Date.toString.
        return String.format(Locale.getDefault(), "ReceiveLog{Id=%d, Type=%d, IsSend=%b, Name=%s, Path=%s, Size=%d, Time=%s}",
                Id, Type, IsSend, Name, Path, Size, Time);
    }
}
