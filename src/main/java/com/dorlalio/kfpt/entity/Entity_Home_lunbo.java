/*
 * Holds one banner entry as ten string fields. Each value is stored unchanged and starts as null.
 * No code here links jump_type to the fields it selects, so readers must allow for nulls in the
 * fields a given entry does not use.
 */
package com.dorlalio.kfpt.entity;

/**
 * One banner / picture entry: image path, title and where a tap jumps (jump_type plus the id its type needs).
 */
public class Entity_Home_lunbo {
    /**
     * img holds only the path text. Nothing here loads or checks it.
     */
    private String img;
    private String title;
    private String jump_type;
    private String course_type;
    private String course_id;
    /**
     * link_url is kept as raw text, with no format check.
     */
    private String link_url;
    /**
     * category, subcategory and news_id hold whatever was given, including empty strings, since no
     * setter trims or rejects input.
     */
    private String category;
    private String subcategory;
    private String news_id;
    private String goodid;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getJump_type() {
        return jump_type;
    }

    public void setJump_type(String jump_type) {
        this.jump_type = jump_type;
    }

    public String getCourse_type() {
        return course_type;
    }

    public void setCourse_type(String course_type) {
        this.course_type = course_type;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSubcategory() {
        return subcategory;
    }

    public void setSubcategory(String subcategory) {
        this.subcategory = subcategory;
    }

    public String getNews_id() {
        return news_id;
    }

    public void setNews_id(String news_id) {
        this.news_id = news_id;
    }

    public String getGoodid() {
        return goodid;
    }
}
