/*
 * Describes one calendar day through int fields, one string, a select flag and a list of
 * CourseBean entries. Every int reads 0 when unset, select starts false, and course stays null
 * until set, so a day with no entries may hold either null or an empty list. course_count is kept
 * apart from course, and nothing here makes the two agree.
 */
package com.dorlalio.kfpt.learncenter.entity;

import java.util.List;

/**
 * api/LearnCenter/topCourselists: one day of the week calendar with its lives
 */
public class Entity_Calendar {
    private int day;
    private int week;
    /**
     * An int rather than a boolean, so any truth test compares against a number, and an unset
     * value reads 0.
     */
    private int today;
    private int course_count;
    private String china_week;
    /**
     * Starts false for every new day and changes only through setSelect, so keeping a single
     * selected day across a list is up to the caller.
     */
    private boolean select;
    private List<CourseBean> course;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public int getToday() {
        return today;
    }

    public void setToday(int today) {
        this.today = today;
    }

    public int getCourse_count() {
        return course_count;
    }

    public void setCourse_count(int course_count) {
        this.course_count = course_count;
    }

    public String getChina_week() {
        return china_week;
    }

    public void setChina_week(String china_week) {
        this.china_week = china_week;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<CourseBean> getCourse() {
        return course;
    }

    public void setCourse(List<CourseBean> course) {
        this.course = course;
    }

    /**
     * One entry inside a day. kind and live_status are ints that read 0 when unset, so 0 cannot be
     * told apart from a missing value.
     */
    public static class CourseBean {
        private String id;
        private String name;
        private int kind;
        /**
         * stamp and begin_time stay unparsed; sorting by them as strings matches time order only
         * for fixed-width formats, so parse them first.
         */
        private String stamp;
        /**
         * Stored as a string, so matching two values needs equals rather than ==.
         */
        private String unit_id;
        private String unit_name;
        private String stage_name;
        private String teacher_name;
        private String begin_time;
        private int live_status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getKind() {
            return kind;
        }

        public void setKind(int kind) {
            this.kind = kind;
        }

        public String getStamp() {
            return stamp;
        }

        public void setStamp(String stamp) {
            this.stamp = stamp;
        }

        public String getUnit_id() {
            return unit_id;
        }

        public void setUnit_id(String unit_id) {
            this.unit_id = unit_id;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
        }

        public String getStage_name() {
            return stage_name;
        }

        public void setStage_name(String stage_name) {
            this.stage_name = stage_name;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public void setTeacher_name(String teacher_name) {
            this.teacher_name = teacher_name;
        }

        public String getBegin_time() {
            return begin_time;
        }

        public void setBegin_time(String begin_time) {
            this.begin_time = begin_time;
        }

        public int getLive_status() {
            return live_status;
        }

        public void setLive_status(int live_status) {
            this.live_status = live_status;
        }
    }
}
