/*
 * Carries one DataBean with an int is_lead flag and two text fields, lead_notice and lead_img,
 * through plain accessors; data is null until set.
 */
package com.dorlalio.kfpt.entity;

public class Entity_KeChengGouMai_ChengGong {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * is_lead is an int, so it reads 0 both when set to 0 and when never set; test it with ==,
         * unlike the text fields.
         */
        private int is_lead;
        private String lead_notice;
        private String lead_img;

        public int getIs_lead() {
            return is_lead;
        }

        public void setIs_lead(int is_lead) {
            this.is_lead = is_lead;
        }

        public String getLead_notice() {
            return lead_notice;
        }

        public void setLead_notice(String lead_notice) {
            this.lead_notice = lead_notice;
        }

        public String getLead_img() {
            return lead_img;
        }

        public void setLead_img(String lead_img) {
            this.lead_img = lead_img;
        }
    }
}
