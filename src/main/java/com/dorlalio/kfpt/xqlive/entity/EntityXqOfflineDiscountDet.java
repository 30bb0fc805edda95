/*
 * Holds a type, title and zhekou for one entry, with getters and setters only.
 */
package com.dorlalio.kfpt.xqlive.entity;

public class EntityXqOfflineDiscountDet {

    /**
     * An Integer, unlike the int type fields elsewhere, so it is null when never set, and unboxing
     * it to an int would then throw.
     */
    private Integer type;
    private String title;
    private String zhekou;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getZhekou() {
        return zhekou;
    }

    public void setZhekou(String zhekou) {
        this.zhekou = zhekou;
    }
}
