/*
 * Pairs one report relation item with a row type, so a multi-type list adapter can pick a layout
 * for each item. The type is set once at construction and is meant to be one of the four
 * constants.
 */
package com.dorlalio.kfpt.questionbank.ui.passmustdo;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_PassMustDo_All_Report;

public class PassMustDo_All_Report_MultiEntity implements MultiItemEntity {
    public static final int TEXT = 1;
    public static final int SPACE = 2;
    public static final int COUESE = 3;
    public static final int PAPER = 4;
    /**
     * Package-private, so code in this package can read it directly as well as through getContent.
     */
    Entity_PassMustDo_All_Report.DataBean.RelaBean content;
    private int itemType;

    public PassMustDo_All_Report_MultiEntity(int itemType, Entity_PassMustDo_All_Report.DataBean.RelaBean content) {
        this.itemType = itemType;
        this.content = content;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }

    public Entity_PassMustDo_All_Report.DataBean.RelaBean getContent() {
        return content;
    }
}
