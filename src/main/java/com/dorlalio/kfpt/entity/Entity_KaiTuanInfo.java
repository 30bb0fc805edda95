/*
 * Wraps a single DataBean rather than a list; the bean is a flat record of seven text fields with
 * plain accessors, and data stays null until setData is called, so a call such as
 * getData().getId() needs a null check first.
 */
package com.dorlalio.kfpt.entity;

public class Entity_KaiTuanInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * group_num and amount are kept as text, so turning them into numbers is left to callers,
     * which must deal with null or non-numeric values; Integer.parseInt(null), for example, throws
     * NumberFormatException.
     */
    public static class DataBean {
        private String good_thumb;
        private String group_num;
        private String user_avatar;
        private String good_name;
        private String amount;
        private String good_type;
        /**
         * id is text as well, so identity checks against another id must use equals.
         */
        private String id;

        public String getGood_thumb() {
            return good_thumb;
        }

        public void setGood_thumb(String good_thumb) {
            this.good_thumb = good_thumb;
        }

        public String getGroup_num() {
            return group_num;
        }

        public void setGroup_num(String group_num) {
            this.group_num = group_num;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public void setUser_avatar(String user_avatar) {
            this.user_avatar = user_avatar;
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

        public String getGood_type() {
            return good_type;
        }

        public void setGood_type(String good_type) {
            this.good_type = good_type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
