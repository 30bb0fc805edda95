/*
 * Pairs one Entity_MoreCourse.DataBean with a view type for a multi-type list adapter. getItemType
 * returns the constructor's type and getContent returns the item, and STYLE1 to STYLE4 are the
 * values 1 to 4 for that type.
 */
package com.dorlalio.kfpt.onlineschool.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dorlalio.kfpt.onlineschool.gsonentity.Entity_MoreCourse;

/**
 * 更多课程页面多布局数据
 */
public class MoreCourseMultiEntity implements MultiItemEntity {
    public static final int STYLE1 = 1;
    public static final int STYLE2 = 2;
    public static final int STYLE3 = 3;
    public static final int STYLE4 = 4;

    Entity_MoreCourse.DataBean content;
    private int itemType;

    public MoreCourseMultiEntity(int itemType, Entity_MoreCourse.DataBean content) {
        this.itemType = itemType;
        this.content = content;
    }

    @Override
    public int getItemType() {
        return itemType;
    }


    public Entity_MoreCourse.DataBean getContent() {
        return content;
    }
}
