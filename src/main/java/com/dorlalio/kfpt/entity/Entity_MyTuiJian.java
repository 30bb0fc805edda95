/*
 * Holds a data object with a recom list whose entries each carry a nickname, uid, avatar and type
 * as strings. The classes only store what is set, so a missing key leaves null at the level where
 * it is missing.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_MyTuiJian {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<RecomBean> recom;

        public List<RecomBean> getRecom() {
            return recom;
        }

        public void setRecom(List<RecomBean> recom) {
            this.recom = recom;
        }

        /**
         * This is a separate class from Entity_MyClient's RecomBean despite the shared name. It
         * has uid and type but no from_text or level, so code moving between the two must use the
         * matching nested class.
         */
        public static class RecomBean {
            private String nickname;
            private String uid;
            private String avatar;
            private String type;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
