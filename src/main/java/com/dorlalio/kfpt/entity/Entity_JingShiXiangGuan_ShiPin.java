/*
 * Holds a list of DataBean records, each a flat set of five text fields (thumb, price, xprice,
 * name, sales) with plain getters and setters and no logic; the list is kept and returned by
 * reference and is null until set.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_JingShiXiangGuan_ShiPin {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * price, xprice and sales are Strings, so sorting or summing them needs parsing first:
     * compared as text, "10" orders before "9".
     */
    public static class DataBean {
        private String thumb;
        private String price;
        private String xprice;
        private String name;
        private String sales;

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getXprice() {
            return xprice;
        }

        public void setXprice(String xprice) {
            this.xprice = xprice;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSales() {
            return sales;
        }

        public void setSales(String sales) {
            this.sales = sales;
        }
    }
}
