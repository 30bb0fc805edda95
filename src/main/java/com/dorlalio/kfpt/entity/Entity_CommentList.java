/*
 * Holds errcode, msg and a list of DataBean entries; each entry has id, user_name, user_avatar,
 * content, addtime, praise, replay and is_like Strings, plus a child list of ChildBean items with
 * their own id, from_id, user_name, from_uname and content. Lists are stored and returned by
 * reference, and all values stay as the Strings they were set to.
 */
package com.dorlalio.kfpt.entity;

import java.io.Serializable;
import java.util.List;

public class Entity_CommentList {
    private String errcode;
    private String msg;
    /**
     * May be null as well as empty, so guard against both before using the rows.
     */
    private List<DataBean> data;

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String user_name;
        private String user_avatar;
        private String content;
        private String addtime;
        /**
         * praise and is_like are independent Strings, so a caller that raises praise from 7 to 8
         * when is_like flips must set both itself.
         */
        private String praise;
        /**
         * replay is kept apart from child, and nothing here checks that it equals the size of
         * child.
         */
        private String replay;
        private String is_like;
        /**
         * Nesting stops at one level, because ChildBean has no child list of its own.
         */
        private List<ChildBean> child;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public void setUser_avatar(String user_avatar) {
            this.user_avatar = user_avatar;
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

        public String getPraise() {
            return praise;
        }

        public void setPraise(String praise) {
            this.praise = praise;
        }

        public String getReplay() {
            return replay;
        }

        public void setReplay(String replay) {
            this.replay = replay;
        }

        public String getIs_like() {
            return is_like;
        }

        public void setIs_like(String is_like) {
            this.is_like = is_like;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        public void setChild(List<ChildBean> child) {
            this.child = child;
        }

        /**
         * Nested in DataBean; each instance is reached only through its parent's child list.
         */
        public static class ChildBean {
            private String id;
            /**
             * from_id and from_uname are kept beside user_name, and the class checks neither
             * against the enclosing DataBean.
             */
            private String from_id;
            private String user_name;
            private String from_uname;
            private String content;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getFrom_id() {
                return from_id;
            }

            public void setFrom_id(String from_id) {
                this.from_id = from_id;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getFrom_uname() {
                return from_uname;
            }

            public void setFrom_uname(String from_uname) {
                this.from_uname = from_uname;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
