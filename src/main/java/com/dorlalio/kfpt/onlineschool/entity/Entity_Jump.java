package com.dorlalio.kfpt.onlineschool.entity;

/**
 * Flat data holder for one entry with an id, a jumpType, a name, a thumb, a url and a boolean
 * isShow; every String is null and isShow is false until set.
 */
public class Entity_Jump {
    private String id;
    private String jumpType;
    private String name;
    private String thumb;
    private String url;
    private boolean isShow;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The boolean follows bean naming: its accessors are isShow() and setShow(), so the property
     * is show even though the field is isShow.
     */
    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean isShow) {
        this.isShow = isShow;
    }
}
