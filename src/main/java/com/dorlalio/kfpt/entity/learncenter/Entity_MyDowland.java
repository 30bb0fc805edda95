/*
 * Holds a list of entries, each an id, a type string and an int status, for checking downloaded
 * courses against. It has only getters and setters.
 */
package com.dorlalio.kfpt.entity.learncenter;

import java.util.List;

/**
 * Course status of my downloaded courses (status 0 = no longer available)
 */
public class Entity_MyDowland {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String type;
        /**
         * An int that reads 0 when never set, the same value the class comment gives for
         * unavailable. As a result, an entry with no status reads the same as an unavailable one.
         */
        private int status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
