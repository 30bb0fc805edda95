/*
 * Holds one data object, not a list, with six Strings: log, amount, addtime, account, status and
 * bak. Accessors only store and return, so a missing data object reads as null, and so does each
 * unset field.
 */
package com.dorlalio.kfpt.entity;

public class Entity_TiXianRecoder_List {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String log;
        /**
         * amount needs a parse before arithmetic: "3" + "4" gives "34", not 7.
         */
        private String amount;
        private String addtime;
        private String account;
        /**
         * status is a String here, unlike the int status in Entity_TiXianJiLuList, so comparing
         * values from the two types needs a conversion first, e.g. String.valueOf(1) checked with
         * equals against "1".
         */
        private String status;
        private String bak;

        public String getLog() {
            return log;
        }

        public void setLog(String log) {
            this.log = log;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getBak() {
            return bak;
        }

        public void setBak(String bak) {
            this.bak = bak;
        }
    }
}
