/*
 * Holds errcode and msg status strings and one data block with id, name, shortname and a list of
 * attribute entries. Each attribute entry is a name paired with an attr_value string. The classes
 * only store and return values, and none is Serializable.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_DrugClassFiction_Details {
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
        private String id;
        private String name;
        private String shortname;
        /**
         * Kept as a list rather than a map, so duplicate attribute names survive and a lookup by
         * name takes a linear scan. The order is whatever the setter received.
         */
        private List<AttrBean> attr;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getShortname() {
            return shortname;
        }

        public void setShortname(String shortname) {
            this.shortname = shortname;
        }

        public List<AttrBean> getAttr() {
            return attr;
        }

        public void setAttr(List<AttrBean> attr) {
            this.attr = attr;
        }

        public static class AttrBean {
            private String name;
            /**
             * Stored as the raw string given; nothing here formats or checks it.
             */
            private String attr_value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAttr_value() {
                return attr_value;
            }

            public void setAttr_value(String attr_value) {
                this.attr_value = attr_value;
            }
        }
    }
}
