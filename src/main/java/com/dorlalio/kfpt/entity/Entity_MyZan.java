/*
 * Unlike most neighbouring entities, this one has no data wrapper: the msgs list sits directly on
 * the outer class. Each MsgsBean is a flat record with from_avatar, from_name, title, content,
 * addtime, other_id and two int fields. Nothing here reads or updates them beyond plain access.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_MyZan {
    private List<MsgsBean> msgs;

    /**
     * Returns the stored list itself, not a copy, so edits made through it alter this object.
     */
    public List<MsgsBean> getMsgs() {
        return msgs;
    }

    public void setMsgs(List<MsgsBean> msgs) {
        this.msgs = msgs;
    }

    public static class MsgsBean {
        private String from_avatar;
        /**
         * msg_type and is_read are ints, so Java gives them 0 until set. A record whose source
         * omits either key cannot be told apart from one that sends 0.
         */
        private int msg_type;
        private String from_name;
        private String title;
        private int is_read;
        private String content;
        private String addtime;
        private String other_id;

        public String getFrom_avatar() {
            return from_avatar;
        }

        public void setFrom_avatar(String from_avatar) {
            this.from_avatar = from_avatar;
        }

        public int getMsg_type() {
            return msg_type;
        }

        public void setMsg_type(int msg_type) {
            this.msg_type = msg_type;
        }

        public String getFrom_name() {
            return from_name;
        }

        public void setFrom_name(String from_name) {
            this.from_name = from_name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getIs_read() {
            return is_read;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getOther_id() {
            return other_id;
        }

        public void setOther_id(String other_id) {
            this.other_id = other_id;
        }
    }
}
