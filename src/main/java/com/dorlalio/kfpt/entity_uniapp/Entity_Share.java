/*
 * Holds a share request sent from a uni-app page: a type code choosing the channel, plus the
 * title, description, link, image and pass string to share. Every field has a getter and a setter
 * and defaults to null.
 */
package com.dorlalio.kfpt.entity_uniapp;

/**
 * Share request a uni-app page hands over.
 */
public class Entity_Share {
    /**
     * type is a String, so compare it with the codes "1" to "5" as text, not as numbers.
     */
    private String type;  // 1 WeChat friend, 2 moments, 3 QQ, 4 QZone, 5 copy the pass and open WeChat
    private String title;
    private String desc;
    private String link;
    private String imgUrl;
    private String pass;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }
}
