/*
 * Wraps a list of DataBean items, each with five String fields: name, thumb, price, type and id.
 * The class holds values only, with plain getters and setters and no validation, so a price such
 * as "19.90" stays text until a caller parses it.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_ZhiBoDaiHuo {

    /**
     * Null until setData is called.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        private String thumb;
        private String price;
        private String type;
        /**
         * Compare id values with equals, since they are String.
         */
        private String id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
