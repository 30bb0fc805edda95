/*
 * Wraps a single DataBean that holds prices, counts, a countdown, a payment status, two ids and an
 * order list whose OrderBean items each carry a user avatar and name. Every value is a String, so
 * counts, prices and the countdown must be parsed before any math. Accessors read or replace
 * fields directly, and no field is derived from another inside this class.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_CanTuanInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String pay_status;
        /**
         * surplus and group_num are separate Strings; nothing here derives one from the other or
         * from the size of order, so each is shown as given.
         */
        private String surplus;
        private String type;
        private String thumb;
        private String name;
        private String commander;
        /**
         * Two independent price Strings; this class neither chooses between them nor compares
         * them.
         */
        private String group_price;
        private String commander_price;
        /**
         * countdown is a String that does not change after setCountdown, so a caller running a
         * timer parses it once and counts down on its own.
         */
        private String countdown;
        private String group_num;
        /**
         * Keeps the participants in the order the list was set, and is null if never set, so guard
         * before iterating.
         */
        private List<OrderBean> order;
        private String id;
        /**
         * log_id sits beside id as a separate String, and the class ties neither to the other.
         */
        private String log_id;

        public String getPay_status() {
            return pay_status;
        }

        public void setPay_status(String pay_status) {
            this.pay_status = pay_status;
        }

        public String getSurplus() {
            return surplus;
        }

        public void setSurplus(String surplus) {
            this.surplus = surplus;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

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

        public String getCommander() {
            return commander;
        }

        public void setCommander(String commander) {
            this.commander = commander;
        }

        public String getGroup_price() {
            return group_price;
        }

        public void setGroup_price(String group_price) {
            this.group_price = group_price;
        }

        public String getCommander_price() {
            return commander_price;
        }

        public void setCommander_price(String commander_price) {
            this.commander_price = commander_price;
        }

        public String getCountdown() {
            return countdown;
        }

        public void setCountdown(String countdown) {
            this.countdown = countdown;
        }

        public String getGroup_num() {
            return group_num;
        }

        public void setGroup_num(String group_num) {
            this.group_num = group_num;
        }

        public List<OrderBean> getOrder() {
            return order;
        }

        public void setOrder(List<OrderBean> order) {
            this.order = order;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLog_id() {
            return log_id;
        }

        public void setLog_id(String log_id) {
            this.log_id = log_id;
        }

        /**
         * Holds just two Strings per participant, user_avatar and user_name.
         */
        public static class OrderBean {
            private String user_avatar;
            private String user_name;

            public String getUser_avatar() {
                return user_avatar;
            }

            public void setUser_avatar(String user_avatar) {
                this.user_avatar = user_avatar;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }
        }
    }
}
