/*
 * Same shape as FreeCourseBean, but the fields are named name and thumb instead of course_name and
 * course_thumb, so a name-based mapper does not treat the two as interchangeable.
 */
package com.dorlalio.kfpt.huokebao.bean;

/**
 * 可购买课程
 */
public class PayCourseBean {
    private String id;
    private String name;
    private String thumb;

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

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

}
