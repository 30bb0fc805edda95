/*
 * Holds a flat list of DataBean entries, each with three String fields (id, name, title) and plain
 * accessors. The list is kept by reference, with no copying or checks.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_ZhuantiType {
    /**
     * May be null if never set; an empty list and a missing one are separate states that callers
     * must tell apart.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String title;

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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
