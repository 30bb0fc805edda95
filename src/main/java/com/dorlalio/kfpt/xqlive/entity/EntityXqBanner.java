/*
 * Stores one banner's image, name, url, other_id and an int type, with getters and setters only
 * and no checks. Nothing here ties type to the other fields.
 */
package com.dorlalio.kfpt.xqlive.entity;

public class EntityXqBanner {

    private String image;
    /**
     * Reads 0 when never set, so an unset type cannot be told apart from an explicit 0.
     */
    private int type;
    private String name;
    private String url;
    private String other_id;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getOther_id() {
        return other_id;
    }

    public void setOther_id(String other_id) {
        this.other_id = other_id;
    }
}
