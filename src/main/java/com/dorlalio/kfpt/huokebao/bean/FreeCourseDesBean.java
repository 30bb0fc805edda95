/*
 * Serializable mutable record describing one course, with plain getter and setter pairs and no
 * other logic; nothing here validates or links the values, so callers are responsible for keeping
 * them consistent.
 */
package com.dorlalio.kfpt.huokebao.bean;

import java.io.Serializable;

public class FreeCourseDesBean implements Serializable {
    /**
     * id and course_id are both Strings and are independent; setting one never changes the other.
     */
    private String id;
    private String course_id;
    private int course_type;
    private String course_name;
    private String course_thumb;
    /**
     * The price is kept as a String and never parsed here, so its numeric format is whatever the
     * caller stores; it reads null until set.
     */
    private String floor_price;
    /**
     * The is_ flags and the free fields are ints, so an unset one reads 0 and cannot be told apart
     * from an explicit 0.
     */
    private int is_subject;
    private int is_module;
    private int is_tk;
    private int free_type;
    /**
     * The setter accepts any int, including negatives; no range is enforced.
     */
    private int free_count;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public int getCourse_type() {
        return course_type;
    }

    public void setCourse_type(int course_type) {
        this.course_type = course_type;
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

    public String getFloor_price() {
        return floor_price;
    }

    public void setFloor_price(String floor_price) {
        this.floor_price = floor_price;
    }

    public int getIs_subject() {
        return is_subject;
    }

    public void setIs_subject(int is_subject) {
        this.is_subject = is_subject;
    }

    public int getIs_module() {
        return is_module;
    }

    public void setIs_module(int is_module) {
        this.is_module = is_module;
    }

    public int getIs_tk() {
        return is_tk;
    }

    public void setIs_tk(int is_tk) {
        this.is_tk = is_tk;
    }

    public int getFree_type() {
        return free_type;
    }

    public void setFree_type(int free_type) {
        this.free_type = free_type;
    }

    public int getFree_count() {
        return free_count;
    }

    public void setFree_count(int free_count) {
        this.free_count = free_count;
    }
}
