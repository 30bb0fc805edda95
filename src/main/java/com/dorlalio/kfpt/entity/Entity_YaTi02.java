/*
 * Holds msg, errcode and a list of DataBean rows with eight String fields, stored and returned
 * unchanged by the accessors. The outer class and DataBean implement Serializable. Writing the
 * outer object with an ObjectOutputStream also needs the list given to setData to be serializable,
 * as ArrayList is.
 */
package com.dorlalio.kfpt.entity;

import java.io.Serializable;
import java.util.List;

public class Entity_YaTi02 implements Serializable {

    private String msg;
    private String errcode;
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * The three is_ flags are Strings, not booleans, and an unset flag reads null; call equals
         * on the constant rather than on the field, so a null field gives false instead of a
         * NullPointerException.
         */
        private String is_type;
        private String is_share;
        private String is_buy;
        private String name;
        /**
         * price, item_count and limited_time are text; arithmetic on them needs parsing first, and
         * Integer.parseInt("3") gives 3, while null throws NumberFormatException.
         */
        private String limited_time;
        private String item_count;
        private String id;
        private String price;

        public String getIs_type() {
            return is_type;
        }

        public void setIs_type(String is_type) {
            this.is_type = is_type;
        }

        public String getIs_share() {
            return is_share;
        }

        public void setIs_share(String is_share) {
            this.is_share = is_share;
        }

        public String getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(String is_buy) {
            this.is_buy = is_buy;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLimited_time() {
            return limited_time;
        }

        public void setLimited_time(String limited_time) {
            this.limited_time = limited_time;
        }

        public String getItem_count() {
            return item_count;
        }

        public void setItem_count(String item_count) {
            this.item_count = item_count;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

    }
}
