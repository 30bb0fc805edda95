/*
 * Serializable holder for a response made of errcode and msg strings plus a data part. The data
 * part carries a count string and a list of entries, and each entry is a flat set of string and
 * int fields. The classes do no parsing or checking: every getter returns its field and every
 * setter replaces it, so callers reach entries through getData().getLists(). No field has an
 * initializer, so unset String fields, data and lists read as null, and unset int fields read as
 * 0.
 */
package com.dorlalio.kfpt.questionbank.gsonentity;

import java.io.Serializable;
import java.util.List;

/**
 * Implements java.io.Serializable so a whole response can go through Java serialization; that
 * works only because the nested types below are Serializable too.
 */
public class Entity_DaTiKa_Modlue implements Serializable{

    private String errcode;
    private String msg;
    /**
     * Null until set, so callers must check it before calling getData().getLists().
     */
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

    /**
     * Must stay Serializable, because serializing the outer object with a non-null data would
     * otherwise throw NotSerializableException.
     */
    public static class DataBean implements Serializable {

        /**
         * Kept as a String and never compared with lists in this code, so nothing ensures it
         * matches lists.size().
         */
        private String count;
        /**
         * The setter stores the caller's list itself rather than a copy, so later changes to that
         * list show through getLists().
         */
        private List<ListsBean> lists;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public List<ListsBean> getLists() {
            return lists;
        }

        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }

        /**
         * Each element of lists; Serializable for the same reason as DataBean, since the list's
         * contents are serialized with the response.
         */
        public static class ListsBean implements Serializable {

            private String id;
            private String yati_id;
            private String name;
            /**
             * limited_time, item_count and is_status are ints and read as 0 when unset, so 0 can't
             * be told apart from an absent value. The other fields are Strings and read as null
             * instead.
             */
            private int limited_time;
            private String score;
            private String passed_score;
            private int item_count;
            private String type;
            /**
             * is_analysis and is_auto are held as Strings here, while
             * Entity_Mock_Report_Detail.DataBean holds is_analysis as an int, so values can't be
             * compared or copied between them without conversion.
             */
            private String is_analysis;
            private String use_time;
            private String is_auto;
            private String push_time;
            private int is_status;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getYati_id() {
                return yati_id;
            }

            public void setYati_id(String yati_id) {
                this.yati_id = yati_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getLimited_time() {
                return limited_time;
            }

            public void setLimited_time(int limited_time) {
                this.limited_time = limited_time;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getPassed_score() {
                return passed_score;
            }

            public void setPassed_score(String passed_score) {
                this.passed_score = passed_score;
            }

            public int getItem_count() {
                return item_count;
            }

            public void setItem_count(int item_count) {
                this.item_count = item_count;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getIs_analysis() {
                return is_analysis;
            }

            public void setIs_analysis(String is_analysis) {
                this.is_analysis = is_analysis;
            }

            public String getUse_time() {
                return use_time;
            }

            public void setUse_time(String use_time) {
                this.use_time = use_time;
            }

            public String getIs_auto() {
                return is_auto;
            }

            public void setIs_auto(String is_auto) {
                this.is_auto = is_auto;
            }

            public String getPush_time() {
                return push_time;
            }

            public void setPush_time(String push_time) {
                this.push_time = push_time;
            }

            public int getIs_status() {
                return is_status;
            }

            public void setIs_status(int is_status) {
                this.is_status = is_status;
            }
        }
    }
}
