package com.dorlalio.kfpt.entity_shoppingmall;

/**
 * "info" of one tab of the multi-goods home module.
 */
public class EntityShoppingMallMultiGoodsTab {
    private String name;
    private String title;
    private String desc;

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
