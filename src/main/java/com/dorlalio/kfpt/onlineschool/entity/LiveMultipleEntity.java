/*
 * Pairs one home-data content item with a view type for a multi-type list adapter. getItemType
 * returns the constructor's type and getContent returns the item, both unchanged.
 */
package com.dorlalio.kfpt.onlineschool.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dorlalio.kfpt.entity.Entity_Home_Data;

/**
 * 直播页多布局的数据封装
 */
public class LiveMultipleEntity implements MultiItemEntity {
    public static final int STYLE1 = 1;
    public static final int STYLE2 = 2;
    public static final int STYLE3 = 3;
    public static final int STYLE4 = 4;
    /**
     * STYLE5 and STYLE6 hold 6 and 7, not 5 and 6, so no constant here equals 5, and layouts
     * matched on these constants must use 6 and 7.
     */
    public static final int STYLE5 = 6;
    public static final int STYLE6 = 7;

    Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean content;
    private int itemType;

    public LiveMultipleEntity(int itemType, Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean content) {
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
