/*
 * Groups a vip page's data into three parts: an InfoBean with the vip state and a list of
 * VipInfoBean options, a UserBean with money, avatar and nickname, and a top-level name. All
 * nested types are static and hold plain values only. Readers go through getInfo and getUser, and
 * either one is null until set, so both must be checked first.
 */
package com.dorlalio.kfpt.xqlive.entity;

import java.util.List;

public class EntityXqVip {

    private InfoBean info;
    private UserBean user;
    private String name;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static class InfoBean {

        private List<VipInfoBean> vip_list;
        /**
         * An int flag, not a boolean, so how nonzero values are read is up to the reader; it is 0
         * when unset.
         */
        private int is_vip;
        /**
         * Kept as text; nothing here parses it as a time.
         */
        private String end_time;

        public List<VipInfoBean> getVip_list() {
            return vip_list;
        }

        public void setVip_list(List<VipInfoBean> vip_list) {
            this.vip_list = vip_list;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        /**
         * One selectable option with title, price, xprice and id.
         */
        public static class VipInfoBean {

            /**
             * False unless set; nothing here keeps only one option chosen at a time, so callers
             * that want a single choice must clear the other options themselves.
             */
            private boolean is_chose;
            private String title;
            private String price;
            private String xprice;
            private String id;

            public boolean isIs_chose() {
                return is_chose;
            }

            public void setIs_chose(boolean is_chose) {
                this.is_chose = is_chose;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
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

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }

    public static class UserBean {

        /**
         * Money is a String, so any arithmetic on it needs parsing by the caller.
         */
        private String money;
        private String avatar;
        private String nickname;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
