/*
 * Holds a list of DataBean entries with a status pair (errcode, msg) at the top. Each entry has
 * eight String fields. There is no parsing or defaulting; every field reads back null until set.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Home_ZhiBo {
    /**
     * Stored as a String, so a check against a code value has to use equals on text.
     */
    private String errcode;
    private String msg;
    /**
     * The same list reference is stored and returned; it may be null.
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

    /**
     * All eight fields are independent Strings; nothing here links begin_time to live_status or
     * checks either one.
     */
    public static class DataBean {
        private String id;
        private String name;
        private String thumb;
        private String alias;
        private String tname;
        /**
         * begin_time and price are text, so sorting or summing them needs parsing; for example
         * "100" sorts before "20" as a String.
         */
        private String begin_time;
        private String live_status;
        private String price;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public String getTname() {
            return tname;
        }

        public void setTname(String tname) {
            this.tname = tname;
        }

        public String getBegin_time() {
            return begin_time;
        }

        public void setBegin_time(String begin_time) {
            this.begin_time = begin_time;
        }

        public String getLive_status() {
            return live_status;
        }

        public void setLive_status(String live_status) {
            this.live_status = live_status;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
