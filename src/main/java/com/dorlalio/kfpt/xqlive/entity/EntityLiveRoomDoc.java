package com.dorlalio.kfpt.xqlive.entity;

/**
 * Plain holder of three strings, name, addtime and img_url, with getters and setters. addtime
 * keeps whatever text was stored, with no date parsing.
 */
public class EntityLiveRoomDoc {

    private String name;
    private String addtime;
    private String img_url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }
}
