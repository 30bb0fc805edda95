/*
 * Wraps a given greenDAO DAO for stored uni-app version records with insert, lookup by appid, full
 * listing and full deletion, and opens no database of its own.
 */
package com.dorlalio.kfpt.greendao;

import android.util.Log;

import com.greendao.gen.Entity_Save_Uniapp_VersionDao;

import java.util.List;

public class UniappVersionDao {
    private String TAG = "UniappVersionDao";
    private Entity_Save_Uniapp_VersionDao entity_Save_Uniapp_VersionDao;

    public UniappVersionDao(Entity_Save_Uniapp_VersionDao entity_Save_Uniapp_VersionDao) {
        this.entity_Save_Uniapp_VersionDao = entity_Save_Uniapp_VersionDao;
    }

    //加入数据覆盖
    public void insertOrReplace(Entity_Save_Uniapp_Version info) {
        // Replaces a row that has the same primary key, and otherwise inserts a new row.
        entity_Save_Uniapp_VersionDao.insertOrReplace(info);
        Log.e(TAG, "插入数据成功");
    }

    //加入数据，有唯一ID
    public long insert(Entity_Save_Uniapp_Version info) {
        return entity_Save_Uniapp_VersionDao.insert(info);
    }

    //通過应用的appid来查询
    public List<Entity_Save_Uniapp_Version> searchByWhere(String appid) {
        // Returns every record with the given appid, which may be several, and an empty list when
        // none match.
        List<Entity_Save_Uniapp_Version> entity_save_uniapp_versions = entity_Save_Uniapp_VersionDao.queryBuilder().where(Entity_Save_Uniapp_VersionDao.Properties.Appid.eq(appid)).build().list();
        return entity_save_uniapp_versions;
    }

    //查询全部数据
    public List<Entity_Save_Uniapp_Version> searchAll() {
        return entity_Save_Uniapp_VersionDao.queryBuilder().list();
    }

    //移除全部版本记录
    public void deleteAll() {
        // Clears the whole table, not only the rows of a single app.
        entity_Save_Uniapp_VersionDao.deleteAll();
        Log.e(TAG, "移除数据成功");
    }

}
