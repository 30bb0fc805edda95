/*
 * Holds a class the user has already joined: its name, start and end times, address and an expiry
 * flag (0 not expired, 1 expired), all read through getters.
 */
package com.dorlalio.kfpt.offlinecourse.entity;

/**
 *  已选课程班级信息
 */
public class EntityOCCourseUserClass {
    private String nperName;  //班级名称
    private String date_start; //上课时间开始
    private String date_end; //上课时间结束
    private String address; //上课地址
    private int is_report; //是否过期 0未过期 1 过期

    public String getNperName() {
        return nperName;
    }

    public String getDate_start() {
        return date_start;
    }

    public String getDate_end() {
        return date_end;
    }

    public String getAddress() {
        return address;
    }

    public int getIs_report() {
        return is_report;
    }
}
