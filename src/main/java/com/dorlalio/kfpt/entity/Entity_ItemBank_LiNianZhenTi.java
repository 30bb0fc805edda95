/*
 * Holds a reply envelope of two text status fields, msg and errcode, around a list of DataBean
 * records, and each record carries its own list of UnitBean entries, which gives a three-level
 * tree of plain holders. No method computes anything: every getter returns exactly what its setter
 * last stored, or null if the setter was never called. All three classes implement Serializable,
 * so an outer instance can be written with Java serialization together with its nested records, as
 * long as the list objects set into it are serializable as well.
 */
package com.dorlalio.kfpt.entity;

import java.io.Serializable;
import java.util.List;

public class Entity_ItemBank_LiNianZhenTi implements Serializable {

    private String msg;
    private String errcode;
    /**
     * The list is stored and returned by reference, not copied, so changes a caller makes to it
     * after setData show up through getData; it stays null until set.
     */
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Each record keeps price, is_buy and is_type as text, so checks must use equals, for example
     * "1".equals(getIs_buy()), which is false rather than an exception when the field is null; ==
     * would compare string identity instead.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String is_buy;
        private String is_type;
        private String name;
        private String price;
        private String subject;
        private String units;
        /**
         * units (a String) and unit (a list of UnitBean) are separate fields with no link kept
         * between them, so setting one never updates the other.
         */
        private List<UnitBean> unit;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(String is_buy) {
            this.is_buy = is_buy;
        }

        public String getIs_type() {
            return is_type;
        }

        public void setIs_type(String is_type) {
            this.is_type = is_type;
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

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getUnits() {
            return units;
        }

        public void setUnits(String units) {
            this.units = units;
        }

        public List<UnitBean> getUnit() {
            return unit;
        }

        public void setUnit(List<UnitBean> unit) {
            this.unit = unit;
        }

        /**
         * UnitBean is a leaf holding a name and an id; it must stay Serializable, or serializing a
         * DataBean whose unit list holds one throws NotSerializableException.
         */
        public static class UnitBean implements Serializable {

            private String name;
            private String id;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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
