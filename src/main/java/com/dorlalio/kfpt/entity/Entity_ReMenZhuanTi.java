/*
 * Models a wrapper with errcode and msg beside a list of item records, each holding id, name,
 * thumb, price, xprice, sales, is_vip and bc_pay, all as Strings. Accessors only store and return
 * values, so any parsing, formatting or null handling falls to the caller.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_ReMenZhuanTi {
    private String errcode;
    private String msg;
    /**
     * A list here, so an empty list and a null one (never set) are two different states that
     * callers must tell apart before iterating.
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
        private String name;
        private String thumb;
        /**
         * price and xprice are text, so compare them numerically after parsing: as strings
         * "9.9".compareTo("10") is positive and would order 9.9 after 10.
         */
        private String price;
        private String xprice;
        private String sales;
        /**
         * is_vip and bc_pay are Strings, so tests on them must use equals rather than ==, which
         * compares references.
         */
        private String is_vip;
        private String bc_pay;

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

        public String getXprice() {
            return xprice;
        }

        public void setXprice(String xprice) {
            this.xprice = xprice;
        }

        public String getSales() {
            return sales;
        }

        public void setSales(String sales) {
            this.sales = sales;
        }

        public String getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(String is_vip) {
            this.is_vip = is_vip;
        }

        public String getBc_pay() {
            return bc_pay;
        }

        public void setBc_pay(String bc_pay) {
            this.bc_pay = bc_pay;
        }
    }
}
