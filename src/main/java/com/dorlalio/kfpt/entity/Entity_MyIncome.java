/*
 * Holds a data object with four string values: balance, all_dis, day_dis and week_dis. No list is
 * involved and nothing is computed here. If data is absent, getData returns null, and each string
 * stays null until set.
 */
package com.dorlalio.kfpt.entity;

public class Entity_MyIncome {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * These are held as String rather than a number type, so the text is kept exactly as
         * received, including any formatting, and must be parsed before any calculation.
         */
        private String balance;
        private String all_dis;
        private String day_dis;
        private String week_dis;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getAll_dis() {
            return all_dis;
        }

        public void setAll_dis(String all_dis) {
            this.all_dis = all_dis;
        }

        public String getDay_dis() {
            return day_dis;
        }

        public void setDay_dis(String day_dis) {
            this.day_dis = day_dis;
        }

        public String getWeek_dis() {
            return week_dis;
        }

        public void setWeek_dis(String week_dis) {
            this.week_dis = week_dis;
        }
    }
}
