/*
 * Holds a list of DataBean entries with alias, thumb, price, name and hits, all Strings set and
 * read through accessors that keep values unchanged.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_XiangGuanShiPin {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String alias;
        private String thumb;
        /**
         * price and hits are text, so ordering or summing them needs parsing first; compared as
         * Strings, "9" sorts after "10" because '9' is greater than '1'.
         */
        private String price;
        private String name;
        private String hits;

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHits() {
            return hits;
        }

        public void setHits(String hits) {
            this.hits = hits;
        }
    }
}
