/*
 * Holds an errcode and msg pair with one DataBean of three text fields, id, name and type, behind
 * plain getters and setters; data is null until setData is called.
 */
package com.dorlalio.kfpt.entity;

public class Entity_KouLinInfo {
    private String errcode;
    private String msg;
    private DataBean data;

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * type is stored as text, so checks on it use equals; none of the three fields is validated or
     * trimmed here.
     */
    public static class DataBean {
        private String id;
        private String name;
        private String type;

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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
