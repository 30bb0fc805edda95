/*
 * Pairs an Entity_MoKaoDaSai_Home.DataBean with a layout type, so BaseQuickAdapter's multi-item
 * support can pick a row layout from getItemType. The type is fixed when the row is built.
 */
package com.dorlalio.kfpt.questionbank.ui.mokaodasai;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_MoKaoDaSai_Home;

/**
 * 模考大赛多样式数据entity
 */
public class MoKaoDaSai_MultipleEntity implements MultiItemEntity {

    /**
     * The five type codes are distinct, from 1 to 5. The my-mock screen builds only TEXT header
     * rows, which carry just a title, and JINQI_MOKAO exam rows.
     */
    public static final int TEXT = 1;
    public static final int MOKAO = 2;
    public static final int NO_MOKAO = 3;
    public static final int JINQI_MOKAO = 4;//近期模考
    public static final int LISHI_MOKAO = 5;//历史模考

    /**
     * 对应以上变量，用来标识不同类型的布局
     */
    private int itemType;
    /**
     * 数据对象
     */
    com.dorlalio.kfpt.questionbank.gsonentity.Entity_MoKaoDaSai_Home.DataBean content;


    public MoKaoDaSai_MultipleEntity(int itemType, Entity_MoKaoDaSai_Home.DataBean content) {
        this.itemType = itemType;
        this.content = content;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public Entity_MoKaoDaSai_Home.DataBean getContent() {
        return content;
    }
}
