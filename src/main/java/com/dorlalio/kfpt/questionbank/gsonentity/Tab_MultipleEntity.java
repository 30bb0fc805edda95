/*
 * Pairs a Tab_Entity with an item type, which a multi-type list adapter reads through
 * getItemType() from MultiItemEntity to choose a layout. The type is fixed by the constructor,
 * while the content can be swapped through setContent.
 */
package com.dorlalio.kfpt.questionbank.gsonentity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dorlalio.kfpt.entity.Tab_Entity;

public class Tab_MultipleEntity implements MultiItemEntity {
    private int itemType;
    private Tab_Entity content;

    public Tab_MultipleEntity(int itemType, Tab_Entity content) {
        this.itemType = itemType;
        this.content = content;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public Tab_Entity getContent() {
        return content;
    }

    public void setContent(Tab_Entity content) {
        this.content = content;
    }
}
