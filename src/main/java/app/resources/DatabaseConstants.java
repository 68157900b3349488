/*
 * Holds a fixed library name and one shared static formatter for timestamps down to milliseconds.
 */
package app.resources;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;

@SuppressLint("SimpleDateFormat")
public class DatabaseConstants {

    public static final String LIBRARY_NAME = "Acme数据库工具";

    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

}
