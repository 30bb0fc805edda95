/*
 * Holds a list of DataBean entries, each made of a thumb, times, names, a price and status values
 * exposed through getters and setters. The outer class adds nothing but the list, and no field is
 * parsed or checked. Unlike most fields here, live_status and type are ints, so they read as 0
 * rather than null when never set.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_Home_HotZhiBo {
    /**
     * Null until setData runs. The list reference is kept as given, so no copy separates this
     * object from the caller's list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry. No field is checked, so empty or missing values pass through unchanged to whoever
     * reads them.
     */
    public static class DataBean {
        private String thumb;
        private String begin_time;
        private String name;
        private String alias;
        private String tname;
        private int live_status;
        /**
         * price, bc_pay, is_vip and big_stamp are strings, so any arithmetic or flag test means
         * the reader must parse them and handle null.
         */
        private String price;
        private String id;
        private int type;
        private String bc_pay;
        private String is_vip;
        private String big_stamp;

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getBegin_time() {
            return begin_time;
        }

        public void setBegin_time(String begin_time) {
            this.begin_time = begin_time;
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

        public String getTname() {
            return tname;
        }

        public void setTname(String tname) {
            this.tname = tname;
        }

        public int getLive_status() {
            return live_status;
        }

        public void setLive_status(int live_status) {
            this.live_status = live_status;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getBc_pay() {
            return bc_pay;
        }

        public void setBc_pay(String bc_pay) {
            this.bc_pay = bc_pay;
        }

        public String getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(String is_vip) {
            this.is_vip = is_vip;
        }

        public String getBig_stamp() {
            return big_stamp;
        }

        public void setBig_stamp(String big_stamp) {
            this.big_stamp = big_stamp;
        }
    }
}
