/*
 * Wraps a single DataBean holding one String, fav_name; getData returns null until setData is
 * called, so reading the name needs a null check on the wrapper first.
 */
package com.dorlalio.kfpt.entity;

public class Entity_Ty_YouHui {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String fav_name;

        public String getFav_name() {
            return fav_name;
        }

        public void setFav_name(String fav_name) {
            this.fav_name = fav_name;
        }
    }
}
