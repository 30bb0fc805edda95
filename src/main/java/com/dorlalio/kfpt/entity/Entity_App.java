/*
 * Holds the version reply as strings: an error code and message at the top level and the version
 * details in the nested DataBean. The class itself does no version comparison and does not parse
 * the flag.
 */
package com.dorlalio.kfpt.entity;

/**
 * Reply of home/getNewVersion: the newest app version, its APK and whether the update is forced.
 */
public class Entity_App {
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

    public static class DataBean {
        private String id;
        private String code;  // dotted version name, e.g. "4.6.2"
        private String apkUrl;
        /**
         * The md5 value is stored exactly as given; nothing here hashes a file or checks one
         * against it.
         */
        private String md5;
        private String forceUpdate;  // "1" forces the update
        private String updateDescription;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * The dotted name comes back as text. String.compareTo puts "4.10.0" before "4.9.2", so
         * ordering two versions needs each dotted part compared as a number.
         */
        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getApkUrl() {
            return apkUrl;
        }

        public void setApkUrl(String apkUrl) {
            this.apkUrl = apkUrl;
        }

        public String getMd5() {
            return md5;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public String getForceUpdate() {
            return forceUpdate;
        }

        public void setForceUpdate(String forceUpdate) {
            this.forceUpdate = forceUpdate;
        }

        public String getUpdateDescription() {
            return updateDescription;
        }

        public void setUpdateDescription(String updateDescription) {
            this.updateDescription = updateDescription;
        }
    }
}
