/*
 * Sorts EntityXqCourse items into three lists named column, live and offline. Each list has a
 * getter and setter that store and return the same list object as given, and any list is null
 * until it is set.
 */
package com.dorlalio.kfpt.xqlive.entity;

import java.util.List;

public class EntityXqCateCourse {

    private List<EntityXqCourse> column;
    private List<EntityXqCourse> live;
    private List<EntityXqCourse> offline;

    public List<EntityXqCourse> getColumn() {
        return column;
    }

    public void setColumn(List<EntityXqCourse> column) {
        this.column = column;
    }

    public List<EntityXqCourse> getLive() {
        return live;
    }

    public void setLive(List<EntityXqCourse> live) {
        this.live = live;
    }

    public List<EntityXqCourse> getOffline() {
        return offline;
    }

    public void setOffline(List<EntityXqCourse> offline) {
        this.offline = offline;
    }
}
