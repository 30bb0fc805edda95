/*
 * Holds a response record made of plain getter/setter properties: a msg and errcode pair, three
 * counts each paired with a name string (count/countName, weekCount/weekName, todayCount/dayName),
 * and a list of chapter entries. Callers fill the record through the setters and read it back
 * through the getters. No method checks or derives anything, so the object holds whatever was last
 * set. The class and its nested DataBean both implement Serializable, so the whole graph can go
 * through Java serialization as long as the list implementation it holds is serializable too.
 */
package com.dorlalio.kfpt.entity;

import java.io.Serializable;
import java.util.List;

public class Entity_CuoTi implements Serializable {

    private String msg;
    private String errcode;
    /**
     * The three counts are int, so an unset count reads as 0 rather than null, unlike the String
     * fields beside them.
     */
    private int count;
    private String countName;
    private String weekName;
    private int weekCount;
    private String dayName;
    private int todayCount;
    /**
     * This list is null until setData is called. The getter hands back this same list, so changes
     * a caller makes to it are seen by every other holder of this object.
     */
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getCountName() {
        return countName;
    }

    public void setCountName(String countName) {
        this.countName = countName;
    }

    public String getWeekName() {
        return weekName;
    }

    public void setWeekName(String weekName) {
        this.weekName = weekName;
    }

    public int getWeekCount() {
        return weekCount;
    }

    public void setWeekCount(int weekCount) {
        this.weekCount = weekCount;
    }

    public String getDayName() {
        return dayName;
    }

    public void setDayName(String dayName) {
        this.dayName = dayName;
    }

    public int getTodayCount() {
        return todayCount;
    }

    public void setTodayCount(int todayCount) {
        this.todayCount = todayCount;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String chapter_name;
        /**
         * num is a String, so callers must parse it before doing arithmetic on it.
         */
        private String num;
        private String chapter_id;

        public String getChapter_name() {
            return chapter_name;
        }

        public void setChapter_name(String chapter_name) {
            this.chapter_name = chapter_name;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getChapter_id() {
            return chapter_id;
        }

        public void setChapter_id(String chapter_id) {
            this.chapter_id = chapter_id;
        }

    }
}
