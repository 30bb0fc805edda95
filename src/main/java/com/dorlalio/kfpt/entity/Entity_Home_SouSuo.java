/*
 * Holds one suggested search word together with jump_type, course_type, course_id and goodid. Each
 * is a string that is stored and returned unchanged, with no checks.
 */
package com.dorlalio.kfpt.entity;

/**
 * 首页搜索栏的推荐词
 */
public class Entity_Home_SouSuo {
    private String word;
    /**
     * No code here ties jump_type to which id field is filled, so readers should check the others
     * for null.
     */
    private String jump_type;
    private String course_type;
    private String course_id;
    private String goodid;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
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

    public String getGoodid() {
        return goodid;
    }

    public void setGoodid(String goodid) {
        this.goodid = goodid;
    }
}
