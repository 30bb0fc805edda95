/*
 * Wraps a Context so that database names resolve to files inside a chosen directory instead of the
 * app's default database folder. UniDatabaseHelper passes this wrapper to SQLiteOpenHelper, so
 * opening the named database goes through these overrides. Both open methods build their file
 * through getDatabasePath, which makes sure the directory exists before SQLite opens the file.
 */
package com.dorlalio.kfpt.data_uni;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

/**
 * description:
 * 重新写databaseContext
 */

public class CustomPathDatabaseContext extends ContextWrapper {
    private String mDirPath;


    public CustomPathDatabaseContext(Context base,String dirPath) {
        super(base);
        mDirPath = dirPath;
    }
    @Override
    public File getDatabasePath(String name){
        // Missing parent directories are created here so that the open calls below find an
        // existing folder.
        File result = new File(mDirPath + File.separator + name);
        if (!result.getParentFile().exists()){
            result.getParentFile().mkdirs();
        }
        return result;
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        SQLiteDatabase result = SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);

        return result;
    }

    @Override
        public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler){
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name).getAbsolutePath(), factory, errorHandler);
    }

}
