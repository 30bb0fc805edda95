/*
 * Holds an errcode and msg pair with one DataBean that carries a course list of CourseBean rows;
 * every class is a plain holder whose getters return what the setters stored, or null before that.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_KeCheng_List {
    /**
     * errcode is text, so a status test must compare strings with equals rather than ==.
     */
    private String errcode;
    private String msg;
    private DataBean data;

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The list is kept by reference: editing it after setCourse changes what getCourse
         * returns, and it is null until set.
         */
        private List<CourseBean> course;

        public List<CourseBean> getCourse() {
            return course;
        }

        public void setCourse(List<CourseBean> course) {
            this.course = course;
        }

        public static class CourseBean {
            private String id;
            private String name;
            private String thumb;
            /**
             * price and hits are Strings; compared as text, "100" orders before "20", so parse
             * them to numbers before sorting rows by either.
             */
            private String price;
            private String hits;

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

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getHits() {
                return hits;
            }

            public void setHits(String hits) {
                this.hits = hits;
            }
        }
    }
}
