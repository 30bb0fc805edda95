/*
 * Holds an error code, a message and a nested DataBean of thirteen string fields in four prefixed
 * groups: find, new, home and xqvip. Each group has a title, a desc and an img, and the xqvip
 * group also has a link. These fields are a subset of Entity_Home_Share_Config.DataBean's fields
 * and use the same names, but the two classes are unrelated types, so an instance of one cannot be
 * passed where the other is expected. Neither this class nor its DataBean implements Serializable,
 * unlike Entity_Home_Share_Config.
 */
package com.dorlalio.kfpt.entity;

public class Entity_ShareConfig {

    private String errcode;
    private String msg;
    /**
     * Stays null until setData runs, so reading fields through getData() before then throws
     * NullPointerException at the caller.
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
     * Static nested class, so it can be created without an enclosing Entity_ShareConfig.
     */
    public static class DataBean {

        private String find_title;
        private String find_desc;
        private String find_img;
        private String new_title;
        private String new_desc;
        private String new_img;
        private String home_title;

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

        /**
         * home_desc and home_img are declared after the accessors that use them. Java allows this
         * because the order of field declarations in a class does not restrict method bodies. Like
         * the other fields, they start null.
         */
        private String home_desc;
        private String home_img;

        private String xqvip_title;
        private String xqvip_desc;
        private String xqvip_img;
        /**
         * Only the xqvip group has a link here; there is no home_link, unlike in
         * Entity_Home_Share_Config.
         */
        private String xqvip_link;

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
    }
}
