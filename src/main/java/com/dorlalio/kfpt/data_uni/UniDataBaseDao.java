/*
 * Reads and deletes rows in a per-user SQLite file kept under external storage, in tables keyed by
 * firstid and secid plus either chapter_id and unit_id or user_year. Callers get the shared
 * instance from getInstance, which rebuilds it when the signed-in user id changes, so each user
 * has a separate file. Every query or delete first checks with dbIsExits that the file is there
 * and with tabIsExist that the table is there, then opens the database through UniDatabaseHelper
 * and closes it when done. A missing file or table therefore yields an empty string, zero or an
 * empty list.
 */
package com.dorlalio.kfpt.data_uni;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.tools.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class UniDataBaseDao {
    public static UniDataBaseDao uniDataBaseDao;
    UniDatabaseHelper uniDatabaseHelper;
    Context context;
    // The user id as read when the file was chosen; getInstance compares it with the current one.
    String user_id;

    /**
     * Lazily creates one shared instance, and a null context falls back to
     * BaseApplication.context. Later calls return the same instance whatever context they pass,
     * until the user id changes: then a new one is made for the new user's file.
     */
    public static UniDataBaseDao getInstance(Context context) {
        if (context == null) context = BaseApplication.context;
        if (uniDataBaseDao == null || !Objects.equals(uniDataBaseDao.user_id, UserData.getUserId(context))) uniDataBaseDao = new UniDataBaseDao(context);
        return uniDataBaseDao;
    }

    /**
     * The file name uses the user id, or "0" when the id is empty: id 42 gives database_tk_42.db,
     * and no id gives database_tk_0.db. The raw id, not the "0" substitute, is what gets stored
     * for getInstance to compare.
     */
    public UniDataBaseDao(Context context) {
        String user_id = "";
        String user_id_1 = UserData.getUserId(context);
        if (Utils.isEmpty(user_id_1)) {
            user_id = "0";
        } else {
            user_id = UserData.getUserId(context);
        }
        uniDatabaseHelper = new UniDatabaseHelper(context, "database_tk_" + user_id + ".db", null, 1, null);
        this.context = context;
        this.user_id = user_id_1;
    }

    /**
     * Builds the same path that UniDatabaseHelper opens, using the same user id rule, and checks
     * the file without opening SQLite. The check has to come first because getReadableDatabase
     * would create an empty file when none exists.
     */
    public boolean dbIsExits() {
        String user_id;
        String user_id_1 = UserData.getUserId(context);
        if (Utils.isEmpty(user_id_1)) {
            user_id = "0";
        } else {
            user_id = UserData.getUserId(context);
        }
        String dbDir = Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + context.getPackageName() + "/documents/" + "database_tk_" + user_id + ".db";
        File dbFile = new File(dbDir);
        if (dbFile.exists()) {
            return true;
        }
        return false;
    }

    /**
     * Returns num from the first row that matches the four keys and whose num is above "0". It
     * returns "" when no row matches or when the file or table is missing.
     */
    public String findChapterIndex(String table_name, String firstid, String secid, String chapter_id, String unit_id) {
        String num = "";
        if (dbIsExits()) {
            if (tabIsExist(table_name)) {
                SQLiteDatabase sqLiteDatabase = uniDatabaseHelper.getReadableDatabase();
                if (sqLiteDatabase.isOpen()) {
                    Cursor cursor = sqLiteDatabase.query(table_name, new String[]{"num"}, "firstid=? and secid =? and chapter_id=? and unit_id=? and num>?", new String[]{firstid, secid, chapter_id, unit_id, "0"},
                            null, null, null);
                    // The break means this loop runs at most once, so it acts as a single check of
                    // the first row.
                    while (cursor.moveToFirst()) {
                        num = cursor.getString(0);
                        break;
                    }
                    cursor.close();
                    // Closing here means the next call reopens the database through the helper.
                    sqLiteDatabase.close();

                }
            }
        }
        return num;

    }

    /**
     * Counts matching rows by stepping the cursor through them all; with no match, no file or no
     * table the result is 0.
     */
    public int findChapterNum(String table_name, String firstid, String secid, String chapter_id, String unit_id) {
        int count = 0;
        if (dbIsExits()) {
            if (tabIsExist(table_name)) {
                SQLiteDatabase sqLiteDatabase = uniDatabaseHelper.getReadableDatabase();
                if (sqLiteDatabase.isOpen()) {
                    Cursor cursor = sqLiteDatabase.query(table_name, new String[]{"id"}, "firstid=? and secid =? and chapter_id=? and unit_id=?", new String[]{firstid, secid, chapter_id, unit_id},
                            null, null, null);
                    while (cursor.moveToNext()) {
                        count++;
                    }
                    cursor.close();
                    sqLiteDatabase.close();

                }
            }
        }
        return count;

    }

    /**
     * Works like findChapterIndex but is keyed by user_year instead of chapter and unit, and gives
     * "" when nothing qualifies.
     */
    public String findLnztYearIndex(String table_name, String firstid, String secid, String user_year) {
        String num = "";
        if (dbIsExits()) {
            if (tabIsExist(table_name)) {
                SQLiteDatabase sqLiteDatabase = uniDatabaseHelper.getReadableDatabase();
                if (sqLiteDatabase.isOpen()) {
                    Cursor cursor = sqLiteDatabase.query(table_name, new String[]{"num"}, "firstid=? and secid =? and user_year=? and num>?", new String[]{firstid, secid, user_year, "0"},
                            null, null, null);
                    while (cursor.moveToFirst()) {
                        num = cursor.getString(0);
                        break;
                    }
                    cursor.close();
                    sqLiteDatabase.close();

                }
            }
        }
        return num;

    }

    /**
     * Counts the rows for one firstid, secid and user_year, giving 0 when there are none.
     */
    public int findLnztYearNum(String table_name, String firstid, String secid, String user_year) {
        int count = 0;
        if (dbIsExits()) {
            if (tabIsExist(table_name)) {
                SQLiteDatabase sqLiteDatabase = uniDatabaseHelper.getReadableDatabase();
                if (sqLiteDatabase.isOpen()) {
                    Cursor cursor = sqLiteDatabase.query(table_name, new String[]{"id"}, "firstid=? and secid =? and user_year=? ", new String[]{firstid, secid, user_year},
                            null, null, null);
                    while (cursor.moveToNext()) {
                        count++;
                    }
                    cursor.close();
                    sqLiteDatabase.close();

                }
            }
        }
        return count;

    }

    /**
     * Removes every row matching all four keys; the return value is "" whether or not anything was
     * deleted.
     */
    public String deleteChapterNum(String table_name, String firstid, String secid, String chapter_id, String unit_id) {
        if (dbIsExits()) {
            if (tabIsExist(table_name)) {
                SQLiteDatabase sqLiteDatabase = uniDatabaseHelper.getWritableDatabase();
                if (sqLiteDatabase.isOpen()) {
                    sqLiteDatabase.delete(table_name, "firstid=? and secid =? and chapter_id=? and unit_id=?"
                            , new String[]{firstid, secid, chapter_id, unit_id});
                    sqLiteDatabase.close();
                }
            }
        }
        return "";
    }

    /**
     * Removes every row for the given firstid, secid and user_year, and returns "" in all cases.
     */
    public String deleteLnztYear(String table_name, String firstid, String secid, String user_year) {
        if (dbIsExits()) {
            if (tabIsExist(table_name)) {
                SQLiteDatabase sqLiteDatabase = uniDatabaseHelper.getWritableDatabase();
                if (sqLiteDatabase.isOpen()) {
                    sqLiteDatabase.delete(table_name, "firstid=? and secid =? and user_year=?"
                            , new String[]{firstid, secid, user_year});
                    sqLiteDatabase.close();
                }
            }
        }
        return "";
    }

    //判断某张表是否存在
    public boolean tabIsExist(String tabName) {
        // Looks the trimmed name up in sqlite_master and answers true only when the count is above
        // zero. A null name returns false at once, and any exception leaves the result false.
        boolean result = false;
        if (tabName == null) {
            return false;
        }
        Cursor cursor = null;
        try {
            SQLiteDatabase sqLiteDatabase = uniDatabaseHelper.getReadableDatabase();
            String sql = "select count(*) as c from sqlite_master where type ='table' and name =? ";
            cursor = sqLiteDatabase.rawQuery(sql, new String[]{tabName.trim()});
            if (cursor.moveToNext()) {
                int count = cursor.getInt(0);
                if (count > 0) {
                    result = true;
                }
            }

        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Returns every row as an array in the order name, unit_id, firstid, secid, chapter_id,
     * user_year, typesid, num, read by column position, so the table must keep that column layout.
     * Position 9 is num but goes last, after typesid from position 10. A missing file or table
     * gives an empty list.
     */
    public List<String[]> searchAll(String table_name) {
        List<String[]> rows = new ArrayList<>();
        if (dbIsExits()) {
            if (tabIsExist(table_name)) {
                SQLiteDatabase sqLiteDatabase = uniDatabaseHelper.getReadableDatabase();
                if (sqLiteDatabase.isOpen()) {
                    Cursor cursor = sqLiteDatabase.query(table_name, null
                            , null
                            , null, null, null, null);

                    while (cursor.moveToNext()) {
                        String name = cursor.getString(1);
                        String unit_id = cursor.getString(3);
                        String firstid = cursor.getString(4);
                        String secid = cursor.getString(5);
                        String chapter_id = cursor.getString(6);
                        String user_year = cursor.getString(8);
                        String typesid = cursor.getString(10);
                        String num = cursor.getString(9);
                        rows.add(new String[]{name, unit_id, firstid, secid, chapter_id, user_year, typesid, num});
                    }
                    cursor.close();
                    sqLiteDatabase.close();

                }
            }
        }

        return rows;
    }

}
