/*
 * Pairs one home-data content item with a view type for a multi-type list adapter. getItemType
 * returns the constructor's type and getContent returns the item. STYLE1 to STYLE5 are the values
 * 1 to 5 for that type, one more style than LiveCourseMultiEntity declares.
 */
package com.dorlalio.kfpt.onlineschool.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dorlalio.kfpt.entity.Entity_Home_Data;

/**
 * 点播首页多布局的数据封装
 */
public class VideoMultipleEntity implements MultiItemEntity {
    public static final int STYLE1 = 1;
    public static final int STYLE2 = 2;
    public static final int STYLE3 = 3;
    public static final int STYLE4 = 4;
    public static final int STYLE5 = 5;
    Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean content;
    private int itemType;

    public VideoMultipleEntity(int itemType, Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean content) {
        this.itemType = itemType;
        this.content = content;
    }

    @Override
    public int getItemType() {
        return itemType;
    }


    public Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean getContent() {
        return content;
    }
}
