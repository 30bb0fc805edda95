/*
 * Holds an error code, a message and one DataBean of account details, each value a String except
 * extend, a list of ExtendBean. Fields are written and read only through setters and getters that
 * store and return references unchanged, with no parsing or validation, so unset fields read as
 * null. Flags and amounts such as is_password or money are text here, and any caller treating them
 * as booleans or numbers must convert them itself.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_UserInfo {
    /**
     * A String code kept beside msg; equals is needed when comparing it, since == tests identity.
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

    public static class DataBean {
        private String id;
        private String nickname;
        private String avatar;
        private String name;
        private String tel;
        private String sex;
        private String birthday;
        /**
         * Each is_ field is a String rather than a boolean, so a never-set flag reads as null
         * rather than false.
         */
        private String is_band_wechat;
        private String is_password;
        private String is_sync;
        private String is_test;
        private String vip_level;
        private String subject;
        private String subject2;
        /**
         * money and dis_money are Strings, so arithmetic requires parsing; for example new
         * BigDecimal("12.50") gives 12.50, while null throws NullPointerException and non-numeric
         * text throws NumberFormatException.
         */
        private String money;
        private String dis_money;
        /**
         * Held by reference: setExtend keeps the caller's list and getExtend hands the same list
         * back.
         */
        private List<ExtendBean> extend;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getIs_band_wechat() {
            return is_band_wechat;
        }

        public void setIs_band_wechat(String is_band_wechat) {
            this.is_band_wechat = is_band_wechat;
        }

        public String getIs_password() {
            return is_password;
        }

        public void setIs_password(String is_password) {
            this.is_password = is_password;
        }

        public String getIs_sync() {
            return is_sync;
        }

        public void setIs_sync(String is_sync) {
            this.is_sync = is_sync;
        }

        public String getIs_test() {
            return is_test;
        }

        public void setIs_test(String is_test) {
            this.is_test = is_test;
        }

        public String getVip_level() {
            return vip_level;
        }

        public void setVip_level(String vip_level) {
            this.vip_level = vip_level;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getSubject2() {
            return subject2;
        }

        public void setSubject2(String subject2) {
            this.subject2 = subject2;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getDis_money() {
            return dis_money;
        }

        public void setDis_money(String dis_money) {
            this.dis_money = dis_money;
        }

        public List<ExtendBean> getExtend() {
            return extend;
        }

        public void setExtend(List<ExtendBean> extend) {
            this.extend = extend;
        }

        /**
         * Implements java.io.Serializable, unlike DataBean and Entity_UserInfo, so an ExtendBean
         * can be written by an ObjectOutputStream on its own but the enclosing objects cannot.
         */
        public static class ExtendBean implements java.io.Serializable {
        }
    }
}
