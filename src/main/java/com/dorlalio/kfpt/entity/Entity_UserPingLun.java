/*
 * Wraps a DataBean whose comment list holds CommentBean entries of six String fields, reached as
 * getData().getComment().get(i). Setters store and getters return values as given, so any link in
 * that chain reads null until set. The list handed to setComment is the same one getComment
 * returns.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_UserPingLun {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<CommentBean> comment;

        public List<CommentBean> getComment() {
            return comment;
        }

        public void setComment(List<CommentBean> comment) {
            this.comment = comment;
        }

        /**
         * Keeps type and other_id as plain Strings side by side; nothing in this class reads type
         * to decide how other_id is used or checked, so both are returned exactly as they were
         * set.
         */
        public static class CommentBean {
            private String alias;
            private String thumb;
            private String content;
            private String name;
            private String type;
            private String other_id;

            public String getAlias() {
                return alias;
            }

            public void setAlias(String alias) {
                this.alias = alias;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getOther_id() {
                return other_id;
            }

            public void setOther_id(String other_id) {
                this.other_id = other_id;
            }
        }
    }
}
