/*
 * Nests a list of rows in the getData().getLists() shape, and each ListsBean holds eleven text
 * fields with plain accessors. No field is checked or derived from another. is_praise and praise,
 * for instance, are stored separately, so changing one through its setter leaves the other as it
 * was. Each link in the chain is null until its setter runs.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_KeChengPinLun {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListsBean> lists;

        public List<ListsBean> getLists() {
            return lists;
        }

        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }

        public static class ListsBean {
            private String flag;
            /**
             * flag and is_praise are text flags; check them with equals on a literal so that a
             * null field gives false instead of a NullPointerException.
             */
            private String is_praise;
            private String nickname;
            private String tel;
            /**
             * addtime is text; parse it before comparing, since text ordering only matches time
             * ordering when every value has the same fixed-width format.
             */
            private String addtime;
            private String content;
            /**
             * reply and reply_name are independent; either may be null or empty while the other is
             * set, so a caller must check each before use.
             */
            private String reply;
            private String reply_name;
            /**
             * praise is a count kept as text, so adding to it means parsing first: "4" parses to
             * 4, plus one gives 5, which is stored back as "5". A null value must be handled
             * before parsing.
             */
            private String praise;
            private String avatar;
            private String id;

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public String getIs_praise() {
                return is_praise;
            }

            public void setIs_praise(String is_praise) {
                this.is_praise = is_praise;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getReply() {
                return reply;
            }

            public void setReply(String reply) {
                this.reply = reply;
            }

            public String getReply_name() {
                return reply_name;
            }

            public void setReply_name(String reply_name) {
                this.reply_name = reply_name;
            }

            public String getPraise() {
                return praise;
            }

            public void setPraise(String praise) {
                this.praise = praise;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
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
