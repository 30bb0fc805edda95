/*
 * Wraps a list of order entries under data, read as getData().getOrder(), each with amount,
 * addtime and id as Strings and status as an int.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_TiXianJiLuList {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<OrderBean> order;

        public List<OrderBean> getOrder() {
            return order;
        }

        public void setOrder(List<OrderBean> order) {
            this.order = order;
        }

        public static class OrderBean {
            private String amount;
            private String addtime;
            /**
             * The only primitive field here: it reads 0 when never set, so an unset status and an
             * explicit 0 look the same. amount, by contrast, stays a String and must be parsed
             * before summing, e.g. "10.5" and "2" give 12.5 only after Double.parseDouble.
             */
            private int status;
            private String id;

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

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
