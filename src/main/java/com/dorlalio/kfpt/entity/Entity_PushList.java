/*
 * Wraps a list of course entries two levels down, read as getData().getCourse(), each with name,
 * begin_time and live_status as Strings; the types only store and return what they are given.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_PushList {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Stored by reference and null until set, so callers walking getData().getCourse() need a
         * null check at both steps before iterating.
         */
        private List<CourseBean> course;

        public List<CourseBean> getCourse() {
            return course;
        }

        public void setCourse(List<CourseBean> course) {
            this.course = course;
        }

        public static class CourseBean {

            private String name;
            private String begin_time;
            private String live_status;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getBegin_time() {
                return begin_time;
            }

            public void setBegin_time(String begin_time) {
                this.begin_time = begin_time;
            }

            public String getLive_status() {
                return live_status;
            }

            public void setLive_status(String live_status) {
                this.live_status = live_status;
            }
        }
    }
}
