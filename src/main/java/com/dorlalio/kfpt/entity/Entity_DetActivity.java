/*
 * Wraps a single promote record two levels down (data, then promote). That record holds four uni_
 * strings and a list of order entries, each with surplus, countdown and user_avatar strings. No
 * class here implements Serializable, and no method does more than store or return a field. A
 * reader must go through getData() and getPromote() before reaching any value, and either step
 * gives null if that level was never set.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_DetActivity {
    /**
     * None of these classes implements Serializable, so an instance placed inside a graph written
     * with Java serialization makes the write throw NotSerializableException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private PromoteBean promote;

        public PromoteBean getPromote() {
            return promote;
        }

        public void setPromote(PromoteBean promote) {
            this.promote = promote;
        }

        public static class PromoteBean {
            private String uni_appid;
            private String uni_path;
            private String uni_childpath;
            private String uni_jump;
            /**
             * getOrder returns this list itself, not a copy, and it stays null until setOrder
             * runs.
             */
            private List<OrderBean> order;

            public String getUni_appid() {
                return uni_appid;
            }

            public void setUni_appid(String uni_appid) {
                this.uni_appid = uni_appid;
            }

            public String getUni_path() {
                return uni_path;
            }

            public void setUni_path(String uni_path) {
                this.uni_path = uni_path;
            }

            public String getUni_childpath() {
                return uni_childpath;
            }

            public void setUni_childpath(String uni_childpath) {
                this.uni_childpath = uni_childpath;
            }

            public String getUni_jump() {
                return uni_jump;
            }

            public void setUni_jump(String uni_jump) {
                this.uni_jump = uni_jump;
            }

            public List<OrderBean> getOrder() {
                return order;
            }

            public void setOrder(List<OrderBean> order) {
                this.order = order;
            }

            public static class OrderBean {
                /**
                 * surplus and countdown are kept as text, so any arithmetic on them needs a parse
                 * first.
                 */
                private String surplus;
                private String countdown;
                private String user_avatar;

                public String getSurplus() {
                    return surplus;
                }

                public void setSurplus(String surplus) {
                    this.surplus = surplus;
                }

                public String getCountdown() {
                    return countdown;
                }

                public void setCountdown(String countdown) {
                    this.countdown = countdown;
                }

                public String getUser_avatar() {
                    return user_avatar;
                }

                public void setUser_avatar(String user_avatar) {
                    this.user_avatar = user_avatar;
                }
            }
        }
    }
}
