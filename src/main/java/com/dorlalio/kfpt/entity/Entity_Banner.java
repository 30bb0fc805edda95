/*
 * Holds one banner record as five String fields with plain getters and setters, all null until
 * set.
 */
package com.dorlalio.kfpt.entity;

public class Entity_Banner {
    private String name;
    private String image;
    private String type;
    /**
     * other_id and url sit beside type, and nothing here links them, so which one applies is
     * decided by the caller.
     */
    private String other_id;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOther_id() {
        return other_id;
    }

    public void setOther_id(String other_id) {
        this.other_id = other_id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
