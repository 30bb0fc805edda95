/*
 * Wraps a DataBean whose learn list holds LearnBean entries of twelve String fields, read as
 * getData().getLearn().get(i). Each setter stores its argument and each getter returns it
 * unchanged, so no field is parsed, checked or defaulted. The learn list is the same object the
 * caller passed in.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_XueXiJinDu {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<LearnBean> learn;

        public List<LearnBean> getLearn() {
            return learn;
        }

        public void setLearn(List<LearnBean> learn) {
            this.learn = learn;
        }

        public static class LearnBean {
            /**
             * work_num and work_end are both Strings; comparing them numerically needs
             * Integer.parseInt on each, since "9".compareTo("10") is positive.
             */
            private String work_num;
            private String work_end;
            private String thumb;
            private String name;
            private String alias;
            private String course_type;
            private String finalX;
            /**
             * rate is held as text; turning it into a number needs parsing, and
             * Double.parseDouble("0.5") gives 0.5, while null throws NullPointerException and
             * non-numeric text throws NumberFormatException.
             */
            private String rate;
            /**
             * end_time is text with no format enforced here, so a caller that compares or displays
             * it must parse it itself.
             */
            private String end_time;
            private String relate_id;
            private String course_status;
            /**
             * type, course_type and course_status are separate Strings; no accessor here reads one
             * to set or check another.
             */
            private String type;

            public String getWork_num() {
                return work_num;
            }

            public void setWork_num(String work_num) {
                this.work_num = work_num;
            }

            public String getWork_end() {
                return work_end;
            }

            public void setWork_end(String work_end) {
                this.work_end = work_end;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAlias() {
                return alias;
            }

            public void setAlias(String alias) {
                this.alias = alias;
            }

            public String getCourse_type() {
                return course_type;
            }

            public void setCourse_type(String course_type) {
                this.course_type = course_type;
            }

            public String getFinalX() {
                return finalX;
            }

            public void setFinalX(String finalX) {
                this.finalX = finalX;
            }

            public String getRate() {
                return rate;
            }

            public void setRate(String rate) {
                this.rate = rate;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getRelate_id() {
                return relate_id;
            }

            public void setRelate_id(String relate_id) {
                this.relate_id = relate_id;
            }

            public String getCourse_status() {
                return course_status;
            }

            public void setCourse_status(String course_status) {
                this.course_status = course_status;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
