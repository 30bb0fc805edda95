// Stand-in for com.lzy.okgo.db.CacheManager (OkGo 3, not served): the last successful body of each
// request that named a cache key, kept in okgo.db so it outlives the process.
package com.lzy.okgo.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lzy.okgo.cache.CacheEntity;

public class CacheManager {

    private static final CacheManager INSTANCE = new CacheManager();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    /** The entry for the key, or null when nothing was stored under it. */
    public synchronized CacheEntity<?> get(String key) {
        if (key == null) {
            return null;
        }
        try (Cursor c = DBHelper.get().getReadableDatabase().query(DBHelper.TABLE_CACHE,
                new String[]{"data", "time"}, "key = ?", new String[]{key}, null, null, null)) {
            if (c.moveToFirst()) {
                return new CacheEntity<>(key, c.getString(0), c.getLong(1));
            }
        }
        return null;
    }

    public synchronized void replace(String key, String data) {
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("data", data);
        values.put("time", System.currentTimeMillis());
        DBHelper.get().getWritableDatabase().insertWithOnConflict(DBHelper.TABLE_CACHE, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }
}
