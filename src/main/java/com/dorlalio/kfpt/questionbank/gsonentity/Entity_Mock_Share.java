/*
 * Models a response with a message, an error code and one DataBean that holds int counters, an
 * invite_id and a list of GroupBean entries, each with one user_avatar string. All types are
 * Serializable, and the group list is stored and returned by reference.
 */
package com.dorlalio.kfpt.questionbank.gsonentity;

import java.io.Serializable;
import java.util.List;

public class Entity_Mock_Share implements Serializable {

    private String msg;
    private String errcode;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * is_success, assist_num and surplus are ints that read as 0 when never set, so 0 cannot
         * be told apart from a missing value; nothing here relates surplus to assist_num or to the
         * size of group.
         */
        private int is_success;
        private int assist_num;
        private int surplus;
        /**
         * Elements are GroupBean objects rather than plain strings, so an avatar is read as
         * group.get(i).getUser_avatar().
         */
        private List<GroupBean> group;
        private String invite_id;

        public int getIs_success() {
            return is_success;
        }

        public void setIs_success(int is_success) {
            this.is_success = is_success;
        }

        public int getAssist_num() {
            return assist_num;
        }

        public void setAssist_num(int assist_num) {
            this.assist_num = assist_num;
        }

        public int getSurplus() {
            return surplus;
        }

        public void setSurplus(int surplus) {
            this.surplus = surplus;
        }

        public List<GroupBean> getGroup() {
            return group;
        }

        public void setGroup(List<GroupBean> group) {
            this.group = group;
        }

        public String getInvite_id() {
            return invite_id;
        }

        public void setInvite_id(String invite_id) {
            this.invite_id = invite_id;
        }

        public static class GroupBean implements Serializable {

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
