/*
 * Holds a hotel's title, distance, address and tel, plus a two-level nested list. Contents holds
 * InfoBean entries, and each InfoBean holds a spec list of SpecBean rows with house, price and an
 * int type. The nested types are static, so they can be created without an outer instance, and
 * every list is stored by reference and stays null until set.
 */
package com.dorlalio.kfpt.xqlive.entity;

import java.util.List;

public class EntityXqOfflineDetHotel {

    private String title;
    /**
     * Distance is text, not a number, so any comparison or sorting by it needs parsing first.
     */
    private String distance;
    private String address;
    private String tel;
    private List<InfoBean> contents;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public List<InfoBean> getContents() {
        return contents;
    }

    public void setContents(List<InfoBean> contents) {
        this.contents = contents;
    }

    /**
     * Wraps only the spec list; there is one InfoBean per entry of the outer contents list.
     */
    public static class InfoBean {

        private List<EntityXqOfflineDetHotel.InfoBean.SpecBean> spec;

        public List<EntityXqOfflineDetHotel.InfoBean.SpecBean> getSpec() {
            return spec;
        }

        public void setSpec(List<EntityXqOfflineDetHotel.InfoBean.SpecBean> spec) {
            this.spec = spec;
        }

        /**
         * One row with house, price text and an int type that reads 0 when unset.
         */
        public static class SpecBean {

            private String house;
            private String price;
            private int type;

            public String getHouse() {
                return house;
            }

            public void setHouse(String house) {
                this.house = house;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
