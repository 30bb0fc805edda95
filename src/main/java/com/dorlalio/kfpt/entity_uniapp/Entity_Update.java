/*
 * Maps the version-list reply into a status code, a message and a list of DataBean entries, one
 * per mini program package. Each entry gives a server id, appid, name, version, description, md5,
 * link and two time strings, all as strings. The same fields appear on Entity_Save_Uniapp_Version,
 * except that there the server id is the int aid. Copying id into aid therefore needs a parse.
 */
package com.dorlalio.kfpt.entity_uniapp;

import java.util.List;

/**
 * Reply of home/getUniVersion: the current package of each uni-app mini program.
 */
public class Entity_Update {
    private String errcode;
    private String msg;
    /**
     * data is null until set, and setData replaces the whole list rather than merging entries into
     * it.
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
        private String appid;
        private String name;
        /**
         * version is a plain string; nothing here orders versions, so comparing two of them is
         * left to the caller.
         */
        private String version;
        private String desc;
        private String md5;
        private String link;
        private String addtime;
        private String update_time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getMd5() {
            return md5;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }
    }
}
