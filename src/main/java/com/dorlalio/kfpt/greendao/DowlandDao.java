/*
 * Wraps a greenDAO DAO for Entity_Dowland download records, passed in through the constructor,
 * with lookups and deletes keyed by course id, local file name, column or big column.
 * Single-record lookups use unique() and return null when nothing matches, and list lookups return
 * all matches. The delete methods first find the rows and then remove each one by its primary key.
 */
package com.dorlalio.kfpt.greendao;

import android.util.Log;

import com.greendao.gen.Entity_DowlandDao;

import java.util.List;

public class DowlandDao {
    private String TAG = "DowlandDao";
    private Entity_DowlandDao entity_dowlandDao;

    public DowlandDao(Entity_DowlandDao entity_dowlandDao) {
        this.entity_dowlandDao = entity_dowlandDao;
    }

    //加入数据覆盖
    public void insertOrReplace(Entity_Dowland info) {
        // Overwrites any row that shares the entity's primary key, and otherwise adds a new row.
        entity_dowlandDao.insertOrReplace(info);
        Log.e(TAG, "插入数据成功");
    }

    //加入数据，有唯一ID
    public long insert(Entity_Dowland info) {
        // Returns the new row id; when the autoincrement id is left null, SQLite assigns the next
        // value.
        return entity_dowlandDao.insert(info);
    }

    //通過課程的id来查询
    public Entity_Dowland searchByWhere(String course_id) {
        // Expects at most one record per course id, because unique() throws if more than one row
        // matches.
        Entity_Dowland entity_dowland = entity_dowlandDao.queryBuilder().where(Entity_DowlandDao.Properties.Course_id.eq(course_id)).build().unique();
        return entity_dowland;
    }

    //通過本地文件名来查找下载的数据
    public Entity_Dowland searchByLocalFileName(String localfilename) {
        Entity_Dowland entity_dowland = entity_dowlandDao.queryBuilder().where(Entity_DowlandDao.Properties.Local_file_name.eq(localfilename)).build().unique();
        return entity_dowland;
    }

    //查询数据库中同一个栏目的数据
    public List<Entity_Dowland> searchByColumn(String column_id, String column_name) {
        // Both conditions must hold, so a row with the right column id but a different stored
        // column name is left out.
        List<Entity_Dowland> entity_dowlands = entity_dowlandDao.queryBuilder().
                where(Entity_DowlandDao.Properties.Column_id.eq(column_id),
                        Entity_DowlandDao.Properties.Column_name.eq(column_name)).build().list();
        return entity_dowlands;
    }

    //查询数据库中同一个大栏目的数据
    public List<Entity_Dowland> searchByBigColumn(String column_id, String column_name) {
        List<Entity_Dowland> entity_dowlands = entity_dowlandDao.queryBuilder().
                where(Entity_DowlandDao.Properties.Bigcolumn_id.eq(column_id),
                        Entity_DowlandDao.Properties.Bigcolumn_name.eq(column_name)).build().list();
        return entity_dowlands;
    }

    //查询全部数据
    public List<Entity_Dowland> searchAll() {
        return entity_dowlandDao.queryBuilder().list();
    }

    /**
     * Writes the entity back by its own primary key, so it must have been loaded or inserted
     * before; a null entity does nothing.
     */
    public void updateByCourseId(String course_id, Entity_Dowland entity_dowland) {
        if (entity_dowland != null) {
            entity_dowlandDao.update(entity_dowland);
        }
    }

    //移除指定的数据库中的数据
    public void deleteByCourseId(String course_id) {
        // When no course matches, the table is left untouched.
        Entity_Dowland entity_dowland = entity_dowlandDao.queryBuilder().where(Entity_DowlandDao.Properties.Course_id.eq(course_id)).build().unique();
        if (entity_dowland != null) {
            entity_dowlandDao.deleteByKey(entity_dowland.getId());
        }
    }

    //移除指定的数据库中的数据
    public void deleteByBigColumnId(String bigcolumn_id) {
        // Deletes the matching rows one at a time by key; an empty result deletes nothing.
        List<Entity_Dowland> listEntityDowland = entity_dowlandDao.queryBuilder().where(Entity_DowlandDao.Properties.Bigcolumn_id.eq(bigcolumn_id)).build().list();
        if (listEntityDowland != null && listEntityDowland.size() > 0) {
            for (int i = 0; i < listEntityDowland.size(); i++) {
                entity_dowlandDao.deleteByKey(listEntityDowland.get(i).getId());
            }
        }
    }

    //移除指定的数据库中的数据
    public void deleteByColumnId(String column_id) {
        List<Entity_Dowland> listEntityDowland = entity_dowlandDao.queryBuilder().where(Entity_DowlandDao.Properties.Column_id.eq(column_id)).build().list();
        if (listEntityDowland != null && listEntityDowland.size() > 0) {
            for (int i = 0; i < listEntityDowland.size(); i++) {
                entity_dowlandDao.deleteByKey(listEntityDowland.get(i).getId());
            }
        }
    }

    //移除全部下载记录
    public void deleteAll() {
        entity_dowlandDao.deleteAll();
        Log.e(TAG, "移除数据成功");
    }

}
