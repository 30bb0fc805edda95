/*
 * Read-only holder for a response with an error code, a message and two lists of UserCourseBean;
 * it has no setters or constructor, so the fields stay null unless reflection fills them.
 */
package com.dorlalio.kfpt.huokebao.bean;

import java.util.List;

public class CourseGiveBean {
    private String errcode;
    private String msg;
    private List<UserCourseBean> data;
    private List<UserCourseBean> no_standard;

    public String getErrcode() {
        return errcode;
    }

    public String getMsg() {
        return msg;
    }

    public List<UserCourseBean> getData() {
        return data;
    }

    public List<UserCourseBean> getNo_standard() {
        return no_standard;
    }
}
