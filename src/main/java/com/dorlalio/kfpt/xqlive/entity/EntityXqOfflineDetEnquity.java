/*
 * Holds one entry's type, name, floor_price, thumb and a list of gift strings, all stored as given
 * with no checks.
 */
package com.dorlalio.kfpt.xqlive.entity;

import java.util.List;

public class EntityXqOfflineDetEnquity {

    private String type;
    private String name;
    private String floor_price;
    /**
     * Stored and returned by reference, so changes made through the getter's list show up in this
     * object; null until setGift is called.
     */
    private List<String> gift;
    private String thumb;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFloor_price() {
        return floor_price;
    }

    public void setFloor_price(String floor_price) {
        this.floor_price = floor_price;
    }

    public List<String> getGift() {
        return gift;
    }

    public void setGift(List<String> gift) {
        this.gift = gift;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
