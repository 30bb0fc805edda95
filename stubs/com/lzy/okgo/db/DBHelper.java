// Part of the stand-in for OkGo 3's com.lzy.okgo.db (not served): the okgo.db SQLite file in the app's
// private storage, with the cache table (last body per cache key) and the download table (Progress rows).
package com.lzy.okgo.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lzy.okgo.OkGo;

class DBHelper extends SQLiteOpenHelper {

    static final String TABLE_CACHE = "cache";
    static final String TABLE_DOWNLOAD = "download";

    private static DBHelper instance;

    private final Context context;

    /** The helper for the application OkGo was last initialised with. */
    static synchronized DBHelper get() {
        Context context = OkGo.getInstance().getContext();
        if (instance == null || instance.context != context) {
            instance = new DBHelper(context);
        }
        return instance;
    }

    private DBHelper(Context context) {
        super(context, "okgo.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_CACHE + " (key TEXT PRIMARY KEY, data TEXT, time INTEGER)");
        db.execSQL("CREATE TABLE " + TABLE_DOWNLOAD + " (tag TEXT PRIMARY KEY, url TEXT, folder TEXT,"
                + " filePath TEXT, fileName TEXT, fraction REAL, totalSize INTEGER, currentSize INTEGER,"
                + " status INTEGER, priority INTEGER, date INTEGER, extra1 BLOB)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
