/*
 * Pairs one Entity_MoKaoDaSai_PaiHangBang.DataBean with one of three layout types: JIANGE, XUXIAN
 * or PAIHANG. The type is set once in the constructor and returned by getItemType, which a
 * multi-item adapter uses to choose the row layout. The content may be whatever the caller passes,
 * so readers of getContent must handle what was supplied.
 */
package com.dorlalio.kfpt.questionbank.ui.mokaodasai;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_MoKaoDaSai_PaiHangBang;

/**
 * 模考大赛排行榜多样式数据entity
 */
public class MoKaoDaSai_PaiHangBang_MultipleEntity implements MultiItemEntity {

    public static final int JIANGE = 1;
    public static final int XUXIAN = 2;
    public static final int PAIHANG = 3;


    /**
     * 对应以上变量，用来标识不同类型的布局
     */
    private int itemType;
    /**
     * 数据对象
     */
    Entity_MoKaoDaSai_PaiHangBang.DataBean content;


    public MoKaoDaSai_PaiHangBang_MultipleEntity(int itemType, Entity_MoKaoDaSai_PaiHangBang.DataBean content) {
        this.itemType = itemType;
        this.content = content;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public Entity_MoKaoDaSai_PaiHangBang.DataBean getContent() {
        return content;
    }
}
