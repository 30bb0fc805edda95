/*
 * Holds two lists of strings, yes and no; either stays null until set, so callers must check for
 * null before iterating.
 */
package com.dorlalio.kfpt.huokebao.bean;

import java.util.List;

/**
 * 开课结果：开通成功与未开通的课程说明
 */
public class OpenCourseBean {
    private List<String> yes;
    private List<String> no;

    public List<String> getYes() {
        return yes;
    }

    public void setYes(List<String> yes) {
        this.yes = yes;
    }

    public List<String> getNo() {
        return no;
    }

    public void setNo(List<String> no) {
        this.no = no;
    }

}
