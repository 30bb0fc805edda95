/*
 * Nests a list under a single holder: getData().getLists() yields ListsBean items of four String
 * fields each, thumb, name, price and sales. Each level starts as null and is set only by its
 * setter, so both links need checking before use.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_ZhuZhiList {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListsBean> lists;

        public List<ListsBean> getLists() {
            return lists;
        }

        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }

        /**
         * No id field exists here, and price and sales are text, so ordering items by price needs
         * parsing, since "9" sorts after "10" as a string.
         */
        public static class ListsBean {
            private String thumb;
            private String name;
            private String price;
            private String sales;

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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getSales() {
                return sales;
            }

            public void setSales(String sales) {
                this.sales = sales;
            }
        }
    }
}
