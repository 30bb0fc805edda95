/*
 * Wraps one DataBean that combines String details such as rule, surplus, assist_num and the goods_
 * fields with a group list of GroupBean entries, each holding a user_avatar String. Every setter
 * stores its argument and every getter returns it as stored, so nothing is parsed, counted or
 * checked, and an unset field reads null.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_YaoQingZhuLiInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String invite_id;
        private String rule;
        /**
         * is_success and is_new are Strings rather than booleans, so a null before setting is a
         * third state callers must handle.
         */
        private String is_success;
        private String is_new;
        /**
         * group is kept separately from assist_num and surplus; nothing here derives either value
         * from group.size(), so a list of 3 entries can sit beside an assist_num of any text.
         */
        private List<GroupBean> group;
        private String surplus;
        private String goods_type;
        /**
         * surplus and assist_num are Strings; arithmetic needs parsing, so Integer.parseInt("5")
         * minus Integer.parseInt("2") gives 3, and null or non-digit text throws
         * NumberFormatException.
         */
        private String assist_num;
        private String goods_thumb;
        private String goods_name;
        private String goods_teacher;
        private String goods_price;

        public String getInvite_id() {
            return invite_id;
        }

        public void setInvite_id(String invite_id) {
            this.invite_id = invite_id;
        }

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public String getIs_success() {
            return is_success;
        }

        public void setIs_success(String is_success) {
            this.is_success = is_success;
        }

        public String getIs_new() {
            return is_new;
        }

        public void setIs_new(String is_new) {
            this.is_new = is_new;
        }

        public List<GroupBean> getGroup() {
            return group;
        }

        public void setGroup(List<GroupBean> group) {
            this.group = group;
        }

        public String getSurplus() {
            return surplus;
        }

        public void setSurplus(String surplus) {
            this.surplus = surplus;
        }

        public String getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(String goods_type) {
            this.goods_type = goods_type;
        }

        public String getAssist_num() {
            return assist_num;
        }

        public void setAssist_num(String assist_num) {
            this.assist_num = assist_num;
        }

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public void setGoods_thumb(String goods_thumb) {
            this.goods_thumb = goods_thumb;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_teacher() {
            return goods_teacher;
        }

        public void setGoods_teacher(String goods_teacher) {
            this.goods_teacher = goods_teacher;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        /**
         * Holds only user_avatar; the list is read as
         * getData().getGroup().get(i).getUser_avatar(), and get(i) throws
         * IndexOutOfBoundsException when i is at or past the list size.
         */
        public static class GroupBean {
            private String user_avatar;

            public String getUser_avatar() {
                return user_avatar;
            }

            public void setUser_avatar(String user_avatar) {
                this.user_avatar = user_avatar;
            }
        }
    }
}
