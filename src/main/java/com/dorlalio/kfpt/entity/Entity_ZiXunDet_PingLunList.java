/*
 * Holds a list of entries with a status pair (errcode, msg) at the top. The outer object holds a
 * DataBean, whose lists field carries ListsBean entries of seven String fields. The class only
 * stores values; reading an entry means going through getData().getLists(), and either step may
 * yield null.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_ZiXunDet_PingLunList {
    /**
     * A String, so success checks have to use equals on text rather than a numeric comparison.
     */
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
        /**
         * The same list object is stored and returned, so adding or removing entries through the
         * getter changes this holder's contents.
         */
        private List<ListsBean> lists;

        public List<ListsBean> getLists() {
            return lists;
        }

        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }

        /**
         * Each field is a String with no default, so a field that is never set reads back as null.
         */
        public static class ListsBean {
            private String id;
            private String nickname;
            private String avatar;
            private String reply;
            private String addtime;
            /**
             * Both rpraise and is_praise are Strings; a caller that counts or toggles them must
             * parse the text and write it back through the setter.
             */
            private String rpraise;
            private String is_praise;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getReply() {
                return reply;
            }

            public void setReply(String reply) {
                this.reply = reply;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getRpraise() {
                return rpraise;
            }

            public void setRpraise(String rpraise) {
                this.rpraise = rpraise;
            }

            public String getIs_praise() {
                return is_praise;
            }

            public void setIs_praise(String is_praise) {
                this.is_praise = is_praise;
            }
        }
    }
}
