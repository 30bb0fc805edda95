/*
 * Data holder for a nested structure in which a data object carries a list of class entries, and
 * each entry has its own list of teachers. The nesting runs from Entity_MyClass to DataBean to
 * ClassBean to TeachersBean. Every level is a plain mutable bean with no logic. Callers walk
 * getData, getClassX and getTeachers themselves, and any step can return null when the source
 * omits that key.
 */
package com.dorlalio.kfpt.entity;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class Entity_MyClass {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Gson's SerializedName maps the JSON key "class" onto this field, because class is a Java
         * keyword and cannot be a field name. Renaming the field is harmless, but changing the
         * annotation value changes which key is read.
         */
        @SerializedName("class")
        private List<ClassBean> classX;

        public List<ClassBean> getClassX() {
            return classX;
        }

        public void setClassX(List<ClassBean> classX) {
            this.classX = classX;
        }

        /**
         * All seven fields are Strings, so start_time, end_time and sales keep whatever text was
         * set and are never parsed here. Any ordering, formatting or arithmetic on them happens in
         * the caller.
         */
        public static class ClassBean {
            private String thumb;
            private String name;
            private String start_time;
            private String end_time;
            private String sales;
            /**
             * Each class entry holds its own teacher list, and an entry with no teachers key
             * leaves this null rather than empty.
             */
            private List<TeachersBean> teachers;
            private String id;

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

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getSales() {
                return sales;
            }

            public void setSales(String sales) {
                this.sales = sales;
            }

            public List<TeachersBean> getTeachers() {
                return teachers;
            }

            public void setTeachers(List<TeachersBean> teachers) {
                this.teachers = teachers;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public static class TeachersBean {
                private String avatar;
                private String name;

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
