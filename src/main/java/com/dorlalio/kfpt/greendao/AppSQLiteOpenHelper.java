/*
 * Opens a database through greenDAO's generated helper and handles schema-version upgrades with
 * MigrationHelper.
 */
package com.dorlalio.kfpt.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.greendao.gen.DaoMaster;
import com.greendao.gen.Entity_Save_Uniapp_VersionDao;

import org.greenrobot.greendao.database.Database;

class AppSQLiteOpenHelper extends DaoMaster.OpenHelper {
    public AppSQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // migrate carries the existing rows of the version entity's table across the upgrade, and
        // uses the listener to drop and recreate every generated table, so tables not named in the
        // last argument come back empty.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, Entity_Save_Uniapp_VersionDao.class);
    }
}
