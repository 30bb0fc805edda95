/*
 * Carries one course with unit fields laid out flat beside it and a nested ChildBean that may be
 * null. Strings stay null, ints read 0 and has_unit_course reads false until set. The id test
 * above needs equals on the string, as in "0".equals(getId()), which treats a null id as a real
 * course.
 */
package com.dorlalio.kfpt.learncenter.entity;

/**
 * api/LearnCenter/topLearn: the pinned course (id "0" = none) and its current unit
 */
public class Entity_TopCourse {
    private String id;
    /**
     * A string kept apart from id; nothing here ties the two together.
     */
    private String lid;
    private String name;
    private String stamp;
    /**
     * The only boolean field; when it is false, nothing here clears unit_id or the fields after
     * it, so they keep whatever was last set.
     */
    private boolean has_unit_course;
    private String unit_id;
    private String unit_name;
    private String stage_name;
    /**
     * unit_type, rate and live_status are ints that read 0 when unset, so 0 cannot be told apart
     * from absent data.
     */
    private int unit_type;
    private int rate;
    /**
     * start and end are raw strings; nothing checks that start comes before end, and any time
     * arithmetic needs parsing first.
     */
    private String start;
    private String end;
    private int live_status;
    /**
     * Null until set; reading child fields without checking it first throws NullPointerException.
     */
    private ChildBean child;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLid() {
        return lid;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStamp() {
        return stamp;
    }

    public void setStamp(String stamp) {
        this.stamp = stamp;
    }

    public boolean isHas_unit_course() {
        return has_unit_course;
    }

    public void setHas_unit_course(boolean has_unit_course) {
        this.has_unit_course = has_unit_course;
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

    public int getUnit_type() {
        return unit_type;
    }

    public void setUnit_type(int unit_type) {
        this.unit_type = unit_type;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public int getLive_status() {
        return live_status;
    }

    public void setLive_status(int live_status) {
        this.live_status = live_status;
    }

    public ChildBean getChild() {
        return child;
    }

    public void setChild(ChildBean child) {
        this.child = child;
    }

    /**
     * Has fields parallel to the outer unit fields under shorter names, such as type beside
     * unit_type, with the same defaults: strings null and ints 0 until set.
     */
    public static class ChildBean {
        private String id;
        private String name;
        private String s_name;
        private int type;
        private int rate;
        /**
         * Like the outer start and end, these stay unparsed and unchecked.
         */
        private String start;
        private String end;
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

        public String getS_name() {
            return s_name;
        }

        public void setS_name(String s_name) {
            this.s_name = s_name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getRate() {
            return rate;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public int getLive_status() {
            return live_status;
        }

        public void setLive_status(int live_status) {
            this.live_status = live_status;
        }
    }
}
