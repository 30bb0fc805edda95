/*
 * Holds a paged-style list with a status pair (errcode, msg) at the top and a DataBean holding
 * ListsBean entries. Each entry has eight String fields. The five shared with
 * Entity_ZiXunDet.RelationBean come first, followed by the three uni_ fields. Values pass through
 * untouched; there is no defaulting, parsing or checking.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_ZiXunList {
    /**
     * Stored as text, so compare it with equals against a String, not as an int.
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
         * The list reference is shared with whoever set it; null until assigned.
         */
        private List<ListsBean> lists;

        public List<ListsBean> getLists() {
            return lists;
        }

        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }

        /**
         * Separate from Entity_ZiXunDet.RelationBean even though five fields match, so code that
         * handles both needs its own copying between them.
         */
        public static class ListsBean {
            private String id;
            private String title;
            private String images;
            private String reading;
            private String comment;
            /**
             * The three uni_ fields are independent Strings; nothing here requires them to be set
             * together, so any one may be null while the others hold values.
             */
            private String uni_jump;
            private String uni_appid;
            private String uni_path;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImages() {
                return images;
            }

            public void setImages(String images) {
                this.images = images;
            }

            public String getReading() {
                return reading;
            }

            public void setReading(String reading) {
                this.reading = reading;
            }

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public String getUni_jump() {
                return uni_jump;
            }

            public void setUni_jump(String uni_jump) {
                this.uni_jump = uni_jump;
            }

            public String getUni_appid() {
                return uni_appid;
            }

            public void setUni_appid(String uni_appid) {
                this.uni_appid = uni_appid;
            }

            public String getUni_path() {
                return uni_path;
            }

            public void setUni_path(String uni_path) {
                this.uni_path = uni_path;
            }
        }
    }
}
