/*
 * Holds a reply whose DataBean carries a list of OrderBean records, each a flat set of string
 * fields. Data comes in only through the setters and goes out through the getters, with no
 * parsing, copying or checks at any level. Every nested level can be null, so a reader reaching an
 * order goes through getData and then getOrder and must check each step.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_HuoDong {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * setOrder keeps the list object that was passed in, so later changes to it are visible
         * through getOrder.
         */
        private List<OrderBean> order;

        public List<OrderBean> getOrder() {
            return order;
        }

        public void setOrder(List<OrderBean> order) {
            this.order = order;
        }

        public static class OrderBean {
            private String good_thumb;
            private String good_name;
            /**
             * amount is a string. Summing orders needs each value parsed, and the caller must
             * handle a null or empty amount.
             */
            private String amount;
            private String alias;
            /**
             * course_status, type and live_type are free strings. Nothing here limits them to
             * known values.
             */
            private String course_status;
            private String type;
            private String live_type;
            private String good_id;

            public String getGood_thumb() {
                return good_thumb;
            }

            public void setGood_thumb(String good_thumb) {
                this.good_thumb = good_thumb;
            }

            public String getGood_name() {
                return good_name;
            }

            public void setGood_name(String good_name) {
                this.good_name = good_name;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getAlias() {
                return alias;
            }

            public void setAlias(String alias) {
                this.alias = alias;
            }

            public String getCourse_status() {
                return course_status;
            }

            public void setCourse_status(String course_status) {
                this.course_status = course_status;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getLive_type() {
                return live_type;
            }

            public void setLive_type(String live_type) {
                this.live_type = live_type;
            }

            public String getGood_id() {
                return good_id;
            }

            public void setGood_id(String good_id) {
                this.good_id = good_id;
            }
        }
    }
}
