/*
 * Holds one course round's id, its display name and its selected flag (0 unselected, 1 selected),
 * read through getters only.
 */
package com.dorlalio.kfpt.offlinecourse.entity;

/**
 *  课程轮次信息
 */
public class EntityOCCourseRound {
    private String id;
    private String name;
    private int is_change;  //0未选中  1选中

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIs_change() {
        return is_change;
    }
}
