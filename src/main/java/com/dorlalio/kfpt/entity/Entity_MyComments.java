/*
 * Maps a data object that contains a lists array of entries. Each entry holds user_avatar,
 * user_name, addtime, title, type and post_id. Every getter returns its field exactly as stored,
 * with null for anything not set, and nothing here parses or validates the values.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_MyComments {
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

        /**
         * Every field is a String, including addtime and post_id. Time and id values are kept as
         * the text that arrived, so comparing or sorting entries is text-based unless the caller
         * converts them first.
         */
        public static class ListsBean {
            private String user_avatar;
            private String user_name;
            private String addtime;
            private String title;
            private String type;
            private String post_id;

            public String getUser_avatar() {
                return user_avatar;
            }

            public void setUser_avatar(String user_avatar) {
                this.user_avatar = user_avatar;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getPost_id() {
                return post_id;
            }

            public void setPost_id(String post_id) {
                this.post_id = post_id;
            }
        }
    }
}
