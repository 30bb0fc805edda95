/*
 * Creates the imgurl table, with an autoincrement id and five text columns, the first time the
 * database file named in the constructor is opened. A version increase only shows a toast with
 * both version numbers, and it changes no schema, so existing tables and rows stay as they were.
 */
package com.dorlalio.kfpt.data_base;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

public class MyDatabaseHelper extends SQLiteOpenHelper {
    private Context mContext;

    //创建表
    public static final String CREATE_IMGURL = "create table imgurl( "
            + "id integer primary key autoincrement,"
            + "name text,"
            + "classcount text,"
            + "endtime text,"
            + "url text,"
            + "type text)";

    /**
     * Two contexts are taken: the first is handed to SQLiteOpenHelper to locate and open the file,
     * and the second is kept only for the upgrade toast.
     */
    public MyDatabaseHelper(Context context, String name,
                            SQLiteDatabase.CursorFactory factory, int version, Context context1) {
        super(context, name, factory, version);
        mContext = context1;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(CREATE_IMGURL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        Toast.makeText(mContext, "onUpgrade oldVersion：" + oldVersion + " newVersion:" + newVersion, Toast.LENGTH_SHORT).show();
    }
}
