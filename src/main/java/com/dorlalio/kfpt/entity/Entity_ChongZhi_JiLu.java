/*
 * Wraps a DataBean whose record list holds RecordBean rows of id, amount, coin_name, payment and
 * addtime, all Strings with plain accessors.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_ChongZhi_JiLu {
    /**
     * Null until set, so check it before calling getRecord.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Shared by reference with whoever passed it in; it may be null or empty.
         */
        private List<RecordBean> record;

        public List<RecordBean> getRecord() {
            return record;
        }

        public void setRecord(List<RecordBean> record) {
            this.record = record;
        }

        public static class RecordBean {
            private String id;
            /**
             * amount has no unit of its own; coin_name is a separate String that a caller pairs
             * with it.
             */
            private String amount;
            private String coin_name;
            private String payment;
            /**
             * addtime is kept exactly as given, so any formatting or sorting by time has to parse
             * it first.
             */
            private String addtime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public String getPayment() {
                return payment;
            }

            public void setPayment(String payment) {
                this.payment = payment;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }
        }
    }
}
