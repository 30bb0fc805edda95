/*
 * Wraps one DataBean of order details whose accessors store and return values unchanged. Every
 * field is a String except payment, an int.
 */
package com.dorlalio.kfpt.entity;

public class Entity_XiaoFei_MingXi {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String order_sn;
        private String good_name;
        /**
         * As a primitive int, payment reads 0 when setPayment was never called, so an unset value
         * cannot be told apart from an explicit 0; the String fields read null instead.
         */
        private int payment;
        /**
         * pay_amount, balance and amount are Strings; to subtract one from another a caller must
         * parse them, for example "10.00" minus "2.50" gives 7.50 via BigDecimal, while null input
         * throws.
         */
        private String pay_amount;
        private String balance;
        private String addtime;
        private String amount;

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getGood_name() {
            return good_name;
        }

        public void setGood_name(String good_name) {
            this.good_name = good_name;
        }

        public int getPayment() {
            return payment;
        }

        public void setPayment(int payment) {
            this.payment = payment;
        }

        public String getPay_amount() {
            return pay_amount;
        }

        public void setPay_amount(String pay_amount) {
            this.pay_amount = pay_amount;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
