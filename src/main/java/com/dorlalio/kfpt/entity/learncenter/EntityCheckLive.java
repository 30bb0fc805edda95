/*
 * Carries one live lesson as an id, a name and a numeric status inside a data wrapper. It has
 * plain getters and setters and no checks, and data is null until setData is called.
 */
package com.dorlalio.kfpt.entity.learncenter;

/**
 * A live lesson of the course that is on now (data.id "0" = none)
 */
public class EntityCheckLive {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String name;
        /**
         * Held as an int, so it reads 0 when never set. This class gives no meaning to any of its
         * values.
         */
        private int live_status;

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

        public int getLive_status() {
            return live_status;
        }

        public void setLive_status(int live_status) {
            this.live_status = live_status;
        }
    }
}
