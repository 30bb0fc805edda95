/*
 * Holds an error code, a message and one nested DataBean whose ten fields are nine strings and one
 * Integer, point. The getters return fields unchanged and the setters overwrite them. No amount is
 * computed or checked here, so any arithmetic on amount, point_amount, deduction or deduction_up
 * happens in the caller after it converts the text.
 */
package com.dorlalio.kfpt.entity;

import java.io.Serializable;

public class Entity_JiSuan implements Serializable {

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

        private String upgrade;
        private String coupon_id;
        private String deduction;
        /**
         * point is the boxed Integer, not int, so it stays null when never set. Unboxing
         * getPoint() into an int then throws NullPointerException, whereas a stored value of 0
         * unboxes to 0.
         */
        private Integer point;
        private String point_amount;
        /**
         * Amounts are kept as text, so a value such as "12.50" comes back exactly as stored.
         * Converting it to a number, and handling a failure on malformed text, belongs to the
         * caller.
         */
        private String amount;
        private String upgrade_name;
        private String deduction_up;
        /**
         * coupon_id and coupon_name are independent fields, and setting one leaves the other as it
         * was.
         */
        private String coupon_name;
        private String order_sn;

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getUpgrade() {
            return upgrade;
        }

        public void setUpgrade(String upgrade) {
            this.upgrade = upgrade;
        }

        public String getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
        }

        public Integer getPoint() {
            return point;
        }

        public void setPoint(Integer point) {
            this.point = point;
        }

        public String getPoint_amount() {
            return point_amount;
        }

        public void setPoint_amount(String point_amount) {
            this.point_amount = point_amount;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getDeduction_up() {
            return deduction_up;
        }

        public void setDeduction_up(String deduction_up) {
            this.deduction_up = deduction_up;
        }

        public String getDeduction() {
            return deduction;
        }

        public void setDeduction(String deduction) {
            this.deduction = deduction;
        }

        public String getUpgrade_name() {
            return upgrade_name;
        }

        public void setUpgrade_name(String upgrade_name) {
            this.upgrade_name = upgrade_name;
        }

        public String getCoupon_name() {
            return coupon_name;
        }

        public void setCoupon_name(String coupon_name) {
            this.coupon_name = coupon_name;
        }
    }
}
