/*
 * Carries one response as a single YatiBean plus a list of DataBean entries, each made of String
 * name, people, item_count and id. Every class here is Serializable and holds only fields with
 * plain getters and setters. A whole instance can therefore go into an Intent extra or Bundle, as
 * long as the list object it holds is itself serializable. Nothing is checked or converted: unset
 * fields stay null, and the int is_buy stays 0.
 */
package com.dorlalio.kfpt.questionbank.gsonentity;

import java.io.Serializable;
import java.util.List;

public class Entity_TaoJuan implements Serializable {

    private Entity_TaoJuan.YatiBean yati;
    private List<Entity_TaoJuan.DataBean> data;

    public Entity_TaoJuan.YatiBean getYati() {
        return yati;
    }

    public void setYati(Entity_TaoJuan.YatiBean yati) {
        this.yati = yati;
    }

    public List<Entity_TaoJuan.DataBean> getData() {
        return data;
    }

    public void setData(List<Entity_TaoJuan.DataBean> data) {
        this.data = data;
    }

    /**
     * Numeric-looking values such as item_count are kept as String, so callers must parse them and
     * handle null or non-numeric text themselves.
     */
    public static class DataBean implements Serializable {

        private String name;
        private String people;
        private String item_count;
        private String id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPeople() {
            return people;
        }

        public void setPeople(String people) {
            this.people = people;
        }

        public String getItem_count() {
            return item_count;
        }

        public void setItem_count(String item_count) {
            this.item_count = item_count;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    public static class YatiBean implements Serializable {

        private String price;
        private String id;
        /**
         * is_buy is the only int in this file: it reads 0 when never set, while price, id, name
         * and paper_count stay null.
         */
        private int is_buy;
        private String name;
        private String paper_count;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(int is_buy) {
            this.is_buy = is_buy;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPaper_count() {
            return paper_count;
        }

        public void setPaper_count(String paper_count) {
            this.paper_count = paper_count;
        }
    }
}
