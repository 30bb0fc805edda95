/*
 * Holds three strings for one course; each stays null until its setter runs, and the getters
 * return it as stored, with no trimming, checks or conversion.
 */
package com.dorlalio.kfpt.huokebao.bean;

/**
 * 可开通课程
 */
public class FreeCourseBean {
    private String id;
    private String course_name;
    private String course_thumb;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getCourse_thumb() {
        return course_thumb;
    }

    public void setCourse_thumb(String course_thumb) {
        this.course_thumb = course_thumb;
    }

}
