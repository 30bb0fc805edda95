/*
 * Holds a category list: a single data list of DataBean entries, each with an id, a title and an
 * icon address. It has no status code or message, and every field has a getter and a setter, so
 * the list can be filled or replaced in code.
 */
package com.dorlalio.kfpt.entity_xiaoqi;

import java.util.List;

public class Entity_XiaoQiFenLei {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String icon;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
