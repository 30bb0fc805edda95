/*
 * Holds a list of DataBean entries with four String fields each: price, thumb, name and sales.
 * There is no id field, so entries can only be told apart by their position in the list or by
 * their values; everything is text, and an unset field reads as null.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_ZhiYeYiShi_List {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String price;
        private String thumb;
        private String name;
        private String sales;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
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
