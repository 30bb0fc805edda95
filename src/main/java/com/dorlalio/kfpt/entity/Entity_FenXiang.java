/*
 * Carries an errcode and msg pair plus a single DataBean, not a list, holding five strings: title,
 * desc, imgUrl, link and pass. The accessors only read and write fields, and nothing here builds,
 * checks or rewrites the link or image text.
 */
package com.dorlalio.kfpt.entity;

public class Entity_FenXiang {
    private String errcode;
    private String msg;
    /**
     * data stays null until setData runs, so a call chain such as getData().getTitle() needs a
     * null check on data first.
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

    public static class DataBean {
        private String title;
        private String desc;
        private String imgUrl;
        private String link;
        /**
         * pass is stored and returned unchanged like the other strings, with no masking or
         * transformation in its getter.
         */
        private String pass;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getPass() {
            return pass;
        }

        public void setPass(String pass) {
            this.pass = pass;
        }
    }
}
