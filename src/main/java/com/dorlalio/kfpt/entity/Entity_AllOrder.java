/*
 * Models orders nested two levels deep: the outer object holds a DataBean, and its order list
 * holds OrderBean entries. Reaching the entries takes getData().getOrder(), and each step returns
 * null until its setter runs. The beans only store values and do no conversion or validation.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_AllOrder {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * This list is null, not empty, until setOrder runs, and the list passed in is kept as the
         * same reference.
         */
        private List<OrderBean> order;

        public List<OrderBean> getOrder() {
            return order;
        }

        public void setOrder(List<OrderBean> order) {
            this.order = order;
        }

        /**
         * One order entry: item fields, an amount and several string-valued status fields, plus
         * one boxed Integer.
         */
        public static class OrderBean {
            private String good_thumb;
            private String good_name;
            /**
             * The amount is held as text, so sums or comparisons need it parsed first, and
             * non-numeric text fails at that point.
             */
            private String amount;
            private String alias;
            private String promotion_type;
            private String status;
            /**
             * is_chapter, status, type and the other state fields are strings, so tests against
             * them need equals rather than ==.
             */
            private String is_chapter;
            /**
             * Unlike the String fields around it, this is a boxed Integer: it stays null until
             * set, and unboxing getGift_c() into an int while it is null throws
             * NullPointerException.
             */
            private Integer gift_c;
            private String id;
            private String live_type;
            private String course_status;
            private String type;
            private String good_id;
            private String order_sn;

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

            public String getPromotion_type() {
                return promotion_type;
            }

            public void setPromotion_type(String promotion_type) {
                this.promotion_type = promotion_type;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getIs_chapter() {
                return is_chapter;
            }

            public void setIs_chapter(String is_chapter) {
                this.is_chapter = is_chapter;
            }

            public Integer getGift_c() {
                return gift_c;
            }

            public void setGift_c(Integer gift_c) {
                this.gift_c = gift_c;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLive_type() {
                return live_type;
            }

            public void setLive_type(String live_type) {
                this.live_type = live_type;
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

            public String getGood_id() {
                return good_id;
            }

            public void setGood_id(String good_id) {
                this.good_id = good_id;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }
        }
    }
}
