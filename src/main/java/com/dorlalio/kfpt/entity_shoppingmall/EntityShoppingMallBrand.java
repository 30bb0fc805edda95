/*
 * Read-only brand id and name, filled only reflectively since there are no setters.
 */
package com.dorlalio.kfpt.entity_shoppingmall;

public class EntityShoppingMallBrand {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
