/*
 * Carries one data object holding four Strings prefixed recom_, set and read through plain
 * accessors with no checks; a missing data object reads as null.
 */
package com.dorlalio.kfpt.entity;

public class Entity_QinYouPay {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The four fields are independent: setting one never touches another, and an unset one
         * stays null rather than becoming an empty string.
         */
        private String recom_img;
        private String recom_link;
        private String recom_title;
        private String recom_desc;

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
    }
}
