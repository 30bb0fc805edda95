/*
 * Pairs one consumption-record order bean with a view-type code so a multi-type list adapter can
 * pick each row's layout through getItemType; both the code and the bean are fixed at
 * construction.
 */
package com.dorlalio.kfpt.entity.mine;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MoreConsumeRecordEntity implements MultiItemEntity {
    //全部消费记录 ALL
    public final static int ALL = 1;
    //课程消费记录 COURSE
    public final static int COURSE = 2;


    EntityConsume.DataBean.OrderBean content;
    private int itemType;

    public MoreConsumeRecordEntity(int itemType, EntityConsume.DataBean.OrderBean content) {
        this.itemType = itemType;
        this.content = content;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public EntityConsume.DataBean.OrderBean getContent() {
        return content;
    }
}
