/*
 * Data holder whose data field wraps one DataBean: several int fields, price, time and count
 * fields kept as Strings, and a list of ListBean entries, each holding a user avatar, a user name
 * and an id. Nothing here computes or validates; each getter returns exactly what its setter
 * stored, so unset Strings and the list are null and ints are 0. Callers reading getLists() must
 * handle both a null and an empty list.
 */
package com.dorlalio.kfpt.onlineschool.entity;

import java.util.List;

public class EntityDetActivity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * is_act, is_pay, xq_banner, is_buy and give are ints, so an absent value reads 0 and
         * cannot be told apart from an explicit 0.
         */
        private int is_act;
        private int is_pay;
        private String domain;
        /**
         * end_time, group_num and act_price are Strings; any arithmetic on them needs parsing by
         * the caller, and null or non-numeric text is not handled here.
         */
        private String end_time;
        private String group_num;
        /**
         * getLists returns this same list reference, so changes made through it show up in this
         * object.
         */
        private List<ListBean> lists;
        private int xq_banner;
        /**
         * xq_banner is an int kept separately from the String xq_banner_img; nothing here ties one
         * to the other.
         */
        private String xq_banner_img;
        private int is_buy;
        private String user;
        private int give;
        private String act_price;

        public int getIs_act() {
            return is_act;
        }

        public void setIs_act(int is_act) {
            this.is_act = is_act;
        }

        public int getIs_pay() {
            return is_pay;
        }

        public void setIs_pay(int is_pay) {
            this.is_pay = is_pay;
        }

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getGroup_num() {
            return group_num;
        }

        public void setGroup_num(String group_num) {
            this.group_num = group_num;
        }

        public List<ListBean> getLists() {
            return lists;
        }

        public void setLists(List<ListBean> lists) {
            this.lists = lists;
        }

        public int getXq_banner() {
            return xq_banner;
        }

        public void setXq_banner(int xq_banner) {
            this.xq_banner = xq_banner;
        }

        public String getXq_banner_img() {
            return xq_banner_img;
        }

        public void setXq_banner_img(String xq_banner_img) {
            this.xq_banner_img = xq_banner_img;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(int is_buy) {
            this.is_buy = is_buy;
        }

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }

        public int getGive() {
            return give;
        }

        public void setGive(int give) {
            this.give = give;
        }

        public String getAct_price() {
            return act_price;
        }

        public void setAct_price(String act_price) {
            this.act_price = act_price;
        }

        /**
         * Nested static so entries can be built without an outer instance; all three fields are
         * Strings, including id.
         */
        public static class ListBean {
            private String user_avatar;
            private String user_name;
            private String id;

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

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
