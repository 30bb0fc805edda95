/*
 * Mirrors Entity_LookMore_HaveType in shape, with errcode, msg and a single DataBean, except that
 * the inner collection is named lists and its items are ListsBean. The two classes are therefore
 * not interchangeable, and code written against one will not compile against the other. As there,
 * the accessors are plain field reads and writes with no checks.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_LookMore_HaveType_Column {
    private String errcode;
    private String msg;
    private DataBean data;

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until set, and getLists returns this same reference rather than a copy.
         */
        private List<ListsBean> lists;

        public List<ListsBean> getLists() {
            return lists;
        }

        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }

        public static class ListsBean {
            private String id;
            private String stamp;  // column or bigcolumn
            private String name;
            private String thumb;
            private String alias;
            private String price;
            /**
             * Unlike the text hits in Entity_LookMore_HaveType's items, this count is an int, so
             * it reads as 0 when never set, and a missing value cannot be told apart from a real
             * zero.
             */
            private int hits;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getStamp() {
                return stamp;
            }

            public void setStamp(String stamp) {
                this.stamp = stamp;
            }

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

            public String getAlias() {
                return alias;
            }

            public void setAlias(String alias) {
                this.alias = alias;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getHits() {
                return hits;
            }

            public void setHits(int hits) {
                this.hits = hits;
            }
        }
    }
}
