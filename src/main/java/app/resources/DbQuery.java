/*
 * Maps annotated classes by reflection onto tables in one shared SQLite file. open creates the
 * helper lazily, and also each class's table the first time that class is used. query builds a
 * WHERE clause from the conditions and fills one new instance per row, while insert and delete
 * work on a single object. Column names and types come from columns and sqlType, and values pass
 * through put and read, so these four must change together when a new field type is supported.
 */
package app.resources;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.blankj.utilcode.util.Utils;
import com.cyrilin.core.CoreApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import Tian.Tool.SqliteHelper.TA_Annotation;
import Tian.Tool.SqliteHelper.TA_Condition;

/**
 * Reads rows of a table kept for a class whose fields carry {@link TA_Annotation}: the table is
 * named after the class, one column per annotated field. {@link TA_Condition}s filter the rows.
 * Also holds the insert and delete used by such classes.
 */
public class DbQuery<T> {

    private static final String DB_NAME = "PhoneBak.db";
    /**
     * Shared by every DbQuery and by the static methods; only open touches it, and open is
     * synchronized.
     */
    private static SQLiteOpenHelper helper;
    private static Context helperContext;
    /**
     * Names of classes whose CREATE TABLE has already run against the current helper.
     */
    private static final Set<String> tables = new HashSet<>();

    private final Class<T> type;
    /**
     * Conditions accumulate; running the same DbQuery again keeps the ones added before.
     */
    private final List<TA_Condition> conditions = new ArrayList<>();

    public DbQuery(Class<T> type) {
        this.type = type;
    }

    public DbQuery<T> addCondition(TA_Condition condition) {
        conditions.add(condition);
        return this;
    }

    public List<T> findAll() {
        return query();
    }

    public List<T> query() {
        List<T> result = new ArrayList<>();
        SQLiteDatabase db = open(type);
        String where = null;
        // No conditions leave the clause null, so every row returns. One condition is used as it
        // is, and several are grouped under a TA_Condition seeded with the first.
        if (conditions.size() == 1) {
            where = conditions.get(0).toSql();
        } else if (conditions.size() > 1) {
            TA_Condition group = new TA_Condition(conditions.get(0));
            for (int i = 1; i < conditions.size(); i++)
                group.addCondition(conditions.get(i));
            where = group.toSql();
        }
        // The table is named by the simple class name alone, so classes are told apart only by
        // that name.
        try (Cursor cursor = db.query("[" + type.getSimpleName() + "]", null, where, null, null, null, null)) {
            List<Field> fields = columns(type);
            while (cursor.moveToNext()) {
                // Each row needs a no-argument constructor; a missing or failing one comes out as
                // IllegalStateException.
                T row = type.getDeclaredConstructor().newInstance();
                for (Field f : fields) {
                    // Columns are matched by field name. A field with no column, or a NULL value,
                    // keeps the value its constructor gave it.
                    int index = cursor.getColumnIndex(f.getName());
                    if (index >= 0 && !cursor.isNull(index))
                        f.set(row, read(cursor, index, f.getType()));
                }
                result.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    public static boolean insert(Object row) {
        try {
            ContentValues values = new ContentValues();
            Field key = null;
            for (Field f : columns(row.getClass())) {
                // The auto-increment field is left out of the values so SQLite assigns the id.
                if (f.getAnnotation(TA_Annotation.class).Key() == TA_Annotation.KeyType.AUTOINCREMENT) {
                    key = f;
                    continue;
                }
                put(values, f.getName(), f.get(row));
            }
            long id = open(row.getClass()).insert("[" + row.getClass().getSimpleName() + "]", null, values);
            // SQLiteDatabase.insert returns -1 on failure; the key field is then left untouched.
            if (id == -1)
                return false;
            if (key != null)
                setNumber(key, row, id);
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean delete(Object row) {
        try {
            Field key = keyField(row.getClass());
            // Matches on the key's text form and returns true when at least one row was deleted.
            return open(row.getClass()).delete("[" + row.getClass().getSimpleName() + "]",
                    "[" + key.getName() + "]=?", new String[]{String.valueOf(key.get(row))}) > 0;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field keyField(Class<?> type) {
        for (Field f : columns(type)) {
            TA_Annotation.KeyType k = f.getAnnotation(TA_Annotation.class).Key();
            // The first PRIMARY or AUTOINCREMENT field in declared order is the key; a class with
            // neither throws.
            if (k == TA_Annotation.KeyType.PRIMARY || k == TA_Annotation.KeyType.AUTOINCREMENT)
                return f;
        }
        throw new IllegalStateException(type.getName() + " has no key column");
    }

    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        // Only the class's own declared fields count, not inherited ones; static fields are
        // ignored.
        for (Field f : type.getDeclaredFields()) {
            if (f.getAnnotation(TA_Annotation.class) != null && !Modifier.isStatic(f.getModifiers())) {
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    private static synchronized SQLiteDatabase open(Class<?> type) {
        Context context = CoreApplication.getInstance() != null ? CoreApplication.getInstance() : Utils.getApp();
        // A different application context rebuilds the helper and clears tables, so every class
        // runs its CREATE TABLE again.
        if (helper == null || helperContext != context) {
            helperContext = context;
            tables.clear();
            // Version 1 with empty onCreate and onUpgrade, because tables are made below on
            // demand.
            helper = new SQLiteOpenHelper(context, DB_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        // add returns true only the first time, so the statement runs once per class for each
        // helper.
        if (tables.add(type.getName())) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS [").append(type.getSimpleName()).append("] (");
            List<Field> fields = columns(type);
            for (int i = 0; i < fields.size(); i++) {
                Field f = fields.get(i);
                if (i > 0)
                    sql.append(", ");
                // An int field marked AUTOINCREMENT becomes "[id] INTEGER PRIMARY KEY
                // AUTOINCREMENT"; a String marked NOT_NULL becomes "[name] TEXT NOT NULL".
                sql.append('[').append(f.getName()).append("] ").append(sqlType(f.getType()));
                switch (f.getAnnotation(TA_Annotation.class).Key()) {
                    case PRIMARY:
                        sql.append(" PRIMARY KEY");
                        break;
                    case AUTOINCREMENT:
                        sql.append(" PRIMARY KEY AUTOINCREMENT");
                        break;
                    case NOT_NULL:
                        sql.append(" NOT NULL");
                        break;
                    default:
                        break;
                }
            }
            // IF NOT EXISTS leaves an existing table unchanged, so a field added later gets no
            // column, and query leaves that field at its default.
            db.execSQL(sql.append(")").toString());
        }
        return db;
    }

    private static String sqlType(Class<?> c) {
        if (c == String.class)
            return "TEXT";
        if (c == double.class || c == float.class || c == Double.class || c == Float.class)
            return "REAL";
        // INTEGER also covers booleans and Date, which put stores as 1/0 and epoch milliseconds.
        return "INTEGER";
    }

    private static void put(ContentValues values, String name, Object v) {
        // Integral numbers are widened to long and floats to double; any other object is stored as
        // its String.valueOf text.
        if (v == null)
            values.putNull(name);
        else if (v instanceof Date)
            values.put(name, ((Date) v).getTime());
        else if (v instanceof Boolean)
            values.put(name, (Boolean) v ? 1 : 0);
        else if (v instanceof Number)
            values.put(name, v instanceof Double || v instanceof Float ? ((Number) v).doubleValue() : ((Number) v).longValue());
        else
            values.put(name, String.valueOf(v));
    }

    private static Object read(Cursor cursor, int index, Class<?> c) {
        if (c == String.class)
            return cursor.getString(index);
        if (c == int.class || c == Integer.class)
            return cursor.getInt(index);
        if (c == long.class || c == Long.class)
            return cursor.getLong(index);
        if (c == boolean.class || c == Boolean.class)
            return cursor.getInt(index) != 0;
        if (c == double.class || c == Double.class)
            return cursor.getDouble(index);
        if (c == float.class || c == Float.class)
            return cursor.getFloat(index);
        // Turns stored epoch milliseconds back into a Date, so a stored 1000 gives new Date(1000).
        if (c == Date.class)
            return new Date(cursor.getLong(index));
        // Any field type not listed above is read as text.
        return cursor.getString(index);
    }

    private static void setNumber(Field f, Object row, long id) throws IllegalAccessException {
        // Narrowed for int fields, because Field.set will not convert a long value to int.
        if (f.getType() == int.class || f.getType() == Integer.class)
            f.set(row, (int) id);
        else
            f.set(row, id);
    }
}
