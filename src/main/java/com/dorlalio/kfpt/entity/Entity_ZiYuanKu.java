/*
 * Holds a list of DataBean entries, each carrying img_url and name as Strings, with no logic
 * beyond get and set.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_ZiYuanKu {

    /**
     * Null until setData runs; the same list object is stored and returned.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String img_url;
        private String name;

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
