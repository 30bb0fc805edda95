/*
 * Wraps a DataBean that carries a list of ListBean options, each an amount and a money String,
 * plus three loose Strings: coin_name, yue_custom and yue_rate.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_ChoseMoney {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;
        private String coin_name;
        /**
         * yue_custom is kept as text and is not interpreted anywhere in this class.
         */
        private String yue_custom;
        /**
         * Nothing here applies yue_rate to the list or to any other amount; a caller doing so must
         * parse both Strings first.
         */
        private String yue_rate;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public String getCoin_name() {
            return coin_name;
        }

        public void setCoin_name(String coin_name) {
            this.coin_name = coin_name;
        }

        public String getYue_custom() {
            return yue_custom;
        }

        public void setYue_custom(String yue_custom) {
            this.yue_custom = yue_custom;
        }

        public String getYue_rate() {
            return yue_rate;
        }

        public void setYue_rate(String yue_rate) {
            this.yue_rate = yue_rate;
        }

        /**
         * amount and money are stored separately, and this class never checks that one matches the
         * other.
         */
        public static class ListBean {
            private String amount;
            private String money;

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }
    }
}
