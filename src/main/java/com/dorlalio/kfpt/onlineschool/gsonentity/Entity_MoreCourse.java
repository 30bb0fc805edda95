package com.dorlalio.kfpt.onlineschool.gsonentity;

import java.util.List;

/**
 * Data holder for a list response: a String errcode and msg sit beside a list of DataBean course
 * entries, each with an id, name, thumb, stamp, price, sales and hit counts, a display position,
 * an end time and promotion fields. Only storage happens here; checking errcode before reading
 * data, and handling a null or empty list, is left to callers.
 */
public class Entity_MoreCourse {
    /**
     * errcode is a String, so comparing it with a code must use equals on the text, not ==.
     */
    private String errcode;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Nested static entry type; an unset is_act reads 0, which the code list beside it counts as
     * no promotion.
     */
    public static class DataBean {
        private String id;
        private String name;
        private String thumb;
        private String stamp;  // video, live, offline, column or bigcolumn
        private String price;
        private String selling_note;
        /**
         * sales and hits are Strings here, unlike the int hits in EntityOnLineCourse, so sorting
         * or summing them needs parsing.
         */
        private String sales;
        private String hits;
        /**
         * pos is an int and reads 0 when unset.
         */
        private int pos;
        /**
         * end_time, act_price and group_num are Strings kept independent of is_act; nothing here
         * checks that they are set when is_act is nonzero, so callers must allow null.
         */
        private String end_time;
        private int is_act;  // 0 none, 1 group buy, 2 help, 3 and 4 other promotions
        private String act_price;
        private String group_num;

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

        public String getStamp() {
            return stamp;
        }

        public void setStamp(String stamp) {
            this.stamp = stamp;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSelling_note() {
            return selling_note;
        }

        public void setSelling_note(String selling_note) {
            this.selling_note = selling_note;
        }

        public String getSales() {
            return sales;
        }

        public void setSales(String sales) {
            this.sales = sales;
        }

        public String getHits() {
            return hits;
        }

        public void setHits(String hits) {
            this.hits = hits;
        }

        public int getPos() {
            return pos;
        }

        public void setPos(int pos) {
            this.pos = pos;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public int getIs_act() {
            return is_act;
        }

        public void setIs_act(int is_act) {
            this.is_act = is_act;
        }

        public String getAct_price() {
            return act_price;
        }

        public void setAct_price(String act_price) {
            this.act_price = act_price;
        }

        public String getGroup_num() {
            return group_num;
        }

        public void setGroup_num(String group_num) {
            this.group_num = group_num;
        }
    }
}
