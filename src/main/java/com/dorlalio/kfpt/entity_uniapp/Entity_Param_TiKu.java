/*
 * Holds six string values (an id, a mark, two further ids, a test id and a jump type) as a mutable
 * bean with a plain getter and setter for each, and does no checking or conversion of its own.
 */
package com.dorlalio.kfpt.entity_uniapp;

public class Entity_Param_TiKu {
    /**
     * Every field starts null until its setter is called, and the setters store null or empty
     * strings exactly as given.
     */
    private String id;
    private String mark;
    private String firstid;
    private String subid;
    private String testID;

    private String jump_type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getFirstid() {
        return firstid;
    }

    public void setFirstid(String firstid) {
        this.firstid = firstid;
    }

    public String getTestID() {
        return testID;
    }

    public void setTestID(String testID) {
        this.testID = testID;
    }

    public String getSubid() {
        return subid;
    }

    public void setSubid(String subid) {
        this.subid = subid;
    }

    public String getJump_type() {
        return jump_type;
    }

    public void setJump_type(String jump_type) {
        this.jump_type = jump_type;
    }
}
