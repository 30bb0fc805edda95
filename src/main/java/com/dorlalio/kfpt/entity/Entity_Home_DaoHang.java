/*
 * Describes one entry with thirteen string fields, read and written only through paired getters
 * and setters. Unlike the other entities here it has no nested type, so one instance stands for a
 * single item rather than a wrapped result. The fields fall into groups: title and img, link_url
 * with jump_type, course and category identifiers, a goodid, and four strings prefixed uni_. Every
 * field is null until set, and no method derives one field from another.
 */
package com.dorlalio.kfpt.entity;

public class Entity_Home_DaoHang {
    private String title;
    private String img;
    private String link_url;
    /**
     * jump_type is a string, so a numeric comparison needs parsing first, and nothing here limits
     * it to a fixed set of values.
     */
    private String jump_type;
    private String course_type;
    /**
     * course_id and goodid are text rather than numbers, so an id with leading zeros keeps them
     * when stored and returned.
     */
    private String course_id;
    private String category;
    private String subcategory;
    private String goodid;
    /**
     * The four uni_ fields are independent strings: setting uni_path does not touch uni_childpath,
     * and none of them is derived from link_url.
     */
    private String uni_jump;
    private String uni_appid;
    private String uni_path;
    private String uni_childpath;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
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

    public String getGoodid() {
        return goodid;
    }

    public void setGoodid(String goodid) {
        this.goodid = goodid;
    }

    public String getUni_jump() {
        return uni_jump;
    }

    public void setUni_jump(String uni_jump) {
        this.uni_jump = uni_jump;
    }

    public String getUni_appid() {
        return uni_appid;
    }

    public void setUni_appid(String uni_appid) {
        this.uni_appid = uni_appid;
    }

    public String getUni_path() {
        return uni_path;
    }

    public void setUni_path(String uni_path) {
        this.uni_path = uni_path;
    }

    public String getUni_childpath() {
        return uni_childpath;
    }

    public void setUni_childpath(String uni_childpath) {
        this.uni_childpath = uni_childpath;
    }
}
