/*
 * Holds a list of DataBean entries of eight String fields each, filled and read only through their
 * getters and setters. No field is derived from another, so the object reflects exactly what was
 * set, with null wherever a setter was never called.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_YuYue {
    /**
     * Null until setData runs; code that loops over getData() needs a null check first.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String begin_time;
        /**
         * Like every other field here, appointment is text, so any numeric or flag test on it is
         * done by the caller after parsing.
         */
        private String appointment;
        private String name;
        private String tname;
        private String honor;
        private String thumb;
        /**
         * id is a String, so two ids are compared with equals, not ==.
         */
        private String id;
        private String type;

        public String getBegin_time() {
            return begin_time;
        }

        public void setBegin_time(String begin_time) {
            this.begin_time = begin_time;
        }

        public String getAppointment() {
            return appointment;
        }

        public void setAppointment(String appointment) {
            this.appointment = appointment;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTname() {
            return tname;
        }

        public void setTname(String tname) {
            this.tname = tname;
        }

        public String getHonor() {
            return honor;
        }

        public void setHonor(String honor) {
            this.honor = honor;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
