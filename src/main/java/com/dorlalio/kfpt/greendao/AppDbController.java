/*
 * Opens a greenDAO session on the app_data.db database and exposes the DAO for stored uni-app
 * version records. The constructor builds the open helper first, wraps the writable database it
 * returns in a DaoMaster, starts one session and takes the DAO from that session, so the DAO and
 * the session share one connection. getInstance keeps a single instance for the process.
 */
package com.dorlalio.kfpt.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.greendao.gen.DaoMaster;
import com.greendao.gen.DaoSession;
import com.greendao.gen.Entity_Save_Uniapp_VersionDao;
import com.dorlalio.kfpt.base.UserData;

public class AppDbController {
    private static AppDbController mDbController;
    private Context context;
    private SQLiteDatabase db;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    private AppSQLiteOpenHelper mHelper;

    private Entity_Save_Uniapp_VersionDao entity_Save_Uniapp_VersionDao;

    /**
     * Double-checked creation means only the first call builds the controller, and each later call
     * returns that object and ignores the context it is given.
     */
    public static AppDbController getInstance(Context context) {
        if (mDbController == null) {
            synchronized (AppDbController.class) {
                if (mDbController == null) {
                    mDbController = new AppDbController(context);
                }
            }
        }
        return mDbController;
    }

    public AppDbController(Context context) {
        this.context = context;
        // The helper is created before getWritableDatabase runs, so the null branch in that method
        // is not taken during construction.
        mHelper = new AppSQLiteOpenHelper(context, "app_data.db", null);
        mDaoMaster = new DaoMaster(getWritableDatabase());
        mDaoSession = mDaoMaster.newSession();
        entity_Save_Uniapp_VersionDao = mDaoSession.getEntity_Save_Uniapp_VersionDao();
    }

    private SQLiteDatabase getReadableDatabase() {
        if (mHelper == null) {
            mHelper = new AppSQLiteOpenHelper(context, "app_data.db", null);
        }
        db = mHelper.getReadableDatabase();
        return db;
    }

    private SQLiteDatabase getWritableDatabase() {
        if (mHelper == null) {
            mHelper = new AppSQLiteOpenHelper(context, UserData.getUserId(context) + "app_data.db", null);
        }
        db = mHelper.getWritableDatabase();
        return db;
    }

    public Entity_Save_Uniapp_VersionDao getEntity_Save_Uniapp_VersionDao() {
        return entity_Save_Uniapp_VersionDao;
    }

    public void setEntity_Save_Uniapp_VersionDao(Entity_Save_Uniapp_VersionDao entity_Save_Uniapp_VersionDao) {
        this.entity_Save_Uniapp_VersionDao = entity_Save_Uniapp_VersionDao;
    }
}
