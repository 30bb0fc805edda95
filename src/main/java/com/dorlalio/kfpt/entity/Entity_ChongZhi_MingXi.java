/*
 * Wraps one DataBean holding five Strings, sn, payment, amount, coin_name and addtime, with plain
 * accessors.
 */
package com.dorlalio.kfpt.entity;

public class Entity_ChongZhi_MingXi {
    /**
     * Null until setData is called, so a caller must check it before reading any field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String sn;
        private String payment;
        /**
         * amount is not parsed here, so a value such as 10.00 stays the exact text that was set,
         * trailing zeros included.
         */
        private String amount;
        private String coin_name;
        private String addtime;

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getPayment() {
            return payment;
        }

        public void setPayment(String payment) {
            this.payment = payment;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCoin_name() {
            return coin_name;
        }

        public void setCoin_name(String coin_name) {
            this.coin_name = coin_name;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }
    }
}
