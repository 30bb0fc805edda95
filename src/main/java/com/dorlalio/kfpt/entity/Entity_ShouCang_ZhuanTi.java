/*
 * Exposes a data object and a nested CollectionBean type holding four Strings (thumb, price, name,
 * tag_name) through plain accessors.
 */
package com.dorlalio.kfpt.entity;

public class Entity_ShouCang_ZhuanTi {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean declares no fields or accessors, so getData() yields an object carrying no values;
     * CollectionBean is reached only as a type, written
     * Entity_ShouCang_ZhuanTi.DataBean.CollectionBean.
     */
    public static class DataBean {

        /**
         * Same shape as the CollectionBean in Entity_ShouCang_KeCheng, but a distinct type, so an
         * instance of one cannot be assigned to a variable or list typed as the other.
         */
        public static class CollectionBean {
            private String thumb;
            private String price;
            private String name;
            private String tag_name;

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

            public String getTag_name() {
                return tag_name;
            }

            public void setTag_name(String tag_name) {
                this.tag_name = tag_name;
            }
        }
    }
}
