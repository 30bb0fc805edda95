/*
 * Carries a list of DataBean entries, each holding nine String values with matching getters and
 * setters. The class only stores what it is given; every field, including the time, status, price
 * and sales values, is text, so formatting, parsing and comparison happen in the code that reads
 * it.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_YuGao {

    /**
     * Null until setData runs; callers iterating getData() must handle that case.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String thumb;
        private String begin_time;
        /**
         * live_status is a String here rather than an int, so a status check compares text with
         * equals, and a null field fails any such check.
         */
        private String live_status;
        private String price;
        private String name;
        private String type;
        private String tname;
        private String honor;
        private String sales;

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

        public String getLive_status() {
            return live_status;
        }

        public void setLive_status(String live_status) {
            this.live_status = live_status;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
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

        public String getSales() {
            return sales;
        }

        public void setSales(String sales) {
            this.sales = sales;
        }
    }
}
