/*
 * Plain holder for one course: title, area, teacher team, start and end dates, address, an int
 * other_type, two raw Gson JsonObject values and a list of DisCount entries. The dates stay
 * strings, so ordering or comparing them requires parsing elsewhere. The two JsonObject fields are
 * left untyped, so their keys are read only where the object is used.
 */
package com.dorlalio.kfpt.xqlive.entity;

import java.util.ArrayList;
import com.google.gson.JsonObject;
import java.util.List;

public class EntityOfflineCourse {

    private String title;
    private String area_name;
    private String teacher_team;
    private String date_start;
    private String date_end;
    private String address;
    /**
     * other_type is an int that reads 0 until set, so 0 cannot be told apart from a missing value.
     */
    private int other_type;
    /**
     * A raw JsonObject rather than a typed class. Its members are looked up by key where they are
     * used, and the field is null until set.
     */
    private JsonObject ndiscounts;
    private JsonObject ndiscounts2;
    /**
     * Declared as ArrayList rather than List, so the setter accepts only an ArrayList.
     */
    private ArrayList<DisCount> discounts;
    private String id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getTeacher_team() {
        return teacher_team;
    }

    public void setTeacher_team(String teacher_team) {
        this.teacher_team = teacher_team;
    }

    public String getDate_start() {
        return date_start;
    }

    public void setDate_start(String date_start) {
        this.date_start = date_start;
    }

    public String getDate_end() {
        return date_end;
    }

    public void setDate_end(String date_end) {
        this.date_end = date_end;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getOther_type() {
        return other_type;
    }

    public void setOther_type(int other_type) {
        this.other_type = other_type;
    }

    public JsonObject getNdiscounts() {
        return ndiscounts;
    }

    public void setNdiscounts(JsonObject ndiscounts) {
        this.ndiscounts = ndiscounts;
    }

    public JsonObject getNdiscounts2() {
        return ndiscounts2;
    }

    public void setNdiscounts2(JsonObject ndiscounts2) {
        this.ndiscounts2 = ndiscounts2;
    }

    public ArrayList<DisCount> getDiscounts() {
        return discounts;
    }

    public void setDiscounts(ArrayList<DisCount> discounts) {
        this.discounts = discounts;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * One discount rule: int type, discount_price as a string and int fx_num. Both ints read 0
     * until set, and the price needs parsing before any arithmetic.
     */
    public static class DisCount {

        private int type;
        private String discount_price;
        private int fx_num;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public void setDiscount_price(String discount_price) {
            this.discount_price = discount_price;
        }

        public int getFx_num() {
            return fx_num;
        }

        public void setFx_num(int fx_num) {
            this.fx_num = fx_num;
        }
    }
}
