/*
 * Holds one entry made of six string fields. Each field is kept exactly as set and stays null
 * until then, with no parsing or checks.
 */
package com.dorlalio.kfpt.entity;

public class Entity_Home_ZuiXinClass {
    private String id;
    private String name;
    private String thumb;
    private String alias;
    /**
     * price and xprice are strings, so comparing them or showing a difference needs parsing first.
     * A value such as "9.90" stays text here.
     */
    private String price;
    private String xprice;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getXprice() {
        return xprice;
    }

    public void setXprice(String xprice) {
        this.xprice = xprice;
    }
}
