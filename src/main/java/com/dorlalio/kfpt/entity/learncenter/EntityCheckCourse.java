/*
 * Holds a single course reference, an id and a name, inside a data wrapper. It has no logic, so
 * callers compare the id string themselves, and data stays null until setData is called.
 */
package com.dorlalio.kfpt.entity.learncenter;

/**
 * api/LearnCenter/checkTop: a bought course not yet set as the main one (id "0" = none)
 */
public class EntityCheckCourse {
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
    }
}
