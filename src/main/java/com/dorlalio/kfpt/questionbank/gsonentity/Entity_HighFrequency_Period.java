/*
 * Holds a list of entries, each with an id, a name, an int question count and one nested
 * CourseBean. Entries and courses are plain mutable beans. The only logic is in CourseBean's id
 * accessors, which accept and return CharSequence while storing a String. Every level implements
 * Serializable.
 */
package com.dorlalio.kfpt.questionbank.gsonentity;

import java.io.Serializable;
import java.util.List;

public class Entity_HighFrequency_Period implements Serializable {

    private List<Entity_HighFrequency_Period.DataBean> data;

    public List<Entity_HighFrequency_Period.DataBean> getData() {
        return data;
    }

    public void setData(List<Entity_HighFrequency_Period.DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String id;
        private String name;
        /**
         * Primitive int, so an unset value reads as 0 rather than null.
         */
        private int ques_num;
        /**
         * Null until setCourse runs, so getCourse().getName() throws NullPointerException for an
         * entry without a course.
         */
        private Entity_HighFrequency_Period.DataBean.CourseBean course;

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

        public int getQues_num() {
            return ques_num;
        }

        public void setQues_num(int ques_num) {
            this.ques_num = ques_num;
        }

        public Entity_HighFrequency_Period.DataBean.CourseBean getCourse() {
            return course;
        }

        public void setCourse(Entity_HighFrequency_Period.DataBean.CourseBean course) {
            this.course = course;
        }

        public static class CourseBean implements Serializable {

            private String name;
            private String master;
            private String begin_time;
            private String thumb;
            /**
             * An int like ques_num above: it defaults to 0, and any value passed to the setter is
             * stored without a range check.
             */
            private int live_status;
            private String special_id;
            private String id;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMaster() {
                return master;
            }

            public void setMaster(String master) {
                this.master = master;
            }

            public String getBegin_time() {
                return begin_time;
            }

            public void setBegin_time(String begin_time) {
                this.begin_time = begin_time;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public int getLive_status() {
                return live_status;
            }

            public void setLive_status(int live_status) {
                this.live_status = live_status;
            }

            public String getSpecial_id() {
                return special_id;
            }

            public void setSpecial_id(String special_id) {
                this.special_id = special_id;
            }

            /**
             * Returns the stored String typed as CharSequence, so a caller that needs a String
             * must call toString() or cast. A null id comes back as null.
             */
            public CharSequence getId() {
                return id;
            }

            /**
             * Converts with toString() so the field stays a String whatever CharSequence is
             * passed. For example, a StringBuilder holding "42" is stored as the String "42", and
             * later edits to that builder don't reach this field. A null argument clears the id
             * instead of throwing.
             */
            public void setId(CharSequence id) {
                this.id = id == null ? null : id.toString();
            }
        }
    }
}
