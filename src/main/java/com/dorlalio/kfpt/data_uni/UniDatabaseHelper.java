/*
 * Opens a named SQLite file in the app's documents folder on external storage by routing
 * SQLiteOpenHelper through CustomPathDatabaseContext. onCreate adds no tables, so any table must
 * already be in the file, and a version change only shows a toast.
 */
package com.dorlalio.kfpt.data_uni;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.widget.Toast;

public class UniDatabaseHelper extends SQLiteOpenHelper {
    private Context mContext;

    public UniDatabaseHelper(Context context, String name,
                             SQLiteDatabase.CursorFactory factory, int version, Context context1) {
        super(new CustomPathDatabaseContext(context, getDirPath(context)), name, factory, version);
        mContext = context1;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        Toast.makeText(mContext, "onUpgrade oldVersion：" + oldVersion + " newVersion:" + newVersion, Toast.LENGTH_SHORT).show();
    }

    /**
     * This is the same directory that dbIsExits checks, so both point at the same file.
     */
    private static String getDirPath(Context context) {
        return Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + context.getPackageName() + "/documents/";
    }

}
