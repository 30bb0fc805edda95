/*
 * Holds a data object with one recom list, whose entries are flat sets of four strings: from_text,
 * nickname, avatar and level. No method does more than read or write its field. An absent data or
 * recom key shows up as null, which callers must check before iterating.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_MyClient {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The wrapper has the same shape as Entity_MyTuiJian's recom list, but the entry is a
         * different nested class with different fields. Code using either must import the matching
         * RecomBean.
         */
        private List<RecomBean> recom;

        public List<RecomBean> getRecom() {
            return recom;
        }

        public void setRecom(List<RecomBean> recom) {
            this.recom = recom;
        }

        public static class RecomBean {
            private String from_text;
            private String nickname;
            private String avatar;
            private String level;

            public String getFrom_text() {
                return from_text;
            }

            public void setFrom_text(String from_text) {
                this.from_text = from_text;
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

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }
        }
    }
}
