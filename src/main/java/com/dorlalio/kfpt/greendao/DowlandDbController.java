/*
 * Opens the download-history database, whose name is the current user id followed by
 * _dowland_history.db, and exposes the greenDAO DAO for Entity_Dowland records. The constructor
 * creates the open helper, wraps the writable database in a DaoMaster, opens one session and takes
 * the DAO from that session.
 */
package com.dorlalio.kfpt.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.greendao.gen.DaoMaster;
import com.greendao.gen.DaoSession;
import com.greendao.gen.Entity_DowlandDao;
import com.dorlalio.kfpt.base.UserData;

public class DowlandDbController {
    private static DowlandDbController mDbController;
    private Context context;
    private SQLiteDatabase db;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    private DowlandSQLiteOpenHelper mHelper;

    private Entity_DowlandDao entity_dowlandDao;

    /**
     * Only the first call builds the instance; later calls return it and ignore their context, so
     * a later change of user id does not open a different file.
     */
    public static DowlandDbController getInstance(Context context) {
        if (mDbController == null) {
            synchronized (DowlandDbController.class) {
                if (mDbController == null) {
                    mDbController = new DowlandDbController(context);
                }
            }
        }
        return mDbController;
    }

    public DowlandDbController(Context context) {
        this.context = context;
        mHelper = new DowlandSQLiteOpenHelper(context, UserData.getUserId(context) + "_dowland_history.db", null);
        mDaoMaster = new DaoMaster(getWritableDatabase());
        mDaoSession = mDaoMaster.newSession();
        entity_dowlandDao = mDaoSession.getEntity_DowlandDao();
    }

    private SQLiteDatabase getReadableDatabase() {
        if (mHelper == null) {
            mHelper = new DowlandSQLiteOpenHelper(context, UserData.getUserId(context) + "_dowland_history.db", null);
        }
        db = mHelper.getReadableDatabase();
        return db;
    }

    private SQLiteDatabase getWritableDatabase() {
        if (mHelper == null) {
            mHelper = new DowlandSQLiteOpenHelper(context, UserData.getUserId(context) + "_dowland_history.db", null);
        }
        db = mHelper.getWritableDatabase();
        return db;
    }

    public Entity_DowlandDao getEntity_dowlandDao() {
        return entity_dowlandDao;
    }

    /**
     * Replaces the DAO that later callers receive, without touching the session or the database
     * held here.
     */
    public void setEntity_dowlandDao(Entity_DowlandDao entity_dowlandDao) {
        this.entity_dowlandDao = entity_dowlandDao;
    }
}
