/*
 * Holds an error code string, a message string and one nested DataBean. The DataBean has
 * twenty-two string fields in six groups that share a prefix: find, xqvip, new, home, recom and
 * new_xqvip. Each group has a title, a desc and an img, and four of the groups also have a link.
 * No method computes anything: each getter returns its field as stored and each setter overwrites
 * it, so a field read before it is set yields null. The outer class implements Serializable; the
 * nested DataBean declares no interface.
 */
package com.dorlalio.kfpt.entity;

import java.io.Serializable;

public class Entity_Home_Share_Config implements Serializable {

    /**
     * Both status fields are plain strings with no parsing or validation here, so checking errcode
     * for a particular value is left to whoever reads this object.
     */
    private String errcode;
    private String msg;
    /**
     * Stays null until setData is called, so a caller that goes straight to
     * getData().getHome_title() or similar must handle that null first.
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
     * Static nested class, so instances exist without an enclosing Entity_Home_Share_Config and
     * can be created and filled on their own.
     */
    public static class DataBean {

        /**
         * The find and new groups have title, desc and img but no link field, unlike the home,
         * recom, new_xqvip and xqvip groups.
         */
        private String find_title;
        private String find_desc;
        private String find_img;
        private String xqvip_title;
        private String xqvip_desc;
        private String xqvip_img;
        private String new_title;
        private String new_desc;
        private String new_img;
        /**
         * Accessor order below does not follow field order: the home accessors come first even
         * though the find and xqvip fields are declared ahead of them.
         */
        private String home_title;
        private String home_desc;
        private String home_img;
        private String home_link;
        private String recom_title;
        private String recom_desc;
        private String recom_img;
        private String recom_link;
        /**
         * new_xqvip_* and xqvip_* are separate groups, and setting one never changes the other, so
         * code that chooses between them must read the right set of four getters.
         */
        private String new_xqvip_title;
        private String new_xqvip_desc;
        private String new_xqvip_img;
        private String new_xqvip_link;
        /**
         * xqvip_link belongs with xqvip_title, xqvip_desc and xqvip_img even though it is declared
         * apart from them; its accessors sit next to theirs below.
         */
        private String xqvip_link;

        /**
         * If instances are filled by a mapper that binds by field or property name, these
         * underscore spellings decide which keys land in which field, so renaming a field or
         * accessor changes that binding.
         */
        public String getHome_title() {
            return home_title;
        }

        public void setHome_title(String home_title) {
            this.home_title = home_title;
        }

        public String getHome_desc() {
            return home_desc;
        }

        public void setHome_desc(String home_desc) {
            this.home_desc = home_desc;
        }

        public String getHome_img() {
            return home_img;
        }

        public void setHome_img(String home_img) {
            this.home_img = home_img;
        }

        public String getHome_link() {
            return home_link;
        }

        public void setHome_link(String home_link) {
            this.home_link = home_link;
        }

        public String getFind_title() {
            return find_title;
        }

        public void setFind_title(String find_title) {
            this.find_title = find_title;
        }

        public String getFind_desc() {
            return find_desc;
        }

        public void setFind_desc(String find_desc) {
            this.find_desc = find_desc;
        }

        public String getFind_img() {
            return find_img;
        }

        public void setFind_img(String find_img) {
            this.find_img = find_img;
        }

        public String getNew_title() {
            return new_title;
        }

        public void setNew_title(String new_title) {
            this.new_title = new_title;
        }

        public String getNew_desc() {
            return new_desc;
        }

        public void setNew_desc(String new_desc) {
            this.new_desc = new_desc;
        }

        public String getNew_img() {
            return new_img;
        }

        public void setNew_img(String new_img) {
            this.new_img = new_img;
        }

        public String getXqvip_title() {
            return xqvip_title;
        }

        public void setXqvip_title(String xqvip_title) {
            this.xqvip_title = xqvip_title;
        }

        public String getXqvip_desc() {
            return xqvip_desc;
        }

        public void setXqvip_desc(String xqvip_desc) {
            this.xqvip_desc = xqvip_desc;
        }

        public String getXqvip_img() {
            return xqvip_img;
        }

        public void setXqvip_img(String xqvip_img) {
            this.xqvip_img = xqvip_img;
        }

        public String getXqvip_link() {
            return xqvip_link;
        }

        public void setXqvip_link(String xqvip_link) {
            this.xqvip_link = xqvip_link;
        }

        public String getRecom_title() {
            return recom_title;
        }

        public void setRecom_title(String recom_title) {
            this.recom_title = recom_title;
        }

        public String getRecom_desc() {
            return recom_desc;
        }

        public void setRecom_desc(String recom_desc) {
            this.recom_desc = recom_desc;
        }

        public String getRecom_img() {
            return recom_img;
        }

        public void setRecom_img(String recom_img) {
            this.recom_img = recom_img;
        }

        public String getRecom_link() {
            return recom_link;
        }

        public void setRecom_link(String recom_link) {
            this.recom_link = recom_link;
        }

        public String getNew_xqvip_title() {
            return new_xqvip_title;
        }

        public void setNew_xqvip_title(String new_xqvip_title) {
            this.new_xqvip_title = new_xqvip_title;
        }

        public String getNew_xqvip_desc() {
            return new_xqvip_desc;
        }

        public void setNew_xqvip_desc(String new_xqvip_desc) {
            this.new_xqvip_desc = new_xqvip_desc;
        }

        public String getNew_xqvip_img() {
            return new_xqvip_img;
        }

        public void setNew_xqvip_img(String new_xqvip_img) {
            this.new_xqvip_img = new_xqvip_img;
        }

        public String getNew_xqvip_link() {
            return new_xqvip_link;
        }

        public void setNew_xqvip_link(String new_xqvip_link) {
            this.new_xqvip_link = new_xqvip_link;
        }
    }
}
