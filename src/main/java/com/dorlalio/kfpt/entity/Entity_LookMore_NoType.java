/*
 * Holds item data as a flat list: the wrapper carries errcode, msg and a List of DataBean
 * directly, with no inner object between them, so callers reach items through getData() alone.
 * Each DataBean has the shared id, stamp, name, thumb, alias, price and hits set, and adds the
 * teacher_name, coupon_id and order_id strings plus two int fields. Every accessor is a bare read
 * or write of its field.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_LookMore_NoType {
    private String errcode;
    private String msg;
    /**
     * Null when never set, and getData returns this list itself, so edits made through it change
     * this object.
     */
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

    public static class DataBean {
        private String id;
        private String stamp;  // video, live, offline, column or bigcolumn
        private String name;
        private String thumb;
        private String alias;
        private String price;
        private String hits;
        private String teacher_name;
        /**
         * These id fields are strings that stay null when absent, so a null check tells whether a
         * value was ever provided.
         */
        private String coupon_id;
        private String order_id;
        private int flag;  // 2: listed as a course upgrade
        /**
         * As an int, this reads 0 when never set, the same as flag. Neither field can show
         * "missing" apart from a real zero, and 0 is not the 2 value noted on flag.
         */
        private int select_btn_type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStamp() {
            return stamp;
        }

        public void setStamp(String stamp) {
            this.stamp = stamp;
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

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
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

        public String getTeacher_name() {
            return teacher_name;
        }

        public void setTeacher_name(String teacher_name) {
            this.teacher_name = teacher_name;
        }

        public String getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public int getSelect_btn_type() {
            return select_btn_type;
        }

        public void setSelect_btn_type(int select_btn_type) {
            this.select_btn_type = select_btn_type;
        }
    }
}
