/*
 * Models a response with a message, an error code, a single stu entry and a list of entries, where
 * stu and each list element share the DataBean type. Because they share a type, one method that
 * takes a DataBean can handle stu and the list elements alike. Fields start null or 0 until set.
 */
package com.dorlalio.kfpt.questionbank.gsonentity;

import java.io.Serializable;
import java.util.List;

public class Entity_MoKaoDaSai_PaiHangBang implements Serializable {

    private String msg;
    private String errcode;
    /**
     * stu is held apart from data, and nothing here checks whether the same user_id also appears
     * in the list.
     */
    private DataBean stu;
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public DataBean getStu() {
        return stu;
    }

    public void setStu(DataBean stu) {
        this.stu = stu;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * uscore and haoshi are Strings while type and sort are ints, so ordering by sort compares
         * numbers, 2 before 10, but ordering by uscore as text puts "10" before "2".
         */
        private String uscore;
        private String haoshi;
        private String nickname;
        private String avatar;
        private int type;
        private int sort;
        private String user_id;

        public String getUscore() {
            return uscore;
        }

        public void setUscore(String uscore) {
            this.uscore = uscore;
        }

        public String getHaoshi() {
            return haoshi;
        }

        public void setHaoshi(String haoshi) {
            this.haoshi = haoshi;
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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

    }
}
