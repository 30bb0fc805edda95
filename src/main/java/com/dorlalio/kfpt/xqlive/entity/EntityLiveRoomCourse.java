package com.dorlalio.kfpt.xqlive.entity;

/**
 * Plain holder for one course entry: thumb, name, tname, price, xprice, stamp and id, all strings
 * with getters and setters and no checks.
 */
public class EntityLiveRoomCourse {

    private String thumb;
    private String name;
    private String tname;
    /**
     * Prices are strings, so arithmetic needs parsing first, and a null or empty value must be
     * handled where they are read.
     */
    private String price;
    private String xprice;
    private String stamp;
    private String id;

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTname() {
        return tname;
    }

    public void setTname(String tname) {
        this.tname = tname;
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

    public String getStamp() {
        return stamp;
    }

    public void setStamp(String stamp) {
        this.stamp = stamp;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
