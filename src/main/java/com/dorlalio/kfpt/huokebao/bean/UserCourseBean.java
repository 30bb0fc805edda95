/*
 * Holds three strings and a gift list, all null until set and returned as stored. floor_price is a
 * string, so numeric use needs parsing first; Double.parseDouble, for one, fails on null or
 * non-numeric text. gift may be null as well as empty, so both cases need a check before
 * iterating.
 */
package com.dorlalio.kfpt.huokebao.bean;

import java.util.List;

/**
 * 客户已开通/可开通的课程
 */
public class UserCourseBean {
    private String id;
    private String course_name;
    private String floor_price;
    private List<String> gift;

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

    public String getFloor_price() {
        return floor_price;
    }

    public void setFloor_price(String floor_price) {
        this.floor_price = floor_price;
    }

    public List<String> getGift() {
        return gift;
    }

    public void setGift(List<String> gift) {
        this.gift = gift;
    }

}
