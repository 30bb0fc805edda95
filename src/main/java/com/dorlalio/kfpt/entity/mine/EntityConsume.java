/*
 * Models a consumption record list nested two levels deep: the top object holds data, and data
 * holds the order list. Each OrderBean is one purchase with its id, group, goods name, time,
 * amounts, an int payment code and a balance. Reaching an order takes getData().getOrder().get(i),
 * and either step can return null when the field was never set.
 */
package com.dorlalio.kfpt.entity.mine;

import java.util.List;

public class EntityConsume {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until setOrder is called. The setter keeps the list passed in, not a copy.
         */
        private List<OrderBean> order;

        public List<OrderBean> getOrder() {
            return order;
        }

        public void setOrder(List<OrderBean> order) {
            this.order = order;
        }

        public static class OrderBean {
            private String id;
            private String group;
            private String good_name;
            private String addtime;
            /**
             * amount, pay_amount and balance are separate Strings. Nothing here ties them
             * together, so a screen that shows them must parse each one itself.
             */
            private String amount;
            /**
             * The one int in an order, reading 0 if never set. No code values are defined in this
             * class.
             */
            private int payment;
            private String pay_amount;
            private String balance;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getGroup() {
                return group;
            }

            public void setGroup(String group) {
                this.group = group;
            }

            public String getGood_name() {
                return good_name;
            }

            public void setGood_name(String good_name) {
                this.good_name = good_name;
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
        }
    }
}
