/*
 * Flat data holder for one course entry with an id, two name fields, a thumb, two price fields, a
 * stamp and a hit count, each reached through a plain getter and setter pair.
 */
package com.dorlalio.kfpt.onlineschool.entity;

public class EntityOnLineCourse {
    private String id;
    private String name;
    private String course_name;
    private String thumb;
    /**
     * price and xprice are Strings, so comparing them needs numeric parsing: as text, "199" sorts
     * before "99" because '1' comes before '9'.
     */
    private String price;
    private String xprice;
    private String stamp;
    private int hits;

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

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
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

    public int getHits() {
        return hits;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }
}
