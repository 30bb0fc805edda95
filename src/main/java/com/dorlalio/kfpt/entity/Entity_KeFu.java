/*
 * Holds a list of DataBean records, each with the text fields name, tel, avatar, qr_code and id,
 * stored and returned unchanged through plain getters and setters.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_KeFu {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Nothing here checks formats: tel and qr_code hold whatever text was set, so code that uses
     * them must handle null or empty values.
     */
    public static class DataBean {
        private String name;
        private String tel;
        private String avatar;
        private String qr_code;
        private String id;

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

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getQr_code() {
            return qr_code;
        }

        public void setQr_code(String qr_code) {
            this.qr_code = qr_code;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
