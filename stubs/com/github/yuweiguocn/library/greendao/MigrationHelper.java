// Stand-in for com.github.yuweiguocn.library.greendao.MigrationHelper (GreenDaoUpgradeHelper),
// which no Maven registry serves: keeps the rows of the given greenDAO tables across a schema
// upgrade. Each table is copied to a temporary table, all tables are dropped and created again
// through the listener, then the columns the old and the new table share are copied back.
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MigrationHelper {
    private static final String TAG = "MigrationHelper";
    private static final String TEMP_SUFFIX = "_MIGRATION_TEMP";

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> tables = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            tables.add(new DaoConfig(db, daoClass).tablename);
        }
        List<String> saved = new ArrayList<>();
        for (String table : tables) {
            if (tableExists(db, table)) {
                String temp = table + TEMP_SUFFIX;
                db.execSQL("DROP TABLE IF EXISTS " + quote(temp));
                db.execSQL("CREATE TABLE " + quote(temp) + " AS SELECT * FROM " + quote(table));
                saved.add(table);
            }
        }
        // A null listener leaves every table as it is in this stub, while the library then drops
        // and creates each table itself through the given DAO classes.
        if (listener != null) {
            listener.onDropAllTables(db, true);
            listener.onCreateAllTables(db, false);
        }
        for (String table : saved) {
            restore(db, table, table + TEMP_SUFFIX);
        }
    }

    private static void restore(Database db, String table, String temp) {
        Map<String, Column> newColumns = columns(db, table);
        Map<String, Column> oldColumns = columns(db, temp);
        List<String> into = new ArrayList<>();
        List<String> select = new ArrayList<>();
        for (Column column : newColumns.values()) {
            if (oldColumns.containsKey(column.name)) {
                into.add(quote(column.name));
                select.add(quote(column.name));
            } else if (column.notNull && column.defaultValue == null && !column.primaryKey) {
                // A new NOT NULL column without a default gets the zero value of its type so the
                // old rows can still be inserted.
                into.add(quote(column.name));
                select.add(zeroValue(column.type));
            }
        }
        try {
            if (!into.isEmpty()) {
                db.execSQL("INSERT INTO " + quote(table) + " (" + TextUtils.join(",", into) + ") SELECT "
                        + TextUtils.join(",", select) + " FROM " + quote(temp));
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "restoring " + table + " failed", e);
        } finally {
            db.execSQL("DROP TABLE IF EXISTS " + quote(temp));
        }
    }

    private static String zeroValue(String type) {
        String t = type == null ? "" : type.toUpperCase();
        if (t.contains("INT") || t.contains("REAL") || t.contains("FLOA") || t.contains("DOUB")
                || t.contains("NUM") || t.contains("BOOL")) {
            return "0";
        }
        return "''";
    }

    private static boolean tableExists(Database db, String table) {
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = ? AND name = ?",
                    new String[]{"table", table});
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    private static Map<String, Column> columns(Database db, String table) {
        Map<String, Column> result = new LinkedHashMap<>();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("PRAGMA table_info(" + quote(table) + ")", null);
            int nameIdx = cursor.getColumnIndex("name");
            int typeIdx = cursor.getColumnIndex("type");
            int notNullIdx = cursor.getColumnIndex("notnull");
            int defaultIdx = cursor.getColumnIndex("dflt_value");
            int pkIdx = cursor.getColumnIndex("pk");
            while (cursor.moveToNext()) {
                Column c = new Column();
                c.name = cursor.getString(nameIdx);
                c.type = cursor.getString(typeIdx);
                c.notNull = cursor.getInt(notNullIdx) != 0;
                c.defaultValue = cursor.isNull(defaultIdx) ? null : cursor.getString(defaultIdx);
                c.primaryKey = cursor.getInt(pkIdx) != 0;
                result.put(c.name, c);
            }
        } finally {
            if (cursor != null) cursor.close();
        }
        return result;
    }

    private static String quote(String identifier) {
        return "\"" + identifier.replace("\"", "\"\"") + "\"";
    }

    private static final class Column {
        String name;
        String type;
        boolean notNull;
        String defaultValue;
        boolean primaryKey;
    }
}
