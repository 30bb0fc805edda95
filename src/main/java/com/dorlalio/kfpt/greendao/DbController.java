/*
 * Gives one shared access point to a greenDAO table of Entity_Save_TiKu records, kept in a
 * database whose file name begins with the current user id. The constructor opens the writable
 * database, creates a session and keeps its DAO, and every query and delete method then works
 * through that single DAO. Records can be looked up by id, item id or big id, and can be removed
 * in bulk by big id or major id.
 */
package com.dorlalio.kfpt.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.greendao.gen.DaoMaster;
import com.greendao.gen.DaoSession;
import com.greendao.gen.Entity_Save_TiKuDao;
import com.dorlalio.kfpt.base.UserData;

import java.util.List;

public class DbController {
    public static DbController mDbController;
    private Context context;
    private SQLiteDatabase db;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    private SQLiteOpenHelper mHelper;

    private Entity_Save_TiKuDao entity_save_tiKuDao;

    /**
     * Only the first call creates the controller, so the database file chosen from the user id at
     * that moment stays in use for every later call, whatever context is passed.
     */
    public static DbController getInstance(Context context) {
        if (mDbController == null) {
            synchronized (DbController.class) {
                if (mDbController == null) {
                    mDbController = new DbController(context);
                }
            }
        }
        return mDbController;
    }

    public DbController(Context context) {
        this.context = context;
        mHelper = new SQLiteOpenHelper(context, UserData.getUserId(context) + "_titu_history_record.db", null);
        mDaoMaster = new DaoMaster(getWritableDatabase());
        mDaoSession = mDaoMaster.newSession();
        entity_save_tiKuDao = mDaoSession.getEntity_Save_TiKuDao();
    }

    private SQLiteDatabase getReadableDatabase() {
        if (mHelper == null) {
            mHelper = new SQLiteOpenHelper(context, UserData.getUserId(context) + "_titu_history_record.db", null);
        }
        db = mHelper.getReadableDatabase();
        return db;
    }

    private SQLiteDatabase getWritableDatabase() {
        if (mHelper == null) {
            mHelper = new SQLiteOpenHelper(context, UserData.getUserId(context) + "_titu_history_record.db", null);
        }
        db = mHelper.getWritableDatabase();
        return db;
    }


    //加入数据
    public void insertOrReplace(Entity_Save_TiKu info) {
        // Inserts the record, or overwrites the existing row that has the same primary key, and
        // logs at error level on every call.
        entity_save_tiKuDao.insertOrReplace(info);
        Log.e("插入数据成功", "111111");
    }

    //加入数据，有唯一ID
    public long insert(Entity_Save_TiKu info) {
        return entity_save_tiKuDao.insert(info);
    }

    //按id查找记录，并把选项设为"A"
    public void update(Entity_Save_TiKu info) {
        // Only the argument's id is used: the stored row is reloaded, its choice is set to "A" and
        // the row is written back. No match does nothing, and unique() throws if the id matches
        // more than one row.
        Entity_Save_TiKu entity_save_tiKu = entity_save_tiKuDao.queryBuilder().where(Entity_Save_TiKuDao.Properties.Id.eq(info.getId())).build().unique();
        if (entity_save_tiKu != null) {
            entity_save_tiKu.setChose("A");
            entity_save_tiKuDao.update(entity_save_tiKu);
        }
    }

    //通過節點的id来查询
    public List<Entity_Save_TiKu> searchByWhere(String item_id) {
        // Returns every record for the item id, and an empty list when none match.
        List<Entity_Save_TiKu> entity_save_tiKus = entity_save_tiKuDao.queryBuilder().where(Entity_Save_TiKuDao.Properties.Item_id.eq(item_id)).build().list();
        return entity_save_tiKus;
    }

    //通過大節點的id来查询
    public List<Entity_Save_TiKu> search_bigitem_ByWhere(String big_id) {
        List<Entity_Save_TiKu> entity_save_tiKus = entity_save_tiKuDao.queryBuilder().where(Entity_Save_TiKuDao.Properties.Big_id.eq(big_id)).build().list();
        return entity_save_tiKus;
    }


    //查询全部数据
    public List<Entity_Save_TiKu> searchAll() {
        return entity_save_tiKuDao.queryBuilder().list();
    }

    //移除大节点下的记录
    public void delete_item(String big_id) {
        // Deletes directly in SQL without detaching entities, so objects already loaded through
        // this session can stay in its cache after their rows are gone.
        entity_save_tiKuDao.queryBuilder()
                .where(Entity_Save_TiKuDao.Properties.Big_id.eq(big_id))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
        Log.e("移除数据成功", "111111");
    }

    //移除专业下的记录
    public void delete_major(String major_id) {
        entity_save_tiKuDao.queryBuilder()
                .where(Entity_Save_TiKuDao.Properties.Major_id.eq(major_id))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }


}
