/*
 * Wraps one DataBean that carries only an id String; getData returns null until setData is called.
 */
package com.dorlalio.kfpt.entity;

public class Entity_Cantuan {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
