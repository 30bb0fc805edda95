/*
 * Holds one course's values with no validation: name, type, thumb, tname, subtitle, price, is_vip,
 * stamp and id. Price is kept as text and is_vip as an int, so any numeric or flag reading of them
 * is up to the code that uses this object.
 */
package com.dorlalio.kfpt.xqlive.entity;

public class EntityXqCourse {

    private int type;
    private String name;
    private String thumb;
    private String tname;
    private String subtitle;
    private String price;
    private int is_vip;
    private String stamp;
    private String id;

    public EntityXqCourse() {
    }

    /**
     * Fills only name and type; every other String stays null and is_vip stays 0.
     */
    public EntityXqCourse(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getTname() {
        return tname;
    }

    public void setTname(String tname) {
        this.tname = tname;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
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
