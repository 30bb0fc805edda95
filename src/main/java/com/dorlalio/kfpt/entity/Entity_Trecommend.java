/*
 * Holds a result made of an error code, a message and a data object whose lists field carries
 * ListsBean entries, each a set of String fields plus a list of image strings. Values go in
 * through the setters and come back out of the getters unchanged. Nothing here parses, converts or
 * checks them, so a new instance answers null from every getter until its setter runs. Reading an
 * entry takes the chain getData().getLists().get(i), and each link may be null if it was never
 * set.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_Trecommend {
    /**
     * Kept as a String, so a caller testing it against a code must use equals rather than == or a
     * numeric comparison.
     */
    private String errcode;
    private String msg;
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
     * Static nested, so it can be built on its own with new Entity_Trecommend.DataBean() and
     * handed to setData without an outer instance.
     */
    public static class DataBean {
        private List<ListsBean> lists;

        public List<ListsBean> getLists() {
            return lists;
        }

        /**
         * Stores the caller's list reference itself, so later adds or removes on that list show up
         * through getLists, and the reverse.
         */
        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }

        public static class ListsBean {
            private String id;
            private String title;
            private String content;
            private String author_name;
            private String author_avatar;
            private String addtime;
            private String special_status;
            private String is_images;
            /**
             * Separate from is_images; neither setter reads or changes the other field.
             */
            private List<String> images;
            /**
             * praise and replay are Strings; a caller wanting numbers must parse them, and
             * Integer.parseInt throws NumberFormatException on null or non-numeric text.
             */
            private String praise;
            private String replay;
            private String is_like;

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

            public String getSpecial_status() {
                return special_status;
            }

            public void setSpecial_status(String special_status) {
                this.special_status = special_status;
            }

            public String getIs_images() {
                return is_images;
            }

            public void setIs_images(String is_images) {
                this.is_images = is_images;
            }

            public List<String> getImages() {
                return images;
            }

            public void setImages(List<String> images) {
                this.images = images;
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
        }
    }
}
