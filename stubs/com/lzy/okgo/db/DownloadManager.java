// Stand-in for com.lzy.okgo.db.DownloadManager (OkGo 3, not served): the Progress record of every
// download, kept in okgo.db (extra1 as a serialized object) so downloads can be restored later.
package com.lzy.okgo.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lzy.okgo.model.Progress;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * In this stub each record keeps twelve Progress columns, with only extra1 stored as serialized
 * bytes. OkGo's own DownloadManager also writes the request and extra2 and extra3 into the row, so
 * restored downloads there keep their request.
 */
public class DownloadManager {

    private static final DownloadManager INSTANCE = new DownloadManager();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public List<Progress> getAll() {
        return query(null, null);
    }

    public List<Progress> getFinished() {
        return query("status = ?", new String[]{String.valueOf(Progress.FINISH)});
    }

    public List<Progress> getDownloading() {
        return query("status != ?", new String[]{String.valueOf(Progress.FINISH)});
    }

    public synchronized Progress get(String tag) {
        List<Progress> list = query("tag = ?", new String[]{tag});
        return list.isEmpty() ? null : list.get(0);
    }

    public synchronized void replace(Progress progress) {
        ContentValues v = new ContentValues();
        v.put("tag", progress.tag);
        v.put("url", progress.url);
        v.put("folder", progress.folder);
        v.put("filePath", progress.filePath);
        v.put("fileName", progress.fileName);
        v.put("fraction", progress.fraction);
        v.put("totalSize", progress.totalSize);
        v.put("currentSize", progress.currentSize);
        v.put("status", progress.status);
        v.put("priority", progress.priority);
        v.put("date", progress.date);
        v.put("extra1", toBytes(progress.extra1));
        DBHelper.get().getWritableDatabase().insertWithOnConflict(DBHelper.TABLE_DOWNLOAD, null, v,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    public synchronized void delete(String tag) {
        DBHelper.get().getWritableDatabase().delete(DBHelper.TABLE_DOWNLOAD, "tag = ?", new String[]{tag});
    }

    private synchronized List<Progress> query(String selection, String[] args) {
        List<Progress> list = new ArrayList<>();
        try (Cursor c = DBHelper.get().getReadableDatabase().query(DBHelper.TABLE_DOWNLOAD,
                new String[]{"tag", "url", "folder", "filePath", "fileName", "fraction", "totalSize",
                        "currentSize", "status", "priority", "date", "extra1"},
                selection, args, null, null, "date ASC")) {
            while (c.moveToNext()) {
                Progress p = new Progress();
                p.tag = c.getString(0);
                p.url = c.getString(1);
                p.folder = c.getString(2);
                p.filePath = c.getString(3);
                p.fileName = c.getString(4);
                p.fraction = c.getFloat(5);
                p.totalSize = c.getLong(6);
                p.currentSize = c.getLong(7);
                p.status = c.getInt(8);
                p.priority = c.getInt(9);
                p.date = c.getLong(10);
                p.extra1 = (Serializable) fromBytes(c.getBlob(11));
                list.add(p);
            }
        }
        return list;
    }

    private static byte[] toBytes(Object o) {
        if (o == null) {
            return null;
        }
        try (ByteArrayOutputStream bos = new ByteArrayOutputStream();
             ObjectOutputStream oos = new ObjectOutputStream(bos)) {
            oos.writeObject(o);
            oos.flush();
            return bos.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }

    private static Object fromBytes(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        try (ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return ois.readObject();
        } catch (Exception e) {
            return null;
        }
    }
}
