/*
 * Holds a nested, all-String record: an outer wrapper with errcode, msg and one data object, where
 * data carries a single post's fields plus three lists. The lists are images as plain strings,
 * tags as name/value pairs, and authority as entries with their own author, content, counter and
 * flag fields. Every member is a plain getter or setter with no logic, so nothing is validated,
 * converted or defaulted, and fields stay null until something sets them. The inner types are
 * static, so each can be built without an outer instance, as in new
 * Entity_PostDetails.DataBean.AuthorityBean().
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_PostDetails {
    /**
     * errcode is kept as a String, so a check against a code must use equals, since == on two
     * Strings compares references and can be false for equal text; it reads null when never set.
     */
    private String errcode;
    private String msg;
    /**
     * A single object rather than a list; getData() returns null until setData is called, so
     * callers reading getData().getTitle() need a null check first.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested type, so it has no link to an outer Entity_PostDetails instance and can be
     * created and passed around on its own.
     */
    public static class DataBean {
        private String id;
        private String title;
        private String content;
        private String author_name;
        private String author_avatar;
        private String addtime;
        /**
         * Held by reference: setImages stores the caller's list and getImages hands back that same
         * list, so adding to or clearing the returned list changes this object; null and an empty
         * list stay distinct.
         */
        private List<String> images;
        private String video;
        /**
         * Flags such as is_like, is_tag and is_replay are Strings, not booleans, so a caller
         * decides what text counts as set; a null flag means it was never filled.
         */
        private String is_like;
        private String is_tag;
        /**
         * Each Tagsbean is one name/value pair; duplicates are kept as given because the list is
         * stored as-is.
         */
        private List<Tagsbean> tags;
        private String is_replay;
        /**
         * AuthorityBean repeats the author_name, author_avatar, content, addtime and is_like field
         * names of DataBean, but as its own fields, so each entry's values are independent of the
         * post's.
         */
        private List<AuthorityBean> authority;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAuthor_name() {
            return author_name;
        }

        public void setAuthor_name(String author_name) {
            this.author_name = author_name;
        }

        public String getAuthor_avatar() {
            return author_avatar;
        }

        public void setAuthor_avatar(String author_avatar) {
            this.author_avatar = author_avatar;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getIs_like() {
            return is_like;
        }

        public void setIs_like(String is_like) {
            this.is_like = is_like;
        }

        public String getIs_tag() {
            return is_tag;
        }

        public void setIs_tag(String is_tag) {
            this.is_tag = is_tag;
        }

        public List<Tagsbean> getTags() {
            return tags;
        }

        public void setTags(List<Tagsbean> tags) {
            this.tags = tags;
        }

        public String getIs_replay() {
            return is_replay;
        }

        public void setIs_replay(String is_replay) {
            this.is_replay = is_replay;
        }

        public List<AuthorityBean> getAuthority() {
            return authority;
        }

        public void setAuthority(List<AuthorityBean> authority) {
            this.authority = authority;
        }

        public static class Tagsbean {
            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * One entry of the authority list; like every type in this file, it only stores what its
         * setters receive.
         */
        public static class AuthorityBean {
            private String id;
            private String author_id;
            private String author_name;
            private String author_avatar;
            private String author_honor;
            private String content;
            private String addtime;
            /**
             * praise and replay are Strings, so if they hold numbers any arithmetic needs a parse
             * first: Integer.parseInt("12") + 1 gives 13, while "12" + 1 concatenates to "121".
             */
            private String praise;
            private String replay;
            private String is_like;
            private String is_collection;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getAuthor_id() {
                return author_id;
            }

            public void setAuthor_id(String author_id) {
                this.author_id = author_id;
            }

            public String getAuthor_name() {
                return author_name;
            }

            public void setAuthor_name(String author_name) {
                this.author_name = author_name;
            }

            public String getAuthor_avatar() {
                return author_avatar;
            }

            public void setAuthor_avatar(String author_avatar) {
                this.author_avatar = author_avatar;
            }

            public String getAuthor_honor() {
                return author_honor;
            }

            public void setAuthor_honor(String author_honor) {
                this.author_honor = author_honor;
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

            public String getIs_collection() {
                return is_collection;
            }

            public void setIs_collection(String is_collection) {
                this.is_collection = is_collection;
            }
        }
    }
}
