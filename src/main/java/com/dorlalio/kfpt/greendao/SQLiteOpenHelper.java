/*
 * Open helper that DbController uses for its user-id-prefixed database, keeping Entity_Save_TiKu
 * rows across schema upgrades.
 */
package com.dorlalio.kfpt.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.greendao.gen.DaoMaster;
import com.greendao.gen.Entity_Save_TiKuDao;

import org.greenrobot.greendao.database.Database;

/**
 * Shares its simple name with Android's SQLiteOpenHelper; inside this package the unqualified name
 * refers to this class.
 */
class SQLiteOpenHelper extends DaoMaster.OpenHelper {
    public SQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // The Entity_Save_TiKu rows are backed up, every generated table is dropped and recreated
        // through the listener, and then those rows are restored.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, Entity_Save_TiKuDao.class);
    }
}
