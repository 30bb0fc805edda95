/*
 * Image path and integer size; Gson maps by field name, so the height is read from the JSON key
 * "Height".
 */
package com.dorlalio.kfpt.entity_shoppingmall;

public class EntityShoppingMallDetImage {
    private String path;
    private int width;  //750,
    private int Height;  //1300

    public String getPath() {
        return path;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return Height;
    }
}
