/*
 * Wraps a DataBean under data. VipListBean, which is nested in DataBean, carries a title, a price
 * and a tip, each a string kept as set.
 */
package com.dorlalio.kfpt.entity;

public class Entity_HuiYuan {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Each VipListBean is a standalone value. Its price stays text, so a reader must parse it
         * and allow for null.
         */
        public static class VipListBean {
            private String title;
            private String price;
            private String tip;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getTip() {
                return tip;
            }

            public void setTip(String tip) {
                this.tip = tip;
            }
        }
    }
}
