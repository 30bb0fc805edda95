/*
 * Plain holder pairing class_id with class_name; both start null and the getters return them
 * exactly as stored, with no checks or conversion.
 */
package com.dorlalio.kfpt.huokebao.bean;

/**
 * 课程专业
 */
public class CourseSubjectBean {
    private String class_id;
    private String class_name;

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

}
