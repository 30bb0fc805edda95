/*
 * Holds one class of a course round, with its start and end times and two flag fields that the
 * boolean helpers turn into yes or no.
 */
package com.dorlalio.kfpt.offlinecourse.entity;

/**
 *  课程班级信息
 */
public class EntityOCCourseClass {
    private String id;
    private String title;
    private int kind;
    private int is_can;  //0班级可选 1 班级不可选
    private int is_change;  //0未选中  1选中
    private String date_start;  //上课时间
    private String date_end;

    /**
     * True only when is_can is 0. A value of 1 or any other value counts as not selectable.
     */
    public boolean isCanSelected(){
        return is_can == 0;
    }

    /**
     * True only when is_change equals 1. A value of 0 or any other value counts as unselected.
     */
    public boolean isUISelected(){
        return is_change == 1;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getKind() {
        return kind;
    }

    public int getIs_can() {
        return is_can;
    }

    public int getIs_change() {
        return is_change;
    }


    public String getDate_start() {
        return date_start;
    }

    public String getDate_end() {
        return date_end;
    }
}
