/*
 * Holds a reply whose DataBean carries a list of ListsBean rows, each a set of five strings
 * reached through getters and setters. Values pass through unchanged, and each level stays null
 * until its setter runs.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_Income_Details {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The list is stored by reference, so the rows a reader sees are the same objects the
         * caller passed in.
         */
        private List<ListsBean> lists;

        public List<ListsBean> getLists() {
            return lists;
        }

        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }

        public static class ListsBean {
            private String avatar;
            private String nickname;
            /**
             * create_time is a string, so sorting rows by time needs parsing first. As text, a
             * value like "9" sorts after "10".
             */
            private String create_time;
            /**
             * income and level are also strings, with no range or format enforced.
             */
            private String income;
            private String level;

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

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getIncome() {
                return income;
            }

            public void setIncome(String income) {
                this.income = income;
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
