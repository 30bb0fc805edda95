/*
 * Carries a list of DataBean pairs, each an id and a title held as Strings.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_BanJiType {
    /**
     * Null until setData is called; the getter hands back the same list instance it was given.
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
        private String title;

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
    }
}
