package com.dorlalio.kfpt.entity_uniapp;

/**
 * Course jump parameters sent to the mini program as extendParams: the section id, its kind
 * (mark) and the tab index.
 */
public class Entity_Param_Course {
    private String id;
    private String mark;
    private String index;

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

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }
}
