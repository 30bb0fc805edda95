/*
 * Nests a list of ranking rows two levels deep: the outer object holds one DataBean, which holds
 * the lists field of ListsBean rows. Reading a row means getData().getLists().get(i), and each
 * link in that chain can be null if its setter was never called.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_KaoShiPaiHangBang {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Row order is whatever list was passed to setLists; nothing here sorts by rank.
         */
        private List<ListsBean> lists;

        public List<ListsBean> getLists() {
            return lists;
        }

        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }

        public static class ListsBean {
            /**
             * rank and uscore are Strings, so ordering them as text puts "10" before "2"; parse
             * them to numbers before sorting or comparing.
             */
            private String rank;
            private String name;
            /**
             * name and nickname are separate fields; neither is used as a fallback for the other.
             */
            private String nickname;
            private String haoshi;
            private String uscore;
            private String avatar;

            public String getRank() {
                return rank;
            }

            public void setRank(String rank) {
                this.rank = rank;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getHaoshi() {
                return haoshi;
            }

            public void setHaoshi(String haoshi) {
                this.haoshi = haoshi;
            }

            public String getUscore() {
                return uscore;
            }

            public void setUscore(String uscore) {
                this.uscore = uscore;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }
    }
}
