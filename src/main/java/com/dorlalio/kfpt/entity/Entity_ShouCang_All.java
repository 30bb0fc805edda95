/*
 * Wraps a list of collection entries one level inside data, read as getData().getCollection().
 * Each entry holds thumb, name, xprice, price, alias, type and id, all as Strings. Unlike the
 * sibling ShouCang types, whose DataBean has no fields, this DataBean exposes the list through its
 * own getter and setter.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_ShouCang_All {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Kept by reference, so changes made to the returned list show up here; null until
         * setCollection runs.
         */
        private List<CollectionBean> collection;

        public List<CollectionBean> getCollection() {
            return collection;
        }

        public void setCollection(List<CollectionBean> collection) {
            this.collection = collection;
        }

        public static class CollectionBean {
            private String thumb;
            private String name;
            /**
             * price and xprice need parsing before arithmetic, since adding them as text joins
             * them: "5" + "3" gives "53", not 8.
             */
            private String xprice;
            private String price;
            private String alias;
            /**
             * No fixed set of values is enforced for type here, so any text a setter receives is
             * kept as given.
             */
            private String type;
            private String id;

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

            public String getXprice() {
                return xprice;
            }

            public void setXprice(String xprice) {
                this.xprice = xprice;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getAlias() {
                return alias;
            }

            public void setAlias(String alias) {
                this.alias = alias;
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
}
