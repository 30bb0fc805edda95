/*
 * Holds a list of recommended items as DataBean entries, with no status code or message around
 * them. Each entry is a card with a picture, name, sales count, price, type name, VIP flag, id and
 * bc_pay value. All values, flags and counts included, are strings with setters, so any check on
 * them is a string comparison or needs a parse.
 */
package com.dorlalio.kfpt.entity_xiaoqi;

import java.util.List;

public class Entity_XiaoQiTuiJian {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String thumb;
        private String name;
        private String sales;
        private String price;
        private String tname;
        /**
         * is_vip is a string, not a boolean, so tests must compare its text; it stays null when
         * never set.
         */
        private String is_vip;
        private String id;
        private String bc_pay;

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

        public String getSales() {
            return sales;
        }

        public void setSales(String sales) {
            this.sales = sales;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTname() {
            return tname;
        }

        public void setTname(String tname) {
            this.tname = tname;
        }

        public String getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(String is_vip) {
            this.is_vip = is_vip;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBc_pay() {
            return bc_pay;
        }

        public void setBc_pay(String bc_pay) {
            this.bc_pay = bc_pay;
        }
    }
}
