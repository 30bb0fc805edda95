/*
 * Holds an errcode and msg pair and one DataBean of four text fields, token, tempid and two
 * binding flags, all passed through plain getters and setters with nothing checked.
 */
package com.dorlalio.kfpt.entity;

/**
 * Reply of Login/Login2 and User/passLogin.
 */
public class Entity_Login {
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
        /**
         * token and tempid are independent; nothing here clears one when the other is set, and
         * both stay null until their setters run.
         */
        private String token;
        private String tempid;
        /**
         * The flags are Strings, so test them as "0".equals(getIs_band_mobile()), which gives
         * false for a null field instead of throwing NullPointerException.
         */
        private String is_band_wechat;  // "0" when no WeChat account is bound
        private String is_band_mobile;  // "0" when no phone is bound

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getTempid() {
            return tempid;
        }

        public void setTempid(String tempid) {
            this.tempid = tempid;
        }

        public String getIs_band_wechat() {
            return is_band_wechat;
        }

        public void setIs_band_wechat(String is_band_wechat) {
            this.is_band_wechat = is_band_wechat;
        }

        public String getIs_band_mobile() {
            return is_band_mobile;
        }

        public void setIs_band_mobile(String is_band_mobile) {
            this.is_band_mobile = is_band_mobile;
        }
    }
}
