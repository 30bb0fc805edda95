package com.dorlalio.kfpt.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.greendao.gen.DaoMaster;
import com.greendao.gen.Entity_DowlandDao;

import org.greenrobot.greendao.database.Database;

/**
 * Open helper for the download-history database that keeps the download table's rows when the
 * schema version rises.
 */
class DowlandSQLiteOpenHelper extends DaoMaster.OpenHelper {
    public DowlandSQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // The Entity_Dowland rows are backed up, all generated tables are dropped and recreated
        // through the listener, and then those rows are restored, so other generated tables come
        // back empty.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, Entity_DowlandDao.class);
    }
}
