/*
 * Pairs one home-data content item with a view type so a multi-type list adapter can choose its
 * layout. getItemType returns the type given to the constructor and getContent returns the item.
 * STYLE1 to STYLE4 are the values 1 to 4 for that type.
 */
package com.dorlalio.kfpt.onlineschool.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dorlalio.kfpt.entity.Entity_Home_Data;

/**
 * 直播首页多布局的数据封装
 */
public class LiveCourseMultiEntity implements MultiItemEntity {
    public static final int STYLE1 = 1;
    public static final int STYLE2 = 2;
    public static final int STYLE3 = 3;
    public static final int STYLE4 = 4;

    /**
     * Package-private, so classes in this package can read it directly as well as through
     * getContent.
     */
    Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean content;
    private int itemType;

    public LiveCourseMultiEntity(int itemType, Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean content) {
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
